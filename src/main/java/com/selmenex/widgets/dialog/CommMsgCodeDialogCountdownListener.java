/*
 * Drives a CommMsgCodeDialog's resend button from countdown events. Start disables the button and
 * shows the seconds left, each tick updates that count, and finish re-enables it with a resend
 * label.
 */
package com.selmenex.widgets.dialog;

import com.selmenex.utils.CountdownUtil;

class CommMsgCodeDialogCountdownListener implements CountdownUtil.OnCountdownListener {

	CommMsgCodeDialog dialog;


	@Override
	public void onCountdownStart(int second) {
		// Each callback returns early when the dialog has no resend button, so countdown events
		// are then ignored instead of failing.
		if (dialog.resendButton == null) {
			return;
		}

		dialog.resendButton.setEnabled(false);
		// With second 60 the text becomes "60" followed by the fixed suffix.
		dialog.resendButton.setText(second + "秒后重试");

	}

	@Override
	public void onCountdownTick(int second) {

		if (dialog.resendButton == null) {
			return;
		}

		dialog.resendButton.setText(second + "秒后重试");
	}

	@Override
	public void onCountdownFinish() {
		if (dialog.resendButton == null) {
			return;
		}

		dialog.resendButton.setEnabled(true);
		dialog.resendButton.setText("重新发送");
	}
}
