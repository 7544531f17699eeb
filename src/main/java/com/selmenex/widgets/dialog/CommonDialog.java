/*
 * A general message dialog built from R.layout.dialog_common_for_ios with an optional close icon,
 * title, text or custom content, and one of two button rows. initViews hides every element, so
 * each part appears only once its setter is called. The button row is chosen by state:
 * setConfirmButton checks whether the two-button row is visible and wires either the single sure
 * button or the confirm button, while showChooseButtons switches to the two-button row and rewires
 * confirm from the confirmText and confirmListener that setConfirmButton stored. Back key and
 * outside touch cannot close it.
 */
package com.selmenex.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.kit.TextUtil;
import com.selmenex.utils.view.ScreenUtil;

/**
 * <br>
 * 一个通用的消息提示框<br>
 * <br>
 * 提供了title，消息体，确定，取消等提示框通用元素。<br>
 * <p>
 * 同时提供了一些外部接口返回这些消息元素，提供自定义。<br>
 */
public class CommonDialog extends Dialog {

    private View rootView;
    /**
     * Kept for show(), which casts it to Activity to avoid showing over a finishing activity.
     */
    private Context context;

    // 对话框元素
    private ImageView topImage;
    private ImageView cancelImage;

    private TextView titleView = null;
    private TextView contentView = null;
    private LinearLayout contentLayout;
    private Button confirmButton = null;
    private Button cancelButton = null;
    private View chooseButtonLayout;

    private Button sureButton;
    private View messageButtonLayout;

    /**
     * Last text and listener given to setConfirmButton; showChooseButtons reuses them so the
     * two-button confirm button matches a single-button setup made earlier.
     */
    private String confirmText;
    private View.OnClickListener confirmListener;

