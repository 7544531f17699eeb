/*
 * Shows a dialog whose window width is set to 80% of the screen width just before display, then
 * reports the show to VdsAgent; exceptions from showing or dismissing are caught and printed
 * rather than thrown.
 */
package com.selmenex.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.selmenex.utils.view.ScreenUtil;

public class BackLeaveDialog extends Dialog {
	
	protected BackLeaveDialog(Context context) {
		super(context);
	}

	public interface OnConfirmClickListener {
		public void onClick();
	}

	OnConfirmClickListener confirmListener;

	public void dismiss() {
		try {
			super.dismiss();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void show(){
		try {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			int screenWidth = ScreenUtil.getScreenWidth();
			double widthFactor = 0.8;
			// The cast truncates the product, so a 1080-pixel screen gives 864.
			params.width = (int) (screenWidth * widthFactor);

			getWindow().setAttributes(params);
			super.show();
			VdsAgent.showDialog(this);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
