/*
 * Feeds a sticky-header city list in which each item is a map holding a "name" shown in the row
 * and a "spell" whose first character groups rows. getHeaderId and getHeaderView both read that
 * first character, so consecutive rows that share it fall under one letter header. Row and header
 * views are reused through holders stored as view tags.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.city.StickyListHeadersAdapter;

import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private Context context;

	private List<HashMap<String, String>> cities;

	public CityListAdapter(Context context, List<HashMap<String, String>> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_alpha, parent, false);
			holder.letterText = convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		HashMap<String, String> item = cities.get(position);
		String headChar = item.get("spell");
		// For example, a spell of "beijing" shows "B". With a null or empty spelling the letter
		// text is left unset.
		if (!StringUtil.isEmptyOrNull(headChar)) {
			holder.letterText.setText(headChar.substring(0, 1).toUpperCase());
		}
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// the first character of the spelling is the ID, since headers are grouped by it
		HashMap<String, String> item = cities.get(position);
		String s = item.get("spell");
		if (!StringUtil.isEmptyOrNull(s)) {
			// The char widens to a long, so case matters: "shanghai" and "Shenzhen" get different
			// IDs even though both headers display "S".
			return s.charAt(0);
		}
		// Rows with no spelling all share group 0.
		return 0;
	}

	class ViewHolder {
	}

	class HeaderViewHolder {
		TextView letterText;
	}


	@Override
	public int getCount() {
		// A null list counts as zero rows, which keeps getView and getItem from being reached.
		return null != cities ? cities.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShowHolderView holder;
		if (convertView == null) {
			holder = new ShowHolderView();
			// Inflated without a parent, so the layout's root layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, null);
			holder.nameText = convertView.findViewById(R.id.tv_city_name);
			convertView.setTag(holder);
		} else {
			holder = (ShowHolderView) convertView.getTag();
		}

		HashMap<String, String> item = getItem(position);
		// A null or empty map leaves the name unset on the row.
		if (null != item && !item.isEmpty()) {
			holder.nameText.setText(item.get("name"));
		}

		return convertView;
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return null != cities ? cities.get(position) : null;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ShowHolderView {
		TextView nameText;
	}
}
