/*
 * Shows one notice: it reads a NoticeBoardInfo from the launching intent and puts its title and
 * time in text views. The body goes in a WebView, loaded as a URL or rendered as inline HTML.
 * onCreate runs initViews before initData because initData writes into the views that initViews
 * looks up. Taps on non-empty links inside the page go to UrlHelper instead of loading in the
 * WebView. An optional "更多" header action opens the message screen for logged-in users and the
 * login screen otherwise.
 */
package com.selmenex.loan.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selmenex.loan.login.LoginMainAc;
import com.selmenex.loan.mineaccount.msg.MsgAc;
import com.selmenex.loan.model.bean.NoticeBoardInfo;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.StringUtil;

import java.nio.charset.Charset;

/**
 * 公告详情
 */
@NBSInstrumented
public class NoticeBoardAc extends BaseAc {


    /**
     * The three view fields are assigned only in initViews and stay null until it runs.
     */
    private TextView titleView;
    private WebView contentView;
    private TextView timeView;

    /**
     * Setup is wrapped between startTracing and activityCreateEndIns so the tracing agent times
     * layout inflation, view lookup and content loading together.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(NoticeBoardAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_notice_board);
        setTitle("公告", true);
        initViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, NoticeBoardAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(NoticeBoardAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(NoticeBoardAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(NoticeBoardAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(NoticeBoardAc.class.getName());
        super.onStop();
    }

    /**
     * A missing "noticeItem" extra leaves the views empty, but the "isMore" flag is still read.
     */
    private void initData() {
        Intent data = getIntent();
        if (data != null) {
            NoticeBoardInfo item = (NoticeBoardInfo) data.getSerializableExtra("noticeItem");
            if (item != null) {
                titleView.setText(item.getWeb_view_title());

                // StringUtil.isUrl chooses the path: a URL body is fetched remotely, and any other
                // text is treated as an HTML fragment.
                if (StringUtil.isUrl(item.getArtContent())) {
                    WebView webView = contentView;
                    String artContent = item.getArtContent();
                    webView.loadUrl(artContent);
                    VdsAgent.loadUrl(webView, artContent);
                } else {
                    WebView webView2 = contentView;
                    String artContent2 = item.getArtContent();
                    // The HTML is sent as Base64 of its UTF-8 bytes, so characters such as '#' or
                    // '%' are not read as URL syntax by loadData. A null body becomes an empty
                    // byte array and loads an empty page.
                    webView2.loadData(Base64.encodeToString(artContent2 == null ? new byte[0] : artContent2.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
                    // The analytics agent gets the raw text with a null encoding, not the Base64
                    // form that the WebView loaded.
                    VdsAgent.loadData(webView2, artContent2, "text/html; charset=UTF-8", null);
                }

                timeView.setText(item.getArtAddtime());
            }

            // The flag defaults to false when the extra is absent, so the header action appears
            // only when the caller asks for it.
            boolean isMore = data.getBooleanExtra("isMore", false);
            if (isMore) { // 显示“更多”入口
                setRightText("更多", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Without a login, the login screen opens and the notice stays open,
                        // because finish is not called on this path.
                        if (!Store.isLoggedIn()) {
                            LoginMainAc.start(NoticeBoardAc.this);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }

                        // 跳转到消息页
                        Bundle bundle = new Bundle();
                        // "position" 1 tells MsgAc which page to show, and finish() then removes
                        // the notice from the back stack.
                        bundle.putInt("position", 1);
                        startAc(MsgAc.class, bundle);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }

    /**
     * JavaScript is enabled for both remote and inline content, and font size 14 applies to text
     * that sets no size of its own.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_notice_title);
        contentView = (WebView) findViewById(R.id.tv_notice_content);
        timeView = (TextView) findViewById(R.id.tv_notice_time);
        WebSettings set = contentView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setDefaultFontSize(14);

        WebView webView = contentView;
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(myWebViewClient);
        } else {
            // The client is registered through NBSWebLoadInstrument so the tracing agent can
            // observe page loads.
            NBSWebLoadInstrument.setWebViewClient(webView, myWebViewClient);
        }
    }

    @NBSInstrumented
    private class MyWebViewClient extends NBSWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogManager.debug("  MyWebViewClient    shouldOverrideUrlLoading  URL:" + url);
            // Returning false for an empty URL lets the WebView handle the navigation itself.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Returning true stops the WebView from loading the link, so every non-empty link
            // leaves this page through UrlHelper.
            UrlHelper.openUrl(NoticeBoardAc.this, url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogManager.error(" WebViewClient  onReceivedSslError   error:" + error);
            // cancel() aborts the load on any certificate error, so that page never renders.
            handler.cancel();
        }

        /**
         * These overrides only delegate to NBSWebViewClient and add no behaviour of their own.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    }
}
