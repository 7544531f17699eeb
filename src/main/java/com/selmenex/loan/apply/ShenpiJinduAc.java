/*
 * Shows the result or progress of an approval or withdrawal, chosen from the intent extras
 * "approvalStatus", "title", "msg" and "buttonTitle". LoanJinjianAc and WithdrawMatchResultAc open
 * it with codes such as "30" and "60". bindViews reads the extras and picks the page title, status
 * text, tips and icon for codes "20", "30", "50" and "60". onClick logs an analytics event for
 * three of those codes. It then sets HomePageFmZW.sAutoRefresh and finishes.
 */
package com.selmenex.loan.apply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.homepage.HomePageFmZW;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;

@NBSInstrumented
public class ShenpiJinduAc extends BaseAc implements View.OnClickListener {

    private TextView statusView;
    private TextView tipsView;
    private ImageView iconView;
    private Button nextButton;

    /**
     * Stays null when the extra is missing; the switch below is then skipped.
     */
    private String approvalStatus;
    private String title, message;

    private void bindViews() {
        statusView = (TextView) findViewById(R.id.tv_status);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        nextButton = (Button) findViewById(R.id.btn_nextstep);
        // The listener is attached before the extras are read, so the button works even when no
        // status is supplied.
        nextButton.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            approvalStatus = extras.getString("approvalStatus");
            title = extras.getString("title");
            message = extras.getString("msg");
            // The button label is replaced only by a non-empty value; otherwise the layout's own
            // text stays.
            if (!TextUtils.isEmpty(extras.getString("buttonTitle"))) {
                nextButton.setText(extras.getString("buttonTitle"));
            }
        }

        // A null, empty or unlisted code (for example "10" or "40") keeps the layout defaults and
        // the title set in onCreate.
        if (!TextUtils.isEmpty(approvalStatus)) {
            switch (approvalStatus) {
                case "20":// 拒绝
                    setTitle("审批结果");
                    statusView.setText("征信评分不足");
                    tipsView.setText("很遗憾本次审核未通过，您的账号征信\n评分不足");
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_fail));
                    break;
                case "30":// 审批中
                    setTitle("审批进度");
                    // The tips text is chosen by whether title is empty, not msg. LoanJinjianAc
                    // sends no title, so both default texts appear. WithdrawMatchResultAc sends
                    // both, so its wording replaces the defaults.
                    statusView.setText(TextUtils.isEmpty(title) ? "额度评估中…" : title);
                    tipsView.setText(TextUtils.isEmpty(title) ? "预计5分钟内完成\n审核结果请返回首页下拉刷新查看" : message);
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.icon_waiting_amount));
                    break;
                case "50":// 放款中
                    setTitle("审批进度");
                    statusView.setText("放款中");
                    tipsView.setText("您的借款申请已经通过审核，款项将在2小时内汇入您绑定的银行卡账户，请注意查收！");
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_fangkuan));
                    break;
                case "60":// 提现审批拒绝
                    setTitle("审批结果");
                    // Unlike "30", this case has no fallback: the server's title and message are
                    // shown as given, even if empty.
                    statusView.setText(title);
                    tipsView.setText(message);
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_fail));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The button is the only view registered with this listener, but the id check keeps other
        // clicks from closing the page.
        if (v.getId() == R.id.btn_nextstep) {
            // Codes "50" and unlisted ones log no event, but still reach the flag and finish
            // below.
            if ("20".equals(approvalStatus)) {// 拒绝
                AdobeAnalyticsUtil.trackEvent("riskFail", "backHome", "", false, false, false);
            } else if ("30".equals(approvalStatus)) {// 审批中
                AdobeAnalyticsUtil.trackEvent("riskEvaluating", "backHome", "", false, false, false);
            } else if ("60".equals(approvalStatus)) {// 提现审批拒绝
                AdobeAnalyticsUtil.trackEvent("withdrawReject", "backHome", "", false, false, false);
            }
            // The static flag is set for every status before the screen closes.
            HomePageFmZW.sAutoRefresh = true;
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ShenpiJinduAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shenpi_jindu);
        // Default title, which bindViews overwrites for the listed codes.
        setTitle("审批进度");
        bindViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ShenpiJinduAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ShenpiJinduAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ShenpiJinduAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ShenpiJinduAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ShenpiJinduAc.class.getName());
        super.onStop();
    }

}
