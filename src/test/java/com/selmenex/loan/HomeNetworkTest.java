package com.selmenex.loan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.imassbank.loan.R;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.loan.lead.WelComeAcV349;
import com.selmenex.loan.login.LoginMainAc;
import com.selmenex.loan.model.bean.WelComePictureInfor;
import com.selmenex.network.SignUtils;
import com.selmenex.network.http.LoanHttpIntercept;
import com.selmenex.store.Store;
import com.selmenex.utils.kit.FileUtils;
import com.selmenex.widgets.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import loanserver.LoanServer;

import static com.selmenex.loan.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The network path against the loan server stand-in: welcome picture, update check and download, home dashboard, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class HomeNetworkTest {

    private static final String PHONE = "13800138000";
    private LoanServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppDriver.serve();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogThatCanBeCancelled() {
        server.setLatestVersion("1.2", false, null, "修复已知问题", "优化借款流程");
        Dialog dialog = updateDialogAtStart(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("更新内容:\n修复已知问题\n优化借款流程", text(dialog, R.id.tvContent));
        assertEquals("去更新", text(dialog, R.id.btnConfirm));
        assertEquals("取消", text(dialog, R.id.btnCancel));
        dialog.findViewById(R.id.btnCancel).performClick();
        AppDriver.idle(100);
        assertNull("no update dialog is left after 取消", updateDialog());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndIsOfferedAgainOnTheStartAfterThePermissionPrompt() {
        server.setLatestVersion("3.0", true, null, "重要安全更新");
        MainActivity first = (MainActivity) AppDriver.launchToMain();
        Dialog prompt = updateDialog();
        assertEquals("星河申请获取以下权限", text(prompt, R.id.tvTitle));
        prompt.findViewById(R.id.btnSure).performClick();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(first).getLastRequestedPermission();
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(() -> updateDialog() != null);
        ShadowDialog.reset();

        Dialog dialog = updateDialogAtStart();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_chooseBtn).getVisibility());
        assertEquals("去更新", text(dialog, R.id.btnSure));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent restart = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("back restarts the app", WelComeAcV349.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void theHomeTabShowsTheCardForTheUsersLoanAndTheBanners() {
        server.prepareApproved(PHONE, "张三", "110101199003074514", "6222020200001234567", 8000);
        server.borrow(PHONE, 3000, 3);
        logIn();
        Activity main = AppDriver.launchToMain();
        ViewPager banners = main.findViewById(R.id.loop_view_pager);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.repaying_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.can_loan_layout).getVisibility());
        assertEquals(server.banners().size(), banners.getAdapter().getCount());
    }

    @Test
    public void aServerErrorOnTheHomeTabIsToastedAndShowsTheRefreshCard() {
        server.setMaintenance("02:00");
        Activity main = AppDriver.launchToMain();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("系统维护中，预计02:00恢复服务", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.net_error_layout).getVisibility());
    }

    @Test
    public void aSessionReplacedByALoginElsewhereLogsOutAndOpensTheLoginScreen() {
        logIn();
        server.login(PHONE);
        // the welcome screen's own request may meet the expiry before it navigates: the launch then follows to the login screen
        boolean[] opened = {AppDriver.launchToMain() instanceof LoginMainAc};
        BooleanSupplier loginOpened = () -> {
            for (Intent i; (i = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                opened[0] |= LoginMainAc.class.getName().equals(i.getComponent().getClassName());
            }
            return opened[0];
        };
        waitFor(loginOpened);
        assertTrue(loginOpened.getAsBoolean());
        assertFalse(Store.isLoggedIn());
        assertEquals("", Store.getTokenId(app));
    }

    @Test
    public void anAnswerWhoseSignDoesNotMatchItsValueLogsOut() {
        logIn();
        String signedFor20000 = SignUtils.signPair("666666", "1020000");
        String tampered = "{\"rspCode\":\"666666\",\"value\":{\"homeLoanType\":\"10\",\"maxApplyAmount\":\"200000\"},\"sign\":\""
                + signedFor20000 + "\"}";
        AnnotationRequestEntity home = new AnnotationRequestEntity();
        home.isCheckSign = "true";
        assertTrue(new LoanHttpIntercept().handlerIntercept(tampered, home, null));
        assertTrue("a second answer in flight", new LoanHttpIntercept().handlerIntercept(tampered, home, null));
        AppDriver.idle(100);
        assertFalse(Store.isLoggedIn());
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMainAc.class.getName(), login.getComponent().getClassName());
        assertNull("one login screen", Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theLauncherPreloadsTheWelcomePictureAndStoresItsInfo() {
        AppDriver.launch();
        waitFor(() -> !Store.getPreferenceString(app, "WELCOME_JSON", "").isEmpty());
        WelComePictureInfor info = new Gson().fromJson(Store.getPreferenceString(app, "WELCOME_JSON", ""), WelComePictureInfor.class);
        int height = app.getResources().getDisplayMetrics().heightPixels;
        assertEquals(server.baseUrl() + "static/welcome_" + (height <= 1400 ? 1280 : 1920) + ".jpg", info.getImageURL());
        assertEquals("1", info.getAvailable());
        assertFalse(Store.getPreferenceBoolean(app, "isAppList", true));
    }

    @Test
    public void goingToUpdateDownloadsTheApkWithProgressAndStartsItsInstall() throws Exception {
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        server.setLatestVersion("1.2", false, apk, "修复已知问题");
        ProgressBar progress = goUpdate().findViewById(R.id.update_progress);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);

        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        File file = new File(Environment.getExternalStorageDirectory(), "Loan/loan-1.2.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(100, progress.getProgress());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileUtils.getFileUri(app, file), install.getData());
    }

    @Test
    public void anApkTheServerDoesNotHaveEndsInTheUpdateFailedDialog() {
        server.setLatestVersion("1.2", false, null, "修复已知问题");
        goUpdate();
        waitFor(() -> updateDialog() != null && "更新失败".equals(text(updateDialog(), R.id.tvTitle)));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** Taps 去更新 in the update dialog at start, storage mounted and installs allowed; the progress dialog. */
    private Dialog goUpdate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        updateDialogAtStart(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).findViewById(R.id.btnConfirm).performClick();
        return updateDialog();
    }

    /** Starts the app with the given permissions granted; the update dialog it then shows. */
    private Dialog updateDialogAtStart(String... granted) {
        Shadows.shadowOf(app).grantPermissions(granted);
        AppDriver.launchToMain();
        waitFor(() -> updateDialog() != null);
        return updateDialog();
    }

    private static Dialog updateDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = dialog instanceof CommonDialog && dialog.isShowing() ? dialog : found;
        }
        return found;
    }

    private void logIn() {
        AppDriver.logIn(server, PHONE);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
