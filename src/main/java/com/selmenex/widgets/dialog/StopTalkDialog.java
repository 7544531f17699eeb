/*
 * Shows a cancellable dialog from a fixed layout. Its message text can be replaced, and it closes
 * when tv_know is tapped. show centres the window and stretches it to the full screen width, but
 * only while the owning Activity is not finishing.
 */
package com.selmenex.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.utils.view.ScreenUtil;

public class StopTalkDialog extends Dialog {
    private Context context;

    public StopTalkDialog(@NonNull Context context, String btnText) {
        super(context, R.style.commonBottomDialog);
        this.context = context;
        setContentView(R.layout.dialog_stop_talk);
        setCancelable(true);
        // A null or empty btnText leaves the layout's own text in errorMessage.
        if (!TextUtils.isEmpty(btnText)) {
            ((TextView) findViewById(R.id.errorMessage)).setText(btnText);
        }
        findViewById(R.id.tv_know).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });
    }

    @Override
    public void show() {
        if (this.context != null) {
            try {
                // There is no isShowing check, so repeated calls reapply the window params. A
                // non-Activity context fails the cast, and the exception is only printed.
                if (!((Activity) this.context).isFinishing()) {
                    // The window is centred here in code, whatever gravity the dialog style sets.
                    getWindow().setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.width = ScreenUtil.getScreenWidth();
                    getWindow().setAttributes(lp);
                    super.show();
                    VdsAgent.showDialog(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
