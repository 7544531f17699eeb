/*
 * Base activity for MVP screens. It puts every content view inside a TitleLayout whose back button
 * calls onBackPressed. It shows one shared progress dialog, gated by a count of running network
 * requests. It listens for in-app broadcasts that finish the screen or pass login and logout to
 * subclass hooks. onCreate must run before setContentView or findViewById, because it builds
 * titleLayout; it also pushes the activity onto AcStackManager, registers the receiver and
 * attaches a BasePresenter, and onDestroy removes the stack entry and the receiver. Screenshot
 * listening is registered in onResume and released in onPause.
 */
package com.selmenex.loancommon.mvpbase;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selmenex.loancommon.component.contentobserver.ScreenshotContentObserver;
import com.selmenex.manager.AcStackManager;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.utils.LogManager;
import com.selmenex.widgets.TitleLayout;
import com.selmenex.widgets.ToastShow;
import com.selmenex.widgets.dialog.BkProgressDialog;

import java.lang.ref.WeakReference;

public class BaseMvpAc extends AppCompatActivity implements BaseView {
    protected TitleLayout titleLayout = null;
    /**
     * Counts requests in flight: BaseNetWorkPresenter raises it before sending and lowers it when
     * a request finishes, and both dialog methods read it.
     */
    private int runingNetworkAskNum = 0;
    private BasePresenter presenter;
    protected BkProgressDialog progressDialog;
    protected ToastShow toast;

    private final MsgHandler handler = new MsgHandler(this);

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity alive; it
     * forwards each message's what and obj to onReceiveMessage and only prints any exception.
     */
    private static class MsgHandler extends Handler {
        WeakReference<BaseMvpAc> activityRef;

        public MsgHandler(BaseMvpAc activity) {
            activityRef = new WeakReference<BaseMvpAc>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                BaseMvpAc activity = activityRef.get();
                if (activity != null) {
                    activity.onReceiveMessage(msg.what, msg.obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initTitleBar( ) {
        titleLayout = new TitleLayout(this);
        titleLayout.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()){
                    LogManager.debug("  "+"titleBarCurrentView"+"     onBack "  );
                    BaseMvpAc.this.onBackPressed();
                }
            }
        });
    }

    @Override
    public void addRuningNetworkAskNum() {
        runingNetworkAskNum += 1;
    }
    @Override
    public void downRuningNetworkAskNum() {
        runingNetworkAskNum -= 1;
    }

    public void showProgressDialog(String msg) {
        try {
            // The dialog shows only while no request is counted. The presenter calls showLoading
            // before incrementing, so for two overlapping requests the first shows the dialog and
            // the second returns here. A finishing activity gets no dialog.
            if (getRuningNetworkAskNum() > 0 || isFinishing()){
                return;
            }
            if (progressDialog == null){
                progressDialog = BkProgressDialog.create(this);
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up ids only inside titleLayout, which holds the title bar and whatever setContentView
     * added, so titleLayout must already exist.
     */
    @Override
    public View findViewById( int id) {
        return titleLayout.findViewById(id);
    }

    public int getRuningNetworkAskNum() {
        return runingNetworkAskNum;
    }

    @Override
    public void onErrorResultHttpData(int requestCode, HttpErrorInfo errorInfo) {
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.message)) {
            showToast(errorInfo.message);
        }
    }

    public void onReceiveMessage(int what, Object o) {
    }

    @Override
    public void onSuccessResultHttpData(int requestCode, Object data) {

    }

    @Override
    public void showLoading() {
        this.showProgressDialog("加载中，请稍后……");
    }

    public void dismissLoading() {
        try {
            // The dialog is dismissed only once the count is back to zero. With two overlapping
            // requests, the first finish takes the count from 2 to 1 and returns here; the second
            // takes it to 0 and closes the dialog.
            if (getRuningNetworkAskNum() > 0 || isFinishing()){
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

    /**
     * An action equal to the package name finishes this activity. The login and logout actions
     * call the logined and loginOut hooks, which are empty here for subclasses.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BaseMvpAc.this.getPackageName().equals(intent.getAction())) {
                finish();
            }
            if ("USER_LOGINED_ACTION".equals(intent.getAction())) {
                BaseMvpAc.this.logined(intent);
            }
            if ("USER_LOGINOUT_ACTION".equals(intent.getAction())) {
                BaseMvpAc.this.loginOut();
            }
        }
    };

    protected void logined(Intent intent) {
    }

    protected void loginOut() {
    }

    @Override
    public void onBackPressed() {
        // Marks fragment state as not saved before the default back handling, which can otherwise
        // throw when it pops the back stack after onSaveInstanceState.
        onStateNotSaved();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AcStackManager.getInstance().pushActivity(this);
        initTitleBar();
        toast = new ToastShow(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName());
        filter.addAction("USER_LOGINED_ACTION");
        filter.addAction("USER_LOGINOUT_ACTION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        presenter = new BasePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AcStackManager.getInstance().removeActivity(this);
        // Nulling the field after unregistering stops a repeat call from unregistering twice.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
            receiver = null;
        }
    }


    /**
     * 截屏回调
     */
    protected void onScreenshotCapture(String imagePath) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        ScreenshotContentObserver.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and releasing in onPause limits screenshot callbacks to the time the
        // activity is resumed; the listener that forwards paths to onScreenshotCapture is set
        // again on each resume.
        ScreenshotContentObserver.register(this);
        ScreenshotContentObserver.setListener(new ScreenshotContentObserver.OnScreenshotListener() {
            @Override
            public void onScreenshot(String path) {
                BaseMvpAc.this.onScreenshotCapture(path);
            }
        });
    }

    @Deprecated
    protected void findViews() {
    }

    @Override
    public void setContentView(int layoutResID) {
        try {
            // The activity's root becomes titleLayout, with the inflated layout added under it;
            // inflating with a null parent drops the layout root's own layout params. findViews
            // runs last, and any failure is only printed.
            super.setContentView(titleLayout);
            titleLayout.addView(LayoutInflater.from(this).inflate(layoutResID, null));
            findViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRightText(String rightText, View.OnClickListener listener) {
        titleLayout.setRightText(rightText, listener);
    }


    @Override
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            toast.show(text);
        }
    }

    public void startAc(Class<?> clzz) {
        startAc(clzz, null);
    }

    public void startAc(Class<?> clzz, Bundle param) {
        Intent in = new Intent();
        in.setClass(getApplicationContext(), clzz);
        if (param != null) {
            in.putExtras(param);
        }
        startActivity(in);
    }

    @Override
    public void setContentView(View view) {
        try {
            super.setContentView(titleLayout);
            titleLayout.addView(view);
            findViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        try {
            // The given params apply to titleLayout, not to the added view.
            super.setContentView(titleLayout, params);
            titleLayout.addView(view);
            findViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
