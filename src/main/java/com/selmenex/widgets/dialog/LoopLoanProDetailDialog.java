/*
 * Shows a WebView in a dialog that fills the whole screen, and runs its own progress dialog while
 * pages load. show() requires the content view, the WebView and the Context to be set, the
 * Activity not to be finishing and the dialog not to be showing already. The progress dialog is
 * created lazily and then reused. onStart and onStop resume and pause WebView timers. dismiss()
 * strips and destroys the WebView. MyWebViewClient shows progress on page start, hides it on
 * finish, cancels loads on SSL errors and passes URLs that don't start with "http" to UrlHelper.
 */
package com.selmenex.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.view.ScreenUtil;

@NBSInstrumented
/**
 * 提额详情的载体
 *
 */
public class LoopLoanProDetailDialog extends Dialog {

    private View contentView;
    private Context context;
    private WebView webView;
    /**
     * Null until the first showProgress(); after that the same instance is reused for every page
     * load.
     */
    private BkProgressDialog progressDialog;

    @Override
    public void dismiss() {
        // Unlike the cleanup below, super.dismiss() sits outside the try, so an exception from it
        // propagates and the WebView is not destroyed.
        super.dismiss();
        try{
            if (webView != null) {
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                webView.getSettings().setJavaScriptEnabled(false);
                webView.setDownloadListener(null);
                if(!(webView instanceof WebView))
                {
                    webView.setWebViewClient(null);
                }else
                {
                    NBSWebLoadInstrument.setWebViewClient(webView,null);
                }
                webView.setWebChromeClient(null);
                VdsAgent.setWebChromeClient(webView,null);
                webView.removeAllViews();
                webView.destroy();
                LogManager.info("LoopLoanProDetailDialog", "destroy   wv_load.destroy");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These calls affect the timers of every WebView in the process, not only this dialog's.
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    @Override
    public void show() {
        // If any of these three is null, show() does nothing. A non-Activity Context makes the
        // cast throw; the catch swallows that and the dialog isn't shown.
        if(contentView != null && webView != null && context != null) {
            try {
                if (!((Activity) context).isFinishing() && !isShowing()) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // The window is sized to the full screen height and width before super.show(),
                    // so the first display already covers the screen.
                    lp.height = ScreenUtil.getScreenHeight();
                    lp.width = ScreenUtil.getScreenWidth();
                    getWindow().setAttributes(lp);
                    super.show();
                    VdsAgent.showDialog(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void showProgress() {
        // Lazy creation means the message is set on every call, so repeated page starts reuse one
        // progress dialog.
        if (progressDialog == null)
            progressDialog = BkProgressDialog.create(context);

        progressDialog.setMessage("正在加载中...");
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    public void hideProgress() {
        // The isShowing() check makes repeated calls harmless. A failed dismiss is only logged,
        // leaving the dialog state as it was.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                LogManager.error("网络提示框关闭失败");
            }
        }
    }
    protected LoopLoanProDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    @NBSInstrumented
    private class MyWebViewClient extends NBSWebViewClient {

        LoopLoanProDetailDialog dialog;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Progress shows on each page start and hides on each finish, so a redirect chain may
            // show and hide it several times.
            dialog.hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            dialog.showProgress();
        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            LogManager.error("LoopLoanProDetailDialog", " WebViewClient  onReceivedError   failingUrl:" + failingUrl);
            super.onReceivedError(webview, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogManager.error("LoopLoanProDetailDialog", " WebViewClient  onReceivedSslError   error:" + error);
            // The load is cancelled rather than continued past the certificate error.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogManager.debug("LoopLoanProDetailDialog", "  MyWebViewClient    shouldOverrideUrlLoading  URL:" + url);
            // An empty URL or one starting with "http" (this also matches "https") returns false
            // and loads in the WebView. Any other URL goes to UrlHelper.openUrl, and returning
            // true stops the WebView from loading it.
            if (TextUtils.isEmpty(url)) {
                return false;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                return false;
            } else {
                UrlHelper.openUrl(dialog.context, url);
                return true;
            }
        }
    }
}
