/*
 * Feeds a RecyclerView with repayment fee rows, each a title and a money-formatted amount.
 * setBeans replaces the data and redraws. A null list becomes an empty one, so the adapter never
 * holds a null list.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.imassbank.loan.R;
import com.selmenex.loan.model.bean.RepaymentFeeBean;
import com.selmenex.utils.kit.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class RepaymentFeeAdapter extends RecyclerView.Adapter<RepaymentFeeAdapter.RepaymentFeeHolder> {

	private Context context;
	private List<RepaymentFeeBean> beans;

	public RepaymentFeeAdapter(Context context) {
		this.context = context;
		// Starts empty, so getItemCount is 0 until setBeans is called.
		beans = new ArrayList<>();
	}

	@Override
	public void onBindViewHolder(@NonNull RepaymentFeeHolder holder, int position) {
		RepaymentFeeBean bean = beans.get(position);
		holder.titleView.setText(bean.title);
		// The amount is stored as a string; it is parsed to a double and then formatted with the
		// shared money format.
		holder.amountView.setText(NumberUtil.formatDouble(NumberUtil.moneyFormat, NumberUtil.parseDoubleValue(bean.amount)));

	}

	@Override
	public int getItemCount() {
		return beans.size();
	}

	@NonNull
	@Override
	public RepaymentFeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflating against the parent without attaching it keeps the parent's layout params and
		// leaves adding the view to RecyclerView.
		View view = LayoutInflater.from(context).inflate(R.layout.item_repayment_fee, parent, false);
		return new RepaymentFeeHolder(context, view);
	}

	public void setBeans(List<RepaymentFeeBean> beans) {
		// notifyDataSetChanged rebinds every row, with no per-item diff.
		this.beans = beans == null ? new ArrayList<>() : beans;
		notifyDataSetChanged();
	}


	static class RepaymentFeeHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private TextView amountView;

		public RepaymentFeeHolder(Context context, @NonNull View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.tv_name);
			amountView = (TextView) itemView.findViewById(R.id.tv_amount);
		}
	}
}
