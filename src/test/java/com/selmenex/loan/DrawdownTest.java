package com.selmenex.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.selmenex.loan.apply.LoanConfirmAc;
import com.selmenex.loan.apply.ShenpiJinduAc;
import com.selmenex.loan.apply.WithdrawMatchResultAc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import loanserver.LoanServer;

import static com.selmenex.loan.AppDriver.waitFor;
import static com.selmenex.loan.LoanApplyTest.ID;
import static com.selmenex.loan.LoanApplyTest.PHONE;
import static com.selmenex.loan.LoanApplyTest.text;
import static com.selmenex.loan.LoanApplyTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Drawing the approved amount and confirming the loan, from the home card of an approved user. */
@RunWith(RobolectricTestRunner.class)
public class DrawdownTest {

    private LoanServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.serve();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the visible view showing the given text. */
    static boolean tap(android.view.View view, String label) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void drawingTheApprovedAmountPollsTheMatchUntilTheServerReportsIt() {
        server.prepareCredit(PHONE, "张三", ID, "6222020200112233445", 8000);
        LoanApplyTest.logIn(server, PHONE);
        Activity main = AppDriver.launchToMain();
        waitFor(() -> AppDriver.texts(main).contains("恭喜您，审批通过！"));
        main.findViewById(R.id.confirm_button).performClick();

        Intent match = waitForStart(main);
        assertEquals(WithdrawMatchResultAc.class.getName(), match.getComponent().getClassName());
        Activity matching = AppDriver.start(match);
        assertTrue(AppDriver.texts(matching).contains("正在为您匹配资方，请耐心等待"));
        waitFor(matching::isFinishing);

        Activity again = AppDriver.launchToMain();
        waitFor(() -> AppDriver.texts(again).contains("8,000"));
        assertTrue(AppDriver.texts(again).contains("立即借款"));
    }

    @Test
    public void confirmingALoanShowsTheTrialAndCreatesTheLoan() {
        server.prepareApproved(PHONE, "张三", ID, "6222020200112233445", 8000);
        Intent step = LoanApplyTest.applyFromHome(server, "8,000");
        assertEquals(LoanConfirmAc.class.getName(), step.getComponent().getClassName());
        Activity confirm = AppDriver.start(step);
        waitFor(() -> "7920.00".equals(text(confirm, R.id.tv_getaccount)));
        assertEquals("首期应还1397.33元，此后每期递减，共6期，总利息224.00元", text(confirm, R.id.tv_repaymonth));
        assertEquals("6个月", text(confirm, R.id.tv_loan_cycle));

        confirm.findViewById(R.id.btn_amount_minus).performClick();
        waitFor(() -> text(confirm, R.id.tv_repaymonth).startsWith("首期应还1310.00元"));
        ((TextView) confirm.findViewById(R.id.et_amount)).setText("500");
        confirm.findViewById(R.id.btn_submit).performClick();
        assertEquals("借款金额不能小于1000", ShadowToast.getTextOfLatestToast());

        ((TextView) confirm.findViewById(R.id.et_amount)).setText("7,500");
        confirm.findViewById(R.id.btn_submit).performClick();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(confirm).toString(), agree.isShowing());
        tap(agree.getWindow().getDecorView(), "同意，确认借款");
        Intent result = waitForStart(confirm);
        assertEquals(ShenpiJinduAc.class.getName(), result.getComponent().getClassName());
        assertTrue(AppDriver.texts(AppDriver.start(result)).contains("放款中"));

        Activity main = AppDriver.launchToMain();
        main.findViewById(R.id.rd2).performClick();
        waitFor(() -> AppDriver.texts(main).contains("示例金融"));
    }
}
