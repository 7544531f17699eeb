/*
 * Shows a loan's bills on two tabs, 0 for amounts still to repay and 1 for bills already repaid.
 * onCreate reads the loan number from the launching intent, builds the list, wires both tab
 * containers, then selects tab 0. Each tab change sets the adapter mode, highlights the tab and
 * its tip, and requests data with request code 1. The response handler fills the summary amounts
 * and passes the bills to the adapter. The lifecycle overrides wrap the base calls in
 * instrumentation hooks.
 */
package com.selmenex.loan.bill;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.jrjiekuan.databinding.AcBillListBinding;
import com.selmenex.loan.model.adapter.BillListAdapter;
import com.selmenex.loan.model.bean.BillListBean;
import com.selmenex.loan.model.bean.RepaymentOrderBean;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.kit.NumberUtil;
import com.selmenex.utils.view.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单列表
 */

@NBSInstrumented
public class BillListAc extends BaseAc implements View.OnClickListener {

    //**************************************** 界面控件 **************************************
    //binding        根布局
    //adapter        账单列表适配类
    //**************************************** 基础变量 **************************************
    //orderNo        借款编号
    //tabType        选择类型(0-剩余待还  1-历史已还)

    //*************************************** 业务数据 ***************************************
    //billList       账单列表列表数据对象
    //****************************************************************************************
    private AcBillListBinding binding;
    /**
     * Created in initList before the first selectTab call, so the null check there passes from the
     * start.
     */
    private BillListAdapter adapter;
    private String orderNo;
    /**
     * Holds 0 or 1; it is sent as the "type" request parameter, and onClick compares it to skip
     * reloading the tab already shown.
     */
    private int tabType;
    /**
     * Holds the latest successful response and is replaced on every load.
     */
    private BillListBean billList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(BillListAc.class.getName());
        super.onCreate(savedInstanceState);
        binding = AcBillListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setTitle("我的账单");
        // A missing extra leaves this null, and it is put into the request parameters as is.
        orderNo = getIntent().getStringExtra("orderNo");
        // The list must exist before selectTab(0) so the adapter receives its mode; selectTab(0)
        // then triggers the first load.
        initList();
        bindClickListeners();
        selectTab(0);

        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * 切换tab类型
     * @param type 类型
     */
    private void selectTab(int type) {

        // Stored before loadBills runs, because loadBills reads this field for the request.
        tabType = type;
        if(adapter != null) {
            adapter.setMode(type);
        }
        if (binding != null) {
            binding.tvRemainPay.setSelected(type == 0);
            binding.tvPayed.setSelected(type == 1);
            TextView remainPayTip = binding.tvRemainPayTip;
            // Only the selected tab's tip is shown; for type 1 the remaining-pay tip is GONE and
            // the payed tip is VISIBLE.
            int remainPayVisibility = type == 0 ? View.VISIBLE : View.GONE;
            remainPayTip.setVisibility(remainPayVisibility);
            // Each visibility change is reported to VdsAgent right after it is applied.
            VdsAgent.onSetViewVisibility(remainPayTip, remainPayVisibility);
            TextView payedTip = binding.tvPayedTip;
            int payedVisibility = type == 1 ? View.VISIBLE : View.GONE;
            payedTip.setVisibility(payedVisibility);
            VdsAgent.onSetViewVisibility(payedTip, payedVisibility);
        }
        loadBills();
    }
    /**
     * 初始化列表
     */
    private void initList() {
        adapter = new BillListAdapter(this);
        binding.rvBills.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvBills.addItemDecoration(new BillListItemDecoration());
        binding.rvBills.setAdapter(adapter);
    }
    /**
     * 加载账单数据
     */
    private void loadBills() {
        Map<String, String> params = new HashMap<>();
        params.put("loanOrderNo", orderNo);
        // The tab number is sent as text, so tab 1 becomes "1".
        params.put("type", tabType + "");
        // Request code 1 is the code onSuccessResultHttpData checks before it reads the result.
        getData20("我的账单列表", params, 1);
    }
    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {

        binding.rlRemainPay.setOnClickListener(this);
        binding.rlPayed.setOnClickListener(this);
    }

    @Override
    public void onSuccessResultHttpData(int identityCode, Object results) {
        super.onSuccessResultHttpData(identityCode, results);
        if(identityCode == 1) {

            // The result is cast to BillListBean; a null result leaves every view unchanged.
            billList = (BillListBean) results;
            if(billList != null) {

                // Each amount string is parsed to a double and then formatted with the shared
                // money format before display.
                binding.tvAllSumAmount.setText(NumberUtil.formatDouble(NumberUtil.moneyFormat, NumberUtil.parseDoubleValue(billList.allSumAmount)));
                binding.tvLoanNums.setText(billList.loanNums);
                binding.tvRemainSumAmount.setText(NumberUtil.formatDouble(NumberUtil.moneyFormat, NumberUtil.parseDoubleValue(billList.remainSumAmount)));
                List<RepaymentOrderBean> bills = billList.bills;
                // When bills is null, the adapter keeps whatever list it showed before.
                if (bills != null) {
                    adapter.setBills(bills);
                }
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // Tapping the tab that is already active does nothing, so no extra request is made.
        if (v.getId() == R.id.rl_remain_pay) {
            if(tabType != 0) {
                selectTab(0);
            }
        } else if (v.getId() == R.id.rl_payed) {
            if(tabType != 1) {
                selectTab(1);
            }
        }
        // Closes the click trace opened by onClickEventEnter; both branches reach it.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, BillListAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(BillListAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(BillListAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the state monitor before calling the base class, and onStop reports
        // the stop the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(BillListAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(BillListAc.class.getName());
        super.onStop();
    }

    /**
     * 账单列表分割线
     */
    public static class BillListItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The first item gets 20dp above it and the last gets 20dp below it. The else-if means
            // a single-item list gets only the top gap: with a count of 1, position 0 matches the
            // first branch and the bottom check never runs.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = ScreenUtil.dpToPx(20.0F);
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = ScreenUtil.dpToPx(20.0F);
            }
        }
    }
}
