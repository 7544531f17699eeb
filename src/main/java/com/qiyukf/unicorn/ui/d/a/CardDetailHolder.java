/*
 * Shows a robot card message in the chat list and, on request, a bottom popup with the card's
 * detail. inflateContentView looks up the views and creates one CardHolder.CardViewBinder.
 * bindMessage then stores the RobotCardAttachment, fills the card summary and shows a footer
 * action label only when the card has an action. showDetailPopup reads that stored attachment, so
 * it needs bindMessage to have run first, and GroupRenderer fills the popup with rows of detail
 * items. One onClick serves the footer label and the popup's close and placeholder views, and
 * onDismiss restores the window dimming that showDetailPopup applied.
 */
package com.qiyukf.unicorn.ui.d.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiyukf.basesdk.utils.ui.ScreenUtil;
import com.qiyukf.basesdk.utils.ui.ToastUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.template.RobotCardAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.template.element.CardButton;
import com.qiyukf.unicorn.util.WindowUtil;

import java.util.List;

@NBSInstrumented
public class CardDetailHolder extends BaseMessageHolder
        implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Footer row and its label are looked up once in inflateContentView and reused on every
     * rebind; only their visibility and text change.
     */
    private View footerLayout;
    private TextView footerText;

    /**
     * Set on each bindMessage; showDetailPopup and onClick read it, so they act on the most
     * recently bound message.
     */
    private RobotCardAttachment attachment;

    private CardHolder.CardViewBinder footerHolder;

    /**
     * A new window is created on every showDetailPopup call; onClick dismisses whichever was
     * created last.
     */
    private PopupWindow popup;

    /**
     * Both views belong to the popup's content and are matched by identity in onClick to tell
     * popup clicks from the footer click.
     */
    private View placeholderView;
    private View closeView;
    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_card_detail;
    }
    //内部的初始化工作(如findbyID)在此完成
    @Override
    protected void inflateContentView() {
        LinearLayout container = ((LinearLayout) findViewById(R.id.ysf_holder_card_layout));
        footerLayout = findViewById(R.id.ysf_bot_footer_layout);
        footerText = ((TextView) findViewById(R.id.ysf_bot_footer_text));
        // The binder is created once per holder, and bindMessage reuses it for each message shown
        // here.
        footerHolder = new CardHolder.CardViewBinder(container, true);
    }

    @Override
    protected final void bindMessage() {
        // The cast requires that messages routed to this holder carry a RobotCardAttachment.
        this.attachment = (RobotCardAttachment) this.message.getAttachment();

        footerHolder.bind(attachment.getCard());
        // A non-null action decides whether the footer row exists; GONE also frees its space in
        // the list item.
        if (attachment.getCard().getAction() != null) {
            //显示文本框
            footerLayout.setVisibility(View.VISIBLE);
            // Mirrors the visibility change to the instrumentation agent; the view itself is
            // already updated by the line above.
            VdsAgent.onSetViewVisibility(footerLayout, View.VISIBLE);
            //设置文本
            footerText.setText(attachment.getCard().getAction().getLabel());
            //设置文本点击事件
            footerText.setOnClickListener(this);
        } else {
            //不显示
            footerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(footerLayout, View.GONE);
        }
    }
    //打开详情窗口
    @Override
    public final void showDetailPopup() {
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置窗口高度为屏幕高度的80%
        popup.setHeight((int) (ScreenUtil.getScreenHeight() * 0.8));

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.ysf_popup_window_card_detail, null);

        popup.setContentView(contentView);
        //设置背景
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置外侧禁止点击
        popup.setOutsideTouchable(false);
        // With outside touches disabled, the window closes only through the close view, the
        // placeholder view or dismiss().
        popup.setFocusable(true);
        //添加窗口关闭事件
        popup.setOnDismissListener(this);
        //设置出现动画
        popup.setAnimationStyle(R.style.ysf_dialog_window_animation_style);

        // Anchors to the activity's content view, which requires context to be an Activity; the
        // same cast is used in onDismiss.
        View parent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        VdsAgent.showAtLocation(popup, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //窗口背景透明度设为0.3
        WindowUtil.setBackgroundAlpha(((Activity) context).getWindow(), 0.3f);


        // Looked up from the new content view after showing; storing them in fields lets onClick
        // recognise the popup's views.
        placeholderView = popup.getContentView().findViewById(R.id.ysf_card_detail_placeholder);
        TextView titleText = popup.getContentView().findViewById(R.id.ysf_bot_list_title);
        closeView = popup.getContentView().findViewById(R.id.ysf_bot_list_close);
        LinearLayout detailContainer = popup.getContentView().findViewById(R.id.ysf_card_detail_container);

        titleText.setText(this.attachment.getDetail().getTitle());
        placeholderView.setOnClickListener(this);
        closeView.setOnClickListener(this);


        // Renders into the freshly inflated container, so repeated opens never stack duplicate
        // groups.
        new GroupRenderer(detailContainer).renderGroups(this.attachment.getDetail().getGroups());

        // The adapter's listener is told only after the title and groups are filled in.
        getAdapter().getEventListener().onDetailShown();
    }
    //负责将详情分组显示在容器内部
    public static final class GroupRenderer {
        //详情容器
        private LinearLayout container;
        public GroupRenderer(LinearLayout container) {
            this.container = container;
        }
        //数据格式：每行由item组成，每个item中有两个小控件
        public final void renderGroups(List<List<RobotCardAttachment.Section.CardItem>> groups) {
            // Each outer list becomes one group layout, and each CardItem inside it becomes one
            // row within that group.
            for (int i = 0; i < groups.size(); i++) {
                List<RobotCardAttachment.Section.CardItem> group = groups.get(i);
                //填充每行布局的xml文件
                LinearLayout groupLayout = (LinearLayout) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.ysf_popup_window_card_detail_group, container, false);
                LinearLayout lineContainer = groupLayout.findViewById(R.id.ysf_card_detail_group);
                View groupSpace = groupLayout.findViewById(R.id.ysf_card_detail_space);
                for (int j = 0; j < group.size(); j++) {
                    //获取到每行布局中的每个item并准备用来填充
                    RobotCardAttachment.Section.CardItem item = group.get(j);
                    LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(groupLayout.getContext())
                            .inflate(R.layout.ysf_popup_window_card_detail_item, groupLayout, false);
                    LinearLayout itemContainer = itemLayout.findViewById(R.id.ysf_card_detail_item);
                    View itemDivider = itemLayout.findViewById(R.id.ysf_card_detail_divider);
                    CardButton[] children = item.getButtons();
                    //每个item填充两个元素
                    for (int k = 0; k < 2; k++) {
                        CardButton holder = children[k];
                        item.getButtons();
                        ButtonViewBuilder.build(holder, itemContainer, 2, false);
                    }

                    // Only the last item of a group hides its divider, e.g. with 3 items, dividers
                    // show after items 0 and 1.
                    if (j == group.size() - 1) {
                        itemDivider.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(itemDivider, View.GONE);
                    }
                    lineContainer.addView(itemLayout);
                }
                // The spacer after the final group is hidden, so spacing appears only between
                // groups.
                if (i == groups.size() - 1) {
                    groupSpace.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(groupSpace, View.GONE);
                }
                container.addView(groupLayout);
            }
        }
    }
    //处理点击事件
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v == footerText) {
            // A "url" action is handled even when isValid() is false; any other type needs a valid
            // message, otherwise a toast is shown.
            if (isValid() || attachment.getCard().getAction().getType().equals("url")) {
                CardActionHandler
                        .handle(attachment.getCard().getAction(), CardDetailHolder.this);
            } else {
                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
            }
        } else if (v == closeView || v == placeholderView) {
            // 关闭弹窗
            popup.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    // 关闭時候的监听事件
    @Override
    public void onDismiss() {
        // Resets the alpha that showDetailPopup set to 0.3, so the window is not left dimmed.
        WindowUtil.setBackgroundAlpha(((Activity) context).getWindow(), 1f);
    }
}
