/*
 * Click listener that closes its LoopLoanProDetailDialog inside the VdsAgent and NBS click hooks.
 */
package com.selmenex.widgets.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 关闭按钮点击监听
 *
 */
class LoopLoanProDetailDialogCloseListener implements android.view.View.OnClickListener {

    LoopLoanProDetailDialog dialog;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The dialog's dismiss() calls super.dismiss() outside its own try, so this catch keeps
        // such an exception inside the handler and lets onClickEventExit still run.
        try{
            dialog.dismiss();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
