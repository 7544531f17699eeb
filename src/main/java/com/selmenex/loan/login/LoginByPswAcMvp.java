/*
 * Runs a phone-and-password login screen. The login button is enabled only when the phone field
 * holds 11 characters once spaces are removed and the password field is not empty. A tap sends
 * request code 10 through the presenter, and the finance entry comes either from an intent extra
 * or from request code 20. Both requests report back through the two result callbacks, which
 * branch on the request code. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.selmenex.loan.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.jrjiekuan.databinding.AcLoginBinding;
import com.selmenex.loan.model.bean.UserInfo;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.loancommon.mvpbase.BaseMvpAc;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.presenter.LoginPswPresenter;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.widgets.dialog.CommonDialog;

@NBSInstrumented
public class LoginByPswAcMvp extends BaseMvpAc implements View.OnClickListener {

    /**
     * Created and attached in onCreate; its responses arrive in onSuccessResultHttpData and
     * onErrorResultHttpData, distinguished by request code.
     */
    LoginPswPresenter loginPresenter;
    AcLoginBinding binding;
    private CommonDialog dialog;
    /**
     * Starts as the intent extra used to prefill the field; checkPhone overwrites it with the
     * field's cleaned text before each login.
     */
    private String phone;
    /**
     * Comes from the intent extra or from the request-20 response; onClick reads its financeUrl.
     */
    private UserInfo userInfo;//存管信息
    /**
     * Epoch millis as a string, set in onResume and sent as the start time of the analytics event
     * in onPause.
     */
    private String resumeTime;

    /**
     * The entry shows only when isOpenFinance is exactly "1"; a null info or any other value hides
     * it. Each VdsAgent call reports the visibility change just made.
     */
    private void showFinanceEntry(UserInfo info) {
        if (info != null && "1".equals(info.isOpenFinance)) {
            binding.tvFinanceEnter.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.tvFinanceEnter, View.VISIBLE);
            binding.tvFinanceEnter.setText(info.financeName);
        } else {
            binding.tvFinanceEnter.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvFinanceEnter, View.GONE);
        }
    }

    /**
     * While loading, the button's click listener is removed, so repeated taps cannot send a second
     * login request. Every path that ends request 10 must call setLoading(false), or the button
     * stays without a listener.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.btnLogin.setText("");
            binding.btnLogin.setOnClickListener(null);
            binding.btnBarLoading.startRotation();
            binding.btnBarLoading.setVisibility(View.VISIBLE);
        } else {
            binding.btnLogin.setText("立即登录");
            binding.btnLogin.setOnClickListener(this);
            binding.btnBarLoading.stopRotation();
            binding.btnBarLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the spinner and the finance entry until bindListeners or a response decides what to
     * show.
     */
    private void resetViews() {
        binding.btnBarLoading.setVisibility(View.GONE);
        binding.tvFinanceEnter.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.tvFinanceEnter, View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LoginByPswAcMvp.class.getName());
        super.onCreate(savedInstanceState);
        // The binding must exist before resetViews and bindListeners, which both dereference it.
        binding = AcLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        loginPresenter = new LoginPswPresenter();
        // Attaching must come before bindListeners, which may call requestEntry on the presenter.
        loginPresenter.attachView(this);
        // Both extras are read before bindListeners, which prefills the phone and picks between
        // showing the entry and requesting it.
        phone = getIntent().getStringExtra("EXTRA_PHONE_NUM");
        userInfo = (UserInfo) getIntent().getSerializableExtra("EXTRA_FINANCE");
        resetViews();
        bindListeners();
        // The right-hand link only finishes this activity.
        setRightText("短信验证登录", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LoginByPswAcMvp.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LoginByPswAcMvp.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LoginByPswAcMvp.class.getName());
        super.onResume();
        resumeTime = DateUtil.currentTimeMillis() + "";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Sends the resume and pause timestamps as one event, so each visible period is reported
        // once.
        AdobeAnalyticsUtil.trackEvent("login",resumeTime,DateUtil.currentTimeMillis() + "");
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LoginByPswAcMvp.class.getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        loginPresenter.detachView();
    }

    /**
     * The phone is refreshed and validated, but the password is sent untrimmed. Code 10 routes the
     * response to the login branches.
     */
    private void login() {
        if (checkPhone()) {
            String pwd = binding.etPwd.getEditTextValue();
            loginPresenter.login(phone, pwd, 10);
            setLoading(true);
        }
    }

    private boolean checkPhone() {
        // For example "138 0013 8000" becomes "13800138000". Only emptiness is checked here; the
        // 11-digit rule lives in the input listeners.
        phone = binding.etPhone.getEditTextValue().trim().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        }
        return true;
    }

    private void bindListeners() {
        // The phone and password listeners apply the same rule, so editing either field re-checks
        // both. For example, "138 0013 800" has 10 digits and disables the button. Typing in the
        // phone field also clears any error tip set by a login reply with status "2".
        binding.etPhone.addInputTextListener(content -> {
            if (TextUtils.isEmpty(content) || content.replace(" ", "").length() != 11 || TextUtils.isEmpty(binding.etPwd.getEditTextValue())) {
                binding.btnLogin.setEnabled(false);
            } else {
                binding.btnLogin.setEnabled(true);
            }
            binding.etPhone.setErrorTips("");
        });

        binding.etPwd.setInputTextListener(content -> {
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(binding.etPhone.getEditTextValue())
                    || binding.etPhone.getEditTextValue().replace(" ", "").length() != 11) {
                binding.btnLogin.setEnabled(false);
            } else {
                binding.btnLogin.setEnabled(true);
            }
        });

        // The underline turns blue while its field has focus and returns to the line color when
        // focus leaves.
        binding.etPhone.setOnFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                binding.linePhone.setBackgroundColor(ContextCompat.getColor(this, R.color.tv_color_blue));
            } else {
                binding.linePhone.setBackgroundColor(ContextCompat.getColor(this, R.color.line_color));
            }
        });

        binding.etPwd.setOnFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                binding.linePwd.setBackgroundColor(ContextCompat.getColor(this, R.color.tv_color_blue));
            } else {
                binding.linePwd.setBackgroundColor(ContextCompat.getColor(this, R.color.line_color));
            }
        });

        // Masked input by default, matching the unchecked visibility checkbox.
        binding.etPwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        //密码是否可见
        binding.cbPwdState.setOnCheckedChangeListener((buttonView, isCheck) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isCheck);
            if (isCheck) {
                binding.etPwd.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etPwd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            binding.etPwd.getEditText().setSelection(binding.etPwd.getEditText().length());
        });
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setEditTextValue(phone);
        }
        // An entry passed in the intent is shown directly; otherwise it is fetched with code 20
        // and shown when the reply arrives.
        if (userInfo != null) {
            showFinanceEntry(userInfo);
        } else {
            loginPresenter.requestEntry(20);
        }
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The finance case checks userInfo, since the entry may not have loaded yet.
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_finance_enter:
                if (userInfo != null) {
                    UrlHelper.openUrl(this, userInfo.financeUrl);
                }
                break;
            case R.id.tv_forget_pwd:
                startAc(FindPwdAc.class);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void loginSucceed() {
        sendBroadcast(new Intent("USER_LOGINED_ACTION"));//发送用户已登录广播
        // Result code 11 tells the caller that login succeeded; the broadcast is what other
        // components can listen for.
        setResult(11);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,LoginByPswAcMvp.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccessResultHttpData(int requestCode, Object resultObj) {
        super.onSuccessResultHttpData(requestCode, resultObj);
        // A null result stops loading only for the login request; for code 20 the entry stays
        // hidden.
        if (resultObj == null) {
            if (requestCode == 10) {
                setLoading(false);
            }
            return;
        }
        switch (requestCode) {
            case 10:
                setLoading(false);
                // A result that is not a UserInfo only stops loading.
                if (resultObj instanceof UserInfo) {
                    UserInfo info = (UserInfo) resultObj;
                    // saveUserAndBind decides success. On failure, log status "2" shows the
                    // message under the phone field, and any other status opens the dialog.
                    // Analytics records "1" for success and "0" for failure.
                    boolean isSucc = LoginSuccUtil.saveUserAndBind(this, info);
                    if (isSucc) {
                        loginSucceed();
                        AdobeAnalyticsUtil.trackButtonEvent("login","login","1",true);
                    } else if ("2".equals(info.getLogStatus())) {
                        binding.etPhone.setErrorTips(info.getLogMsg());
                        AdobeAnalyticsUtil.trackButtonEvent("login","login","0",true);
                    } else {
                        showLoginDialog(info);
                        AdobeAnalyticsUtil.trackButtonEvent("login","login","0",true);
                    }
                }
                break;
            case 20:
                // The cast requires request 20 to deliver a UserInfo.
                userInfo = (UserInfo) resultObj;
                showFinanceEntry(userInfo);
                break;
        }
    }

    @Override
    public void onErrorResultHttpData(int requestCode, HttpErrorInfo httpErrorInfo) {
        super.onErrorResultHttpData(requestCode, httpErrorInfo);
        // Only a login failure resets the button and is tracked; an error on code 20 leaves the
        // entry hidden.
        if (requestCode == 10) {
            setLoading(false);
            AdobeAnalyticsUtil.trackButtonEvent("login","login","0",true);
        }
    }

    /**
     * The dialog is created on first use and reused. Content is set only for a non-empty message,
     * so an empty message keeps the earlier text. A count of "0" shows the message buttons and the
     * cancel image; otherwise the cancel button reads "关闭". Confirming finishes this activity.
     */
    private void showLoginDialog(UserInfo info) {
        if (info != null) {
            if (dialog == null) {
                dialog = new CommonDialog(this);
            }
            dialog.setTitleText(info.getLogTitle());
            if (!TextUtils.isEmpty(info.getLogMsg())) {
                dialog.setContentText(Html.fromHtml(info.getLogMsg()));
            }
            if ("0".equals(info.getLoginByPwdCount())) {
                dialog.showMessageButtons();
                dialog.setCancelImageVisible(true);
            } else {
                dialog.setCancelButtonText("关闭");
            }
            dialog.setConfirmButton("短信验证登录", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.show();
        }
    }
}
