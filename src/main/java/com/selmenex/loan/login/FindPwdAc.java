/*
 * Password-reset screen: the user requests an SMS verification code, then submits that code with a
 * new password typed twice. The phone number comes from the stored user phone when one exists,
 * otherwise from the editable field. Both requests go through getData20 with request codes 1 and
 * 2, and onSuccessResultHttpData routes the replies: code 1 starts the resend countdown and code 2
 * closes the screen. The lifecycle and input overrides wrap their super calls in
 * performance-tracing hooks without changing behaviour.
 */
package com.selmenex.loan.login;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.selmenex.keyboardlib.SafeKeyboardUtil;
import com.selmenex.loancommon.base.BaseMsgCodeAc;
import com.selmenex.store.Store;
import com.selmenex.utils.PhoneNumberUtils;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.kit.WidgetsKit;
import com.selmenex.utils.secure.CorytTool;

import java.util.TreeMap;

@NBSInstrumented
public class FindPwdAc extends BaseMsgCodeAc {

    private EditText etPhoneNum;
    private EditText etSecurityCode;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;
    /**
     * When non-empty, this raw number is what both requests send; the field only shows a formatted
     * copy and is locked.
     */
    private String userPhone;// 当前用户手机号

    private String verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after the views are built, so the traced
        // creation time covers layout inflation and initViews.
        NBSTraceEngine.startTracing(FindPwdAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_found_pwd);
        setTitle("忘记密码", true);
        userPhone = Store.getUserPhone(this);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        etPhoneNum = findViewById(R.id.et_phone_num);
        // The field is editable only when no phone is stored; otherwise its formatted text is
        // never read, because getCode and submitReset send userPhone directly.
        if (TextUtils.isEmpty(userPhone)) {
            etPhoneNum.setEnabled(true);
        } else {
            etPhoneNum.setText(PhoneNumberUtils.formatPhone(userPhone));
            etPhoneNum.setEnabled(false);
        }
        etSecurityCode = findViewById(R.id.et_security_code);
        Button btnGetCode = findViewById(R.id.btn_get_code);
        // Binds the get-code button to the countdown that startCountdown(true) later runs, once a
        // code request succeeds.
        initCountdown("3", btnGetCode);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etNewPwdAgain = findViewById(R.id.et_new_pwd_again);
        // Both password fields use the secure keyboard, so their text is read with getText()
        // rather than through WidgetsKit.
        SafeKeyboardUtil.getInstance().attach(this, etNewPwd, 3);
        SafeKeyboardUtil.getInstance().attach(this, etNewPwdAgain, 3);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FindPwdAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(FindPwdAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FindPwdAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(FindPwdAc.class.getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, FindPwdAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccessResultHttpData(int requestCode, Object resultObj) {
        super.onSuccessResultHttpData(requestCode, resultObj);
        // A null result does nothing: no countdown starts and the screen stays open.
        if (resultObj == null) {
            return;
        }
        // These cases match the last argument of getData20: 1 from getCode, 2 from submitReset;
        // any other code is ignored.
        switch (requestCode) {
            case 1:
                startCountdown(true);
                break;
            case 2:
                showToast("密码重置成功");
                finish();
                break;
        }
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_next:
                submitReset();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void getCode() {
        // Fails only when both the stored phone and the typed text are empty; if a phone is
        // stored, the field is never checked.
        if (TextUtils.isEmpty(userPhone) && TextUtils.isEmpty(WidgetsKit.getText(etPhoneNum))) {
            showToast("请输入手机号");
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", TextUtils.isEmpty(userPhone) ? WidgetsKit.getText(etPhoneNum) : userPhone);
        params.put("type", "3");
        params.put("sms_type", "1");
        getData20("获取验证码", params, 1);
    }

    private void submitReset() {
        if (TextUtils.isEmpty(userPhone) && TextUtils.isEmpty(WidgetsKit.getText(etPhoneNum))) {
            showToast("请输入手机号");
            return;
        }
        // Kept in a field, but read only within this method.
        verificationCode = WidgetsKit.getText(etSecurityCode);
        if (StringUtil.isBlank(verificationCode)) {
            toastShow.show("请输入验证码！");
            return;
        }
        // Checks run in this order and stop at the first failure: empty, shorter than 6, rejected
        // by isValidPassword, confirmation empty, mismatch. For example, "abc12" is rejected for
        // length before the strength check runs.
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwdAgain = etNewPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            toastShow.show("请设置登录密码!");
            return;
        } else if (newPwd.length() < 6) {
            showToast("登录密码不能小于6位!");
            return;
        } else if (!StringUtil.isValidPassword(newPwd)) {
            showToast("密码过于简单，请重新设置");
            return;
        }
        if (TextUtils.isEmpty(newPwdAgain)) {
            toastShow.show("请再次输入登录密码!");
            return;
        }
        // Both values are trimmed first, so "secret1 " and "secret1" count as equal.
        if (!newPwd.equals(newPwdAgain)) {
            toastShow.show("输入的密码不一致，请重新输入");
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", TextUtils.isEmpty(userPhone) ? WidgetsKit.getText(etPhoneNum) : userPhone);
        params.put("verification_code", verificationCode);
        // Only the password is encrypted before sending; the phone and verification code go as
        // entered.
        params.put("password", CorytTool.encrypt(newPwd));
        getData20("重置密码", params, 2);
    }
}
