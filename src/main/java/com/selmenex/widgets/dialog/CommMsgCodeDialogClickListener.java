/*
 * Passes a click on to the wrapped listener between the enter and exit instrumentation hooks and
 * adds no behaviour of its own.
 */
package com.selmenex.widgets.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommMsgCodeDialogClickListener implements View.OnClickListener {

	/**
	 * Must be non-null when a click arrives, because no check guards this call, unlike the close
	 * listener.
	 */
	View.OnClickListener listener;

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSActionInstrumentation.onClickEventEnter(v, this);
		listener.onClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}
}
