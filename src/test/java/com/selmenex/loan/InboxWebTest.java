package com.selmenex.loan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.imassbank.loan.R;
import com.selmenex.loan.common.LoadHtmlAc;
import com.selmenex.loan.homepage.NoticeBoardAc;
import com.selmenex.loan.mineaccount.AboutSuggestionAc;
import com.selmenex.loan.mineaccount.giftcoupon.GiftCertificateAc;
import com.selmenex.loan.mineaccount.giftcoupon.GiftExchangeAc;
import com.selmenex.loan.mineaccount.msg.MsgAc;
import com.selmenex.loan.model.bean.MsgInfo;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.loancommon.component.contentobserver.ScreenshotContentObserver;
import com.selmenex.loancommon.component.crash.CrashHandler;
import com.selmenex.store.Store;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import loanserver.LoanServer;

import static com.selmenex.loan.RepayTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages, notices, gift coupons, web pages, deep links and push, screenshot feedback and crashes. */
@RunWith(RobolectricTestRunner.class)
public class InboxWebTest {

    static final String PHONE = "13900139000", WELCOME = "com.selmenex.loan.lead.WelComeAcV349";
    LoanServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.serve();
        AppDriver.logIn(server, PHONE);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A geerong:// link given to the launcher (guide and privacy already seen): the screen MainActivity opens for it. */
    static Activity openLink(Intent link) throws Exception {
        Store.setPreferenceInt(RuntimeEnvironment.getApplication(), "versionCode", Integer.parseInt(BaseApp.versionCode));
        Store.setPreferenceInt(RuntimeEnvironment.getApplication(), "pricacy_flag", 1);
        Activity welcome = AppDriver.start(link.setClassName("com.imassbank.loan", WELCOME));
        AppDriver.idle(1000);
        Activity main = AppDriver.next(welcome);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return started(main);
    }

