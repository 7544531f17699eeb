/*
 * Renders repayment orders as list rows with product name, bill date, amount and a repay button.
 * Each bind first restores the default button look, then picks one of three states. Overdue,
 * normal with a remaining-days line, or settled when repayStatus is "2". Rows are recycled through
 * a ViewHolder kept in the view tag.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.loan.model.bean.RepaymentListOrdersBean;
import com.selmenex.utils.FontsUtils;

import java.util.List;

/**
 * 首页代办
 */

public class RepayProListAdapterJR extends BaseAdapter {
	private Context context;
	/**
	 * Held as passed in, so changes to this list show up once the adapter is notified.
	 */
	private List<RepaymentListOrdersBean.Orders> orders;

	public RepayProListAdapterJR(Context context, List<RepaymentListOrdersBean.Orders> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		if (orders != null) {
			return orders.size();
		}
		return 0;
	}

	@Override
	public RepaymentListOrdersBean.Orders getItem(int position) {
		if (orders != null) {
			return orders.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		public TextView nameView;
		public TextView dateView;
		public TextView endTimeView;
		public TextView amountView;
		public TextView amountTitleView;
		public TextView totalAmountView;

		public TextView repayButtonView;

		public ImageView tagView;
		public ImageView iconView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows reuse the cached
		// holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_repay_jr, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_pro_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_repay_date);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.tv_endtime);

			holder.amountView = (TextView) convertView.findViewById(R.id.tv_repay_amount);
			TextView amountSymbolView = (TextView) convertView.findViewById(R.id.tv_repay_amount_symbol);
			holder.amountTitleView = (TextView) convertView.findViewById(R.id.tv_repay_amount_title);
			holder.totalAmountView = (TextView) convertView.findViewById(R.id.tv_total_amount);
			TextView totalAmountTitleView = (TextView) convertView.findViewById(R.id.tv_total_amount_title);

			holder.repayButtonView = (TextView) convertView.findViewById(R.id.btn_repay_jr);

			TextView tipsView01 = (TextView) convertView.findViewById(R.id.tv_tips01);


			holder.tagView = (ImageView) convertView.findViewById(R.id.iv_tag);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_huiicon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RepaymentListOrdersBean.Orders item = getItem(position);

		if (item != null) {
			// The font is applied on every bind, not just on inflation, so recycled rows get it
			// too.
			FontsUtils.applyFont(holder.amountView, holder.totalAmountView);
			holder.nameView.setText(item.productName);
			holder.dateView.setText(item.currentBillDateText);
			holder.amountTitleView.setText(item.repayTitleText);

			// Resets the button to the blue "go repay" look on each bind, because a recycled row
			// may still carry the settled style set below.
			holder.repayButtonView.setBackgroundResource(R.drawable.bg_btn_blue);
			holder.repayButtonView.setTextColor(Color.parseColor("#ffffff"));
			holder.repayButtonView.setText("去还款");

			// Overdue rows show the amount in red and the overdue tag image, and hide the end-time
			// line. The settled check below lives only in the other branch, so an overdue row
			// always keeps the repay button.
			if("1".equals(item.billOverDueStatus)){//逾期
				holder.amountView.setTextColor(Color.parseColor("#E73737"));
				holder.amountView.setText(item.allSumAmountText);
				holder.iconView.setVisibility(View.INVISIBLE);
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setImageResource(R.drawable.repay_overdue_right_icon);
				holder.endTimeView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.endTimeView, View.GONE);
			}else{// 正常
				// Normal rows use the default text colour and hide the tag; the icon stays
				// invisible but still takes up layout space in both states.
				holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_black1));
				holder.amountView.setText(item.allSumAmountText);
				holder.tagView.setVisibility(View.GONE);
				holder.iconView.setVisibility(View.INVISIBLE);
				// The end-time line appears only when remainBillDaysText has text.
				if(TextUtils.isEmpty(item.remainBillDaysText)){
					holder.endTimeView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.endTimeView, View.GONE);
				}else{
					holder.endTimeView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(holder.endTimeView, View.VISIBLE);
					holder.endTimeView.setText(item.remainBillDaysText);
				}

				// The settled state overrides the lines above. For example, billOverDueStatus "0",
				// repayStatus "2" and a non-empty remainBillDaysText: the end-time line is shown,
				// then hidden again. The amount is replaced by the settled message, and the button
				// switches to the "go view" style.
				if("2".equals(item.repayStatus)){
					holder.endTimeView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.endTimeView, View.GONE);
					holder.amountView.setText("本期账单已结清");
					holder.repayButtonView.setBackgroundResource(R.drawable.bg_solid_1d31ff);
					holder.repayButtonView.setTextColor(Color.parseColor("#6363FF"));
					holder.repayButtonView.setText("去查看");
				}
			}

		}
		return convertView;
	}

}
