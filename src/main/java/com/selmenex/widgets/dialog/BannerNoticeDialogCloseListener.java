/*
 * Click handler that dismisses its BannerNoticeDialog, with the click reported to the GrowingIO
 * and NetworkBench agents first.
 */
package com.selmenex.widgets.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BannerNoticeDialogCloseListener implements View.OnClickListener {
	/**
	 * Must be assigned before the first click; onClick dereferences it without checking for null.
	 */
	BannerNoticeDialog dialog;

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Runs between the NetworkBench enter and exit calls.
		dialog.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}
}
