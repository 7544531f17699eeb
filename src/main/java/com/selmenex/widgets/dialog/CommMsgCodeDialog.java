/*
 * Shows a dialog whose width is set to 80% of the screen width, and returns the entered
 * verification code as a string.
 */
package com.selmenex.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.kit.WidgetsKit;
import com.selmenex.utils.view.ScreenUtil;
import com.selmenex.widgets.ToastShow;

/**
 * 不带删除button
 */
public class CommMsgCodeDialog extends Dialog {

	Button resendButton;
	ToastShow toast;
	private EditText codeInput;

	@Override
	public void show() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// With a screen width of 1080, the width becomes 864; the cast drops any fraction.
		params.width = (int) (0.8 * ScreenUtil.getScreenWidth());
		getWindow().setAttributes(params);
		super.show();
		VdsAgent.showDialog(this);
	}

	public String getVerificationCode(){
		// Returns an empty string when the input field is null or holds no content.
		if (codeInput!=null && StringUtil.hasContent(WidgetsKit.getText(codeInput))){
			return WidgetsKit.getText(codeInput);
		}
		return "";
	}

	protected CommMsgCodeDialog(Context context) {
		super(context);
	}

}
