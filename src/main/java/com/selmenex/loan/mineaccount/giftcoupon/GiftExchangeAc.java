/*
 * Lets the user redeem a gift coupon by code. The exchange button is enabled only while the input
 * is not empty. On click, the code must pass StringUtil.isValidCode16 and is then sent as
 * couponCode with action id 100. If the response carries a coupon with a name,
 * onSuccessResultHttpData shows a GiftExchangeDialog with its amount, name and end time; otherwise
 * it toasts the response's error message. Confirming the dialog finishes this activity.
 */
package com.selmenex.loan.mineaccount.giftcoupon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.model.bean.GiftExchangeResult;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.kit.StringUtil;

import java.util.TreeMap;

/**
 * 兑换礼券
 */
@NBSInstrumented
public class GiftExchangeAc extends BaseAc {
    /**
     * Both are set in initViews and are read by the text watcher and the click listener.
     */
    private EditText codeInput;
    private Button exchangeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(GiftExchangeAc.class.getName());
        super.onCreate(savedInstanceState);
        setTitle("兑换礼券");
        setContentView(R.layout.ac_gift_exchange);
        initViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        codeInput = (EditText) findViewById(R.id.et_code);
        exchangeButton = (Button) findViewById(R.id.btn_exchange);
        // The button starts disabled because afterTextChanged only fires on edits, and the field
        // starts empty.
        exchangeButton.setEnabled(false);
        //监听输入框内容变化
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button, even spaces alone; the format is only
                // checked at click time.
                if (s != null && s.length() > 0) {
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setEnabled(false);
                }
            }
        });
        //监听按钮点击
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A code that fails the check shows a toast and sends no request. The exit hook
                // runs before the return so the enter and exit calls stay paired.
                if (!StringUtil.isValidCode16(codeInput.getText().toString())) {
                    showToast("请输入正确的兑换码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The same text is read again, so the value sent is the one that passed the check.
                TreeMap<String, String> params = new TreeMap<>();
                params.put("couponCode", codeInput.getText().toString());
                //兑换接口
                getData20("兑换礼券", params, 100);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {

    }

    @Override
    public void onSuccessResultHttpData(int actionId, Object data) {
        super.onSuccessResultHttpData(actionId, data);
        // A null response shows neither a dialog nor a toast, and the user stays on the form.
        if (data == null) return;
        switch (actionId) {
            case 100:
                GiftExchangeResult result = (GiftExchangeResult) data;
                GiftExchangeResult.Coupon coupon = result.couponInfo;
                // Success is judged only by a coupon with a non-null name. A missing coupon, or
                // one without a name, is treated as a failure and shows errorMsg.
                if (coupon != null && coupon.name != null) {
                    showResultDialog(coupon.amount, coupon.name, coupon.endTime);
                } else {
                    showToast(result.errorMsg);
                }
                break;
        }
    }

    /**
     * 展示兑换结果弹框
     */
    private void showResultDialog(String amount, String name, String time) {
        GiftExchangeDialog dialog = new GiftExchangeDialog(this);
        dialog.setAmount(amount);
        dialog.setName(name);
        dialog.setTime("有效期至:" + time);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog has already dismissed itself before this runs. Finishing returns to
                // GiftCertificateAc, whose onResume reloads the list.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, GiftExchangeAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(GiftExchangeAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GiftExchangeAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GiftExchangeAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(GiftExchangeAc.class.getName());
        super.onStop();
    }
}
