/*
 * Waits up to 15 seconds for a withdrawal's lender-matching result for the order number passed in
 * "loanOrderNo", then routes to the matching screen. countDownTask counts down once per second on
 * the handler from getMessageHandler(), and queryWithdrawResult sends one request tagged with flag
 * 100 after 2 seconds. If a non-empty status comes back, onSuccessResultHttpData cancels the
 * countdown and opens ShenpiJinduAc or a confirmation URL, then closes this screen. If the
 * countdown reaches zero first, ShenpiJinduAc opens in the "30" state with matching-in-progress
 * wording. onDestroy removes the pending tick so it cannot navigate after the activity is gone.
 */
package com.selmenex.loan.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.model.bean.WithdrawBean;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.h5hybrid.UrlHelper;

import java.util.TreeMap;

@NBSInstrumented
public class WithdrawMatchResultAc extends BaseAc {

    /**
     * Seconds left; it also gates the delayed query.
     */
    private int countDown = 15;
    private TextView countDownView;
    private TextView messageView;

    /**
     * Read in bindViews, which runs before initData, so it is set before the query is built; it
     * stays null if the extra is absent.
     */
    private String loanOrderNo;

    /**
     * Trace: runs show 15, 14, … 1, and after the "1s" run the count is 0, so the task navigates
     * instead of posting again, about 14 seconds after start.
     */
    private Runnable countDownTask = new Runnable() {

        @Override
        public void run() {
            if (countDownView != null) {
                countDownView.setText("资方匹配中 " + countDown + "s");
                countDown--;
                if (countDown <= 0) {
                    getMessageHandler().removeCallbacks(countDownTask);
                    if (!isFinishing()) {
                        Intent intent = new Intent(WithdrawMatchResultAc.this, ShenpiJinduAc.class);
                        intent.putExtra("approvalStatus", "30");
                        // Title and message are supplied so ShenpiJinduAc's "30" case shows this
                        // wording instead of its own defaults.
                        intent.putExtra("title", "资方匹配中...");
                        intent.putExtra("msg", "正为您匹配资方，预计需要几分钟，请耐心等待");
                        WithdrawMatchResultAc.this.startActivity(intent);
                        finish();
                    }
                } else {
                    getMessageHandler().postDelayed(this, 1000);
                }
            }
        }
    };

    private void initData() {
        getMessageHandler().post(countDownTask);
        queryWithdrawResult();
    }

    private void bindViews() {
        LinearLayout loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        countDownView = (TextView) findViewById(R.id.tv_count_down);
        messageView = (TextView) findViewById(R.id.tv_message);
        messageView.setText("正在为您匹配资方，请耐心等待");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loanOrderNo = extras.getString("loanOrderNo");
        }

    }

    private void queryWithdrawResult() {
        getMessageHandler().postDelayed(() -> {
            // Despite the name, one request is made: it fires 2 seconds in, when the count is
            // about 13, and is skipped if one second or less remains or the activity is finishing.
            if (countDown > 1 && !isFinishing()) {
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("loanOrderNo", loanOrderNo);
                // Flag 100 is what onSuccessResultHttpData matches to recognise this response.
                getData20("立即提现结果轮询", treeMap, 100, false);
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(WithdrawMatchResultAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_withdraw_match_result);
        setTitle("审批中");
        bindViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot start ShenpiJinduAc after this screen is destroyed.
        getMessageHandler().removeCallbacks(countDownTask);
    }

    @Override
    public void onSuccessResultHttpData(int flag, Object results) {
        super.onSuccessResultHttpData(flag, results);
        // A null result is ignored and the countdown continues to its timeout screen.
        if (results == null) {
            return;
        }
        if (flag == 100) {
            if (results instanceof WithdrawBean) {
                WithdrawBean withdrawBean = (WithdrawBean) results;
                if (withdrawBean != null && !TextUtils.isEmpty(withdrawBean.status)) {
                    // Cancelled before any branch, so from here the countdown no longer navigates,
                    // even for unlisted statuses.
                    getMessageHandler().removeCallbacks(countDownTask);
                    switch (withdrawBean.status) {
                        // Status "0" shows ShenpiJinduAc's "60" page with the server's title,
                        // message and button label, shown without fallback.
                        case "0":// 失败
                            Intent intent = new Intent(this, ShenpiJinduAc.class);
                            intent.putExtra("approvalStatus", "60");
                            intent.putExtra("title", withdrawBean.msgTitle);
                            intent.putExtra("msg", withdrawBean.msgContent);
                            intent.putExtra("buttonTitle", withdrawBean.buttonTitle);
                            this.startActivity(intent);
                            break;
                        // Status "4" shows the "30" page. If msgTitle is empty, ShenpiJinduAc
                        // falls back to its default texts and ignores msgContent.
                        case "4":
                            Intent intent1 = new Intent(this, ShenpiJinduAc.class);
                            intent1.putExtra("approvalStatus", "30");
                            intent1.putExtra("title", withdrawBean.msgTitle);
                            intent1.putExtra("msg", withdrawBean.msgContent);
                            intent1.putExtra("buttonTitle", withdrawBean.buttonTitle);
                            this.startActivity(intent1);
                            break;
                        case "5":
                            // With an empty confirmUrl nothing is opened, yet the activity still
                            // finishes below.
                            if (!TextUtils.isEmpty(withdrawBean.confirmUrl)) {
                                UrlHelper.openUrl(this, withdrawBean.confirmUrl);
                            }
                            break;
                        // Any other non-empty status opens no screen; the countdown is already
                        // cancelled, so this activity just closes.
                        default:
                            break;
                    }
                    // Runs for every branch, so a non-empty status always ends this screen.
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WithdrawMatchResultAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WithdrawMatchResultAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WithdrawMatchResultAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WithdrawMatchResultAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WithdrawMatchResultAc.class.getName());
        super.onStop();
    }

}
