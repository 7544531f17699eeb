package com.selmenex.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.selmenex.loan.login.FindPwdAc;
import com.selmenex.loan.login.LoginByPswAcMvp;
import com.selmenex.loan.login.LoginMainAc;
import com.selmenex.loan.mineaccount.account.ModifyMobileResult;
import com.selmenex.loan.mineaccount.account.ModifyPhoneNumberNewAc;
import com.selmenex.loan.mineaccount.account.ModifyPhoneNumberOriginalAc;
import com.selmenex.loan.mineaccount.account.ModifyPwdAc;
import com.selmenex.loan.mineaccount.account.PersonalInfoAc;
import com.selmenex.loan.mineaccount.SystemInfoAc;
import com.selmenex.store.Store;
import com.selmenex.widgets.dialog.CommonDialog;
import com.selmenex.widgets.textview.CarryTitleTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import loanserver.LoanServer;

import static com.selmenex.loan.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in, log out and the account screens, against the loan server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13800138000";
    private LoanServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.serve();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void type(Activity a, int id, String text) {
        ((CarryTitleTextView) a.findViewById(id)).setEditTextValue(text);
    }

    static void edit(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills ModifyPwdAc, confirms and waits for the toast it should show. */
    private static void changePassword(Activity modify, String old, String pwd, String again, String toast) throws InterruptedException {
        edit(modify, R.id.et_origin_pwd, old);
        edit(modify, R.id.et_new_pwd, pwd);
        edit(modify, R.id.et_new_pwd_again, again);
        modify.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the screen's get-code button and waits for the server to text the code. */
    private String askCode(Activity screen, String phone) throws InterruptedException {
        screen.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> server.smsCode(phone) != null);
        return server.smsCode(phone);
    }

    /** Logged in on the server, with the session written to the Store as LoginSuccUtil writes it. */
    private void loggedIn() {
        String[] session = server.login(PHONE);
        Context app = RuntimeEnvironment.getApplication();
        Store.setUserUid(app, session[0]);
        Store.setTokenId(app, session[1]);
        Store.setUserPhone(app, PHONE);
    }

    /** Logged in, with the password abc12345, and the given screen started over the main screen. */
    private Activity startWithPassword(Class<? extends Activity> screen) {
        loggedIn();
        server.setPassword(PHONE, "abc12345");
        return AppDriver.start(new Intent(AppDriver.launchToMain(), screen));
    }

    /** The main screen, logged in, on the account tab, which greets the user by the masked phone. */
    private Activity accountTabLoggedIn() {
        loggedIn();
        Activity main = AppDriver.launchToMain();
        main.findViewById(R.id.rd3).performClick();
        assertTrue(AppDriver.texts(main).contains("Hi，138****8000"));
        return main;
    }

    @Test
    public void logInBySmsCodeFromTheRepayTab() throws Exception {
        Activity main = AppDriver.launchToMain();
        main.findViewById(R.id.rd2).performClick();
        Activity login = AppDriver.next(main);
        assertTrue(login instanceof LoginMainAc);
        TextView agreement = login.findViewById(R.id.tv_agreement);
        waitFor(() -> agreement.getText().toString().contains("《隐私政策》"));

        type(login, R.id.et_phone_num, PHONE);
        askCode(login, PHONE);
        waitFor(() -> "已为您发送短信验证码，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((TextView) login.findViewById(R.id.btn_get_code)).getText().toString().endsWith("秒后重试"));

        type(login, R.id.et_msmcode, server.smsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_next).performClick();
        waitFor(login::isFinishing);
        assertTrue(Store.isLoggedIn());
        main.findViewById(R.id.rd3).performClick();
        assertTrue(AppDriver.texts(main).contains("Hi，138****8000"));
    }

    @Test
    public void logOutFromTheAccountTab() throws Exception {
        Activity main = accountTabLoggedIn();
        main.findViewById(R.id.tv_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();

        assertFalse(Store.isLoggedIn());
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        assertFalse(main.findViewById(R.id.tv_exit_login).isShown());
        assertEquals("0", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("tab"));
        main.findViewById(R.id.rd2).performClick();
        assertTrue(AppDriver.next(main) instanceof LoginMainAc);
    }

    @Test
    public void accountTabShowsTheMaskedPhoneAndOpensItsEntries() throws Exception {
        Activity main = accountTabLoggedIn();
        main.findViewById(R.id.layout_my_loan).performClick();
        assertEquals("1", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("tab"));

        main.findViewById(R.id.layout_about_us).performClick();
        Activity about = AppDriver.next(main);
        assertTrue(AppDriver.texts(about).contains("版本号1.0"));
        about.findViewById(R.id.ll_app_version_update).performClick();
        waitFor(() -> AppDriver.texts(about).contains("已是最新版"));
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.iv_icon).performClick();
        }
        Activity info = AppDriver.next(about);
        assertTrue(info instanceof SystemInfoAc);
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        server.login(PHONE);
        Activity main = AppDriver.launchToMain();
        main.findViewById(R.id.rd2).performClick();
        Activity smsLogin = AppDriver.next(main);
        type(smsLogin, R.id.et_phone_num, PHONE);
        smsLogin.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(smsLogin).getNextStartedActivityForResult();
        assertEquals(11, asked.requestCode);
        Activity login = AppDriver.start(asked.intent);
        assertTrue(login instanceof LoginByPswAcMvp);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity find = AppDriver.next(login);
        assertTrue(find instanceof FindPwdAc);
        edit(find, R.id.et_phone_num, PHONE);
        edit(find, R.id.et_security_code, askCode(find, PHONE));
        edit(find, R.id.et_new_pwd, "abc12345");
        edit(find, R.id.et_new_pwd_again, "abc12345");
        find.findViewById(R.id.btn_next).performClick();
        waitFor(find::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(Store.isLoggedIn());
        Shadows.shadowOf(smsLogin).receiveResult(asked.intent, Shadows.shadowOf(login).getResultCode(), null);
        assertTrue(smsLogin.isFinishing());
    }

    /** PersonalInfoAc: nothing in the code starts it, so it is started directly. */
    @Test
    public void changeThePasswordFromPersonalInfo() throws Exception {
        Activity info = startWithPassword(PersonalInfoAc.class);
        waitFor(() -> AppDriver.texts(info).contains("未认证"));
        assertTrue(AppDriver.texts(info).contains("138****8000"));
        info.findViewById(R.id.ll_modification_pwd).performClick();
        Activity modify = AppDriver.next(info);
        changePassword(modify, "abc12345", "xyz67890", "xyz67890", "登录密码修改成功");
        assertTrue(modify.isFinishing());
    }

    @Test
    public void changeThePhoneNumberFromPersonalInfo() throws Exception {
        String id = "110101199003071234", newPhone = "13900139000";
        loggedIn();
        server.prepareApproved(PHONE, "张三", id, "6222020200112233445", 5000);
        Activity main = AppDriver.launchToMain();
        Activity info = AppDriver.start(new Intent(main, PersonalInfoAc.class));
        waitFor(() -> AppDriver.texts(info).contains("已认证"));
        info.findViewById(R.id.ll_modification_phone).performClick();
        Activity original = AppDriver.next(info);
        assertTrue(original instanceof ModifyPhoneNumberOriginalAc);
        type(original, R.id.et_phone, PHONE);
        type(original, R.id.et_identity_num, id);
        type(original, R.id.et_msmcode, askCode(original, PHONE));
        original.findViewById(R.id.btn_next).performClick();
        waitFor(() -> Shadows.shadowOf(original).peekNextStartedActivity() != null);
        Activity fresh = AppDriver.next(original);
        assertTrue(fresh instanceof ModifyPhoneNumberNewAc);
        type(fresh, R.id.et_phone, newPhone);
        type(fresh, R.id.et_msmcode, askCode(fresh, newPhone));
        ((CheckBox) fresh.findViewById(R.id.cb_agree)).setChecked(true);
        fresh.findViewById(R.id.btn_next).performClick();
        waitFor(fresh::isFinishing);
        assertEquals(newPhone, Store.getUserPhone(fresh));
        Activity result = AppDriver.next(fresh);
        assertTrue(result instanceof ModifyMobileResult);
        result.findViewById(R.id.btn_nextstep).performClick();
        assertEquals("0", Shadows.shadowOf(result).getNextStartedActivity().getStringExtra("tab"));
    }

    @Test
    public void smsLoginRefusesAMalformedPhoneAnEarlyResendAndAnEmptyOrWrongCode() throws Exception {
        Activity main = AppDriver.launchToMain();
        main.findViewById(R.id.rd3).performClick();
        main.findViewById(R.id.tv_login).performClick();
        Activity login = AppDriver.next(main);
        type(login, R.id.et_phone_num, "23800138000");
        login.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_phone_num, PHONE);
        askCode(login, PHONE);
        TextView again = AppDriver.start(new Intent(main, LoginMainAc.class)).findViewById(R.id.btn_get_code);
        assertTrue("the count-down goes on in a new login screen", !again.isEnabled() && again.getText().toString().endsWith("秒后重试"));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_msmcode, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.btn_next).performClick();
        waitFor(() -> AppDriver.texts(login).contains("验证码错误"));
        assertFalse(Store.isLoggedIn());
    }

    @Test
    public void passwordLoginRefusesAnUnknownPhoneAndAWrongPassword() throws Exception {
        server.setPassword(PHONE, "abc12345");
        Activity main = AppDriver.launchToMain();
        Activity login = AppDriver.start(new Intent(main, LoginByPswAcMvp.class));
        type(login, R.id.et_phone, "13900139000");
        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> AppDriver.texts(login).contains("该手机号未注册"));

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "abc123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("密码错误", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("密码错误，您还可以尝试4次", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        assertFalse(Store.isLoggedIn());
    }

    @Test
    public void changingThePasswordChecksItsStrengthRepetitionAndTheOldOne() throws Exception {
        Activity modify = startWithPassword(ModifyPwdAc.class);
        String[][] tries = {{"abc12345", "abcdefgh", "abcdefgh", "密码过于简单，请重新设置"},
                {"abc12345", "xyz67890", "xyz67891", "两次新密码输入不一致，请重新输入！"}, {"abc00000", "xyz67890", "xyz67890", "原登录密码错误"}};
        for (String[] t : tries) {
            changePassword(modify, t[0], t[1], t[2], t[3]);
        }
        assertFalse(modify.isFinishing());
    }
}
