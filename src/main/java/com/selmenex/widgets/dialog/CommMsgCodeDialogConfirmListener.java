/*
 * Confirm handler for CommMsgCodeDialog that forwards the click to an optional listener only when
 * the entered code is exactly six characters long, and otherwise shows a toast through the dialog.
 */
package com.selmenex.widgets.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommMsgCodeDialogConfirmListener implements View.OnClickListener {
	View.OnClickListener listener;
	CommMsgCodeDialog dialog;

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Only the length is tested: "123456" passes, while "12345" or a null code takes the toast
		// path.
		if (dialog.getVerificationCode()!=null&&dialog.getVerificationCode().length()==6) {
			// The dialog is not dismissed here, so with no listener a valid code only produces the
			// instrumentation calls.
			if (listener != null) {
				listener.onClick(v);
			}
		}else{
			dialog.toast.show("请输入6位数字验证码");
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
