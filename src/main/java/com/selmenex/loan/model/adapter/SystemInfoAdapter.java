/*
 * Shows a flat list of key/value maps as either section titles or key/value rows. An entry with an
 * empty "value" becomes a title, and every other entry becomes a pair. getViewTypeCount and
 * getItemViewType let the ListView recycle each kind only into its own layout.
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
import com.selmenex.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemInfoAdapter extends BaseAdapter {

	/**
	 * Each map is read through its "key" and "value" entries.
	 */
	private ArrayList<HashMap<String, Object>> items;
	private LayoutInflater inflater;

	class ViewHolder {

		TextView keyView;
		TextView valueView;
		TextView titleView;
	}

	public SystemInfoAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	@Override
	public HashMap<String, Object> getItem(int position) {
		if (items == null) {
			return null;
		}

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// For example, {"key":"Device","value":""} gives type 0, a title showing "Device", while
		// {"key":"Model","value":"X"} gives type 1. A missing map also falls through to type 1.
		HashMap<String, Object> map = getItem(position);
		if (map != null) {
			if (TextUtils.isEmpty(Utils.getString(map, "value"))) {
				return 0;
			}
		}

		return 1;
	}

	@Override
	public int getViewTypeCount() {
		// Two types means the ListView keeps separate recycle pools. A convertView passed to
		// getView therefore always matches the row's type, and its holder has the fields that type
		// needs.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The type is worked out before inflating, because it picks both the layout and which
		// holder fields get filled.
		int type = getItemViewType(position);
		ViewHolder holder;
		if (convertView == null) {
			if (type == 0) {
				convertView = inflater.inflate(R.layout.item_stystem_info_title, null);
				holder = new ViewHolder();
				holder.titleView = ((TextView) convertView.findViewById(R.id.tv_title));
			} else {
				convertView = inflater.inflate(R.layout.item_stystem_info, null);
				holder = new ViewHolder();
				holder.keyView = ((TextView) convertView.findViewById(R.id.tv_key));
				holder.valueView = ((TextView) convertView.findViewById(R.id.tv_value));
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HashMap<String, Object> map = getItem(position);
		// Reads the same type as the inflation step, so title rows touch only titleView and pair
		// rows touch only keyView and valueView.
		if (map != null && holder != null) {
			if (type == 0) {
				holder.titleView.setText(Utils.getString(map, "key"));
			} else {
				holder.keyView.setText(Utils.getString(map, "key"));
				holder.valueView.setText(Utils.getString(map, "value"));
			}
		}

		return convertView;
	}
}
