/*
 * Click listener for the confirm button that forwards the click to the dialog's
 * confirmClickListener and then dismisses the dialog, inside the VdsAgent and NBS click hooks.
 */
package com.selmenex.widgets.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 确认按钮点击监听
 */
class CreditAuthorizeDialogConfirmListener implements android.view.View.OnClickListener {

    CreditAuthorizeDialog dialog;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // With no confirm listener the click is ignored and the dialog stays open; otherwise the
        // listener runs before dismiss(), while the WebView is still alive.
        if(dialog.confirmClickListener != null) {
            dialog.confirmClickListener.onClick(v);
            dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
