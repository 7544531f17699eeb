/*
 * Collects the new phone number and its SMS code, submits the change, and on success records the
 * number locally and shows ModifyMobileResult. The identity number arrives in the "EXTRA_IDENTITY"
 * extra and is sent unchanged with the change request. onClick sends request 1 for an SMS code and
 * request 2 for the change through getData20. onSuccessResultHttpData dispatches on those same
 * codes: code 1 starts the countdown on the get-code button, and code 2 stores the number, sets
 * result 11 and finishes. Text listeners keep both buttons disabled until the phone field strips
 * to 11 characters and, for the next button, until a code is entered.
 */
package com.selmenex.loan.mineaccount.account;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.base.BaseMsgCodeAc;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.store.Store;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.ShowDialog;
import com.selmenex.widgets.textview.CarryTitleTextView;

import java.util.TreeMap;

/**
 * 技术概要：修改手机号码，新手机号码操作页
 */
@NBSInstrumented
public class ModifyPhoneNumberNewAc extends BaseMsgCodeAc {
    private TextView getCodeButton;
    /**
     * newPhone is refreshed from the field on every get-code or next click, with spaces removed.
     * The request-2 success handler saves whichever value the latest click stored.
     */
    private String newPhone, verifyCode, identityNumber;
    private Button nextButton;
    private CheckBox agreeCheckBox;
    private CarryTitleTextView phoneInput;
    private CarryTitleTextView codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ModifyPhoneNumberNewAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_phone_number_new);
        setTitle("修改手机号码", true);
        Bundle bundle = getIntent().getExtras();
        // Without extras, identityNumber stays null and is put into the change request as a null
        // idNumber value, which TreeMap accepts.
        if (bundle != null) {
            identityNumber = bundle.getString("EXTRA_IDENTITY");
        }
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
                // Writes the submitted number through Store both as the user phone and as the last
                // phone before leaving.
                Store.setUserPhone(getApplicationContext(), newPhone);
                Store.setLastPhone(getApplicationContext(), newPhone);
                startAc(ModifyMobileResult.class);
                // Result 11 reaches ModifyPhoneNumberOriginalAc, which started this screen with
                // request code 11 and finishes itself on that pair. After this finish, neither
                // phone form remains under the result page.
                setResult(11);
                finish();
                break;
        }

    }

    protected void bindViews() {
        phoneInput = (CarryTitleTextView) findViewById(R.id.et_phone);
        codeInput = (CarryTitleTextView) findViewById(R.id.et_msmcode);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);
        getCodeButton.setEnabled(false);
        // Binds the countdown to getCodeButton here; it is started only from the request-1 success
        // branch.
        initCountdown("4-1", getCodeButton);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setEnabled(false);

        phoneInput.addInputTextListener(new CarryTitleTextView.InputTextListener() {
            @Override
            public void onInputChanged(String text) {
                // Spaces are removed before counting, so a 13-character entry with two separators
                // passes as 11. Leaving that length turns both buttons off, while reaching it
                // enables next only if a code is already typed.
                if (StringUtil.hasContent(text) && (text.replace(" ", "")).length() == 11) {
                    getCodeButton.setEnabled(true);
                    if (!TextUtils.isEmpty(codeInput.getEditTextValue())) {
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
                // The next button needs a non-empty code and an 11-character phone. The agreement
                // checkbox is not part of this rule and is checked only on click.
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(phoneInput.getEditTextValue()) && (phoneInput.getEditTextValue().replace(" ", "")).length() == 11) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.btn_get_code:
                // The phone value is taken at click time rather than from the listener, so the
                // format check below sees exactly what will be sent.
                newPhone = phoneInput.getEditTextValue().replace(" ", "");
                if (StringUtil.isBlank(newPhone)) {
                    showToast("请输入新手机号码");
                    // Every early return calls onClickEventExit itself, because returning skips
                    // the call at the end of the method.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!StringUtil.isMobileNumber(newPhone)) {
                    showToast("手机号码格式错误，请重新输入");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                TreeMap<String, String> params2 = new TreeMap<>();
                params2.put("phone", newPhone);
                params2.put("user_name", Store.getUserName(this));
                // ModifyPhoneNumberOriginalAc sends the same type and sms_type values for its SMS
                // request; only the phone differs.
                params2.put("type", "4");
                params2.put("sms_type", "1");
                getData20("获取验证码", params2, 1);
                break;
            case R.id.btn_next:
                verifyCode = codeInput.getEditTextValue();
                newPhone = phoneInput.getEditTextValue().replace(" ", "");
                // Checks run in the order blank phone, blank code, phone format, agreement. The
                // first failure shows its toast and stops the request.
                if (StringUtil.isBlank(newPhone)) {
                    showToast("请输入新手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (StringUtil.isBlank(verifyCode)) {
                    showToast("请输入验证码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!StringUtil.isMobileNumber(newPhone)) {
                    showToast("手机号码格式错误，请重新输入");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!agreeCheckBox.isChecked()) {
                    showToast("请勾选同意《送达条款通知书》");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                TreeMap<String, String> params = new TreeMap<>();
                params.put("mobile", newPhone);
                params.put("verification_code", verifyCode);
                // idNumber comes from the extra read in onCreate; nothing on this screen edits it.
                params.put("idNumber", identityNumber);
                getData20("手机号码修改", params, 2);
                break;
            case R.id.tv_servicetel:
                ShowDialog.callService(this);
                break;
            case R.id.tv_agreement:
                UrlHelper.openUrl(this, "https://ka.example/loans-mobile/event.do?method=tg&a=5820160000043197");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This key override and the lifecycle overrides below only bracket the super call with NBS
     * markers under this class name. onStop reports the stop before super and has no end marker.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ModifyPhoneNumberNewAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ModifyPhoneNumberNewAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ModifyPhoneNumberNewAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ModifyPhoneNumberNewAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ModifyPhoneNumberNewAc.class.getName());
        super.onStop();
    }
}
