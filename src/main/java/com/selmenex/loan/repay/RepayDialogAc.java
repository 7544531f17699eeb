/*
 * Shows a dialog-style screen that lists the bills awaiting repayment, passed in through the
 * intent extras. The user can select only a leading run of those bills, and the screen shows the
 * sum of the selected amounts and submits it as a repayment request. onCreate reads the extras,
 * attaches the adapter and computes the first total. Each checkbox click rewrites every bill's
 * isChecked flag and then calls updateSelectedTotal, which rebuilds the shared total text and the
 * loanNumbers list that the repay button sends. A success with request code 100 opens
 * RepayResultAc and closes this screen.
 */
package com.selmenex.loan.repay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.jrjiekuan.databinding.AcRepaydialogBinding;
import com.selmenex.loan.model.bean.RepaymentOrdersBean;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.FontsUtils;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.NumberUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class RepayDialogAc extends BaseAc {

    private AcRepaydialogBinding binding;
    /**
     * The same list instance is handed to the adapter, so isChecked changes made by the adapter
     * are seen here by updateSelectedTotal.
     */
    private List<RepaymentOrdersBean.ToBeRepaidBills> billList;
    private String bankCardNo;

    //第一次需要全部选中
    private boolean firstLoad = true;
    private String loanOrderNo;
    /**
     * Rebuilt on every updateSelectedTotal call. It stays null when no bills arrive in the extras.
     */
    private List<String> loanNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(RepayDialogAc.class.getName());
 super.onCreate(savedInstanceState);
        hideTitleBar();
        binding = AcRepaydialogBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.ivCloseBtn.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        // Without extras, or with an empty bill list, no adapter is set and the amount text is
        // left untouched.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billList = (List<RepaymentOrdersBean.ToBeRepaidBills>) bundle
                    .getSerializable("toBeRepaidBills");
            bankCardNo = bundle.getString("bankCardNo");
            loanOrderNo = bundle.getString("loanOrderNo");
            if (ArraysUtils.isListNotEmpty(billList)) {
                binding.listRepayBills.setAdapter(new RepayIndexBillsAdapter(billList));
                updateSelectedTotal(billList);
            }
        }

        // The request takes its total from the displayed text rather than recomputing it, so
        // updateSelectedTotal must have run for the amount to match the selection.
        binding.btnRepay.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            //还款页面
            HashMap<String, String> params = new HashMap<>();
            params.put("loanOrderNo", loanOrderNo);
            params.put("repayType", "3");//调用接口的时候，repayType参数默认传3
            params.put("totalAmount", binding.tvRepayMoney.getText().toString());
            params.put("bankCardNo", bankCardNo);
            if (ArraysUtils.isListNotEmpty(loanNumbers)) {
                // ArrayList.toString produces a bracketed, comma-separated form, for example "[1,
                // 2]". The key is omitted when nothing was collected, which also covers the null
                // case.
                params.put("loanNumber", loanNumbers.toString());
            }
            // Request code 100 is the value onSuccessResultHttpData checks for.
            getData20("立即还款", params, 100);
        });
    NBSAppInstrumentation.activityCreateEndIns();
}

    @Override
    public void onSuccessResultHttpData(int requestCode, Object data) {
        super.onSuccessResultHttpData(requestCode, data);
        if (requestCode == 100) {
            startAc(RepayResultAc.class);
            finish();
        }
    }

    /**
     * On the first call, firstLoad forces every bill to checked and is then cleared, so later
     * calls respect the flags set by clicks. Example: selected sumAmount values "100.5" and "200"
     * give BigDecimal 100.5 + 200.0 = "300.5" in tvRepayMoney.
     */
    private void updateSelectedTotal(List<RepaymentOrdersBean.ToBeRepaidBills> billList) {
        BigDecimal total = BigDecimal.valueOf(0);
        loanNumbers = new ArrayList<String>();
        for (int i = 0; i < billList.size(); i++) {
            RepaymentOrdersBean.ToBeRepaidBills toBeRepaidBills = billList.get(i);
            if (firstLoad) {
                toBeRepaidBills.isChecked = true;
            }
            if (toBeRepaidBills.isChecked) {
                // Each amount goes through BigDecimal.valueOf of the parsed double, so the sum
                // avoids further binary rounding while adding.
                total = total.add(BigDecimal.valueOf(NumberUtil.parseDoubleValue(toBeRepaidBills.sumAmount).doubleValue()));
                loanNumbers.add(toBeRepaidBills.loanNumber);
            }
        }
        firstLoad = false;
        binding.tvRepayMoney.setText(total.toString());
    }

    private class RepayIndexBillsAdapter extends BaseAdapter {
        private List<RepaymentOrdersBean.ToBeRepaidBills> billList;

        public RepayIndexBillsAdapter(List<RepaymentOrdersBean.ToBeRepaidBills> billList) {
            this.billList = billList;
        }

        @Override
        public int getCount() {
            return billList != null ? billList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return billList != null ? billList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses rows through the ViewHolder stored in the view tag, so every branch below must
         * set both states of each view, or recycled rows keep stale values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the root layout's own layout parameters are not
                // applied.
                convertView = LayoutInflater.from(RepayDialogAc.this).inflate(R.layout.item_repaydialog, null);
                holder = new ViewHolder();
                holder.indexView = convertView.findViewById(R.id.tv_index);
                holder.timeView = convertView.findViewById(R.id.tv_time);
                holder.amountView = convertView.findViewById(R.id.tv_amount);
                holder.stateView = convertView.findViewById(R.id.tv_state);
                holder.checkBox = convertView.findViewById(R.id.checkbox_icon);
                holder.bottomLine = convertView.findViewById(R.id.line_bottom);
                FontsUtils.applyFont(holder.indexView, holder.timeView, holder.amountView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final RepaymentOrdersBean.ToBeRepaidBills item = billList.get(position);
            if (item != null) {
                holder.indexView.setText(item.loanNumber + "/");
                holder.timeView.setText(item.repayDate);
                holder.amountView.setText(getString(R.string.rmb_symbol) + item.sumAmount);
                // Only the string "1" marks a bill as overdue, which shows the state text in red;
                // any other value, null included, shows grey.
                if ("1".equals(item.isOverdue)) {
                    holder.stateView.setTextColor(Color.parseColor("#EC3939"));
                } else {
                    holder.stateView.setTextColor(Color.parseColor("#999999"));
                }
                holder.stateView.setText(item.remainDaysText);
            }
            // Only the last row hides its divider. The explicit VISIBLE branch restores the
            // divider on a recycled row that was last before.
            if (position == billList.size() - 1) {
                holder.bottomLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.bottomLine, View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.bottomLine, View.VISIBLE);
            }
            // The checkbox shows the bean flag, not its own toggled state. The
            // notifyDataSetChanged call after each click rebinds it from the flags.
            holder.checkBox.setChecked(item.isChecked);
            //点击事件 需要协调其他选中状态
            holder.checkBox.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                //0项不可以取消，除非自己所有的都已经取消了,不可以全部取消
                for (int i = 0; i < billList.size(); i++) {
                    RepaymentOrdersBean.ToBeRepaidBills toBeRepaidBills = billList.get(i);
                    boolean checked = toBeRepaidBills.isChecked;
                    if (checked) {
                        if (i == 0 || i < position) {
                            toBeRepaidBills.isChecked = true;
                        } else {
                            toBeRepaidBills.isChecked = false;
                        }
                    } else {
                        if (i <= position) {
                            toBeRepaidBills.isChecked = true;
                        } else {
                            toBeRepaidBills.isChecked = false;
                        }
                    }
                }
                // The total and loanNumbers are recomputed before the list is refreshed, so the
                // amount and the checkboxes show the same selection.
                updateSelectedTotal(billList);
                notifyDataSetChanged();
            });
            return convertView;
        }

        private class ViewHolder {
            TextView indexView;
            TextView timeView;
            TextView amountView;
            TextView stateView;
            CheckBox checkBox;
            View bottomLine;
        }
    }

    /**
     * This and the lifecycle overrides below only add performance-monitoring calls around the
     * superclass behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode,RepayDialogAc.class.getName());
 return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(RepayDialogAc.class.getName());
 super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(RepayDialogAc.class.getName());
 super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(RepayDialogAc.class.getName());
 super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(RepayDialogAc.class.getName());
 super.onStop();
    }
}
