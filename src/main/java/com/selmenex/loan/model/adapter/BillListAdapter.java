/*
 * Shows repayment bills in a RecyclerView where at most one row is expanded to show its fees in a
 * nested list. setBills replaces the backing list and redraws. setMode switches rows between an
 * active look (mode 0, with status-colored text) and a greyed-out one. A row click toggles the
 * shared selectedBill and refreshes both the previously expanded row and the clicked one.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.loan.model.bean.RepaymentOrderBean;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.BillListHolder> {

	private Context context;
	List<RepaymentOrderBean> bills;
	/**
	 * The single expanded bill, matched by reference in onBindViewHolder; null means every row is
	 * collapsed.
	 */
	RepaymentOrderBean selectedBill;
	/**
	 * 0 enables the period and amount text and colors the status; any other value greys the row.
	 * It starts at 0, and setMode does not refresh rows that are already bound.
	 */
	private int mode;

	public BillListAdapter(Context context) {
		this.context = context;
		bills = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return bills.size();
	}

	@NonNull
	@Override
	public BillListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_bill_list, parent, false);
		BillListHolder holder = new BillListHolder(context, view);
		return holder;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void onBindViewHolder(@NonNull final BillListHolder holder, final int position) {
		final RepaymentOrderBean bean = bills.get(position);
		holder.periodText.setEnabled(0 == mode);
		holder.amountText.setEnabled(0 == mode);
		// Grey by default; only in mode 0 do statuses 1 and 2 get their own fixed colors, so mode
		// 0 with status 3 still stays grey.
		int color = ContextCompat.getColor(context, R.color.tv_color_99);
		if (0 == mode) {
			if (1 == bean.status)
				color = Color.parseColor("#EC3939");
			else if (2 == bean.status)
				color = Color.parseColor("#205DEB");
		}
		holder.statusText.setTextColor(color);
		// The expand arrow's selected state and the fee panel's visibility both follow whether
		// this bean is selectedBill.
		holder.expandImage.setSelected(bean == selectedBill);
		int visibility = bean == selectedBill ? View.VISIBLE : View.GONE;
		holder.expandLayout.setVisibility(visibility);
		// Reports the visibility change to the GrowingIO tracking agent.
		VdsAgent.onSetViewVisibility(holder.expandLayout, visibility);
		holder.periodText.setText(bean.loanNumber + "期");
		holder.dateText.setText(bean.repayDate);
		holder.amountText.setText(bean.sumAmount);
		holder.statusText.setText(bean.statusText);
		// Fees are pushed only when present; with null the nested list keeps what it last held.
		if (null != bean.fees)
			holder.feeAdapter.setBeans(bean.fees);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// lastPosition stays -1 when nothing was expanded, or when the old bill is no
				// longer in bills, so no row is refreshed for it.
				int lastPosition = -1;
				if (null != selectedBill) lastPosition = bills.indexOf(selectedBill);
				// Clicking the expanded row collapses it; clicking any other row moves the
				// expansion there.
				if (selectedBill == bean) selectedBill = null;
				else selectedBill = bean;

				if (lastPosition != -1) notifyItemChanged(lastPosition);
				// The clicked row's refresh is posted to the view's message queue, so it runs
				// after this handler returns and after the old row's change is queued.
				holder.itemView.post(new Runnable() {
					@Override
					public void run() {
						notifyItemChanged(position);
					}
				});
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	public void setBills(List<RepaymentOrderBean> bills) {
		// Null becomes an empty list so getItemCount and get never meet null.
		this.bills = null == bills ? new ArrayList<>() : bills;
		notifyDataSetChanged();
	}

	/**
	 * Each holder builds its own vertical fee RecyclerView and adapter once; binds only swap the
	 * fee data.
	 */
	static class BillListHolder extends RecyclerView.ViewHolder {

		private TextView periodText, dateText, amountText, statusText;
		private ImageView expandImage;
		private LinearLayout expandLayout;
		private RecyclerView feesRecycler;
		private RepaymentFeeAdapter feeAdapter;

		public BillListHolder(Context context, @NonNull View view) {
			super(view);
			periodText = view.findViewById(R.id.tv_period);
			dateText = view.findViewById(R.id.tv_date);
			amountText = view.findViewById(R.id.tv_amount);
			statusText = view.findViewById(R.id.tv_status);
			expandImage = view.findViewById(R.id.img_expand);
			expandLayout = view.findViewById(R.id.ll_expend);
			feesRecycler = view.findViewById(R.id.rv_fees);
			feesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
			feeAdapter = new RepaymentFeeAdapter(context);
			feesRecycler.setAdapter(feeAdapter);
		}
	}
}
