/*
 * Shows the user's loan history as a list. onCreate sets the layout, and initViews hides both the
 * history and empty-state containers. initData then requests the first page of records with
 * request type 100, and the response arrives in onSuccessResultHttpData, which shows either the
 * history list through ListAdapter or the empty-state container. Each row shows the application
 * time, a formatted amount, the loan number and a colored status label. The back-home button opens
 * MainActivity at tab "0", and a result with code 11 for request 11 closes this screen.
 */
package com.selmenex.loan.mineaccount.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.model.bean.LoanHistoryInfo;
import com.selmenex.loan.model.bean.LoanHistoryInfo.RepayLoanListVo;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.kit.NumberUtil;
import com.selmenex.widgets.listview.LinearLayoutForListView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 我的借款记录页
 */
@NBSInstrumented
public class MyLoansAc extends BaseAc implements View.OnClickListener
{
    private View noDataLayout;
    private View historyLayout;
    private LinearLayoutForListView historyListView;

    private void initData()
    {

        // Asks for page 1 with 12 records. The third argument, 100, is the dataType that
        // onSuccessResultHttpData matches to handle the reply. No other page is requested anywhere
        // in this class.
        HashMap<String ,String> params = new HashMap<String ,String>();
        params.put("pageNo" ,"1");
        params.put("pageSize" ,"12");
        getData20("我的借款", params, 100);
    }

