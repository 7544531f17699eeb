/*
 * Binds loans awaiting repayment, given as RepayMentInfo.LoanList entries, into list rows with a
 * ViewHolder kept in each row's tag. getView fills name, due date, amount due, loan total and
 * period count, then picks one of three styles from shouldNum: "0", "1", or any other value
 * including null. Each style sets the colours, due-amount title, tag icon and remaining-days text
 * again, so a recycled row does not keep the previous loan's look.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.loan.model.bean.RepayMentInfo;
import com.selmenex.utils.FontsUtils;

import java.util.List;

/**
 * 首页待办的产品
 */

public class RepayProListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * May be null; getCount then returns 0 and getItem null.
	 */
	private List<RepayMentInfo.LoanList> loanList;

	public RepayProListAdapter(Context context, List<RepayMentInfo.LoanList> loanList) {
		this.context = context;
		this.loanList = loanList;
	}


	@Override
	public int getCount() {
		if (loanList != null) {
			return loanList.size();
		}
		return 0;
	}

	@Override
	public RepayMentInfo.LoanList getItem(int position) {
		if (loanList != null) {
			return loanList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the row's child views, looked up once when the row is inflated and reused whenever
	 * convertView is recycled.
	 */
	private class ViewHolder {
		public TextView nameView;
		public TextView dateView;
		public TextView endTimeView;

		public TextView repayAmountView;
		public TextView repayAmountSymbolView;
		public TextView repayAmountTitleView;
		public TextView totalAmountView;
		public TextView totalAmountTitleView;

		public ImageView tagView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_repay_pro, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_pro_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_repay_date);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.tv_endtime);

			holder.repayAmountView = (TextView) convertView.findViewById(R.id.tv_repay_amount);
			holder.repayAmountSymbolView = (TextView) convertView.findViewById(R.id.tv_repay_amount_symbol);
			holder.repayAmountTitleView = (TextView) convertView.findViewById(R.id.tv_repay_amount_title);
			holder.totalAmountView = (TextView) convertView.findViewById(R.id.tv_total_amount);
			holder.totalAmountTitleView = (TextView) convertView.findViewById(R.id.tv_total_amount_title);
			holder.tagView = (ImageView) convertView.findViewById(R.id.iv_tag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// When the item is null, nothing is bound and a recycled row keeps its earlier content.
		RepayMentInfo.LoanList loanInfo = getItem(position);

		if (loanInfo != null) {
			// The font is applied to the two amount views on every bind, not only when the row is
			// first inflated.
			FontsUtils.applyFont(holder.repayAmountView, holder.totalAmountView);
			holder.nameView.setText(loanInfo.name);
			// Plain string concatenation, so a null currentDate shows as the text "null" before
			// the suffix.
			holder.dateView.setText(loanInfo.currentDate + "还款");
			holder.repayAmountView.setText(loanInfo.needCapitalTotal);
			holder.totalAmountView.setText(loanInfo.loanAmount);
			// For example indexTotal "12" gives the title 借款总额(共12期).
			holder.totalAmountTitleView.setText("借款总额(共" + loanInfo.indexTotal + "期)");


			// shouldNum is compared as a string. "0" gives black amounts, the next-period title,
			// the repay_alreadly_right tag and "剩余N天" built from overplusCurrentDate.
			if ("0".equals(loanInfo.shouldNum)) {// 正常
				holder.repayAmountSymbolView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_black1));
				holder.repayAmountView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_black1));
				holder.repayAmountTitleView.setText("下期应还");
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setImageResource(R.drawable.repay_alreadly_right);
				holder.endTimeView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.endTimeView, View.VISIBLE);
				holder.endTimeView.setText("剩余" + loanInfo.overplusCurrentDate + "天");

			} else if ("1".equals(loanInfo.shouldNum)) {
				holder.repayAmountSymbolView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_black1));
				holder.repayAmountView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_black1));
				holder.repayAmountTitleView.setText("近30天应还");
				holder.tagView.setVisibility(View.GONE);
				holder.endTimeView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.endTimeView, View.VISIBLE);
				holder.endTimeView.setText("剩余" + loanInfo.overplusCurrentDate + "天");
			}else {
				holder.repayAmountSymbolView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_red));
				holder.repayAmountView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_red));
				holder.repayAmountTitleView.setText("近30天应还");
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setImageResource(R.drawable.repay_overdue_right_icon);
				holder.endTimeView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.endTimeView, View.GONE);
			}

		}
		return convertView;
	}

}
