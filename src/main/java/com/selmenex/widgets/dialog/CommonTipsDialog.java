/*
 * A tips dialog built through view binding, with a close icon, a title, a message and one OK
 * button. Its setters return the dialog itself so they can be chained before show(). Back key and
 * outside touch are disabled, and show() skips finishing activities and repeated shows and only
 * prints any error raised while showing.
 */
package com.selmenex.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.jrjiekuan.databinding.DialogCommonTipsBinding;
import com.selmenex.utils.view.ScreenUtil;

public class CommonTipsDialog extends Dialog {
    private Context context;
    private DialogCommonTipsBinding binding;


    public CommonTipsDialog(@NonNull Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding = DialogCommonTipsBinding.inflate(LayoutInflater.from(context));
        this.setContentView(binding.getRoot());
        // The close icon only dismisses; it never runs the OK button's listener.
        binding.imgClose.setOnClickListener(V->{
            VdsAgent.lambdaOnClick(V);
            dismiss();
        });
    }

    public CommonTipsDialog setTitleText(String content) {
        if (binding != null) {
            binding.tvContent.setText(content);
        }
        return this;
    }

    public CommonTipsDialog setMessageText(String content) {
        if (binding != null) {
            binding.tvTitle.setText(content);
        }
        return this;
    }

    @Override
    public void show() {
        if (context != null) {
            try {
                // A context that is not an Activity makes this cast throw; the catch prints the
                // error and the dialog is not shown.
                if (((Activity) context).isFinishing()) {
                    return;
                }
                if (isShowing()) {
                    return;
                }
                // Window width is 80% of the screen width, e.g. 1080 gives 864.
                WindowManager.LayoutParams params = getWindow().getAttributes ();
                params.width=(int) (0.8 * ScreenUtil.getScreenWidth());
                getWindow().setAttributes(params);
                super.show();
                VdsAgent.showDialog(this);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public CommonTipsDialog setButtonText(String text) {
        if (binding != null) {
            binding.btnOk.setText(text);
        }
        return this;
    }

    public CommonTipsDialog setButtonClickListener(View.OnClickListener listener) {
        if (binding != null) {
            // Each call replaces the OK button's handler. The listener runs before dismiss, the
            // reverse of the handlers in the other dialogs, so it acts while the dialog is still
            // showing.
            binding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    listener.onClick(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return this;
    }
}
