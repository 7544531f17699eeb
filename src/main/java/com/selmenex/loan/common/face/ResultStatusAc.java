/*
 * Shows the outcome of a verification step from the "status", "message" and "vertifyTip" extras.
 * From the status it picks the icon, the tip text, the button label and the result code returned
 * to the caller. Statuses 1 and 11 start a four-second countdown that rewrites the button label
 * and then closes the screen by itself. Status 11 also opens LivenessAc again when the screen
 * closes, whether through the button or the timer. Back is ignored, and the countdown is cancelled
 * in onDestroy.
 */
package com.selmenex.loan.common.face;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.selmenex.loancommon.base.BaseAc;

/**
 * 类描述：活体状态
 */
@NBSInstrumented
public class ResultStatusAc extends BaseAc implements View.OnClickListener {

    private ImageView iconView;
    private TextView statusText, tipsText;
    private Button nextButton;
    /**
     * Set once in initViews and read later by the timer and the button to decide whether to open
     * LivenessAc again.
     */
    private int status;

    /**
     * Runs 4000 ms with 1000 ms ticks, and the label adds 1 to the whole seconds left. For
     * example, 3999 ms left gives 3 + 1 = "4s" and 999 ms left gives "1s", so the countdown reads
     * 4 to 1 instead of 3 to 0.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        public void onTick(long millisUntilFinished) {
            if (nextButton != null) {
                nextButton.setText("完成（" + ((millisUntilFinished / 1000) + 1) + "s" + "）");
            }
        }

        public void onFinish() {
            try {
                // Status 11 opens the liveness screen before this one closes. The isFinishing
                // check skips a second finish when the screen is already closing.
                if (status == 11) {
                    Intent intent = new Intent(ResultStatusAc.this, LivenessAc.class);
                    startActivity(intent);
                }
                if (!isFinishing()) {
                    finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void initViews() {
        nextButton = (Button) findViewById(R.id.btn_nextstep);
        nextButton.setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        statusText = (TextView) findViewById(R.id.tv_status);
        tipsText = (TextView) findViewById(R.id.tv_tips);

        Intent intent = getIntent();
        status = intent.getIntExtra("status", 0);
        String message = intent.getStringExtra("message");
        String vertifyTip = intent.getStringExtra("vertifyTip");
        statusText.setText(message);
        tipsText.setText(vertifyTip);

        // Result codes are 353 for statuses 1 and 11, 354 for 2 to 5, 351 for -1 and 352 for -2.
        // Any other status, including the default 0 when the extra is missing, sets no result and
        // keeps the passed message and tip.
        switch (status) {
            case 1: // 验证成功
                iconView.setImageResource(R.drawable.icon_state_success_idcard);
                // Status 1 clears the server tip, while status 11 below replaces it with fixed
                // text.
                tipsText.setText("");
                nextButton.setText("完成");
                setResult(353);
                countDownTimer.start();// 4秒后自动关闭
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                iconView.setImageResource(R.drawable.icon_state_fail);
                nextButton.setText("重新识别");
                setResult(354);
                break;
            case 11: // 验证成功
                iconView.setImageResource(R.drawable.icon_state_success_idcard);
                tipsText.setText("您的认证信息已审核成功！快去借款吧");
                nextButton.setText("完成");
                setResult(353);
                countDownTimer.start();// 4秒后自动关闭
                break;
            case -1: // 身份证信息不符
                iconView.setImageResource(R.drawable.icon_state_fail);
                tipsText.setText("·请仔细核对姓名、身份证号是否正确" + "\n" + "·如识别错误，请重新扫描或手动点击修改");
                nextButton.setText("重新认证");
                setResult(351);
                break;
            case -2: // 活体检测未完成
                iconView.setImageResource(R.drawable.icon_state_fail);
                tipsText.setText("*请在光线充足的环境下进行操作" + "\n" + "*采集过程中保持正对着手机" + "\n" + "*做动作不要太快");
                nextButton.setText("重新识别");
                setResult(352);
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Matches the timer's end: status 11 opens LivenessAc first, and the finish leads to
        // onDestroy, which cancels a running countdown.
        if (v.getId() == R.id.btn_nextstep) {
            if (status == 11) {
                startActivity(new Intent(this, LivenessAc.class));
            }
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ResultStatusAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_face_result_status);
        setTitle("审核结果");
        setBackBtnVisibility(View.GONE);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Cancelling keeps onFinish from running after the screen is gone, where it would still start
     * LivenessAc for status 11.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty body ignores the back key, leaving the button or the countdown to close the
     * screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,ResultStatusAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ResultStatusAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ResultStatusAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ResultStatusAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ResultStatusAc.class.getName());
        super.onStop();
    }
}
