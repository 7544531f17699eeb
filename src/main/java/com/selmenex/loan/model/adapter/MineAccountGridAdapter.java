/*
 * Binds a list of AccountInfo.CrossItem entries to grid cells, each showing an icon loaded through
 * Glide and a name, plus at most one value badge chosen by the item's type code. Cells are reused
 * through a ViewHolder stored as the view tag, so child lookups happen once per inflated cell.
 * Each visibility change is also passed to VdsAgent right after it is applied.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.image.GlideApp;
import com.selmenex.loan.model.bean.AccountInfo;
import com.selmenex.utils.kit.StringUtil;

import java.util.List;

public class MineAccountGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * May be null; getCount then reports 0 and getItem returns null, so the grid shows nothing
	 * rather than failing.
	 */
	private List<AccountInfo.CrossItem> crossItems;

	public MineAccountGridAdapter(Context context, List<AccountInfo.CrossItem> crossItems) {
		this.context = context;
		this.crossItems = crossItems;
	}


	@Override
	public int getCount() {
		if (crossItems != null) {
			return crossItems.size();
		}
		return 0;
	}

	@Override
	public AccountInfo.CrossItem getItem(int position) {
		if (crossItems != null) {
			return crossItems.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the child views of one inflated cell; it is attached with setTag so a recycled
	 * convertView skips findViewById.
	 */
	private class ViewHolder {
		ImageView iconView;
		TextView nameView;
		TextView couponsNumView;
		TextView numView;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation and Glide both need a context, so without one the incoming convertView is
		// handed back unbound and may be null.
		if (context == null) {
			return convertView;
		}

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_daibi_gv, null);
			holder = new ViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.couponsNumView = (TextView) convertView.findViewById(R.id.tv_coupons_num);
			holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Binding is skipped if the tag holds no holder.
		if (holder == null) {
			return convertView;
		}

		AccountInfo.CrossItem item = getItem(position);
		if (item == null) {
			return convertView;
		}

		GlideApp.with(context).load(item.cross_icon).into(holder.iconView);
		holder.nameView.setText(item.cross_name);

		// 券码
		if ("COUPON5".equals(item.cross_typeCode) && StringUtil.isNotBlank(item.cross_value) ) {
			holder.couponsNumView.setText(item.cross_value);
			holder.couponsNumView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.couponsNumView, View.VISIBLE);
		} else {
			holder.couponsNumView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.couponsNumView, View.GONE);
		}


		// 积分
		if ("JIFEN5".equals(item.cross_typeCode) && StringUtil.isNotBlank(item.cross_value) && !"0".equals(item.cross_value)) {
			holder.numView.setText(item.cross_value);
			holder.numView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.numView, View.VISIBLE);
		} else {
			holder.numView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.numView, View.GONE);
		}
		return convertView;
	}
}
