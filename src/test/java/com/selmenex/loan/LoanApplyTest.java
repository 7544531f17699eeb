package com.selmenex.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.selmenex.loan.apply.LoanJinjianAc;
import com.selmenex.loan.apply.infos.BankCardVerifyAc;
import com.selmenex.loan.apply.infos.BaseInfoVerifyAc;
import com.selmenex.loan.apply.infos.ContactsInfoVerifyAc;
import com.selmenex.loan.common.face.IDCardAc;
import com.selmenex.loan.common.face.LivenessAc;
import com.selmenex.loan.common.face.ResultStatusAc;
import com.selmenex.widgets.textview.CarryTitleTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import loanserver.LoanServer;

import static com.selmenex.loan.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The loan application, from the home card through identity, personal data, contacts, bank card and approval. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplyTest {

    static final String PHONE = "13812345678", ID = "110105199003072813";
    private LoanServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.serve();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the app's own login does, with the server's session, and grants what the home card asks for. */
    static void logIn(LoanServer server, String phone) {
        AppDriver.logIn(server, phone);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_SMS",
                "android.permission.READ_CALL_LOG", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    static Intent waitForStart(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in, opens the main screen and applies from the home card; returns the step the app opens. */
    Intent applyFromHome() {
        return applyFromHome(server, "20,000");
    }

    static Intent applyFromHome(LoanServer server, String maxAmount) {
        logIn(server, PHONE);
        Activity main = AppDriver.launchToMain();
        waitFor(() -> AppDriver.texts(main).contains(maxAmount));
        main.findViewById(R.id.minus_button).performClick();
        main.findViewById(R.id.get_amount_button).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.btn_apply).performClick();
        return waitForStart(main);
    }

    static void pick(Dialog list, String label) {
        ListView items = list.findViewById(R.id.lv_list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(label);
    }

    /** Taps a field until its picker lists the server's choices (they come with the page's first answer). */
    static Dialog picker(Activity page, int field) {
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> {
            page.findViewById(field).performClick();
            dialog[0] = ShadowDialog.getLatestDialog();
            ListView items = dialog[0] == null ? null : dialog[0].findViewById(R.id.lv_list);
            return items != null && items.getAdapter().getCount() > 0;
        });
        return dialog[0];
    }

    static void choose(Activity page, int field, String label) {
        pick(picker(page, field), label);
    }

    static void type(Activity page, int field, String text) {
        View view = page.findViewById(field);
        ((TextView) (view instanceof CarryTitleTextView ? ((CarryTitleTextView) view).getEditText() : view)).setText(text);
    }

    static String text(Activity page, int field) {
        View view = page.findViewById(field);
        return (view instanceof CarryTitleTextView ? ((CarryTitleTextView) view).getEditTextValue()
                : ((TextView) view).getText().toString()).replace(" ", "");
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** On the bank-card page: asks for the SMS code, types it and binds; returns the page the app opens next. */
    Intent bind(Activity page, String cardNo) {
        type(page, R.id.et_card_no, cardNo);
        page.findViewById(R.id.btn_get_code).performClick();
        waitForToast("已发送短信验证码");
        type(page, R.id.et_msmcode, server.smsCode(PHONE));
        page.findViewById(R.id.btn_next).performClick();
        return waitForStart(page);
    }

    /** Opens a list page from a field, taps the item at each position in turn and hands its result back. */
    static void chooseOnPage(Activity page, int field, int... positions) {
        page.findViewById(field).performClick();
        Intent request = Shadows.shadowOf(page).getNextStartedActivity();
        Activity list = AppDriver.start(request);
        for (int position : positions) {
            findList(list.getWindow().getDecorView()).performItemClick(null, position, position);
        }
        Shadows.shadowOf(page).receiveResult(request, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new BufferedImage(16, 10, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void applyingFromTheHomeCardOpensTheStepTheServerNames() {
        Intent step = applyFromHome();
        assertEquals(IDCardAc.class.getName(), step.getComponent().getClassName());
    }

    @Test
    public void idCardAndFaceScreensTakeTheRefusalPathOfTheUnlicensedSdk() throws Exception {
        server.setIdCard(PHONE, "张三", ID, "2016.05.01-2036.05.01");
        Intent step = applyFromHome();
        String abi = Build.CPU_ABI;
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "arm64-v8a");
        try {
            Activity idCard = AppDriver.start(step);
            waitFor(() -> "联网授权失败！请检查网络或找服务商".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(idCard.findViewById(R.id.img_idcard_front).isEnabled());
            assertFalse(idCard.findViewById(R.id.btn_nextstep).isEnabled());

            // behind the check: the scanner's pictures as the SDK hands them back, back side first
            for (int side = 1; side >= 0; side--) {
                Intent scan = new Intent().putExtra("side", side).putExtra("idcardImg", jpeg());
                Shadows.shadowOf(idCard).callOnActivityResult(100, Activity.RESULT_OK, scan);
            }
            waitFor(() -> idCard.findViewById(R.id.btn_nextstep).isEnabled());
            assertEquals(ID, ((TextView) idCard.findViewById(R.id.tv_idcardno)).getText().toString());
            idCard.findViewById(R.id.btn_nextstep).performClick();
            Intent result = waitForStart(idCard);
            assertEquals(ResultStatusAc.class.getName(), result.getComponent().getClassName());
            Activity done = AppDriver.start(result);
            assertTrue(AppDriver.texts(done).contains("认证成功"));
            done.findViewById(R.id.btn_nextstep).performClick();

            Activity face = AppDriver.next(done);
            assertTrue(face instanceof LivenessAc);
            waitFor(() -> !face.findViewById(R.id.btn_start).isEnabled());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", abi);
        }
    }

    @Test
    public void basicInfoIsCheckedSavedAndReadBack() {
        server.prepareStep(PHONE, "张三", ID, "baseInfo");
        Intent step = applyFromHome();
        assertEquals(BaseInfoVerifyAc.class.getName(), step.getComponent().getClassName());
        Activity info = AppDriver.start(step);
        choose(info, R.id.tv_degree_info, "本科");
        info.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择居住地址", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.tv_home_address).performClick();
        Activity area = AppDriver.start(Shadows.shadowOf(info).getNextStartedActivity());
        ListView areas = area.findViewById(R.id.lv_city);
        areas.performItemClick(null, 1, 1);
        areas.performItemClick(null, 0, 0);
        area.findViewById(R.id.tv_province).performClick();
        areas.performItemClick(null, 2, 2);
        area.findViewById(R.id.tv_county).performClick();
        areas.performItemClick(null, 0, 0);
        assertFalse("another province's county was offered", area.isFinishing());
        chooseOnPage(info, R.id.tv_home_address, 1, 0, 2);
        assertEquals("北京市北京市朝阳区", text(info, R.id.tv_home_address));
        choose(info, R.id.tv_is_marry, "已婚");
        choose(info, R.id.tv_customer_type, "企业职员");
        chooseOnPage(info, R.id.tv_industry, 1);
        info.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写单位名称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_company_name, "示例科技有限公司");
        choose(info, R.id.tv_income, "5000-10000元");
        choose(info, R.id.tv_debt, "无负债");
        choose(info, R.id.tv_loan_purpose, "装修");
        type(info, R.id.et_email, "zhangsan@163.com");
        info.findViewById(R.id.btn_next).performClick();

        Intent next = waitForStart(info);
        assertEquals(ContactsInfoVerifyAc.class.getName(), next.getComponent().getClassName());
        assertEquals("基本资料保存成功", ShadowToast.getTextOfLatestToast());
        Activity again = AppDriver.start(new Intent(info, BaseInfoVerifyAc.class));
        waitFor(() -> "示例科技有限公司".equals(text(again, R.id.et_company_name)));
        assertEquals("北京市北京市朝阳区", text(again, R.id.tv_home_address));
        assertEquals("金融", text(again, R.id.tv_industry));
        assertEquals("装修", text(again, R.id.tv_loan_purpose));
    }

    @Test
    public void emergencyContactsAreCheckedSavedAndReadBack() {
        server.prepareStep(PHONE, "张三", ID, "contact");
        Intent step = applyFromHome();
        assertEquals(ContactsInfoVerifyAc.class.getName(), step.getComponent().getClassName());
        Activity page = AppDriver.start(step);
        choose(page, R.id.tv_relation1, "父母");
        choose(page, R.id.tv_relation2, "同事");
        type(page, R.id.et_real_name1, "张大山");
        type(page, R.id.et_phone_num1, "13900001111");
        type(page, R.id.et_real_name2, "李小明");
        type(page, R.id.et_phone_num2, "13900001111");
        page.findViewById(R.id.btn_per_info_save).performClick();
        assertEquals("两个联系人号码一致，请重新填写", ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_phone_num2, "13900002222");
        page.findViewById(R.id.btn_per_info_save).performClick();
        assertEquals(BankCardVerifyAc.class.getName(), waitForStart(page).getComponent().getClassName());
        assertEquals("联系人资料保存成功", ShadowToast.getTextOfLatestToast());
        Activity again = AppDriver.start(new Intent(page, ContactsInfoVerifyAc.class));
        waitFor(() -> "13900002222".equals(text(again, R.id.et_phone_num2)));
        assertEquals("张大山", text(again, R.id.et_real_name1));
        assertEquals("同事", text(again, R.id.tv_relation2));
    }

    @Test
    public void aDebitCardIsBoundWithTheSmsCodeSentToItsPhone() {
        server.prepareStep(PHONE, "张三", ID, "bankCard");
        Intent step = applyFromHome();
        assertEquals(BankCardVerifyAc.class.getName(), step.getComponent().getClassName());
        Activity page = AppDriver.start(step);
        waitFor(() -> PHONE.equals(text(page, R.id.et_phone_num)));
        assertEquals("*三", text(page, R.id.tv_name));
        type(page, R.id.et_card_no, "6222020200112233445");
        page.findViewById(R.id.btn_next).performClick();
        waitForToast("请先获取短信验证码");

        page.findViewById(R.id.btn_get_code).performClick();
        waitForToast("已发送短信验证码");
        String code = server.smsCode(PHONE);
        type(page, R.id.et_msmcode, code.substring(0, 5) + (code.endsWith("0") ? "1" : "0"));
        page.findViewById(R.id.btn_next).performClick();
        waitForToast("验证码错误");
        type(page, R.id.et_msmcode, code);
        page.findViewById(R.id.btn_next).performClick();
        assertEquals(LoanJinjianAc.class.getName(), waitForStart(page).getComponent().getClassName());
        assertTrue(server.smsLog().get(server.smsLog().size() - 1).contains("尾号3445的工商银行储蓄卡"));
    }

    @Test
    public void theApprovalWaitShowsTheDecisionAndHomeTheApprovedAmount() {
        server.prepareStep(PHONE, "张三", ID, "bankCard");
        Activity card = AppDriver.start(applyFromHome());
        Activity wait = AppDriver.start(bind(card, "6217000010001234567"));
        assertTrue(AppDriver.texts(wait).contains("您的申请已经提交至系统，请耐心等待"));

        Intent home = waitForStart(wait);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Activity main = AppDriver.start(home);
        waitFor(() -> AppDriver.texts(main).contains("恭喜您，审批通过！"));
        assertTrue(AppDriver.texts(main).contains("15,000"));
    }
}
