/*
 * Renders a mixed template message as a vertical stack of child views, one per attachment item,
 * rebuilt from scratch on every bind. bindContentView clears the container and then picks a layout
 * for each item: an image that opens a preview, a button that either sends a robot action or opens
 * a link, rich text with tappable links, or plain text. Button colour and background come from
 * UICustomization when it sets a non-zero value, and otherwise from the theme or built-in
 * defaults. inflateContentView has to run before binding, because it supplies the container that
 * the bind fills.
 */
package com.qiyukf.unicorn.ui.viewholder.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qiyukf.basesdk.util.sys.ScreenUtil;
import com.qiyukf.basesdk.util.sys.ToastUtil;
import com.qiyukf.nim.uikit.ImageLoadHelper;
import com.qiyukf.nim.uikit.session.helper.LinkTouchListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.model.msg.attach.template.MixTemplateAttachment;
import com.qiyukf.unicorn.theme.ThemeDrawableUtil;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;
import com.qiyukf.unicorn.util.RichTextHelper;

import java.util.ArrayList;

public class MixMessageViewHolder extends BaseMessageViewHolder {

    /**
     * Holds one child view per attachment item and is filled only by bindContentView.
     */
    private LinearLayout containerLayout;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_mix;
    }

    @Override
    protected void inflateContentView() {
        this.containerLayout = (LinearLayout) findViewById(R.id.ysf_message_mix_container);
    }

    @Override
    protected final void bindContentView() {
        // View holders are reused, so without this clear the items of an earlier bound message
        // would stay above the new ones.
        this.containerLayout.removeAllViews();
        // The cast assumes this holder is only bound to messages carrying a MixTemplateAttachment;
        // any other attachment type throws ClassCastException.
        MixTemplateAttachment attachment = (MixTemplateAttachment) this.message
            .getAttachment();
        for (int i = 0; i < attachment.getItems().size(); i++) {
            final MixTemplateAttachment.Item item =
                (MixTemplateAttachment.Item) attachment.getItems().get(i);
            View view;
            if (item.isImage()) {
                // Inflating with attachToRoot false gives the view LinearLayout params from the
                // container without adding it yet; it is added at the end of the loop once its
                // margin is set.
                ImageView imageView = (ImageView) LayoutInflater.from(this.context).inflate(
                    R.layout.ysf_message_item_bot_image, containerLayout, false);
                view = imageView;
                ImageLoadHelper.loadImage(item.getImageUrl(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public final void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        NBSActionInstrumentation.onClickEventEnter(view, this);

                        // The preview takes a list and a start index, so a one-element list with
                        // index 0 shows just this image.
                        ArrayList<String> arrayList = new ArrayList<>(1);
                        arrayList.add(item.getImageUrl());
                        UrlImagePreviewActivity.start(MixMessageViewHolder.this.context, arrayList, 0);

                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else if (item.isBotAction() || item.isLinkButton() || item.isJumpButton()) {
                TextView textView = (TextView)LayoutInflater.from(this.context).inflate(
                    R.layout.ysf_message_item_bot_button, this.containerLayout, false
                );
                view = textView;
                UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
                int robotBtnTextColor = 0;
                // Zero means not customised: a null customisation or a zero robotBtnTextColor
                // falls back to the ysf_white colour resource, and any non-zero value is used as
                // is.
                if (uiCustomization == null || (robotBtnTextColor = uiCustomization.robotBtnTextColor) == 0) {
                    robotBtnTextColor = context.getResources().getColor(R.color.ysf_white);
                }
                textView.setTextColor(robotBtnTextColor);
                // The theme colour is applied only when a theme is enabled and the inflated layout
                // already has a background; otherwise the customised drawable resource is used, or
                // the default drawable when that value is zero.
                if (ThemeManager.getInstance().isThemeEnabled() && textView.getBackground() != null) {
                    textView.setBackgroundDrawable(ThemeDrawableUtil.createButtonBackground(ThemeManager.getInstance().getThemeConfig().getThemeColor()));
                } else {
                    int robotBtnBack = 0;
                    if (uiCustomization == null || (robotBtnBack = uiCustomization.robotBtnBack) == 0) {
                        robotBtnBack = R.drawable.ysf_evaluator_btn_first_bg;
                    }
                    textView.setBackgroundResource(robotBtnBack);
                }
                textView.setText(item.getLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public final void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Only bot actions check validity and send target, params and label back
                        // to the robot; link and jump buttons both open the target as a link.
                        if (item.isBotAction()) {
                            if (!MixMessageViewHolder.this.isRobotMessageValid()) {
                                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                            } else {
                                MixMessageViewHolder.this.sendRobotAction(item.getTarget(), item.getParams(), item.getLabel());
                            }
                        } else {
                            MixMessageViewHolder.this.openLink(item.getTarget());
                        }

                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Validity is also read again inside the click handler at tap time, not only taken
                // from this bind.
                if (isRobotMessageValid()) {
                    textView.setEnabled(true);
                } else {
                    textView.setEnabled(false);
                }
            } else if (item.isRichText()) {
                TextView richTextView = (TextView)LayoutInflater.from(this.context).inflate(
                    R.layout.ysf_message_item_bot_text, this.containerLayout, false
                );
                view = richTextView;
                // Caps the width of images embedded in the rich text at this dimension, converted
                // to pixels and truncated to int.
                int maxWidth = (int) richTextView.getResources().getDimension(
                    R.dimen.ysf_bubble_content_rich_image_max_width
                );
                RichTextHelper.setRichText(richTextView, item.getLabel(), maxWidth, this.message.getSessionId());
                // The shared touch listener lets links inside the rich text react to taps.
                richTextView.setOnTouchListener(LinkTouchListener.getInstance());
            } else {
                TextView textView = (TextView)LayoutInflater.from(this.context).inflate(
                    R.layout.ysf_message_item_bot_text, this.containerLayout, false
                );
                view = textView;
                textView.setText(item.getLabel());
            }
            LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) view.getLayoutParams();
            // Only items after the first get a 10 dp top gap, so the stack starts flush with the
            // container; for example, three items get top margins of 0, 10 dp and 10 dp.
            if (i > 0) {
                layoutParams.setMargins(0, ScreenUtil.dpToPx(10.0f), 0, 0);
            }
            this.containerLayout.addView(view);
        }
    }
}
