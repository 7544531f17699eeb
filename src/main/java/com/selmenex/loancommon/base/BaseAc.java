/*
 * Base activity that pages extend to get a title bar, one shared loading dialog, toasts and HTTP
 * result delivery. onCreate builds a TitleLayout that each setContentView variant installs as the
 * real content and fills with the page layout, so the title-bar helpers and findViewById need
 * onCreate to have run. getData20 and uploadMultipart count running requests and pass this
 * activity to HttpFactory as the callback. Results are posted to httpHandler, which calls
 * onSuccessResultHttpData or onErrorResultHttpData, while onResponsFinished lowers the count and
 * hides the dialog at zero.
 */
package com.selmenex.loancommon.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.loancommon.component.contentobserver.ScreenshotContentObserver;
import com.selmenex.manager.AcStackManager;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.network.IHttpCallback;
import com.selmenex.network.http.HttpFactory;
import com.selmenex.utils.LogManager;
import com.selmenex.widgets.TitleLayout;
import com.selmenex.widgets.ToastShow;
import com.selmenex.widgets.dialog.BkProgressDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class BaseAc extends AppCompatActivity implements IHttpCallback {

    /**
     * Created by the first showProgressDialog call and reused afterwards, so one dialog covers
     * overlapping requests.
     */
    protected BkProgressDialog progressDialog;
    protected ToastShow toastShow;

    /**
     * Both handlers use the looper of the thread that constructs the activity, so messages sent
     * from network threads are handled on that thread.
     */
    public final Handler httpHandler = new BaseAc.HttpHandler(this);
    private final Handler msgHandler = new BaseAc.MsgHandler(this);
    /**
     * When set through setSendMsgHandler, postMessage sends here instead of msgHandler, so
     * onReceiveMessage no longer sees those messages.
     */
    private Handler mSendMsgHandler;

    /**
     * Reset to false on every onResume; nothing in this class sets it to true.
     */
    public boolean isCancelLock = false;

    /**
     * 页面顶部头部控件
     */
    protected TitleLayout titleBarCurrentView = null;
    /**
     * Number of requests started by getData20 or uploadMultipart whose onResponsFinished has not
     * arrived yet; while above zero the dialog is neither reopened nor dismissed.
     */
    private int runingNetworkAskNum = 0;

    /**
     * Reads the bit from the static Meizu flag field, then sets or clears it in meizuFlags of the
     * current window attributes and reapplies them. Returns false when activity is null or a field
     * is missing, because the exception is swallowed.
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Calls the window's setExtraFlags(value, mask) with the MIUI dark-mode flag as the mask and
     * either the flag or 0 as the value, so only that bit changes. Any reflection failure prints
     * the trace and returns false.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Called after showProgressDialog, so the first request of a batch still sees zero and opens
     * the dialog while later ones skip it.
     */
    public void addRuningNetworkAskNum() {
        runingNetworkAskNum++;
    }

    // 网络访问数量控制
    public void dismissProgressDialog() {
        // Closes the dialog only when no counted request is running and the page is not finishing.
        // Example: with two requests running, the first finish leaves the count at 1 and the
        // dialog stays; the second brings it to 0 and the dialog closes.
        try {
            if (getRuningNetworkAskNum() > 0) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogManager.error("网络提示框关闭失败");
            e.printStackTrace();
        }
    }

    public void downRuningNetworkAskNum() {
        runingNetworkAskNum--;
    }

    /**
     * Searches only inside the title layout, which holds the page layout as a child after
     * setContentView.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return titleBarCurrentView.findViewById(id);
    }

    /**
     * 设置布局后调用，用于查找控件
     */
    @Deprecated
    protected void findViews() {

    }

    public void getData20(String url, Map<String, String> disCode,
                          int resultCode) {
        getData20(url, disCode, resultCode, true);
    }

    public Handler getMessageHandler() {
        return msgHandler;
    }

    public int getRuningNetworkAskNum() {
        return runingNetworkAskNum;
    }

    public int getTitleViewHeight() {
        return titleBarCurrentView.getTitleHieght();
    }

    protected void hideTitleBar() {
        titleBarCurrentView.hideTitleBar();
    }

    /**
     * 接收通过 postMessage 发送的消息
     *
     * @param resultCode
     * @param message
     */
    public void onReceiveMessage(int resultCode, Object message) {
    }

    @Override
    public void onBackPressed() {
        onStateNotSaved();
        super.onBackPressed();
    }

    /**
     * The title bar is built before subclasses call setContentView after super.onCreate. The
     * receiver listens for three actions: the package name finishes the page, and the login and
     * logout actions reach logined and loginOut. RECEIVER_NOT_EXPORTED keeps other apps'
     * broadcasts out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AcStackManager.getInstance().pushActivity(this);
        initTitleBar();
        toastShow = new ToastShow(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName());// 结束界面,结束界面都需要它
        filter.addAction("USER_LOGINED_ACTION");
        filter.addAction("USER_LOGINOUT_ACTION");
        ContextCompat.registerReceiver(this, acReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AcStackManager.getInstance().removeActivity(this);
        // Nulled after unregistering, so it is never unregistered twice.
        if (acReceiver != null) {
            unregisterReceiver(acReceiver);
            acReceiver = null;
        }
    }

    /**
     * 网络请求失败的处理
     *
     * @param resultCode
     * @param resultInfo
     */
    public void onErrorResultHttpData(int resultCode, HttpErrorInfo resultInfo) {
        // Shows the server message only when it is non-empty; subclasses override this to react
        // per resultCode.
        if (resultInfo != null && !TextUtils.isEmpty(resultInfo.message)) {
            showToast(resultInfo.message);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released here and registered again in onResume, so the page listens for screenshots
        // while it is resumed.
        ScreenshotContentObserver.release();
    }

    @Override
    public void onResponsFailed(int resultCode, HttpErrorInfo error) {
        // Callbacks may arrive off the UI thread. The message carries resultCode as what and the
        // error as obj over to httpHandler's thread.
        httpHandler.sendMessage(httpHandler.obtainMessage(resultCode, error));
    }

    @Override
    public void onResponsFinished(int resultCode) {
        // The count must drop first, because dismissProgressDialog returns early while it is above
        // zero.
        downRuningNetworkAskNum();
        dismissProgressDialog();
    }

    @Override
    public void onResponsSuccess(int resultCode, Object object) {
        // HttpHandler tells success from failure only by whether obj is an HttpErrorInfo.
        httpHandler.sendMessage(httpHandler.obtainMessage(resultCode, object));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isCancelLock = false;
        // A fresh listener is installed on each resume and forwards the string it receives to
        // onScreenshotCapture.
        ScreenshotContentObserver.register(this);
        ScreenshotContentObserver.setListener(new ScreenshotContentObserver.OnScreenshotListener() {
            @Override
            public void onScreenshot(String s) {
                onScreenshotCapture(s);
            }
        });
    }

    protected void onScreenshotCapture(String path) {

    }

    public void postMessage(Message m) {
        // Uses the handler given to setSendMsgHandler when one is set; otherwise msgHandler hands
        // what and obj to onReceiveMessage.
        if (mSendMsgHandler != null) {
            if (m != null) {
                mSendMsgHandler.sendMessage(m);
            }
        } else {
            this.getMessageHandler().sendMessage(m);
        }

    }

    public void postMessage(Message m, long delayTime) {
        // Same routing, delayed by delayTime milliseconds; a null message is ignored.
        if (m != null) {
            if (mSendMsgHandler != null) {
                mSendMsgHandler.sendMessageDelayed(m, delayTime);
            } else {
                this.getMessageHandler().sendMessageDelayed(m, delayTime);
            }
        }
    }

    protected void setBackBtnVisibility(int visibility) {
        titleBarCurrentView.setBackBtnVisibility(visibility);
    }

    protected void setBackImg(int id) {
        titleBarCurrentView.setBackImg(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        try {
            // The title layout becomes the window content and the page layout is added as its
            // child, then findViews runs. Inflating with a null parent drops the layout root's
            // layout_ attributes.
            super.setContentView(titleBarCurrentView);
            titleBarCurrentView
                    .addView(LayoutInflater.from(this).inflate(layoutResID, null));
            findViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(View view) {
        try {
            super.setContentView(titleBarCurrentView);
            titleBarCurrentView.addView(view);
            findViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        try {
            // Here params size the title layout, not the added view.
            super.setContentView(titleBarCurrentView, params);
            titleBarCurrentView.addView(view);
            findViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLeftText(String text, View.OnClickListener listen) {
        titleBarCurrentView.setLeftText(text, listen);
    }

    public void setRightImage(int resId, View.OnClickListener listen) {
        titleBarCurrentView.setRightButton(resId, listen);
    }

    public void setRightText(String text, View.OnClickListener listen) {
        titleBarCurrentView.setRightText(text, listen);
    }

    public void setRightText(String tilte, int textColor, View.OnClickListener listen) {
        titleBarCurrentView.setRightTextWithColor(tilte, textColor, listen);
    }

    public void setRightVisibility(int visibility) {
        titleBarCurrentView.setRightBtnVisibility(visibility);
    }

    public void setSendMsgHandler(Handler sendHandler) {
        this.mSendMsgHandler = sendHandler;
    }

    protected void setTitle(String text) {
        titleBarCurrentView.setTitle(text);
    }

    protected void setTitle(String text, boolean isInfo) {
        this.setTitle(text);
    }

    public void setTitleBarStytle23() {
        titleBarCurrentView.applyStatusBarPadding();
    }

    // 打开网络提示
    public void showProgressDialog() {
        this.showProgressDialog("加载中，请稍后……");
    }

    public void showProgressDialog(String string) {
        try {
            // Returns while another counted request is running, since its dialog is still open.
            // Example: a second getData20 sees count 1 and does not reopen the dialog.
            if (getRuningNetworkAskNum() > 0) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = BkProgressDialog.create(this);
            }
            progressDialog.setMessage(string);
            progressDialog.show();
            VdsAgent.showDialog(progressDialog);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toast提示
     */
    public void showToast(String msg) {

        // Null or empty text is dropped, so callers can pass server text unchecked.
        if (!TextUtils.isEmpty(msg)) {
            toastShow.show(msg);
        }

    }

    public void showToast(int msg) {

        // Resolves the string resource first; unlike the String overload, this one has no empty
        // check.
        toastShow.show(getString(msg));

    }

    public void startAc(Class<?> clss) {
        startAc(clss, null);
    }

    public void startAc(Class<?> clss, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), clss);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void uploadMultipart(String url, IMultipartBuild build, int resultCode) {
        uploadMultipart(url, build, resultCode, true);
    }

    /**
     * Created with the activity instance, before onCreate registers it. The three checks are
     * independent. A package-name broadcast finishes every BaseAc page still registered for it.
     */
    private BroadcastReceiver acReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (getPackageName().equals(intent.getAction())) {
                BaseAc.this.finish();
            }
            if ("USER_LOGINED_ACTION".equals(intent.getAction())) {
                logined(intent);
            }
            if ("USER_LOGINOUT_ACTION".equals(intent.getAction())) {
                loginOut();
            }
        }
    };

    /**
     * 用户已登录
     */
    protected void logined(Intent intent) {
    }

    /**
     * 用户退出登录
     */
    protected void loginOut() {
    }

    /**
     * 文件上传
     */
    public void uploadMultipart(String url, IMultipartBuild build, int resultCode,
            boolean isShowDialg) {
        // The dialog is shown before the count rises, so the first request opens it. HttpFactory
        // gets this activity as the IHttpCallback, so results come back through the onRespons
        // methods.
        try {
            if (isShowDialg) {
                showProgressDialog();
            }
            addRuningNetworkAskNum();
            HttpFactory.upload2(url, build, resultCode, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getData20(String url, Map<String, String> disCode,
            int resultCode, boolean isShowDialog) {
        // resultCode comes back as msg.what, so subclasses can tell their requests apart in the
        // result handlers.
        try {
            if (isShowDialog) {
                showProgressDialog();
            }
            addRuningNetworkAskNum();
            HttpFactory.request(url, disCode, resultCode, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        // The back button runs onBackPressed unless the page is already finishing; the VdsAgent
        // and NBS calls bracket the click for instrumentation.
        titleBarCurrentView = new TitleLayout(this);
        titleBarCurrentView.setBack(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!isFinishing()) {
                    LogManager.debug("  titleBarCurrentView     onBack ");
                    onBackPressed();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 自定义Handler接收消息
     */
    private static class MsgHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a destroyed page alive; such
         * messages are dropped.
         */
        WeakReference<BaseAc> activityRef;

        public MsgHandler(BaseAc activity) {
            activityRef = new WeakReference<BaseAc>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                BaseAc activity = activityRef.get();
                if (activity != null) {
                    activity.onReceiveMessage(msg.what, msg.obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Drops results for a page that is gone or finishing. It routes HttpErrorInfo objects to
     * onErrorResultHttpData and anything else, including null, to onSuccessResultHttpData, with
     * msg.what as the result code. Exceptions thrown by those overrides are printed.
     */
    private static class HttpHandler extends Handler {
        WeakReference<BaseAc> mActivity;

        public HttpHandler(BaseAc base) {
            mActivity = new WeakReference<BaseAc>(base);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                BaseAc theBaseActivity = mActivity.get();
                if (theBaseActivity == null || theBaseActivity.isFinishing()) {
                    LogManager.error("Http Data come Back , Activity is Destroy !");
                    return;
                }

                if (msg != null && msg.obj instanceof HttpErrorInfo) {
                    HttpErrorInfo error = (HttpErrorInfo) msg.obj;
                    theBaseActivity.onErrorResultHttpData(msg.what, error);
                } else {
                    theBaseActivity.onSuccessResultHttpData(msg.what, msg.obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 成功回来的数据
     *
     * @param resultCode   请求类型,用于区别返回处理
     * @param resultObject 网络访问返回对象
     */
    public void onSuccessResultHttpData(int resultCode, Object resultObject) {

    }
}
