package com.selmenex.loan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.imassbank.loan.R;
import com.selmenex.loan.bill.BillListAc;
import com.selmenex.loan.common.bankcard.AddBankCardAc;
import com.selmenex.loan.common.bankcard.BankCardListAc;
import com.selmenex.loan.mineaccount.history.MyLoansAc;
import com.selmenex.loan.repay.RepayDialogAc;
import com.selmenex.loan.repay.RepayPlanAc;
import com.selmenex.loan.repay.RepayResultAc;
import com.selmenex.loan.repay.RepaySingleFm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import loanserver.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Repayment jobs: the repay tab, native repayment, repay plan, bills, loan history and bank cards. */
@RunWith(RobolectricTestRunner.class)
public class RepayTest {

    static final String PHONE = "13800138000";
    LoanServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.serve();
        AppDriver.logIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(BooleanSupplier done) {
        AppDriver.waitFor(8000, done);
    }

    @Test
    public void repayTabShowsEmptyStateThenTheOrderComputedFromTheLoan() throws Exception {
        Activity main = AppDriver.launchToMain();
        View list = main.findViewById(R.id.lv_repay_pro), empty = main.findViewById(R.id.ll_layout_no_data);
        main.findViewById(R.id.rd2).performClick();
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        borrowAndAdvance(25);
        main.findViewById(R.id.rd1).performClick();
        main.findViewById(R.id.rd2).performClick();
        await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
        // 等额本金：首期本金 1000.00 + 利息 6000 × 0.8% = 48.00
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(Arrays.asList("1048.00", "去还款")));
    }

    /** RepaySingleFm: nothing in the app hosts it, so it is hosted directly. */
    ActivityController<FragmentActivity> hostRepayPage() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RepaySingleFm()).commitNow();
        TextView amount = host.get().findViewById(R.id.rmb_symbol);
        await(() -> amount.getText().length() > 0);
        return host;
    }

    Activity started(Activity from) throws Exception {
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppDriver.next(from);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void repayNowPaysTheBilledInstalmentAndTheOrderMovesOn() throws Exception {
        borrowAndAdvance(25);
        ActivityController<FragmentActivity> host = hostRepayPage();
        FragmentActivity page = host.get();
        assertEquals("本期应还(元)", text(page, R.id.amount_title));
        assertEquals("1048.00", text(page, R.id.rmb_symbol));
        page.findViewById(R.id.btn_repay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Activity result = started(page);
        assertTrue(result instanceof RepayResultAc);
        result.findViewById(R.id.btn_nextstep).performClick();
        assertTrue(result.isFinishing());

        host.pause().resume();
        await(() -> "下期应还(元)".equals(text(page, R.id.amount_title)));
        // 第 2 期：本金 1000.00 + 剩余本金 5000 × 0.8%
        assertEquals("1040.00", text(page, R.id.rmb_symbol));
        assertEquals(View.GONE, page.findViewById(R.id.btn_repay).getVisibility());
    }

    @Test
    public void overdueOrderRepaysTheChosenEarliestInstalmentsOnly() throws Exception {
        borrowAndAdvance(70);
        FragmentActivity page = hostRepayPage().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.yiyuqi_icon).getVisibility());
        page.findViewById(R.id.btn_repay).performClick();
        Activity choose = started(page);
        assertTrue(String.valueOf(choose), choose instanceof RepayDialogAc);
        AppDriver.idle(100);
        ListView bills = choose.findViewById(R.id.list_repay_bills);
        assertEquals(2, bills.getAdapter().getCount());
        String second = ((TextView) bills.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString();
        bills.getChildAt(1).findViewById(R.id.checkbox_icon).performClick();
        AppDriver.idle(100);
        String first = ((TextView) bills.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString();
        assertEquals(first.substring(1), new java.math.BigDecimal(text(choose, R.id.tv_repay_money)).setScale(2).toString());
        choose.findViewById(R.id.btn_repay).performClick();
        assertTrue(started(choose) instanceof RepayResultAc);

        FragmentActivity again = hostRepayPage().get();
        assertEquals(second.substring(1), text(again, R.id.rmb_symbol));
    }

    @Test
    public void billsRepayPlanAndLoanHistoryOfTheLoan() throws Exception {
        String loanNo = borrowAndAdvance(25);
        FragmentActivity page = hostRepayPage().get();
        page.findViewById(R.id.repay_detail).performClick();
        Activity bills = started(page);
        assertTrue(bills instanceof BillListAc);
        RecyclerView rows = bills.findViewById(R.id.rv_bills);
        await(() -> rows.getAdapter().getItemCount() == 6);
        assertEquals("6", text(bills, R.id.tv_loan_nums));
        bills.findViewById(R.id.rl_payed).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);

        Activity plan = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), RepayPlanAc.class).putExtra("loanOrderNo", loanNo));
        await(() -> text(plan, R.id.tv_repayOrderNo).contains(loanNo));
        assertEquals("状态：正常", text(plan, R.id.tv_repayOrderStatus));
        assertEquals(6, ((ListView) plan.findViewById(R.id.lv_repayPlan)).getAdapter().getCount());

        Activity loans = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyLoansAc.class));
        await(() -> loans.findViewById(R.id.ll_history).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.texts(loans).toString(), AppDriver.texts(loans).contains("还款中"));
    }

    @Test
    public void bankCardsListAddAndChooseTheRepaymentCard() throws Exception {
        borrowAndAdvance(25);
        ActivityController<FragmentActivity> host = hostRepayPage();
        FragmentActivity page = host.get();
        assertEquals("工商银行(3445)", text(page, R.id.kefu_text));
        page.findViewById(R.id.repay_card_info).performClick();
        Activity cards = started(page);
        assertTrue(cards instanceof BankCardListAc);
        RecyclerView list = cards.findViewById(R.id.rv_bank_card);
        await(() -> list.getAdapter().getItemCount() == 1);

        cards.findViewById(R.id.rl_add_bankcard).performClick();
        Activity add = started(cards);
        assertTrue(add instanceof AddBankCardAc);
        EditText cardNo = add.findViewById(R.id.et_bank_card_no);
        cardNo.setText("6217000010001234567");
        cardNo.getOnFocusChangeListener().onFocusChange(cardNo, false);
        await(() -> "建设银行".equals(text(add, R.id.et_bank_name)));
        ((EditText) add.findViewById(R.id.et_mobile)).setText(PHONE);
        add.findViewById(R.id.tv_get_code).performClick();
        await(() -> server.smsCode(PHONE) != null);
        ((EditText) add.findViewById(R.id.et_sms_code)).setText(server.smsCode(PHONE));
        ((CheckBox) add.findViewById(R.id.cb_agreement)).setChecked(true);
        add.findViewById(R.id.btn_submit).performClick();
        await(add::isFinishing);
        ShadowActivity added = Shadows.shadowOf(add);
        Shadows.shadowOf(cards).receiveResult(new Intent(cards, AddBankCardAc.class), added.getResultCode(), added.getResultIntent());
        await(() -> list.getAdapter().getItemCount() == 2);

        AppDriver.idle(100);
        list.getChildAt(1).performClick();
        await(cards::isFinishing);
        assertEquals("已选择此卡作为还款卡", ShadowToast.getTextOfLatestToast());
        host.pause().resume();
        await(() -> "建设银行(4567)".equals(text(page, R.id.kefu_text)));
    }

    String borrowAndAdvance(int days) {
        server.prepareApproved(PHONE, "张三", "110101199003071234", "6222020200112233445", 20000);
        String loanNo = server.borrow(PHONE, 6000, 6);
        server.advanceDays(days);
        AppDriver.logIn(server, PHONE);
        return loanNo;
    }
}
