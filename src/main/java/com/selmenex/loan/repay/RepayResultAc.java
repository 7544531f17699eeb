/*
 * Shows a fixed repayment result screen whose only action is the next-step button, which finishes
 * this activity and returns to the screen beneath it. Nothing is read from the intent and no
 * request is made. The other overrides only wrap the superclass lifecycle and key callbacks with
 * monitoring calls.
 */
package com.selmenex.loan.repay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.jrjiekuan.databinding.AcRepayResultBinding;
import com.selmenex.loancommon.base.BaseAc;

@NBSInstrumented
public class RepayResultAc extends BaseAc {
    private AcRepayResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate and ends with activityCreateEndIns at the end of
    // onCreate, so the traced span covers inflation and listener setup.
    NBSTraceEngine.startTracing(RepayResultAc.class.getName());
 super.onCreate(savedInstanceState);
        binding = AcRepayResultBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setTitle("还款结果页");
        binding.btnNextstep.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Closes the screen without setting a result for the caller.
            finish();
        });
    NBSAppInstrumentation.activityCreateEndIns();
}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key press is logged, then default handling, including back, goes ahead.
    NBSActionInstrumentation.onKeyDownAction(keyCode,RepayResultAc.class.getName());
 return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(RepayResultAc.class.getName());
 super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(RepayResultAc.class.getName());
 super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(RepayResultAc.class.getName());
 super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(RepayResultAc.class.getName());
 super.onStop();
    }
}
