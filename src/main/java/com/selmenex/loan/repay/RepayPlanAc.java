/*
 * Shows the repayment plan for one loan order. onCreate reads loanOrderNo from the launching
 * intent's extras and requests the plan with request code 100, but only when extras exist.
 * onResponsSuccess fills in the order number and an overall status label, then binds
 * info.repayPlanList to the inner ListAdapter, which draws one row per installment with its own
 * status colors. The other lifecycle overrides only wrap the superclass calls with monitoring
 * calls.
 */
package com.selmenex.loan.repay;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.jrjiekuan.databinding.AcRepayPlanBinding;
import com.selmenex.loan.model.bean.RepayPlanBean;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.FontsUtils;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class RepayPlanAc extends BaseAc {
    private AcRepayPlanBinding binding;
    private String loanOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(RepayPlanAc.class.getName());
 super.onCreate(savedInstanceState);
        binding = AcRepayPlanBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setTitle("还款计划");
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, so the screen keeps its layout defaults.
        if (bundle != null) {
            loanOrderNo = bundle.getString("loanOrderNo");
            HashMap<String, String> params = new HashMap<>();
            // The value is sent under the key loanOrderId, although it was read from the extra
            // named loanOrderNo.
            params.put("loanOrderId", loanOrderNo);
            getData20("还款计划-列表", params, 100);
        }
    NBSAppInstrumentation.activityCreateEndIns();
}


    @Override
    public void onResponsSuccess(int requestCode, Object data) {
        // The superclass handler runs first for every request code, before the null check.
        super.onResponsSuccess(requestCode, data);
        if (data == null) {
            return;
        }
        // The cast comes before the request code check, so any non-null response sent to this
        // screen must be a RepayPlanBean, or the cast throws ClassCastException.
        RepayPlanBean info = (RepayPlanBean) data;
        if (100 == requestCode) {
            binding.tvRepayOrderNo.setText("借据号：" + info.loanOrderId);
            // A loanStatus of "2" shows overdue in #E73737, while "1" shows settled and "3" shows
            // normal, both in #666666. Any other value leaves the label's text and color
            // unchanged.
            if ("2".equals(info.loanStatus)) {
                binding.tvRepayOrderStatus.setText("状态：逾期");
                binding.tvRepayOrderStatus.setTextColor(Color.parseColor("#E73737"));
            } else if ("1".equals(info.loanStatus)) {
                binding.tvRepayOrderStatus.setText("状态：结清");
                binding.tvRepayOrderStatus.setTextColor(Color.parseColor("#666666"));
            } else if ("3".equals(info.loanStatus)) {
                binding.tvRepayOrderStatus.setText("状态：正常");
                binding.tvRepayOrderStatus.setTextColor(Color.parseColor("#666666"));
            }
            // A new adapter is built for each response. A null repayPlanList gives an empty list,
            // because getCount then returns 0.
            ListAdapter adapter = new ListAdapter(this, info.repayPlanList);
            binding.lvRepayPlan.setAdapter(adapter);
        }
    }

    /**
     * Adapter over the installment list. It keeps the list reference it was given rather than a
     * copy, so later changes to that list show up here.
     */
    private class ListAdapter extends BaseAdapter {
        private List<RepayPlanBean.RepayPlanListBean> repayPlanList;
        private Context context;
        /**
         * The holder is a field shared across getView calls and is reassigned at the start of each
         * call before it is used.
         */
        private ViewHolder holder = null;

        public ListAdapter(Context context, List<RepayPlanBean.RepayPlanListBean> homePorList) {
            super();
            this.context = context;
            this.repayPlanList = homePorList;
        }

        @Override
        public int getCount() {
            return repayPlanList != null ? repayPlanList.size() : 0;
        }

        @Override
        public RepayPlanBean.RepayPlanListBean getItem(int position) {
            return repayPlanList != null ? repayPlanList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with a null parent, so the layout params on item_repay_plan's root are
                // not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_repay_plan, null);
                holder = new ViewHolder();
                holder.noView = (TextView) convertView.findViewById(R.id.tv_no);
                holder.amountView = (TextView) convertView.findViewById(R.id.tv_item_amount);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
                holder.interestView = (TextView) convertView.findViewById(R.id.tvInterest);
                holder.topLine = convertView.findViewById(R.id.line_top);
                FontsUtils.applyFont(holder.noView, holder.amountView);
                // The holder is stored in the view's tag so that recycled rows skip the
                // findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Hides the top line only on the first row. The else branch is needed because a view
            // used for the first row can be recycled to a later position and must show its line
            // again.
            if (position == 0) {
                holder.topLine.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.topLine, View.INVISIBLE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.topLine, View.VISIBLE);
            }
            RepayPlanBean.RepayPlanListBean item = getItem(position);
            if (item != null) {
                // Example: loanNumber 3 and totalAmount 500.00 give "3期" and the rmb_symbol string
                // followed by 500.00.
                holder.noView.setText(item.loanNumber + "期");
                holder.amountView.setText(getString(R.string.rmb_symbol) + item.totalAmount);
                holder.timeView.setText(item.shouldpayDate);
                // interset is shown after a fixed ¥ prefix, while the amount above uses the
                // rmb_symbol resource.
                holder.interestView.setText("含利息¥" + item.interset);
                //状态 1：结清  2：逾期  3:正常
                if ("1".equals(item.status)) {
                    holder.statusView.setText("结清");
                    holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_99));
                    holder.noView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_99));
                    holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_99));
                } else if ("2".equals(item.status)) {
                    holder.statusView.setText("逾期");
                    holder.statusView.setTextColor(Color.parseColor("#E73737"));
                    holder.noView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_33));
                    holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_33));
                } else if ("3".equals(item.status)) {
                    holder.statusView.setText("正常");
                    holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_99));
                    holder.noView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_33));
                    holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_33));
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView noView;
            TextView amountView;
            TextView timeView;
            TextView statusView;
            TextView interestView;
            View topLine;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key press is reported to the monitoring agent before the normal handling runs.
    NBSActionInstrumentation.onKeyDownAction(keyCode,RepayPlanAc.class.getName());
 return super.onKeyDown(keyCode, event);
    }

    /**
     * This override and the ones after it wrap the superclass call with the monitoring agent's
     * begin, end or state calls and add no other behavior.
     */
    @Override
    protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(RepayPlanAc.class.getName());
 super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(RepayPlanAc.class.getName());
 super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(RepayPlanAc.class.getName());
 super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(RepayPlanAc.class.getName());
 super.onStop();
    }
}
