/*
 * Shows the member's bank cards and, when started with action 1, lets the user pick one as the
 * repayment card. onCreate reads action, sets up the list adapter, wires the add-card row and the
 * item listener, then requests the card list (request code 1). The add-card row opens
 * AddBankCardAc for a result and reloads the list when it returns RESULT_OK. In pick mode a tapped
 * card is kept in selectedCard and sent as the new default (request 2); that reply returns the
 * card under "result" and closes the screen.
 */
package com.selmenex.loan.common.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.jrjiekuan.databinding.AcBankCardListBinding;
import com.selmenex.loan.model.adapter.BankCardListAdapter;
import com.selmenex.loan.model.bean.BankCardInfo;
import com.selmenex.loan.model.bean.BankCardResponseInfo;
import com.selmenex.loan.model.interfaces.OnItemSelectListener;
import com.selmenex.loancommon.base.BaseAc;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description: 银行卡列表</p>
 */
@NBSInstrumented
public class BankCardListAc extends BaseAc implements View.OnClickListener {
    /**
     * Read from the intent extra "action", 0 when absent; only 1 enables picking a card, any other
     * value just lists cards.
     */
    private int action;
    private AcBankCardListBinding binding;
    private BankCardListAdapter adapter;
    /**
     * Stored before the set-default request so the reply handler can return the same card; each
     * later tap in pick mode overwrites it.
     */
    private BankCardInfo selectedCard;

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        adapter = new BankCardListAdapter(this);
        binding.rvBankCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvBankCard.setAdapter(adapter);
    }

    /***
     * 获取银行卡列表
     */
    private void loadBankCards() {
        // Sends an empty parameter map; request code 1 routes the reply to the branch that fills
        // the adapter.
        getData20("银行卡列表", new HashMap<>(), 1);
    }

    /**
     * 绑定事件
     */
    private void bindEvents() {
        binding.rlAddBankcard.setOnClickListener(this);
        adapter.setOnItemSelectListener(new OnItemSelectListener<BankCardInfo>() {
            @Override
            public void onItemSelected(BankCardInfo item) {
                // Outside pick mode taps do nothing; the card is not returned until the server
                // acknowledges the default change.
                if (action == 1) {
                    selectedCard = item;
                    Map<String, String> params = new HashMap<>();
                    params.put("bankCardId", item.cardId);
                    getData20("设置默认卡", params, 2);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here 1 is the activity request code used for AddBankCardAc, separate from network
        // request code 1; reloading shows the newly bound card, while a cancelled add leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            loadBankCards();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the add-card row is handled; other clicks pass through the agent hooks with no
        // effect.
        if (v.getId() == R.id.rl_add_bankcard) {
            startActivityForResult(new Intent(this, AddBankCardAc.class), 1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(BankCardListAc.class.getName());

        super.onCreate(savedInstanceState);

        binding = AcBankCardListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        action = getIntent().getIntExtra("action", 0);
        if (action == 1) {
            setTitle("选择银行卡");
        } else {
            setTitle("银行卡");
        }
        // The adapter must exist before bindEvents attaches the item listener and before
        // loadBankCards, whose reply fills it.
        initRecyclerView();
        bindEvents();
        loadBankCards();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int requestCode, Object eventTag) {
        super.onSuccessResultHttpData(requestCode, eventTag);
        if (requestCode == 1) {
            BankCardResponseInfo result = (BankCardResponseInfo) eventTag;
            // A missing reply or card list leaves the current adapter contents unchanged rather
            // than clearing them.
            if (result != null) {
                if (result.cardList != null) {
                    adapter.setBankCards(result.cardList);
                }
            }
        } else if (requestCode == 2) {
            // Without a stored card nothing happens and the screen stays open.
            if (selectedCard != null) {
                toastShow.show("已选择此卡作为还款卡");
                Intent intent = new Intent();
                intent.putExtra("result", selectedCard);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * The key and lifecycle overrides below only wrap the super calls with the monitoring agent's
     * hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, BankCardListAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(BankCardListAc.class.getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(BankCardListAc.class.getName());

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(BankCardListAc.class.getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(BankCardListAc.class.getName());

        super.onStop();
    }
}