    /**
     * Both cancel paths are disabled, so the dialog closes only through the button and close-icon
     * handlers or a caller's dismiss.
     */
    public CommonDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        rootView = getLayoutInflater().inflate(R.layout.dialog_common_for_ios,
                null);
        this.setContentView(rootView);
        initViews();
    }

    public void enableContentLinks() {
        // LinkMovementMethod lets link spans in the content text respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showConfirmButton(String text) {
        // Passes a null listener, so the button only dismisses.
        setConfirmButton(text, null);
    }

    public void setTitleText(String text) {
        if (text != null) {
            titleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            titleView.setText(text);
        }
    }

    /**
     * Overrides the framework method so setTitle fills the layout's title view; super is not
     * called.
     */
    @Override
    public void setTitle(CharSequence text) {
        if (text != null) {
            titleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            titleView.setText(text);
        }
    }

    @Override
    public void show() {
        if (context != null) {
            try {
                // A context that is not an Activity makes this cast throw; the catch below
                // swallows it and the dialog stays hidden.
                if (((Activity) context).isFinishing()) {
                    return;
                }
                // A second show on an open dialog returns here instead of showing again.
                if (isShowing()) {
                    return;
                }

                // Window width is 80% of the screen width, e.g. 1080 gives 864.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = (int) (0.8 * ScreenUtil.getScreenWidth());
                getWindow().setAttributes(params);
                super.show();
                VdsAgent.showDialog(this);

            } catch (Exception e) {
                // A failure while showing is only printed, so the caller gets no signal that the
                // dialog did not appear.
                e.printStackTrace();
            }

        }

    }

    public void setCancelImageVisible(Boolean isClickDismiss) {
        // Passing false changes nothing; the icon stays in whatever state it had, hidden by
        // initViews unless an earlier call showed it.
        if (isClickDismiss) {
            cancelImage.setVisibility(View.VISIBLE);
            cancelImage.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public void setConfirmButton(String text, View.OnClickListener clickListener) {
        // Defaults to dismissing the dialog on click.
        setConfirmButton(text, true, clickListener);
    }

    /**
     * Switches to the single-button row without touching any listener, so a later setConfirmButton
     * wires the sure button.
     */
    public void showMessageButtons() {
        this.chooseButtonLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this.chooseButtonLayout, View.GONE);
        this.messageButtonLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this.messageButtonLayout, View.VISIBLE);
    }

    private void initViews() {

        topImage = (ImageView) findViewById(R.id.iv_topimg);
        cancelImage = (ImageView) findViewById(R.id.iv_Cancel);
        titleView = (TextView) findViewById(R.id.tvTitle);
        contentView = (TextView) findViewById(R.id.tvContent);
        contentLayout = (LinearLayout) findViewById(R.id.ll_dialog_content);


        chooseButtonLayout = findViewById(R.id.ll_chooseBtn);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        messageButtonLayout = findViewById(R.id.ll_meessageBtn);
        sureButton = (Button) findViewById(R.id.btnSure);

        // The GONE state of chooseButtonLayout set here is what makes setConfirmButton default to
        // the single sure button.
        topImage.setVisibility(View.GONE);
        cancelImage.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleView, View.GONE);
        contentView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentView, View.GONE);
        chooseButtonLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(chooseButtonLayout, View.GONE);
        messageButtonLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(messageButtonLayout, View.GONE);


    }

    /**
     * 设置取消按钮显示内容和点击事件
     */
    public void setCancelButtonText(String text) {
        // Shows the two-button row with a cancel button that only dismisses; confirm takes the
        // stored confirmText and confirmListener.
        showChooseButtons(text, null);
    }

    /**
     * 设置内容提示
     */
    public void setContentText(String text) {
        if (text != null) {
            contentView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
            // The String overload passes through TextUtil.formatText, while the CharSequence
            // overload sets the text unchanged, so spans built by the caller reach the TextView.
            contentView.setText(TextUtil.formatText(text));
        }
    }

    /**
     * 设置内容提示
     */
    public void setContentText(CharSequence text) {
        if (text != null) {
            contentView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
            contentView.setText(text);
        }
    }

    /**
     * 设置确定按钮显示内容和点击事件
     */
    public void setConfirmButton(String text, final boolean isClickDismiss, final View.OnClickListener clickListener) {
        // Stored before branching so showChooseButtons can re-apply them if the dialog switches to
        // two buttons afterwards.
        confirmText = text;
        confirmListener = clickListener;

        // Call order decides the target: before showChooseButtons this wires sureButton in the
        // single-button row, after it confirmButton. For example setConfirmButton(text, false, l)
        // followed by setCancelButtonText gives a confirm button that always dismisses, since
        // showChooseButtons ignores isClickDismiss.
        if (View.GONE == chooseButtonLayout.getVisibility()) {
            messageButtonLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(messageButtonLayout, View.VISIBLE);
            if (text != null) {
                sureButton.setText(text);
            }

            sureButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // With isClickDismiss false the dialog stays open, so the listener can check
                    // input and close it itself.
                    if (isClickDismiss) {
                        dismiss();
                    }
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            if (text != null) {
                confirmButton.setText(text);
            }


            confirmButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (isClickDismiss) {
                        dismiss();
                    }
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }


    }

    public void showChooseButtons(String text,
                                  final View.OnClickListener clickListener) {
        messageButtonLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(messageButtonLayout, View.GONE);
        chooseButtonLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(chooseButtonLayout, View.VISIBLE);
        if (text != null) {
            cancelButton.setText(text);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismisses before running the caller's listener, as the other handlers do.
                dismiss();

                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Uses whatever setConfirmButton stored; if it was never called, both values are null and
        // confirm only dismisses.
        confirmButton.setText(confirmText);


        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismisses unconditionally, unlike the setConfirmButton handlers, which honour
                // isClickDismiss.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setCustomContent(View content) {
        if (content != null) {
            // Replaces any earlier custom content; a null view leaves the layout untouched.
            contentLayout.removeAllViews();
            contentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
            contentLayout.addView(content, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public LinearLayout getContentLayout(){
        // Clears the layout on every call, so views added by an earlier call or by
        // setCustomContent are dropped; visibility is not changed here.
        contentLayout.removeAllViews();
        return contentLayout;
    }
}
