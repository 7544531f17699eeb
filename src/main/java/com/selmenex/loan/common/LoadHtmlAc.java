/*
 * Shows a web page or an HTML string inside a WebView screen and connects the page to native
 * features. onCreate calls initWebView to set up the settings, the clients and the JavaScript
 * bridge, then initData to read the intent extras and start loading. While the page runs, the
 * bridge, the chrome client and the view client change shared fields such as dispatchback and the
 * two file callbacks. doBack, onActivityResult and onDestroy later read or clear those fields. The
 * lifecycle methods pause and resume the WebView timers and record how long certain titled pages
 * stayed open.
 */
package com.selmenex.loan.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selmenex.loan.MainActivity;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.model.bean.BannerInfo;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.OneKeyShareUtils;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.collect.GIOApiUtils;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.utils.kit.ImageUtils;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.ShowDialog;
import com.selmenex.widgets.dialog.ActionSheetDialog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered under a router path so other screens can open it by path; the activity itself is the
 * WebView's long-click listener, which drives image saving.
 */
@Route(path = "/loan/common/LoadHtmlAc")
@NBSInstrumented
public class LoadHtmlAc extends BaseAc implements View.OnLongClickListener {

    public NBSTraceUnit _nbs_trace;
    private final String TAG = "LoadHtmlAc";
    private WebView wv_load;
    private String titleSub = "";
    private String url = "";
    private String html;
    /**
     * When true, every way of leaving through doBack restarts the app instead of just finishing
     * this screen.
     */
    private boolean exitapp;
    private String pid;
    private String cid;
    /**
     * Set true by the page's hideBackBtn so doBack ignores back presses; shouldOverrideUrlLoading
     * resets it to false on each link it handles.
     */
    private boolean dispatchback;
    private String topLeftText = "关闭";
    /**
     * Set in onResume as a millisecond string and used by onPause as the start of a timed event.
     */
    private String startTime;


    /**
     * Must run after initWebView, because it loads content into wv_load. A null wv_load would
     * throw here, and the catch would turn that into the failure toast.
     */
    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("web_view_url");
        html = intent.getStringExtra("web_view_html");
        titleSub = intent.getStringExtra("web_view_title");
        if (StringUtil.hasContent(titleSub)) {
            //去掉书名号
            titleSub = titleSub.replace("《", "").replace("》", "");
        }
        exitapp = intent.getBooleanExtra("exitapp", false);
        pid = intent.getStringExtra("pid");
        cid = intent.getStringExtra("cid");

        final BannerInfo.BannerList bannerItem = (BannerInfo.BannerList) intent.getSerializableExtra("bannerItem");