    private void initViews()
    {

        //历史记录
        historyLayout = findViewById(R.id.ll_history);
        // Both containers start hidden and only the response chooses which one to show. If the
        // reply is null or has another dataType, both stay hidden.
        historyLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(historyLayout, View.GONE);
        noDataLayout = findViewById(R.id.ll_history_nodata);
        noDataLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noDataLayout, View.GONE);
        historyListView = (LinearLayoutForListView) findViewById(R.id.listview_history);
    }

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data)
    {
        super.onActivityResult(requestCode ,resultCode ,data);
        // The screen closes only when both the request code and the result code equal 11. Any
        // other pair just passes through to the base class.
        if(requestCode == 11 && resultCode == 11)
        {
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View arg0)
    {
        VdsAgent.onClick(this, arg0);
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        // Only btn_backhome has an action. Clicks on other views are reported to the tracking
        // calls and otherwise ignored.
        switch(arg0.getId())
        {
            case R.id.btn_backhome:
                Intent intent = new Intent(MyLoansAc.this ,MainActivity.class);
                intent.putExtra("tab" ,"0");
                this.startActivity(intent);
                this.finish();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(MyLoansAc.class.getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches the content view.
        setContentView(R.layout.ac_loan_history_confirm);
        setTitle("我的借款");
        initViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int dataType ,Object data)
    {

        //返回处理
        super.onSuccessResultHttpData(dataType ,data);
        // Returns before the switch when the reply is null, so neither container is made visible.
        if(null == data) return;
        switch(dataType)
        {
            case 100: //获取借款记录
                LoanHistoryInfo outInfo = (LoanHistoryInfo) data;
                List<RepayLoanListVo> outList = outInfo.resultlist;
                // Shows the history container when resultlist has at least one record. A null or
                // empty list shows the empty-state container instead.
                if(null != outList && outList.size() > 0)
                {
                    historyLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(historyLayout, View.VISIBLE);
                    historyListView.setAdapter(new ListAdapter(MyLoansAc.this ,outInfo.resultlist));
                }else
                {
                    noDataLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noDataLayout, View.VISIBLE);
                }
                break;

        }

    }
    /**
     * Binds loan records to the custom list widget. getCount returns 0 for a null list.
     */
    private class ListAdapter extends BaseAdapter
    {
        private List<RepayLoanListVo> loans;
        private Context context;

        public ListAdapter(Context context ,List<RepayLoanListVo> loans)
        {

            this.context = context;
            this.loans = loans;
        }

        @Override
        public int getCount()
        {
            return loans != null ? loans.size() : 0;
        }

        @Override
        public Object getItem(int position)
        {

            return loans.get(position);
        }

        @Override
        public long getItemId(int position)
        {

            return position;
        }

        @Override
        public View getView(int position ,View convertView ,ViewGroup parent)
        {

            ViewHolder holder;
            // As in the other adapters, a row is inflated only when convertView is null, and its
            // child views are cached in a ViewHolder stored in the tag.
            if(convertView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(this.context);
                convertView = inflater.inflate(R.layout.item_loanhistory ,null);
                holder = new ViewHolder();
                //列表项
                convertView.findViewById(R.id.ll_historyitem);
                holder.amountText = (TextView) convertView.findViewById(R.id.tv_Amount); //金额
                holder.repayDateText = (TextView) convertView.findViewById(R.id.tv_repay_date); //还款日
                holder.statusText = (TextView) convertView.findViewById(R.id.tv_status); //状态
                holder.applyTimeText = (TextView) convertView.findViewById(R.id.tv_applytime); //申请时间
                holder.lineTopView = convertView.findViewById(R.id.line_top);
                convertView.setTag(holder);
            }else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // The status label is set visible again on every bind.
            holder.statusText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.statusText, View.VISIBLE);
            // The first row hides its top divider line. INVISIBLE keeps the line's space, so the
            // first row is the same height as the others.
            if(position == 0)
            {
                holder.lineTopView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.lineTopView, View.INVISIBLE);
            }
            RepayLoanListVo vo = this.loans.get(position);
            if(vo != null)
            {

                // Records that are null leave the row with whatever the layout or an earlier bind
                // put there.
                holder.applyTimeText.setText("借款时间:" + vo.loanApplyTime);
                //金额
                BigDecimal amountBigDecimal = new BigDecimal(vo.loanAmount);
                // The amount is turned into a BigDecimal and passed to NumberUtil.formatBigDecimal
                // with its integerFormat pattern.
                holder.amountText.setText(NumberUtil.formatBigDecimal(NumberUtil.integerFormat ,amountBigDecimal));
                //还款日
                holder.repayDateText.setText(vo.loanNumber);
                //状态显示
                if("0".equals(vo.payStatus))
                {
                    // payStatus "0" to "3" each set their own label and color. Any other value
                    // leaves the label's text and color unchanged from the layout or an earlier
                    // bind.
                    holder.statusText.setText("放款中");
                    holder.statusText.setTextColor(Color.parseColor("#366BFA"));
                }else if("1".equals(vo.payStatus))
                {
                    holder.statusText.setText("还款中");
                    holder.statusText.setTextColor(Color.parseColor("#FFB000"));
                }else if("2".equals(vo.payStatus))
                {
                    holder.statusText.setText("放款失败");
                    holder.statusText.setTextColor(Color.parseColor("#FF5E5E"));
                }else if("3".equals(vo.payStatus))
                {
                    holder.statusText.setText("已结清");
                    holder.statusText.setTextColor(Color.parseColor("#999999"));
                }
            }
            return convertView;
        }

        /**
         * Caches the row's child views found when it was first inflated.
         */
        class ViewHolder
        {
            TextView amountText; //金额
            TextView repayDateText; //还款日
            TextView statusText; //状态
            TextView applyTimeText; //申请时间
            View lineTopView;
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports the key press to the tracing calls and then leaves handling to the base class.
		NBSActionInstrumentation.onKeyDownAction(keyCode, MyLoansAc.class.getName());
		return super.onKeyDown(keyCode, event);
	}
    
    @Override
	protected void onStart() {
		// Start, restart and resume each report a begin before the super call and an end after it,
		// so the base class's work is timed.
		NBSApplicationStateMonitor.getInstance().activityStarted(MyLoansAc.class.getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
    
    @Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(MyLoansAc.class.getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
    
    @Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(MyLoansAc.class.getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
    
    @Override
	protected void onStop() {
		// Stop is reported before super.onStop, and no end call follows.
		NBSApplicationStateMonitor.getInstance().activityStopped(MyLoansAc.class.getName());
		super.onStop();
	}

}
