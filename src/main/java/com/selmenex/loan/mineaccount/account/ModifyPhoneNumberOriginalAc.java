/*
 * Verifies the user before a phone change, then opens ModifyPhoneNumberNewAc for result with
 * request code 11, and closes when that screen returns 11. Verification takes one of two paths.
 * The first sends the original phone, SMS code and ID number as request 2. The second runs an
 * identity lookup (request 3), then starts LivenessAc with request code 4, and a result of 353
 * opens the new-phone screen in the same way. identityNumber is shared by both paths: it is filled
 * from the ID field or from the lookup result and passed on as the "EXTRA_IDENTITY" extra.
 * getData20 request codes are matched in onSuccessResultHttpData, and activity request codes in
 * onActivityResult.
 */
package com.selmenex.loan.mineaccount.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.common.face.LivenessAc;
import com.selmenex.loan.model.bean.IdentityAuthInfo;
import com.selmenex.loancommon.base.BaseMsgCodeAc;
import com.selmenex.store.Store;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.textview.CarryTitleTextView;

import java.util.TreeMap;

/**
 * 技术概要：修改手机号码，原手机号码操作页面
 */
@NBSInstrumented
public class ModifyPhoneNumberOriginalAc extends BaseMsgCodeAc implements View.OnClickListener {

    private TextView getCodeButton;
    /**
     * The next click writes identityNumber from the ID field, and the request-3 success writes it
     * from the lookup result. Whichever ran last is what the new-phone screen receives.
     */
    private String originalPhone, verifyCode, identityNumber;
    private Button nextButton;
    private CarryTitleTextView phoneInput;
    private CarryTitleTextView codeInput;
    private CarryTitleTextView identityInput;

    private void bindViews() {
        phoneInput = (CarryTitleTextView) findViewById(R.id.et_phone);
        codeInput = (CarryTitleTextView) findViewById(R.id.et_msmcode);
        identityInput = (CarryTitleTextView) findViewById(R.id.et_identity_num);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);
        getCodeButton.setEnabled(false);
        // Binds the countdown to getCodeButton; it starts from the request-1 success branch.
        initCountdown("4", getCodeButton);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setEnabled(false);

        phoneInput.addInputTextListener(new CarryTitleTextView.InputTextListener() {
            @Override
            public void onInputChanged(String text) {
                if (StringUtil.hasContent(text) && (text.replace(" ", "")).length() == 11) {
                    getCodeButton.setEnabled(true);
                    // Reaching 11 characters after space removal enables next only when the code
                    // and ID fields are also filled. Any other length turns both buttons off.
                    if (!TextUtils.isEmpty(codeInput.getEditTextValue()) && !TextUtils.isEmpty(identityInput.getEditTextValue())) {
                        nextButton.setEnabled(true);
                    }
                } else {
                    getCodeButton.setEnabled(false);
                    nextButton.setEnabled(false);
                }
            }
        });

        codeInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setInputTextListener(new CarryTitleTextView.InputTextListener() {
            @Override
            public void onInputChanged(String text) {
                // The code and ID listeners check only that the phone field is non-empty, not its
                // length, so next can be enabled with a short number. The isMobileNumber check in
                // onClick then rejects it.
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(phoneInput.getEditTextValue())
                        && !TextUtils.isEmpty(identityInput.getEditTextValue())) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }
        });

        identityInput.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        identityInput.setInputTextListener(new CarryTitleTextView.InputTextListener() {
            @Override
            public void onInputChanged(String text) {
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(phoneInput.getEditTextValue())
                        && !TextUtils.isEmpty(codeInput.getEditTextValue())) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 with result 11 means ModifyPhoneNumberNewAc completed the change and called
        // setResult(11), so this form closes too.
        if (requestCode == 11 && resultCode == 11) {
            finish();
        } else if (requestCode == 4 && resultCode == 353) {
            Intent intent = new Intent(ModifyPhoneNumberOriginalAc.this, ModifyPhoneNumberNewAc.class);
            intent.putExtra("EXTRA_IDENTITY", identityNumber);
            startActivityForResult(intent, 11);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.btn_get_code:
                originalPhone = phoneInput.getEditTextValue().replace(" ", "");
                if (StringUtil.isBlank(originalPhone)) {
                    showToast("请输入原手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!StringUtil.isMobileNumber(originalPhone)) {
                    showToast("手机号输入有误，请重新输入");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The code request is sent only while getCodeButton is not selected; otherwise the
                // click ends silently after the format checks.
                if (!getCodeButton.isSelected()) {
                    TreeMap<String, String> params2 = new TreeMap<>();
                    params2.put("phone", originalPhone);
                    params2.put("user_name", Store.getUserName(this));
                    params2.put("type", "4");
                    params2.put("sms_type", "1");
                    getData20("获取验证码", params2, 1);
                }
                break;
            case R.id.btn_next:
                verifyCode = codeInput.getEditTextValue();
                // identityNumber is overwritten from the field before validation. Even a click
                // that fails a check below therefore replaces a value taken from the lookup.
                identityNumber = identityInput.getEditTextValue();
                originalPhone = phoneInput.getEditTextValue().replace(" ", "");
                // Checks run in the order blank phone, blank code, blank ID, phone format. Unlike
                // the new-phone screen, there is no agreement checkbox here, and the ID number is
                // only checked for blankness.
                if (StringUtil.isBlank(originalPhone)) {
                    showToast("请输入原手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtil.isBlank(verifyCode)) {
                    showToast("请输入验证码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtil.isBlank(identityNumber)) {
                    showToast("请输入身份证号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!StringUtil.isMobileNumber(originalPhone)) {
                    showToast("手机号码格式错误，请重新输入");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                //身份验证
                TreeMap<String, String> params = new TreeMap<>();
                params.put("mobile", originalPhone);
                params.put("verification_code", verifyCode);
                // The ID number goes under the key identity_card here, while
                // ModifyPhoneNumberNewAc sends it as idNumber.
                params.put("identity_card", identityNumber);

                // The type value matches the one used for the SMS-code request above.
                params.put("type", "4");
                getData20("身份验证", params, 2);
                break;
            case R.id.tv_facebtn:
                //查询实名认证信息
                getData20("查询身份认证信息", null, 3);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ModifyPhoneNumberOriginalAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_phone_number_original);
        setTitle("修改手机号码", true);
        bindViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }



    @Override
    public void onSuccessResultHttpData(int requestCode, Object httpData) {
        super.onSuccessResultHttpData(requestCode, httpData);
        switch (requestCode) {
            case 1:
                startCountdown(true);
                break;
            case 2:
                // On request-2 success, the ID number typed on this form is passed to the
                // new-phone screen. That screen is started with request code 11, so its result
                // returns to onActivityResult.
                Intent intent = new Intent(ModifyPhoneNumberOriginalAc.this, ModifyPhoneNumberNewAc.class);
                intent.putExtra("EXTRA_IDENTITY", identityNumber);
                startActivityForResult(intent, 11);
                break;
            case 3:
                IdentityAuthInfo identityAuthInfo = (IdentityAuthInfo) httpData;
                // A null result ends the face path silently. Otherwise the looked-up ID number is
                // stored before LivenessAc opens, because the request-4 result handler forwards
                // it.
                if (identityAuthInfo != null) {
                    identityNumber = identityAuthInfo.idNumber;
                    Intent intent3 = new Intent(ModifyPhoneNumberOriginalAc.this, LivenessAc.class);
                    intent3.putExtra("identity_type", "identity_modifymobile");
                    startActivityForResult(intent3, 4);
                }
                break;
        }

    }

    /**
     * The key and lifecycle overrides only wrap the super call with NBS markers for this class.
     * onStop reports before super and has no end marker.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ModifyPhoneNumberOriginalAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ModifyPhoneNumberOriginalAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ModifyPhoneNumberOriginalAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ModifyPhoneNumberOriginalAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ModifyPhoneNumberOriginalAc.class.getName());
        super.onStop();
    }
}
