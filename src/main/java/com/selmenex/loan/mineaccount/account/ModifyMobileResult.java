/*
 * Shows the screen reached after a phone number change succeeds, and sends the user back to
 * MainActivity from it. Its next-step click handler opens MainActivity with a "tab" extra of "0"
 * and finishes this activity. Each lifecycle override wraps the matching super call with NBS
 * instrumentation calls, so the monitoring agent records this screen by its class name.
 */
package com.selmenex.loan.mineaccount.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.MainActivity;
import com.selmenex.loancommon.base.BaseAc;

/**
 * 技术概要：修改手机号码结果页面
 */
@NBSInstrumented
public class ModifyMobileResult extends BaseAc implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after setContentView, so the base class
        // setup and the layout inflation both fall inside the measured span.
        NBSTraceEngine.startTracing(ModifyMobileResult.class.getName());
        super.onCreate(savedInstanceState);
        setTitle("易借");
        setContentView(R.layout.ac_result);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.btn_nextstep:
                // The extra is the string "0", not an int, so reading it with getIntExtra would
                // return the default. finish() then drops this result page, so back from
                // MainActivity does not return to it.
                Intent mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("tab", "0");
                startActivity(mIntent);
                finish();
                break;
        }
        // Pairs with onClickEventEnter above, and runs for any view id, including ids the switch
        // ignores.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ModifyMobileResult.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ModifyMobileResult.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ModifyMobileResult.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ModifyMobileResult.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ModifyMobileResult.class.getName());
        super.onStop();
    }
}
