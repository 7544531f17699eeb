/*
 * Binds a list of account items to list rows, each showing a name and a status line. getCount and
 * getItem treat a missing list as empty. getView reuses recycled rows through a ViewHolder kept in
 * the row's tag.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.selmenex.loan.model.bean.AccountInfo;

import java.util.List;

/**
 * Holds the items behind each row; a null list is treated as an empty one.
 */
public class MineAccountListAdapter extends BaseAdapter {

	Context context;
	List<AccountInfo.VerticalItem> verticalItems;


	@Override
	public int getCount() {
		if (verticalItems != null) {
			return verticalItems.size();
		}
		return 0;
	}

	@Override
	public AccountInfo.VerticalItem getItem(int position) {
		if (verticalItems != null) {
			return verticalItems.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		TextView nameView;
		TextView statusView;

	}

	/**
	 * Inflates the row and looks up its views only when no recycled view is given; otherwise it
	 * takes the cached holder from the tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mineacount_list, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.findViewById(R.id.view_line);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		AccountInfo.VerticalItem item = getItem(position);
		if (item != null) {

			// Both branches write a value, so a recycled row never keeps the previous item's name.
			if( TextUtils.isEmpty(item.vertical_name) ){
				holder.nameView.setText("");
			}else{
				holder.nameView.setText(item.vertical_name);
			}

			// 微信
			if ("WECHATITEM5".equals(item.vertical_typeCode)) {
				holder.statusView.setText("及时获取最新优惠活动消息");
			} else {
				if( TextUtils.isEmpty(item.vertical_value) ){
					holder.statusView.setText("");
				}else{
					holder.statusView.setText(item.vertical_value);
				}
			}
		}
		return convertView;
	}


}
