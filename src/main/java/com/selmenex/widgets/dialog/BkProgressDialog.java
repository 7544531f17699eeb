/*
 * Builds a progress dialog through create(), which sets the progress layout, starts the spinner
 * image rotating and turns off cancelling by touching outside; setMessage then updates its text.
 */
package com.selmenex.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selmenex.moduleloancommon.R;
import com.selmenex.widgets.RotateImage;

public class BkProgressDialog extends Dialog {
	public BkProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static BkProgressDialog create(Context context) {

		BkProgressDialog dialog = new BkProgressDialog(context, R.style.dialog);

		dialog.setContentView(R.layout.progress_layout);

		((RotateImage) dialog.findViewById(R.id.rotate_bar)).startRotation();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	private TextView messageView;

	public void setMessage(String message) {
		// The text view is looked up once and cached, so it depends on the layout set in create().
		if (messageView == null) {
			messageView = (TextView) findViewById(R.id.progress_content);
		}
		messageView.setText(message);
	}

}