    static Activity openLink(String uri) throws Exception {
        return openLink(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    static Activity started(Activity from) throws Exception {
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppDriver.next(from);
    }

    Intent startedFromApp() throws Exception {
        await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    static MsgInfo.Msg firstMessage(Activity msgs) throws Exception {
        PullToRefreshListView list = msgs.findViewById(R.id.lv_msg);
        await(() -> list.getVisibility() == View.VISIBLE);
        // 下拉刷新的头部占第 0 行
        return (MsgInfo.Msg) list.getRefreshableView().getAdapter().getItem(1);
    }

    @Test
    public void messageLinkListsMessagesOpensOneAndMarksItReadAndShowsNotices() throws Exception {
        Activity msgs = openLink("geerong://myMsg");
        assertTrue(String.valueOf(msgs), msgs instanceof MsgAc);
        MsgInfo.Msg welcome = firstMessage(msgs);
        assertEquals("欢迎加入示例金融", welcome.title);
        assertEquals("0", welcome.readFlg);
        ListView rows = ((PullToRefreshListView) msgs.findViewById(R.id.lv_msg)).getRefreshableView();
        rows.performItemClick(new View(msgs), 1, 0);
        Activity jumped = started(msgs);
        assertTrue("its link opens the home tab", jumped instanceof MainActivity);
        await(() -> "1".equals(welcome.readFlg));
        assertEquals("1", firstMessage(AppDriver.start(new Intent(app, MsgAc.class))).readFlg);

        msgs.findViewById(R.id.tv_title_notice).performClick();
        ListView notices = msgs.findViewById(R.id.lv_notice);
        await(() -> notices.getVisibility() == View.VISIBLE);
        notices.performItemClick(new View(msgs), 0, 0);
        Activity notice = started(msgs);
        assertTrue(notice instanceof NoticeBoardAc);
        assertTrue(AppDriver.texts(notice).contains("关于调整审批服务时间的公告"));
    }

    @Test
    public void giftLinkListsCouponsAndExchangesACodeButRefusesWrongOnes() throws Exception {
        Activity gifts = openLink("geerong://mygifts");
        assertTrue(String.valueOf(gifts), gifts instanceof GiftCertificateAc);
        gifts.findViewById(R.id.tv_right).performClick();
        Activity exchange = started(gifts);
        assertTrue(exchange instanceof GiftExchangeAc);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(gifts);
        EditText code = exchange.findViewById(R.id.et_code);
        View button = exchange.findViewById(R.id.btn_exchange);

        code.setText("12345");
        button.performClick();
        assertEquals("请输入正确的兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("ABCDEFGHJKLMNPQ2");
        button.performClick();
        await(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));

        String good = server.couponCodes().get(0);
        code.setText(good);
        button.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        assertTrue(exchange.isFinishing());
        assertTrue(!server.couponCodes().contains(good));

        assertTrue(AppDriver.texts(gifts).contains("暂无未使用礼券"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(gifts);
        await(() -> AppDriver.texts(gifts).contains("新客免息券"));
    }

    @Test
    public void cashierPageOpensWithItsBridgeAndItsCallbackUrlClosesIt() throws Exception {
        server.prepareApproved(PHONE, "李四", "110101199003074321", "6222020200112299887", 20000);
        String loanNo = server.borrow(PHONE, 6000, 6);
        Activity main = AppDriver.launchToMain();
        main.findViewById(R.id.rd2).performClick();
        ListView orders = main.findViewById(R.id.lv_repay_pro);
        await(() -> orders.getAdapter() != null);
        orders.performItemClick(new View(main), 0, 0);
        Activity web = started(main);
        assertTrue(String.valueOf(web), web instanceof LoadHtmlAc);
        WebView view = web.findViewById(R.id.wv_load);
        ShadowWebView page = Shadows.shadowOf(view);
        assertEquals(server.baseUrl() + "h5/repay?loanOrderNo=" + loanNo, page.getLastLoadedUrl());

        LoadHtmlAc.JavascriptInterfaces bridge = (LoadHtmlAc.JavascriptInterfaces) page.getJavascriptInterface("loan_jsinterface");
        bridge.hideBackBtn();
        AppDriver.idle(100);
        assertEquals(View.GONE, web.findViewById(R.id.ib_back).getVisibility());
        bridge.callServiceTel();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Intent dial = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + web.getString(R.string.service_tel), dial.getDataString());
        bridge.share("分享标题", "借款就用示例金融", null, "http://www.lender.example/s");
        Intent share = Shadows.shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("借款就用示例金融\nhttp://www.lender.example/s", share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "geerong://mygifts"));
        assertTrue(started(web) instanceof GiftCertificateAc);
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "http://www.lender.example/op/repay/callback?status=1"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pushOpeningsReachTheirScreensAndAUnionLoginLogsIn() throws Exception {
        app.sendBroadcast(opened("geerong://myMsg"));
        Intent link = startedFromApp();
        assertEquals(WELCOME, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertTrue(openLink(link) instanceof MsgAc);

        Intent vendor = new Intent(Intent.ACTION_VIEW).setClassName(app, "com.selmenex.loancommon.PushMsgOpenActivity")
                .putExtra("JMessageExtra", "{\"msg_id\":\"7\",\"rom_type\":1,\"n_extras\":{\"action\":\"geerong://mygifts\"}}");
        Activity push = AppDriver.start(vendor);
        assertTrue(push.isFinishing());
        assertTrue(openLink(Shadows.shadowOf(push).getNextStartedActivity()) instanceof GiftCertificateAc);

        String mid = Store.getUserUid(app);
        app.sendBroadcast(opened(server.baseUrl() + "h5/help?type=push"));
        Intent union = startedFromApp();
        assertEquals(LoadHtmlAc.class.getName(), union.getComponent().getClassName());
        String url = union.getStringExtra("web_view_url");
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/help?type=push&mid=" + mid + "&ticket="));
    }

    @Test
    public void faceVerifyFileChooserAsksForTheCameraRecordsAndHandsTheVideoBack() {
        Activity web = AppDriver.start(new Intent(app, LoadHtmlAc.class).putExtra("web_view_url", server.baseUrl() + "h5/help"));
        WebView view = web.findViewById(R.id.wv_load);
        List<Uri[]> chosen = new ArrayList<>();
        assertTrue(Shadows.shadowOf(view).getWebChromeClient().onShowFileChooser(view, chosen::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"video/webank"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(web).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        web.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/1");
        Shadows.shadowOf(web).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(video, chosen.get(0)[0]);
    }

    static Intent opened(String action) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.imassbank.loan")
                .putExtra("cn.jpush.android.EXTRA", "{\"action\":\"" + action + "\"}");
    }

    /** The media store, holding one screenshot just taken. */
    public static class Screenshots extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{System.currentTimeMillis() / 1000, "/sdcard/Pictures/Screenshots/Screenshot_1.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void screenshotOffersFeedbackAndUncaughtExceptionsGoThroughCrashHandler() throws Exception {
        Robolectric.setupContentProvider(Screenshots.class, "media");
        // 如新进程：earlier tests' activities were never paused, so their observer is still the static one
        ScreenshotContentObserver.release();
        Activity main = AppDriver.launchToMain();
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        AppDriver.idle(100);
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        assertEquals("前去反馈", sheet.getAdapter().getItem(0));
        sheet.performItemClick(new View(main), 0, 0);
        Activity feedback = started(main);
        assertTrue(String.valueOf(feedback), feedback instanceof AboutSuggestionAc);
        assertTrue(AppDriver.texts(feedback).contains("意见反馈"));

        // 平台的默认处理器在前，CrashHandler 如 BaseApp 启动时那样接管
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        CrashHandler.getInstance().init(app);
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals(1, handedOn.size());
        assertEquals("boom", handedOn.get(0).getMessage());
    }
}
