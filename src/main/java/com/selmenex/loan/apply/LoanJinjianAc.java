/*
 * Shows a 15-second countdown while one approval-status request is sent, then moves on to a result
 * screen. countDownTask ticks once per second on the handler from getMessageHandler(), and
 * queryApprovalStatus sends a single request with flag 301 after 2 seconds. If a non-empty status
 * comes back, onSuccessResultHttpData cancels the countdown and opens MainActivity for "10" or
 * ShenpiJinduAc for any other code. If the countdown ends first, ShenpiJinduAc opens with status
 * "30".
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
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.model.bean.JinJianResultInfo;
import com.selmenex.loancommon.base.BaseAc;

import java.util.TreeMap;

@NBSInstrumented
public class LoanJinjianAc extends BaseAc {

    /**
     * Seconds left, counted down by countDownTask; the delayed query also reads it to skip the
     * request when time has nearly run out.
     */
    private int countDown = 15;

    private TextView countDownView;
    private TextView messageView;

    /**
     * Trace: the first run shows "15s" and leaves 14; the fifteenth run, about 14 seconds later,
     * shows "1s", drops the count to 0 and navigates instead of rescheduling.
     */
    private Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            // If the views are not bound, the task returns without posting itself again, so the
            // countdown stops.
            if (countDownView != null) {
                countDownView.setText("额度评估中 " + +countDown + "s");
                countDown--;
                if (countDown <= 0) {
                    // Clears any pending copy of this task so no further tick runs after the
                    // timeout.
                    getMessageHandler().removeCallbacks(countDownTask);
                    // Skips a second navigation when the result callback has already finished this
                    // activity.
                    if (!isFinishing()) {
                        Intent intent = new Intent(LoanJinjianAc.this, ShenpiJinduAc.class);
                        intent.putExtra("approvalStatus", "30");
                        LoanJinjianAc.this.startActivity(intent);
                        finish();
                    }
                } else {
                    getMessageHandler().postDelayed(this, 1000);
                }
            }
        }
    };

    private void initData() {
        // Posted at once rather than delayed so "15s" is on screen right away.
        getMessageHandler().post(countDownTask);
        queryApprovalStatus();
    }

    private void bindViews() {
        LinearLayout loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        countDownView = (TextView) findViewById(R.id.tv_count_down);
        messageView = (TextView) findViewById(R.id.tv_message);
        messageView.setText("您的申请已经提交至系统，请耐心等待");
    }

    private void queryApprovalStatus() {
        getMessageHandler().postDelayed(() -> {
            // At 2000 ms the count is normally about 13, so the request goes out; it is skipped
            // only when one second or less is left or the activity is closing.
            if (countDown > 1 && !isFinishing()) {
                TreeMap<String, String> treeMap = new TreeMap<>();
                // The empty map carries no parameters; 301 tags the response so
                // onSuccessResultHttpData can recognise it.
                getData20("进件审批状态查询", treeMap, 301, false);
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LoanJinjianAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_jinjian);
        setTitle("审批中");
        bindViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot start ShenpiJinduAc after this screen is gone.
        getMessageHandler().removeCallbacks(countDownTask);
    }

    @Override
    public void onSuccessResultHttpData(int flag, Object results) {
        super.onSuccessResultHttpData(flag, results);
        // A null result is ignored, and the running countdown still leads to the status "30"
        // screen.
        if (results == null) {
            return;
        }
        if (flag == 301) {
            if (results instanceof JinJianResultInfo) {
                JinJianResultInfo info = (JinJianResultInfo) results;
                // An empty status also leaves the countdown running, so the timeout path takes
                // over.
                if (info != null && !TextUtils.isEmpty(info.approvalStatus)) {
                    getMessageHandler().removeCallbacks(countDownTask);
                    // Status "10" returns to MainActivity with tab "0"; every other non-empty code
                    // is passed through to ShenpiJinduAc unchanged.
                    if ("10".equals(info.approvalStatus)) {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("tab", "0");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, ShenpiJinduAc.class);
                        intent.putExtra("approvalStatus", info.approvalStatus);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LoanJinjianAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LoanJinjianAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LoanJinjianAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LoanJinjianAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LoanJinjianAc.class.getName());
        super.onStop();
    }

}
