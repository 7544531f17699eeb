/*
 * Backs a message list whose rows show a title, a time and content, plus a detail indicator.
 * setMessages supplies the data and getView binds it. Read state picks the text colours, and the
 * jump flag shows or hides the detail view. Rows are recycled through a ViewHolder stored in each
 * view's tag.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.loan.model.bean.MsgInfo;

import java.util.List;

public class MsgListAdpter extends BaseAdapter {



	private Context context;
	private List<MsgInfo.Msg> messages;
	/**
	 * Kept as a field rather than a local; every getView call overwrites it, so it only ever holds
	 * the holder of the row bound last.
	 */
	private ViewHolder holder;

	public MsgListAdpter(Context context) {
		this.context = context;
	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for a visible list to
	 * redraw.
	 */
	public void setMessages(List<MsgInfo.Msg> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		if (messages == null) {
			return 0;
		} else {
			return messages.size();
		}
	}

	@Override
	public MsgInfo.Msg getItem(int position) {
		if (messages == null) {
			return null;
		} else {
			return messages.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView titleView;
		TextView timeView;
		TextView contentView;
		View detailView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row gets its views looked up once and cached in the tag; a recycled row reads them
		// back.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_list, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_msg_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_msg_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_msg_content);
			holder.detailView = convertView.findViewById(R.id.ll_detail);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		MsgInfo.Msg msg = getItem(position);
		// A null message, for example when no list has been set, leaves the row as it was.
		if (msg != null && holder != null) {
			holder.titleView.setText(msg.title);
			holder.timeView.setText(msg.msgDate);
			holder.contentView.setText(msg.content);
			// 阅读标记：1 已读
			if ("1".equals(msg.readFlg)) {
				holder.contentView.setTextColor(context.getResources().getColor(R.color.tv_color_black2));
				holder.titleView.setTextColor(context.getResources().getColor(R.color.tv_color_black2));
			} else {
				holder.titleView.setTextColor(context.getResources().getColor(R.color.tv_color_black1));
				holder.contentView.setTextColor(context.getResources().getColor(R.color.tv_color_black1));
			}
			// 可跳转标记：1 可以跳转
			if ("1".equals(msg.canJump)) {
				holder.detailView.setVisibility(View.VISIBLE);
				// Each visibility change is also reported to VdsAgent with the same value, so its
				// view tracking matches what is shown.
				VdsAgent.onSetViewVisibility(holder.detailView, View.VISIBLE);
			} else {
				holder.detailView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.detailView, View.GONE);
			}
		}
		return convertView;
	}

}
