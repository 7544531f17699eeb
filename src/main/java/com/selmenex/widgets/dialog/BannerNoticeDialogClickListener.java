/*
 * Forwards a click to a wrapped listener and then dismisses the BannerNoticeDialog, so the
 * listener runs while the dialog is still showing.
 */
package com.selmenex.widgets.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BannerNoticeDialogClickListener implements View.OnClickListener {
	/**
	 * This is called without a null check, so it must be assigned before any click.
	 */
	android.view.View.OnClickListener listener;
	BannerNoticeDialog dialog;

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSActionInstrumentation.onClickEventEnter(v, this);
		listener.onClick(v);
		dialog.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}
}
