/*
 * Shows a WebView inside a dialog anchored to the bottom of the screen at full width, and destroys
 * that WebView when the dialog closes. show() sizes the window only while the owning Activity
 * isn't finishing. onStart and onStop resume and pause WebView timers around the dialog's visible
 * life. MyWebViewClient drives the host BaseAc's progress dialog, cancels loads that hit SSL
 * errors and passes links that don't start with "http" to UrlHelper.
 */
package com.selmenex.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.view.ScreenUtil;

@NBSInstrumented
/**
 * 授权载体
 *
 */
public class CreditAuthorizeDialog extends Dialog {

    private Context context;
    private WebView webView;
    View.OnClickListener confirmClickListener;
    @Override
    public void dismiss() {
        try {
            super.dismiss();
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
                LogManager.info("CreditAuthorizeDialog", "destroy   wv_load.destroy");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (webView != null) {
            // resumeTimers() and pauseTimers() act on the timers of every WebView in the process,
            // so these calls tie all of them to this dialog's start and stop.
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
        if(context != null) {
            try {
                // The cast throws ClassCastException for a non-Activity Context. The catch
                // swallows it and the dialog stays hidden.
                if (!((Activity) context).isFinishing()) {
                    // Gravity and width are set before super.show(), so the first display already
                    // uses the bottom, full-width layout.
                    getWindow().setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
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

    protected CreditAuthorizeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @NBSInstrumented
    private class MyWebViewClient extends NBSWebViewClient {

        CreditAuthorizeDialog dialog;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ((BaseAc) dialog.context).dismissProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ((BaseAc) dialog.context).showProgressDialog();
        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            LogManager.error("CreditAuthorizeDialog", " WebViewClient  onReceivedError   failingUrl:" + failingUrl);
            super.onReceivedError(webview, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogManager.error("CreditAuthorizeDialog", " WebViewClient  onReceivedSslError   error:" + error);
            // Cancelling stops the load instead of proceeding past the certificate error; the
            // error itself is only logged.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogManager.debug("CreditAuthorizeDialog", "  MyWebViewClient    shouldOverrideUrlLoading  URL:" + url);
            // Returning false lets the WebView load the URL itself. An empty URL, or one starting
            // with "http" (which also covers "https"), stays in the WebView. Any other URL, such
            // as "mailto:a", goes to UrlHelper.openUrl, and returning true keeps the WebView from
            // loading it.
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
