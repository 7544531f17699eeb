/*
 * Builds a confirmation dialog that cannot be cancelled. The caller can replace its title and body
 * text and supply the confirm action, and the close icon dismisses it. The view binding is
 * inflated in the constructor, so setTexts and setConfirmListener work at any time after
 * construction. show opens the dialog at 80% of the screen width, but only on a live Activity and
 * only if it is not already showing.
 */
package com.selmenex.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.jrjiekuan.databinding.DialogRepayNowBinding;
import com.selmenex.utils.view.ScreenUtil;

public class RepayNowDialog extends Dialog {
    private DialogRepayNowBinding binding;
    private Context context;

    public RepayNowDialog(@NonNull Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
        // Back presses and outside touches are ignored, so ivCancel is the only built-in way to
        // close the dialog; a confirm listener has to dismiss it itself if it should close.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.binding = DialogRepayNowBinding.inflate(LayoutInflater.from(context));
        setContentView(this.binding.getRoot());
        this.binding.ivCancel.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });
    }

    @Override
    public void show() {
        if (this.context != null) {
            try {
                // A context that is not an Activity fails the cast, and the catch only prints the
                // error, so the dialog stays hidden.
                if (!((Activity) this.context).isFinishing() && !isShowing()) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // For example, a 1080 px wide screen gives an 864 px wide window.
                    lp.width = (int) (ScreenUtil.getScreenWidth() * 0.8d);
                    getWindow().setAttributes(lp);
                    super.show();
                    VdsAgent.showDialog(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTexts(String title, String content) {
        // If either string is null or empty, neither view is updated and the layout's own text
        // stays.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            this.binding.tvTitle.setText(title);
            this.binding.tvContent.setText(content);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // A null listener is ignored, which leaves any earlier listener in place.
        if (listener != null) {
            this.binding.btnSure.setOnClickListener(listener);
        }
    }
}
