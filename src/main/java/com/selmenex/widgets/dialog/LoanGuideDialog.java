/*
 * Shows a modal guide with a main image and a close button, sized to 80% of the screen width when
 * shown. The constructor inflates the layout and looks up both views, so setContentImage,
 * setCloseImage and setContentClickListener work any time after construction. Tapping the close
 * button dismisses the dialog. Tapping the image runs the caller's listener, if one was given, and
 * then dismisses.
 */
package com.selmenex.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.view.ScreenUtil;

/**
 * 借款相关的引导Dialog
 *
 */
public class LoanGuideDialog extends Dialog {

    private View contentView;
    private ImageButton closeButton; // 关闭按钮
    private ImageView contentImage = null;

    public LoanGuideDialog(Context context) {
        super(context, R.style.commonDialog);
        // The dialog can be closed both by touching outside it and with the back key.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        contentView = getLayoutInflater().inflate(R.layout.dialog_loan_guide, null);
        setContentView(contentView);

        // This must run after setContentView, because the dialog's findViewById searches the
        // content set on the line above.
        initViews();
    }

    private void initViews() {
        contentImage = (ImageView) findViewById(R.id.iv_content);
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // These hooks bracket the dismiss call, and the exit call must come after the
                // enter call.
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 内容主体图片
     */
    public void setContentImage(int imageRes) {
        // A resource id of 0 means no image, so the call is ignored and the view keeps the
        // visibility the layout gives it.
        if (imageRes != 0) {
            contentImage.setVisibility(View.VISIBLE);
            contentImage.setImageResource(imageRes);
        }
    }

    @Override
    public void show() {
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            int screenWidth = ScreenUtil.getScreenWidth();
            // For example, a screen 1080 pixels wide gives a width of (int) 864.0, which is 864.
            lp.width = (int)(screenWidth * 0.8);
            getWindow().setAttributes(lp);
            super.show();
            VdsAgent.showDialog(this);
        } catch (Exception e) {
            // Any exception while sizing or showing is printed and not rethrown, so show() never
            // throws to the caller.
            e.printStackTrace();
        }
    }

    /**
     * 关闭按钮的图片
     */
    public void setCloseImage(int imageRes) {
        if (imageRes != 0) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setImageResource(imageRes);
        }
    }

    /**
     * Each call replaces the image's earlier listener, and a tap on the image dismisses the dialog
     * even when clickListener is null.
     */
    public void setContentClickListener(final View.OnClickListener clickListener) {
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != clickListener) {
                    clickListener.onClick(v);
                }
                // Dismissing after the caller's listener means that the listener runs while the
                // dialog is still showing.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
