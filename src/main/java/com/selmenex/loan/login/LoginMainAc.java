/*
 * Runs the SMS-code login and registration screen: the phone number must pass a captcha before an
 * SMS code is requested, and then phone, code and agreement consent are posted as a login request.
 * Network replies come back through onSuccessResultHttpData keyed by request code: 10 is the SMS
 * send, 20 is the login and 30 is the agreement list loaded in onCreate. The captcha result
 * reaches requestSmsCode through handler message 111, so the SMS request runs outside the captcha
 * callback. A successful login is saved by LoginSuccUtil, and then the screen returns result 11
 * and closes.
 */
package com.selmenex.loan.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.homepage.HomePageFmZW;
import com.selmenex.loan.mineaccount.MineAccountFm;
import com.selmenex.loan.model.bean.ImassDocuBean;
import com.selmenex.loan.model.bean.UserInfo;
import com.selmenex.loancommon.base.BaseMsgCodeAc;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.view.KeyBoardUtil;
import com.selmenex.widgets.RotateImage;
import com.selmenex.widgets.dialog.CommonDialog;
import com.selmenex.widgets.textview.CarryTitleTextView;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 手机号码输入界面
 */
@Route(path = "/loan/login/LoginMainAc")
@NBSInstrumented
public class LoginMainAc extends BaseMsgCodeAc implements View.OnClickListener {
    /**
     * Last phone number read from Store in onCreate, before any view exists, and written into the
     * phone field at the end of bindListeners.
     */
    private String savedPhone;
    private CarryTitleTextView phoneInput;
    private CarryTitleTextView msmCodeInput;

    private Button nextButton;
    private CheckBox agreeCheck;
    private TextView getCodeButton;

    /**
     * Created in onCreate; startCaptchaCheck and UserLoginTask both use it, so neither may run
     * before onCreate has finished.
     */
    private Captcha captcha;
    /**
     * Captcha token from a successful onValidate, sent with the SMS request.
     */
    private String captchaValidate;
    /**
     * Only cleared when the task is cancelled; each get-code tap replaces it with a new task.
     */
    private UserLoginTask loginTask = null;

    /**
     * Becomes true on the first countdown tick and is never reset, so from then on back shows the
     * wait-for-SMS dialog instead of leaving.
     */
    private boolean exitTipEnabled;
    private CommonDialog exitDialog;

    private TextView agreementText;
    /**
     * Agreement list from request 30; showDocuDialog does nothing while it is null or empty.
     */
    private ImassDocuBean docuBean;
    /**
     * Phone number with spaces removed, refreshed by every checkPhoneInput call and read by
     * submitLogin and requestSmsCode.
     */
    private String phoneNum;
    /**
     * Resume time in milliseconds, kept as a string and reported with the pause time in onPause.
     */
    private String resumeTime;
    private RotateImage loadingImage;
    private TextView remindMessageView;
    private View phoneLine;
    private View codeLine;
    private CommonDialog docuDialog;

    /**
     * 启动人机验证
     */
    private void startCaptchaCheck() {
        // The only check before the captcha is that the field is not empty; the 11-digit rule is
        // kept only by the button enabling in bindListeners.
        if (checkPhoneInput()) {
            loginTask = new UserLoginTask();
            // The parameter check runs off the UI thread; captcha.start() below is called at once
            // on the UI thread and does not wait for it.
            loginTask.execute();
            captcha.start();
        }
    }

