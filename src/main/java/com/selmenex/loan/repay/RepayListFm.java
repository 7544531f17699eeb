/*
 * Shows the user's repayment orders inside a BaseCenterFm fragment. Each time the fragment becomes
 * visible to the user, it requests the list with request code 100. The success callback then
 * either fills the ListView through a RepayProListAdapterJR and hides the empty layout, or hides
 * the list and shows the empty layout. Tapping a row opens that row's repayUrl, and the
 * empty-state button starts MainActivity with the tab extra "0".
 */
package com.selmenex.loan.repay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.model.adapter.RepayProListAdapterJR;
import com.selmenex.loan.model.bean.RepaymentListOrdersBean;
import com.selmenex.loancommon.base.BaseCenterFm;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.view.ListViewUtils;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class RepayListFm extends BaseCenterFm implements AdapterView.OnItemClickListener {

    private View rootView;
    private ListView listView;
    private LinearLayout noDataLayout;
    private Button gotoLoanButton;
    
    @Override
    public View createContentView(LayoutInflater lif, ViewGroup vg, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout's own root is returned rather than vg, and the
        // fragment hands that root back as its content view.
        rootView = lif.inflate(R.layout.fm_repay_list_main, vg, false);
        initTitle();
        return rootView;
    }

    @Override
    public void onHttpSuccess(int requestCode, Object plinfo) {
        // Other request codes and a null payload are ignored, so the list or empty state that was
        // already showing stays as it was.
        if (100 == requestCode && plinfo != null) {
            RepaymentListOrdersBean info = (RepaymentListOrdersBean) plinfo;
            List<RepaymentListOrdersBean.Orders> lists = info.orders;
            if (ArraysUtils.isListNotEmpty(lists)) {
                RepayProListAdapterJR adapter = new RepayProListAdapterJR(getActivity(), lists);
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(noDataLayout, View.GONE);
                // Runs after setAdapter so that the height is measured from the new rows.
                ListViewUtils.setListViewHeight(listView);
            } else {
                listView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(listView, View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(noDataLayout, View.VISIBLE);
            }
        }

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The list is requested again on every visibility change, so coming back to this screen
        // refreshes it. The empty map sends no parameters, and 100 must match the check in
        // onHttpSuccess.
        requestHttp("首页还款列表", new HashMap<String, String>(), 100);
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.lv_repay_pro);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_layout_no_data);
        gotoLoanButton = (Button) findViewById(R.id.btn_goto_loan);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
        listView.setFocusable(false);
        gotoLoanButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("tab", "0");//此处表示从还款fragment 跳转到 借款fragment
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The row object comes from the adapter, so this cast holds only while
        // RepayProListAdapterJR returns Orders items.
        RepaymentListOrdersBean.Orders item = (RepaymentListOrdersBean.Orders) parent.getAdapter().getItem(position);
        // Rows without a repayUrl do nothing when tapped.
        if (item != null&& !TextUtils.isEmpty(item.repayUrl)) {
            UrlHelper.openUrl(getActivity(), item.repayUrl);
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
