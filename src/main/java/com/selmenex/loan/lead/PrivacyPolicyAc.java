/*
 * Asks the user to accept the service agreement and privacy policy before the app continues.
 * onCreate builds a text with two clickable spans that open the two documents, and ties the Next
 * button's enabled state to the agree checkbox. On Next it stores the acceptance flag and calls
 * WelComeAcV349.startAppEntry. Because startAppEntry sends the user here whenever that flag is not
 * 1, the flag must be written before the call, or each press would just reopen this screen.
 */
package com.selmenex.loan.lead;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.store.Store;

@NBSInstrumented
public class PrivacyPolicyAc extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(PrivacyPolicyAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_privacypolicy);
        // The span offsets below are character indices into this literal; any change to the text
        // shifts them, and they must be recomputed.
        SpannableString str = new SpannableString("感谢您下载示例借款！我们非常重视您的隐私保护和个人信息保护，请认真阅读《示例用户服务协议》和《示例隐私政策》全部条款，同意并接受全部条款后再使用我们的服务。");
        // Opens the service agreement page; clicks reach this span only because the TextView gets
        // LinkMovementMethod below.
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                UrlHelper.openUrl(PrivacyPolicyAc.this, "https://www.loan-app.example/fuwu.html");
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyAc.this, R.color.tv_color_blue));
            }
        };
        ClickableSpan serviceSpan1 = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                UrlHelper.openUrl(PrivacyPolicyAc.this, "https://www.loan-app.example/yisi.html");
                NBSActionInstrumentation.onClickEventExit();
            }

            // Same styling as the first span: blue text, no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyAc.this, R.color.tv_color_blue));
            }
        };
        // Indices 35 up to 45 (end exclusive) cover the first bracketed title including both
        // brackets; flag 0 sets no special span flags.
        str.setSpan(serviceSpan, 35, 45, 0);
        // Indices 47 up to 54 mark the privacy policy title for the second link.
        str.setSpan(serviceSpan1, 47, 54, 0);
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        // Without a movement method the TextView does not pass clicks on to ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(str);

        Button btnNext = findViewById(R.id.btn_nextstep);
        btnNext.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The key spelling must match the one startAppEntry reads, and 1 is the only value
            // that passes its check.
            Store.setPreferenceInt(PrivacyPolicyAc.this, "pricacy_flag", 1);
            WelComeAcV349.startAppEntry(this);
        });

        ((CheckBox) findViewById(R.id.cb_agree)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            // Next is usable only while the box is checked; unchecking disables it again.
            btnNext.setEnabled(isChecked);
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, PrivacyPolicyAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }
/**
 * Lifecycle overrides below only wrap the superclass call with monitoring hooks.
 */
@Override
protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(PrivacyPolicyAc.class.getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
}
@Override
protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(PrivacyPolicyAc.class.getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
}
@Override
protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(PrivacyPolicyAc.class.getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
}
@Override
protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(PrivacyPolicyAc.class.getName());
    super.onStop();
}
}