    /**
     * 异步检查验证码SDK参数，通过后弹出验证
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // A false result is shown as a configuration error toast in onPostExecute, and no
            // captcha window opens.
            boolean result = captcha.checkParams();
            return result;
        }


        @Override
        protected void onCancelled() {
            loginTask = null;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            if (result) {
                // Opens the captcha challenge; its outcome comes back through the CaptchaListener
                // set in onCreate.
                captcha.Validate();
            } else {
                showToast("验证码SDK参数设置错误,请检查配置");
            }
        }
    }

    /**
     * @return true为通过验证
     */
    private boolean checkPhoneInput() {
        // Both outer spaces and inner spaces are removed, so "138 0000 0000" is stored as
        // "13800000000".
        phoneNum = phoneInput.getEditTextValue().trim().replace(" ", "");
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号码");
            return false;
        }
        return true;
    }

    /**
     * 提交登录请求
     */
    private void submitLogin() {
        // Checks run in order (phone, code, consent) and the first failure stops the submit.
        if (checkPhoneInput()) {
            String msgCode = msmCodeInput.getEditTextValue();
            if (TextUtils.isEmpty(msgCode)) {
                showToast("请输入验证码");
                return;
            }
            if (!agreeCheck.isChecked()) {
                // With the box unchecked the consent dialog opens; its confirm button ticks the
                // box and clicks next again, which re-enters this method.
                showDocuDialog();
                return;
            }
            TreeMap<String, String> tree = new TreeMap<>();
            tree.put("mobile", phoneNum);// 手机号码
            tree.put("verifyCode", msgCode);// 验证码
            tree.put("sc", "Android");
            // Request code 20 sends the reply to case 20 of onSuccessResultHttpData, or to
            // onErrorResultHttpData on failure.
            getData20("登录注册", tree, 20,false);
            // Removes the next button's click listener until the reply arrives, so a second tap
            // cannot send a second login.
            setLoading(true);
        }
    }

    private void onLoginSuccess() {
        // Tells other components by broadcast that a login has happened, and sets static flags so
        // the home and account screens reload their data.
        sendBroadcast(new Intent("USER_LOGINED_ACTION"));
        // Result 11 is the same code this screen checks in onActivityResult, so a screen started
        // for result can close in the same way.
        setResult(11);
        HomePageFmZW.sAutoRefresh = true;
        MineAccountFm.isLoginChanged = true;
        finish();
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        TreeMap<String, String> tree = new TreeMap<>();
        tree.put("mobile", phoneNum);// 手机号码
        tree.put("validate", captchaValidate);// 人机验证结果
        // Request code 10; on success case 10 starts the countdown.
        getData20("短信验证码", tree, 10);
    }

    private void bindListeners() {
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        agreeCheck.setOnClickListener(this);

        // 动态判断按钮是否可点
        phoneInput.addInputTextListener(new CarryTitleTextView.InputTextListener() {
            @Override
            public void onInputChanged(String editTextValue) {
                // The get-code button is enabled only for exactly 11 characters once spaces are
                // removed, and only while no countdown is running, so a running countdown keeps it
                // off.
                if (StringUtil.hasContent(editTextValue)
                        && editTextValue.replace(" ", "").length() == 11) {
                    if (!TextUtils.isEmpty(msmCodeInput.getEditTextValue())) {
                        nextButton.setEnabled(true);
                    }
                    if (!isCountdownRunning()) {
                        getCodeButton.setEnabled(true);
                    }
                } else {
                    getCodeButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    // Any phone that is not 11 digits clears the saved last phone, so editing the
                    // number drops the stored value.
                    Store.clearLastPhone();
                }
                phoneInput.setErrorTips("");
            }
        });

        msmCodeInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        msmCodeInput.setInputTextListener(new CarryTitleTextView.InputTextListener() {

            @Override
            public void onInputChanged(String editTextValue) {
                // Next needs a non-empty code and an 11-digit phone; the phone listener above
                // keeps the same rule from the other side.
                if(!TextUtils.isEmpty(editTextValue)&&!TextUtils.isEmpty(phoneInput.getEditTextValue())
                && phoneInput.getEditTextValue().replace(" ", "").length()==11){
                    nextButton.setEnabled(true);
                }else{
                    nextButton.setEnabled(false);
                }
                msmCodeInput.setErrorTips("");
            }
        });


        // The underline under each field turns blue while the field has focus and returns to the
        // line colour when focus leaves.
        phoneInput.setOnFocusChangeListener(new CarryTitleTextView.OnFocusChangeListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                if (hasFocus){
                    phoneLine.setBackgroundColor(ContextCompat.getColor(LoginMainAc.this,R.color.tv_color_blue));
                }else{
                    phoneLine.setBackgroundColor(ContextCompat.getColor(LoginMainAc.this,R.color.line_color));
                }

            }
        });

        msmCodeInput.setOnFocusChangeListener(new CarryTitleTextView.OnFocusChangeListener() {

            @Override
            public void onFocusChanged(boolean hasFocus) {
                if (hasFocus){
                    codeLine.setBackgroundColor(ContextCompat.getColor(LoginMainAc.this,R.color.tv_color_blue));
                }else{
                    codeLine.setBackgroundColor(ContextCompat.getColor(LoginMainAc.this,R.color.line_color));
                }
            }
        });

        // Done last, after the listeners are attached.
        if (!TextUtils.isEmpty(savedPhone))
            phoneInput.setEditTextValue(savedPhone);
    }

    private void showDocuDialog() {
        // The dialog is built once and cached; later calls only show it again, so a list loaded
        // after the first build is not reflected.
        if (docuDialog == null) {
            if (docuBean==null){
                return;
            }
            if (docuBean.docuList==null || docuBean.docuList.size()<1){
                return;
            }
            List<ImassDocuBean.ImassDocuItemBean> docuList = docuBean.docuList;
            StringBuffer sb = new StringBuffer("注册时请认真阅读");
            for (int i = 0; i < docuList.size(); i++) {
                final ImassDocuBean.ImassDocuItemBean itemBean = docuList.get(i);
                if (i == docuList.size() - 1) {
                    sb.append(itemBean.jrDocuName);
                }else {
                    sb.append(itemBean.jrDocuName+"、");
                }
            }
            sb.append("同意并勾选后即可注册！");
            SpannableString ss = new SpannableString(sb.toString());
            ClickableSpan clickableSpan;
            // 8 is the length of the opening phrase "注册时请认真阅读", where the first document name
            // starts.
            int offset = 8;//手动设置内容距离向左偏移位置 (根据内容修改)
            for (int i = 0; i < docuList.size(); i++) {
                final ImassDocuBean.ImassDocuItemBean itemBean = docuList.get(i);
                clickableSpan = new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        UrlHelper.openUrl(LoginMainAc.this, itemBean.jrDocuUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(LoginMainAc.this, R.color.tv_color_blue));
                    }
                };
                // Every span except the last also covers the "、" that follows its name; the last
                // one stops before the closing sentence.
                if (i == docuList.size() - 1) {
                    ss.setSpan(clickableSpan, offset, offset + itemBean.jrDocuName.length(), 0);
                } else {
                    ss.setSpan(clickableSpan, offset, offset + itemBean.jrDocuName.length() + 1, 0);
                }
                // Advance past the name and its separator. With names of 3 and 1 characters, the
                // first span is [8,12), offset becomes 12, and the last span is [12,13).
                offset += itemBean.jrDocuName.length() + 1;
            }

            docuDialog = new CommonDialog(LoginMainAc.this);
            docuDialog.setCanceledOnTouchOutside(true);
            docuDialog.setCancelable(true);
            docuDialog.setCancelImageVisible(true);
            docuDialog.setTitleText("温馨提示");
            docuDialog.setContentText(ss);
            docuDialog.enableContentLinks();
            docuDialog.setConfirmButton("同意，注册/登录", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Ticks consent for the user and clicks next, which calls submitLogin again,
                    // now past the consent check.
                    agreeCheck.setChecked(true);
                    nextButton.performClick();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        docuDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default close animation with the bottom exit animation, for every way this
        // screen closes.
        overridePendingTransition(R.anim.common_bottom_silent_anim, R.anim.common_bottom_exit_anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 is the password-login screen; when it returns 11 after its own login, this
        // screen closes too.
        if (requestCode == 11 && resultCode == 11) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the typed phone (spaces removed) so the screen can prefill it when it opens again.
        if (!TextUtils.isEmpty(phoneInput.getEditTextValue().trim()))
            Store.setLastPhone(this, phoneInput.getEditTextValue().trim().replace(" ", ""));
        if (exitTipEnabled) {
            // The dialog object is reused, but its content and buttons are set again on every back
            // press.
            if (exitDialog == null)
                exitDialog = new CommonDialog(this);
            exitDialog.setCanceledOnTouchOutside(true);
            exitDialog.setCancelable(true);
            exitDialog.setTitleText("温馨提示");
            exitDialog.setContentText("短信可能会有延迟，请再等一会儿吧");
            // "Wait" only closes the dialog; "Back" calls finish to leave.
            exitDialog.showConfirmButton("再等一会");
            exitDialog.showChooseButtons("返回", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_get_code:
                startCaptchaCheck();
                break;
            case R.id.btn_next:
                submitLogin();
                break;
            case R.id.cb_agree:
                // Only records analytics; the CheckBox changes its own checked state.
                AdobeAnalyticsUtil.trackButtonEvent("registor", "notstudentflag", "", false);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LoginMainAc.class.getName());
        super.onCreate(savedInstanceState);
        // Read before setContentView, because bindListeners later writes this value into the
        // field.
        savedPhone = Store.getLastPhone(this);
        setContentView(R.layout.ac_input_phone_num);
        // Views must be found before bindListeners attaches listeners to them.
        initViews();
        bindListeners();
        setTitle("");
        setBackImg(R.drawable.dialog_iv_cancel);
        setRightText("密码登录", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(LoginMainAc.this, LoginByPswAcMvp.class);
                intent.putExtra("EXTRA_PHONE_NUM", phoneInput.getEditTextValue().trim().replace(" ", ""));
                // Request code 11 is the code onActivityResult checks to close this screen after a
                // password login.
                startActivityForResult(intent, 11);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Request 30 loads the agreement documents shown in the hint text and the consent dialog.
        getData20("协议返回", new HashMap<String, String>(), 30);

        captcha = new Captcha(this);
        captcha.setCaptchaId("YOUR_CAPTCHA_ID");
        captcha.setCaListener(new CaptchaListener() {
            //请求验证结果回调函数，validate为验证成功时，返回的验证结果校验值。
            @Override
            public void onValidate(String result, String validate, String message) {
                LogManager.log("CaptchaListener  onValidate validate：" + validate);
                // Only the string "true" in any case counts as passed; the token is kept and the
                // SMS request goes through handler message 111.
                if ("true".equalsIgnoreCase(result)) {
                    // 验证成功
                    captchaValidate = validate;
                    getMessageHandler().sendEmptyMessage(111);
                } else {
                    // 验证失败
                    showToast("验证失败，请重试");
                }
            }

            @Override
            public void closeWindow() {
                LogManager.log("CaptchaListener  closeWindow ");
            }

            @Override
            public void onError(String s) {
                LogManager.log("CaptchaListener  onError ");
                // Network errors are shown as a toast; the other callbacks only log.
                toastShow.show("网络不给力");
            }

            @Override
            public void onCancel() {
                LogManager.log("CaptchaListener  onCancel ");
            }

            @Override
            public void onReady(boolean b) {
                LogManager.log("CaptchaListener  onReady ");
            }
        });
        captcha.setDebug(false);
        // Timeout is 10000 ms.
        captcha.setTimeout(10000);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onCountdownFinished() {
        super.onCountdownFinished();
    }

    protected void initViews() {
        phoneInput = (CarryTitleTextView) findViewById(R.id.et_phone_num);
        phoneLine= findViewById(R.id.line_phonenum);
        msmCodeInput = (CarryTitleTextView) findViewById(R.id.et_msmcode);
        codeLine = findViewById(R.id.line_msmcode);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);
        // Starts disabled until the phone listener sees 11 digits.
        getCodeButton.setEnabled(false);
        initCountdown("2", getCodeButton);
        agreementText=(TextView)findViewById(R.id.tv_agreement);
        agreeCheck = (CheckBox) findViewById(R.id.cb_agree);
        // Consent starts unticked on each creation, so the agreement has to be accepted each time
        // the screen is created.
        agreeCheck.setChecked(false);
        nextButton = (Button) findViewById(R.id.btn_next);
        loadingImage = (RotateImage) findViewById(R.id.btn_bar_loading);
        loadingImage.setVisibility(View.GONE);
        remindMessageView = (TextView) findViewById(R.id.tv_remindMessage);
        remindMessageView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(remindMessageView, View.GONE);
    }

    /**
     * While loading, the button text is hidden under the spinning image and clicks are off;
     * passing false restores the label and the listener.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            nextButton.setText("");
            nextButton.setOnClickListener(null);
            loadingImage.startRotation();
            loadingImage.setVisibility(View.VISIBLE);
        } else {
            nextButton.setText("注册/登录");
            nextButton.setOnClickListener(this);
            loadingImage.stopRotation();
            loadingImage.setVisibility(View.GONE);
        }
    }

    /**
     * Opens this screen from any Context: NEW_TASK lets a non-Activity context start it, and
     * SINGLE_TOP reuses an instance that is already on top.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, LoginMainAc.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        try {
            // The slide-up animation can only be set on an Activity; exceptions here are printed
            // and do not stop the launch.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.common_bottom_enter_anim, R.anim.common_bottom_silent_anim);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LoginMainAc.class.getName());
        super.onResume();
        resumeTime=DateUtil.currentTimeMillis()+"";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends resume and pause times together so the time spent on the screen can be measured.
        AdobeAnalyticsUtil.trackEvent("registor",resumeTime,DateUtil.currentTimeMillis()+"");
    }

    private void setAgreementText(List<ImassDocuBean.ImassDocuItemBean> docuList){
        StringBuffer sb = new StringBuffer("温馨提示：未注册账号的手机号，登录时将自动注册，且代表您已同意");
        for (int i = 0; i < docuList.size(); i++) {
            final ImassDocuBean.ImassDocuItemBean itemBean = docuList.get(i);
            if (i == docuList.size() - 1) {
                sb.append(itemBean.jrDocuName);
            }else {
                sb.append(itemBean.jrDocuName+"、");
            }
        }
        SpannableString ss = new SpannableString(sb.toString());
        ClickableSpan clickableSpan;
        // 31 is the length of the fixed prefix up to "同意", where the first document name starts;
        // the span rule is the same as in showDocuDialog.
        int offset = 31;//手动设置内容距离向左偏移位置 (根据内容修改)
        for (int i = 0; i < docuList.size(); i++) {
            final ImassDocuBean.ImassDocuItemBean itemBean = docuList.get(i);
            clickableSpan = new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    UrlHelper.openUrl(LoginMainAc.this, itemBean.jrDocuUrl);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(LoginMainAc.this, R.color.tv_color_blue));
                }
            };
            if (i == docuList.size() - 1) {
                ss.setSpan(clickableSpan, offset, offset + itemBean.jrDocuName.length(), 0);
            } else {
                ss.setSpan(clickableSpan, offset, offset + itemBean.jrDocuName.length() + 1, 0);
            }
            offset += itemBean.jrDocuName.length() + 1;
        }
        // Without LinkMovementMethod the clickable spans would not react to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(ss);
    }

    @Override
    public void onErrorResultHttpData(int what, HttpErrorInfo error) {
        super.onErrorResultHttpData(what, error);
        // A failed login (code 20) brings the next button back and records a failure; a failed SMS
        // request only gets the base handling.
        if (what == 20){
            setLoading(false);
            AdobeAnalyticsUtil.trackButtonEvent("registor", "registor", "0", true);
        }
    }

    @Override
    public void onReceiveMessage(int what, Object obj) {
        super.onReceiveMessage(what, obj);
        // Message 111 is sent by the captcha listener after a passed check.
        if (what== 111) {
            requestSmsCode();
        }
    }

    @Override
    public void onSuccessResultHttpData(int what, Object result) {
        super.onSuccessResultHttpData(what, result);

        // A null result is ignored for every request code.
        if (result == null) {
            return;
        }
        switch (what) {
            case 10:
                // Starts the countdown; its tick callback moves focus to the code field.
                startCountdown(false);
                showToast("已为您发送短信验证码，请注意查收");
                phoneInput.setErrorTips("");
                break;
            case 20:
                setLoading(false);
                if (result instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) result;
                    // false means the reply had no member id; logStatus then chooses which field
                    // shows the message, and any other status shows nothing.
                    if (LoginSuccUtil.saveUserAndBind(this, userInfo)) {
                        onLoginSuccess();
                        AdobeAnalyticsUtil.trackButtonEvent("registor", "registor", "1", true);
                    } else {
                        if ("1".equals(userInfo.getLogStatus())) {
                            msmCodeInput.setErrorTips(userInfo.getLogMsg());
                            AdobeAnalyticsUtil.trackButtonEvent("registor", "registor", "0", true);
                        } else if ("2".equals(userInfo.getLogStatus())) {
                            phoneInput.setErrorTips(userInfo.getLogMsg());
                            AdobeAnalyticsUtil.trackButtonEvent("registor", "registor", "0", true);
                        }
                    }
                }
                break;
            case 30:
                // Kept for showDocuDialog; the hint text is set only when the list has entries.
                docuBean = (ImassDocuBean) result;
                if (ArraysUtils.isListNotEmpty(docuBean.docuList)){
                    setAgreementText(docuBean.docuList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCountdownTick() {
        super.onCountdownTick();
        // Once a code has been sent, back asks the user to wait for the SMS.
        exitTipEnabled = true;
        msmCodeInput.getEditText().requestFocus();
        // Focuses the code field and toggles the keyboard on each tick.
        KeyBoardUtil.toggleKeyboard(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LoginMainAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LoginMainAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LoginMainAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LoginMainAc.class.getName());
        super.onStop();
    }
}
