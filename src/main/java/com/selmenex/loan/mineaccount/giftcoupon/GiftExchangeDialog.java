/*
 * A modal dialog that shows a redeemed coupon's amount, name and validity text. The constructor
 * inflates the layout and binds the views, so the setters and setOnConfirmClickListener can be
 * called right after construction. show() sets the window width to 80% of the screen width before
 * displaying, and touching outside the dialog does not close it.
 */
package com.selmenex.loan.mineaccount.giftcoupon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.utils.view.ScreenUtil;

/**
 * 兑换礼券弹框
 */
public class GiftExchangeDialog extends Dialog {
    /**
     * Kept for show(), which casts it to Activity to check whether the owner is finishing.
     */
    private Context context; //上下文
    private View contentView;
    private TextView amountView; //金额
    private TextView nameView;  //名称
    private TextView timeView;  //时间
    private Button confirmButton; //确定按钮

    public GiftExchangeDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        contentView = getLayoutInflater().inflate(R.layout.dialog_gift_exchange, null);
        setContentView(contentView);
        bindViews();
    }

    /**
     * A null value is ignored, and the view keeps the text from its layout.
     */
    public void setAmount(String amount) {
        if (amount != null)
            amountView.setText(amount);
    }

    public void setName(String desc) {
        if (desc != null)
            nameView.setText(desc);
    }

    public void setTime(String time) {
        if (time != null)
            timeView.setText(time);
    }

    @Override
    public void show() {
        // Showing is skipped if the owner is finishing or the dialog is already visible. A context
        // that is not an Activity fails the cast; the exception is caught and printed, and the
        // dialog is not shown.
        if (context != null) {
            try {
                if (((Activity) context).isFinishing() || isShowing())
                    return;
                WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
                // For example, a screen 1080 px wide gives a dialog 864 px wide.
                dialogParams.width =
                        (int) (ScreenUtil.getScreenWidth() * 0.8);
                getWindow().setAttributes(dialogParams);
                super.show();
                VdsAgent.showDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnConfirmClickListener(final View.OnClickListener listener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog closes first, so it is already gone when the caller's listener runs,
                // for example GiftExchangeAc's finish.
                dismiss();
                listener.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Must run after setContentView; before that, findViewById has no views to return.
     */
    private void bindViews() {
        amountView = (TextView) findViewById(R.id.tv_amount);
        nameView = (TextView) findViewById(R.id.tv_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        confirmButton = (Button) findViewById(R.id.btnSure);
    }
}