        LogManager.info(TAG, "  onCreate   " + "web_view_url" + ":" + url + "    " + "web_view_title" + ":" + titleSub);
        setTitle(titleSub);
        // titleSub is always passed to setTitle, but the product name is reported only when it is
        // non-empty.
        if (!TextUtils.isEmpty(titleSub)) {
            GIOApiUtils.setProductName(this, titleSub);
        }
        // Every loadUrl request carries these custom headers, filled from static application
        // fields and the stored user id.
        try {
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("X-NWD-APP-ID", BaseApp.packageName);
            header.put("X-NWD-APP-MID", Store.getUserUid(BaseApp.instance));
            header.put("X-NWD-APP-OST", "Android");
            header.put("X-NWD-APP-OSV", BaseApp.deviceToken);
            header.put("X-NWD-APP-CHANNEL", BaseApp.channel);
            header.put("X-NWD-APP-VER", BaseApp.deviceId);
            header.put("X-NWD-APP-VER-CODE", BaseApp.deviceCode);

            // The face-verify helper configures the WebView before any content loads, so its
            // settings apply to the first page.
            WBH5FaceVerifySDK.getInstance().setupWebView(wv_load, getApplicationContext());

            // A URL and an HTML string may both be supplied; the URL load is issued first, then
            // the HTML load.
            if (!TextUtils.isEmpty(url)) {
                wv_load.loadUrl(url, header);
                VdsAgent.loadUrl(wv_load, url, header);
            }

            if (!TextUtils.isEmpty(html)) {
                // The HTML is sent as base64 so characters such as '#' or '%' in the markup are
                // not read as URL syntax; UTF-8 bytes are encoded without line breaks, matching
                // the charset declared in the MIME type.
                wv_load.loadData(Base64.encodeToString(html.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
                VdsAgent.loadData(wv_load, html, "text/html; charset=UTF-8", null);
            }
            LogManager.info(TAG, "  onCreate  " + "loadUrl" + "  " + "web_view_url" + ":" + url);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }


    /**
     * Back handling, also used by onBackPressed: it returns at once while dispatchback is set,
     * steps back in the page history when possible, and otherwise leaves the screen.
     */
    public void doBack() {
        if (dispatchback) {
            return;
        }

        // After stepping back, the left title-bar button is replaced with topLeftText, and its
        // click leaves the whole screen instead of going back one more page.
        if (wv_load.canGoBack()) {
            wv_load.goBack();
            setLeftText(topLeftText, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (exitapp) {
                        BaseApp.getInstance().restartApp();
                    } else {
                        finish();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            if (exitapp) {
                BaseApp.getInstance().restartApp();
            } else {
                finish();
            }
        }
    }


    /**
     * Any file download the page starts is passed to an external ACTION_VIEW intent for the same
     * URL; nothing is downloaded inside the app.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogManager.info(TAG, "onDownloadStart  url=" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            LoadHtmlAc.this.startActivity(intent);
        }
    }


    /**
     * Must run before initData; it finds wv_load in the layout set by onCreate and installs the
     * settings, clients, bridge and long-click listener.
     */
    private void initWebView() {
        try {
            wv_load = (WebView) findViewById(R.id.wv_load);
            WebSettings settings = wv_load.getSettings();
            // A fixed zoom of 100 keeps page text from following the system font-size setting.
            settings.setTextZoom(100);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);//自适应手机屏幕宽高
            settings.setLoadWithOverviewMode(true);//自适应手机屏幕宽高
            settings.setBuiltInZoomControls(true);
            settings.setSavePassword(false);
            settings.setBlockNetworkImage(false);
            // Lets pages loaded over HTTPS pull some HTTP content such as images, in compatibility
            // mode.
            if (Build.VERSION.SDK_INT > 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            wv_load.setDownloadListener(new MyWebViewDownLoadListener());
            // The view client is installed through the NBS helper, and onDestroy clears it the
            // same way.
            NBSWebLoadInstrument.setWebViewClient(wv_load, new MyWebViewClient());
            MyWebChromeClient chromeClient = new MyWebChromeClient();
            wv_load.setWebChromeClient(chromeClient);
            VdsAgent.setWebChromeClient(wv_load, chromeClient);
            // Pages reach JavascriptInterfaces under the name loan_jsinterface; onDestroy removes
            // the bridge by this same name.
            wv_load.addJavascriptInterface(new JavascriptInterfaces(this), "loan_jsinterface");

            wv_load.setOnLongClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }


    /**
     * Bridge methods the page calls from JavaScript; WebView runs them on its own background
     * thread, so the methods that touch views post that work to the UI thread.
     */
    public class JavascriptInterfaces {


        private Context context;


        public JavascriptInterfaces(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public void share(String title, String content, String imgurl, String shareurl) {
            LogManager.info(TAG, "share title:" + title + "  content:" + content + "  imgurl:" + imgurl + "   shareurl:" + shareurl);
            OneKeyShareUtils.getInstance(context).share(content, shareurl, imgurl, title);
        }

        @JavascriptInterface
        public void track(String type, String name) {
            LogManager.info(TAG, "    track  type:" + type + "  name:" + name);
            // Only the types "event" and "page" are forwarded; any other type is logged and
            // ignored.
            if ("event".equals(type)) {//event
                AdobeAnalyticsUtil.trackLegacyEvent(LoadHtmlAc.this, name);
            } else if ("page".equals(type)) {//page
                AdobeAnalyticsUtil.trackLegacyPage(LoadHtmlAc.this, name);
            }
        }

        @JavascriptInterface
        public void hideBackBtn() {
            LogManager.info(TAG, "    hideBackBtn ");
            try {
                // The back button is hidden and dispatchback is set in the same UI-thread task, so
                // the visible button and back-key handling change together.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setBackBtnVisibility(View.GONE);
                        dispatchback = true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void hideCloseBtn() {
            LogManager.info(TAG, "    hideCloseBtn ");
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setRightVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void close() {
            LogManager.info(TAG, "    close ");
            finish();
        }


        // 1 成功 其它失败
        @JavascriptInterface
        public void close(String status) {
            LogManager.info(TAG, "    close  status:" + status);
            if ("1".equals(status)) {
                setResult(11);
            }
            finish();
        }

        @JavascriptInterface
        public void gotoNativeApply(String pid) {
            LogManager.info(TAG, "gotoNativeApply   pid:" + pid);

        }

        @JavascriptInterface
        public void onlineCustomerService() {

        }

        @JavascriptInterface
        public void authentication() {
        }

        @JavascriptInterface
        public void repayAll(String borrowId, String serviceKey, String orgbtnid) {
        }

        @JavascriptInterface
        public void repayAll(String repayTotalAmount, String borrowNo, String chargeAmt, String merId) {

        }

        //打开微信
        @JavascriptInterface
        public void openWeChat() {
            // getLaunchIntentForPackage returns null when that package has no launchable activity;
            // the exception startActivity then raises is caught and only logged.
            try {
                Intent intent = getPackageManager()
                        .getLaunchIntentForPackage("com.tencent.mm");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //客服热线
        @JavascriptInterface
        public void callServiceTel(){
            ShowDialog.callService(LoadHtmlAc.this);
        }
    }

    /**
     * Handles alerts, progress, titles and file choosing for the page; the file callbacks it
     * stores are answered later in onActivityResult.
     */
    private class MyWebChromeClient extends WebChromeClient {


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogManager.info(TAG, "MyWebChromeClient  onJsAlert  " + "url:" + url + "  message:" + message + "  isFinishing:" + isFinishing());
            try {
                if (isFinishing()) {
                    if (result != null) {
                        result.cancel();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * The NBS JS monitor is set up on each progress update, inside a try so its failure cannot
         * block the normal progress handling.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            VdsAgent.onProgressChangedStart(view, newProgress);
            LogManager.debug(TAG, "  MyWebChromeClient    onProgressChanged  newProgress:" + newProgress);
            try {
                NBSWebChromeClient.initJSMonitor(view, newProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, newProgress);
            VdsAgent.onProgressChangedEnd(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogManager.debug(TAG, "  MyWebChromeClient    onReceivedTitle  title:" + title);
            // The page title is used only when the intent gave no title. Titles starting with
            // "http" are skipped, because they are most likely a URL reported in place of a real
            // title.
            if (TextUtils.isEmpty(titleSub) && title != null && !title.startsWith("http")) {
                setTitle(title, true);
                GIOApiUtils.setProductName(LoadHtmlAc.this, title);
            }
        }


        @RequiresApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (WBH5FaceVerifySDK.getInstance().showFileChooser(webView, filePathCallback, LoadHtmlAc.this, fileChooserParams)) {
                return true;
            }
            webfilePathCallback = filePathCallback;
            LogManager.info(TAG, "MyWebChromeClient  onShowFileChooser  filePathCallback:" + filePathCallback + "  fileChooserParams:" + fileChooserParams);
            try {
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
            } catch (Exception e) {
                e.printStackTrace();
                // If the chooser intent cannot be started, the default WebChromeClient handling is
                // used instead.
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return true;
        }


        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (WBH5FaceVerifySDK.getInstance().openFileChooser(valueCallback, acceptType, LoadHtmlAc.this)) {
                return;
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (WBH5FaceVerifySDK.getInstance().openFileChooser(valueCallback, acceptType, LoadHtmlAc.this)) {
                return;
            }
            // Kept for onActivityResult, which passes it a single Uri on older API levels.
            webvalueCallback = valueCallback;
            LogManager.info(TAG, "MyWebChromeClient  openFileChooser  valueCallback:" + valueCallback + "  capture:" + capture);
            try {
                openImageChooserActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Long-pressing an image in wv_load opens the save dialog and consumes the event; every other
     * long press returns false so default handling goes on.
     */
    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        if (v != null && v.getId() == R.id.wv_load) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result) {
                NBSActionInstrumentation.onLongClickEventExit();
                return false;
            }
            int type = result.getType();
            LogManager.info(TAG, "onLongClick    result   type:" + type);
            LogManager.info(TAG, "onLongClick    result   getExtra:" + result.getExtra());
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                showImgHandldDialog(result.getExtra());
                NBSActionInstrumentation.onLongClickEventExit();
                return true;
            }
        }

        NBSActionInstrumentation.onLongClickEventExit();
        return false;
    }

    /**
     * Opens a system chooser for any openable image; the result comes back under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() throws Exception {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * imgExtra is the image URL from the hit-test result. The dialog has one item, so position 0
     * starts the save task.
     */
    private void showImgHandldDialog(final String imgExtra) {
        List<String> titles = new ArrayList<>();
        titles.add("保存图片");
        ActionSheetDialog handldDialog = new ActionSheetDialog(this, titles);
        handldDialog.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                if (position == 0) {
                    new ImageUtils.SaveImageTask(LoadHtmlAc.this).execute(imgExtra);
                }
            }
        });
        handldDialog.show();
    }

    /**
     * Decides which navigations stay in the WebView and shows the progress dialog while pages
     * load.
     */
    @NBSInstrumented
    private class MyWebViewClient extends NBSWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogManager.debug("LoadHtmlAc", "  MyWebViewClient    shouldOverrideUrlLoading  URL:" + url);
            dispatchback = false;
            setBackBtnVisibility(View.VISIBLE);
            setRightVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(url)) {
                return false;
            } else if (url.startsWith("http")) {
                // Reaching any of these four callback addresses ends the flow: the screen finishes
                // and the load is cancelled.
                if (url.startsWith("http://www.lender.example/hf/password/callback") || url.startsWith("http://www.lender.example/op/bindcard/callback") || url.startsWith("http://www.lender.example/op/withdraw/callback") || url.startsWith("http://www.lender.example/op/repay/callback")) {
                    finish();
                    return true;
                }
                return false;
            }
            UrlHelper.openUrl(LoadHtmlAc.this, url);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // showProgressDialog runs on every page start, including redirects and frames, and
            // each page finish dismisses it.
            super.onPageStarted(view, url, favicon);
            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogManager.error(TAG, " WebViewClient  onReceivedError   failingUrl:" + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled instead of proceeding; the error is
            // only logged.
            LogManager.error(TAG, " WebViewClient  onReceivedSslError   error:" + error);
            handler.cancel();
        }


    }


    @Override
    public void onBackPressed() {
        doBack();
    }


    /**
     * Only one of these callbacks is used per request: the array form comes from onShowFileChooser
     * and the single form from openFileChooser.
     */
    private ValueCallback<Uri> webvalueCallback;
    private ValueCallback<Uri[]> webfilePathCallback;
    private final int FILE_CHOOSER_RESULT_CODE = 100;

    /**
     * The face-verify SDK checks each result first. A file-chooser result goes to the stored
     * callback, and the try keeps a missing callback from crashing the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (WBH5FaceVerifySDK.getInstance().receiveActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (webfilePathCallback != null || webvalueCallback != null) {
                try {
                    // On API 21 and above, parseResult turns the result into a Uri array, or null
                    // when cancelled. Below that, a single Uri is given only on RESULT_OK with
                    // data.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webfilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    } else {
                        Uri result = null;
                        if (data != null && resultCode == RESULT_OK)
                            result = data.getData();
                        webvalueCallback.onReceiveValue(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return;
        }

    }


    /**
     * JavaScript, the bridge, the listeners and the clients are detached before destroy, so the
     * page can no longer call back into this closing activity.
     */
    @Override
    protected void onDestroy() {
        try {
            if (wv_load != null) {
                wv_load.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                wv_load.getSettings().setJavaScriptEnabled(false);
                wv_load.removeJavascriptInterface("loan_jsinterface");
                wv_load.setDownloadListener(null);
                NBSWebLoadInstrument.setWebViewClient(wv_load, null);
                wv_load.setWebChromeClient(null);
                VdsAgent.setWebChromeClient(wv_load, null);
                wv_load.removeAllViews();

                ViewParent parent = wv_load.getParent();
                // This removes every child of the parent, not only wv_load, so the WebView is
                // detached before destroy is called.
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }

                wv_load.clearCache(true);
                wv_load.destroy();
                LogManager.info(TAG, "onDestroy   wv_load." + "destroy");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * initWebView must run before initData because initData loads into the configured WebView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LoadHtmlAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_load_html);
        initWebView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers acts on every WebView in the process, not only this one; onResume undoes it
        // with resumeTimers.
        wv_load.pauseTimers();
        // When titleSub equals one of these fixed titles, an event named for it is sent with
        // startTime from onResume and the current time, giving how long the page was shown.
        if ("\u4e2a\u4eba\u4fe1\u606f\u6388\u6743\u4e66".equals(titleSub) || "\u4e2a\u4eba\u5f81\u4fe1\u6388\u6743\u4e66".equals(titleSub)) {
            AdobeAnalyticsUtil.trackEvent("personInfo", startTime, DateUtil.currentTimeMillis() + "");
        } else if ("\u98ce\u9669\u544a\u77e5\u4e66".equals(titleSub)) {
            AdobeAnalyticsUtil.trackEvent("risknotify", startTime, DateUtil.currentTimeMillis() + "");
        } else if ("\u4fe1\u7528\u627f\u8bfa\u4e66".equals(titleSub)) {
            AdobeAnalyticsUtil.trackEvent("creditCommit", startTime, DateUtil.currentTimeMillis() + "");
        } else if ("\u624b\u673a\u8fd0\u8425\u5546\u6388\u6743\u534f\u8bae".equals(titleSub)) {
            AdobeAnalyticsUtil.trackEvent("phoneLicAgreement", startTime, DateUtil.currentTimeMillis() + "");
        } else if ("\u5e38\u89c1\u95ee\u9898".equals(titleSub) && "http://m.lender.example/index.do?method=ac&artId=5820160000003252&app=1".equals(url)) {
            AdobeAnalyticsUtil.trackEvent("commonProblem", startTime, DateUtil.currentTimeMillis() + "");
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LoadHtmlAc.class.getName());
        super.onResume();
        // Restarted on every resume, so each visit's timing in onPause starts at the most recent
        // resume.
        startTime = DateUtil.currentTimeMillis() + "";
        wv_load.resumeTimers();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 goes to the face-verify SDK; other permission results get only the
        // default handling.
        if (10 == requestCode) {
            WBH5FaceVerifySDK.getInstance().handlePermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Only reports the key to tracing; the back key still reaches onBackPressed through the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LoadHtmlAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LoadHtmlAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The NBS state monitor is told about start and stop before the matching super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(LoadHtmlAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LoadHtmlAc.class.getName());
        super.onStop();
    }
}
