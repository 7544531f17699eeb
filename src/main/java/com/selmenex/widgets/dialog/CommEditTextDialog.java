/*
 * A dialog with a title, one text input and confirm and cancel buttons, built from
 * R.layout.dialog_common_edittext. The constructor inflates the layout and caches its views, so
 * every setter can be called any time after construction. Both button handlers dismiss the dialog
 * first and then run the caller's listener. Callers read the typed text with getVerificationCode,
 * which yields an empty string rather than null.
 */
package com.selmenex.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.kit.WidgetsKit;
import com.selmenex.utils.view.ScreenUtil;

/**
 * 不带删除button
 */

public class CommEditTextDialog extends Dialog {

    private View dialogView;

    private TextView titleText = null;

    private Button confirmButton = null;
    private Button cancelButton = null;
    private EditText verificationCodeInput;


    /**
     * Uses the commonDialog style and turns off closing by an outside touch; setCancelable is not
     * called, so the back key keeps the Dialog default.
     */
    public CommEditTextDialog(Context context) {
        super(context, R.style.commonDialog);
        setCanceledOnTouchOutside(false);
        dialogView = getLayoutInflater().inflate(R.layout.dialog_common_edittext,
                null);
        this.setContentView(dialogView);
        initViews();
    }

    private void initViews() {

        titleText = (TextView) findViewById(R.id.tv_title);

        verificationCodeInput = (EditText) findViewById(R.id.et_verification_code);


        confirmButton = (Button) findViewById(R.id.btnConfirm);
        cancelButton = (Button) findViewById(R.id.btnCancel);

    }

    /**
     * 设置取消按钮显示内容和点击事件
     */
    public void setCancelButton(String text) {
        // A null listener means the cancel button only dismisses the dialog.
        setCancelButton(text, null);
    }




    @Override
    public void show() {
        // Sizes the window to 80% of the screen width before showing, e.g. a width of 1080 gives
        // 864; the int cast drops any fraction.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (0.8 * ScreenUtil.getScreenWidth());
        getWindow().setAttributes(params);
        super.show();
        VdsAgent.showDialog(this);
    }


    /**
     * 设置取消按钮显示内容和点击事件
     */
    public void setCancelButton(String text, View.OnClickListener clickListener) {
        if (text != null) {
            cancelButton.setText(text);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog is dismissed before the caller's listener runs, so the listener
                // always sees a closed dialog.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }




    public String getVerificationCode(){
        // Reads the input through WidgetsKit.getText; an input that fails StringUtil.hasContent,
        // or a missing input, gives an empty string, never null.
        if (verificationCodeInput!=null&& StringUtil.hasContent(WidgetsKit.getText(verificationCodeInput))){
            return WidgetsKit.getText(verificationCodeInput);
        }
        return "";
    }

    /**
     * 设置对话框标题
     */
    public void setTitleText(String text) {
        // A null title leaves the title view as the layout defines it; only a non-null text forces
        // it visible.
        if (text != null) {
            titleText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleText, View.VISIBLE);
            titleText.setText(text);
        }
    }


    /**
     * 设置确定按钮显示内容和点击事件
     */
    public void setConfirmButton(String text, View.OnClickListener clickListener) {
        if (text != null) {
            // A null text keeps the button's layout label while still installing the click
            // handler.
            confirmButton.setText(text);
        }


        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
