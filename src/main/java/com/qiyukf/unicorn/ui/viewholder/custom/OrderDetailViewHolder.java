/*
 * Displays an order detail card with title, status, person and address, plus an optional order
 * block with its item lines, and lets a tap on the whole card hand the attachment's URL to the
 * host's listener. bindContentView reads the OrderDetailAttachment and returns early when it is
 * null. It shows or hides the order block depending on whether the order text is empty, and
 * rebuilds the item rows on each bind. The click listener is replaced on every bind and captures
 * the attachment, so it acts on the most recently bound one.
 */
package com.qiyukf.unicorn.ui.viewholder.custom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qiyukf.basesdk.util.sys.ScreenUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.model.msg.attach.template.OrderDetailAttachment;

public class OrderDetailViewHolder extends BaseMessageViewHolder {

    private TextView titleView;
    private TextView statusView;
    private TextView personView;
    private TextView addressView;
    /**
     * Wraps the order text and its item rows, which are shown or hidden as one unit.
     */
    private View orderContainer;
    private TextView orderView;
    private LinearLayout orderItemContainer;
    /**
     * The whole card acts as the click target for opening the order URL.
     */
    private LinearLayout parentLayout;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_order_detail;
    }

    @Override
    protected void inflateContentView() {
        this.titleView = (TextView) findViewById(R.id.ysf_tv_order_detail_label);
        this.statusView = (TextView) findViewById(R.id.ysf_tv_order_detail_status);
        this.personView = (TextView) findViewById(R.id.ysf_tv_order_detail_person);
        this.addressView = (TextView) findViewById(R.id.ysf_tv_order_detail_address);
        this.orderContainer = findViewById(R.id.ysf_ll_order_detail_order_container);
        this.orderView = (TextView) findViewById(R.id.ysf_tv_order_detail_order);
        this.orderItemContainer = (LinearLayout) findViewById(R.id.ysf_ll_order_detail_order_item_container);
        this.parentLayout = (LinearLayout) findViewById(R.id.ll_message_item_detail_parent);
    }

    @Override
    protected final void bindContentView() {
        final OrderDetailAttachment attachment = (OrderDetailAttachment) this.message.getAttachment();
        // A null attachment returns before any view is touched, so the card keeps whatever text
        // and listener an earlier bind set.
        if (attachment == null) {
            return;
        }

        this.titleView.setText(attachment.getTitle());
        this.statusView.setText(attachment.getStatus());
        this.personView.setText(attachment.getPerson());
        this.addressView.setText(attachment.getAddress());
        // A null or empty order string hides the whole order block, item rows included, even if
        // getOrderItems has entries.
        if (!TextUtils.isEmpty(attachment.getOrder())) {
            View orderContainer = this.orderContainer;
            orderContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(orderContainer, View.VISIBLE);
            this.orderView.setText(attachment.getOrder());
            // Rows are cleared only in this branch; when the block is hidden, old rows stay inside
            // the gone container.
            this.orderItemContainer.removeAllViews();
            for (String s: attachment.getOrderItems()) {
                TextView textView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_text, this.orderItemContainer, false);
                // Each item row is 14 sp grey text with a 2 dp gap above it.
                textView.setTextSize(14.0f);
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.ysf_grey_666666));
                textView.setText(s);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = ScreenUtil.dpToPx(2.0f);
                this.orderItemContainer.addView(textView, layoutParams);
            }
        } else {
            View orderContainer = this.orderContainer;
            orderContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(orderContainer, View.GONE);
        }

        this.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public final void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);

                // Nothing happens when the URL is empty or no listener is set in the options; the
                // URL is never opened directly here, only passed on.
                if (!TextUtils.isEmpty(attachment.getUrl())) {
                    OnMessageItemClickListener onMessageItemClickListener = UnicornImpl.getOptions().onMessageItemClickListener;
                    if (onMessageItemClickListener != null) {
                        onMessageItemClickListener.onURLClicked(OrderDetailViewHolder.this.context, attachment.getUrl());
                    }
                }

                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
