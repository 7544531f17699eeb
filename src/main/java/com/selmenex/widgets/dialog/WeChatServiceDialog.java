/*
 * Shows a WebView inside a dialog sized to 80% of the screen width, with JavaScript-callable
 * methods that close the dialog or copy text and launch another app. A custom WebViewClient keeps
 * http(s) links in the WebView, hands other schemes to UrlHelper, cancels loads on SSL errors, and
 * shows a lazily created progress dialog from page start to page finish. Long-pressing an image in
 * the WebView opens a one-item action sheet whose entry saves that image through ImageUtils. The
 * dialog's start and stop callbacks resume and pause WebView timers.
 */
package com.selmenex.widgets.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.ImageUtils;
import com.selmenex.utils.view.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@NBSInstrumented
public class WeChatServiceDialog extends Dialog implements View.OnLongClickListener {
    /**
     * Kept for the clipboard, action sheet, progress dialog, launch intent and UrlHelper calls,
     * which all need a Context rather than the dialog itself.
     */
    private Context context;
    private View contentView;
    /**
     * Created on first showLoading and reused for every later page load.
     */
    private BkProgressDialog progressDialog;
    private WebView webView;

    /**
     * Protected, so instances come from this package or a subclass.
     */
    protected WeChatServiceDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean onLongClick(View v) {
        // Each of the three return paths below calls onLongClickEventExit first, so the enter/exit
        // pair stays balanced whatever branch is taken.
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        if (v != null) {
            if (v.getId() == R.id.wv_load) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (result != null) {
                    int type = result.getType();
                    LogManager.debug("WeChatServiceDialog", "onLongClick    result   type:" + type);
                    LogManager.debug("WeChatServiceDialog", "onLongClick    result   getExtra:" + result.getExtra());
                    // Type 5 is WebView.HitTestResult.IMAGE_TYPE, whose extra holds the image URL;
                    // other hit types return false so the WebView's default long-press handling
                    // still runs.
                    if (type == 5) {
                        String imgUrl = result.getExtra();
                        showImageMenu(imgUrl);
                        NBSActionInstrumentation.onLongClickEventExit();
                        return true;
                    }
                }
                NBSActionInstrumentation.onLongClickEventExit();
                return false;
            }
        }
        NBSActionInstrumentation.onLongClickEventExit();
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.webView != null) {
            // resumeTimers and pauseTimers act on all WebViews in the process, not just this one.
            this.webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.webView != null) {
            this.webView.pauseTimers();
        }
    }

    @Override
    public void show() {
        // The dialog is shown only when both views are set; otherwise the call does nothing.
        if (this.contentView != null && this.webView != null) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // For example, a 1080-pixel-wide screen gives a width of 864.
                lp.width = (int) (ScreenUtil.getScreenWidth() * 0.8d);
                getWindow().setAttributes(lp);
                super.show();
                VdsAgent.showDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showImageMenu(final String imageUrl) {
        List<String> menuList = new ArrayList<>();
        menuList.add("保存图片");
        ActionSheetDialog dialog = new ActionSheetDialog(this.context, menuList);
        dialog.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                switch (position) {
                    case 0:
                        // Position 0 is the single "save image" entry; the URL comes from the
                        // long-press hit test.
                        new ImageUtils.SaveImageTask(WeChatServiceDialog.this.context).execute(new String[]{imageUrl});
                        break;
                }
            }
        });
        dialog.show();
    }

    public class JavascriptInterfaces {
        private Context context;
        WeChatServiceDialog dialog;

        @JavascriptInterface
        public void close() {
            try {
                this.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openWeChat(String text) {
            try {
                ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", text);
                // The text is copied before the launch attempt, so it stays on the clipboard even
                // when the launch fails.
                clipboard.setPrimaryClip(clip);
                Intent intent = this.context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                this.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonDialog dialog = new CommonDialog(this.context);
                dialog.setTitleText("温馨提示");
                dialog.setContentText("当前手机未安装微信App");
                dialog.showConfirmButton("确认");
                dialog.show();
            }
        }
    }

    @NBSInstrumented
    private class MyWebViewClient extends NBSWebViewClient {
        WeChatServiceDialog dialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogManager.info("WeChatServiceDialog", "  MyWebViewClient    shouldOverrideUrlLoading  URL:" + url);
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Any URL beginning with "http" stays in the WebView; for example, "tel:123" fails
            // both checks, goes to UrlHelper.openUrl, and returns true so the WebView does not
            // load it.
            if (url.startsWith("http") || url.startsWith("https")) {
                return false;
            }
            UrlHelper.openUrl(this.dialog.context, url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogManager.error("WeChatServiceDialog", " WebViewClient  onReceivedError   failingUrl:" + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogManager.error("WeChatServiceDialog", " WebViewClient  onReceivedSslError   error:" + error);
            // Cancelling aborts the load instead of proceeding past the certificate error.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Each page start shows the shared progress dialog, and onPageFinished hides it again.
            this.dialog.showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.dialog.dismissLoading();
        }
    }

    private void showLoading() {
        if (this.progressDialog == null) {
            // Created lazily so dialogs that never load a page don't build a progress dialog.
            this.progressDialog = BkProgressDialog.create(this.context);
        }
        this.progressDialog.setMessage("正在加载中...");
        this.progressDialog.show();
        VdsAgent.showDialog(this.progressDialog);
    }

    public void dismissLoading() {
        // Checking isShowing makes repeated finish callbacks harmless, and a dismiss failure is
        // only logged.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                LogManager.error("网络提示框关闭失败");
            }
        }
    }
}
