/*
 * Binds a bank card for the current member. On creation it requests the member's name, ID number
 * and withholding agreements, then waits for input. Leaving the card-number field looks up the
 * issuing bank. The code button checks the mobile and card number and requests an SMS code. The
 * submit button checks every field plus the agreement box before sending the bind request. Each
 * reply comes back through onSuccessResultHttpData keyed by request code (100 profile, 200 SMS,
 * 300 bind, 400 bank lookup), and a successful bind returns the stored personInfo to the caller
 * and closes the screen.
 */
package com.selmenex.loan.common.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.selmenex.jrjiekuan.databinding.AcAddbankcardBinding;
import com.selmenex.loan.model.bean.MemberPersonInfo;
import com.selmenex.loancommon.base.BaseMsgCodeAc;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.listener.BankCardEditTextChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * <p>Description: 添加银行卡页面</p>
 */
@NBSInstrumented
public class AddBankCardAc extends BaseMsgCodeAc {
    /**
     * View binding; inflated in onCreate before any listener or the countdown reaches into its
     * views.
     */
    private AcAddbankcardBinding binding;
    /**
     * Set by the profile reply (100) and replaced by each bank lookup reply (400); whichever came
     * last is what the bind result sends back as bankCardInfo.
     */
    private MemberPersonInfo personInfo;

    /**
     * 姓名的脱敏
     *
     * @param name 真实姓名
     * @return 显示的姓名
     */
    private String maskName(String name) {
        // Every character except the last becomes an asterisk, so "ABC" gives "**C"; a null or
        // empty name gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < name.length(); i++) {
                if (i == name.length() - 1) {
                    stringBuffer.append(name.substring(i));
                } else {
                    stringBuffer.append("*");
                }
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // No parameters are sent; request code 100 routes the reply to the branch that fills name,
        // ID number and agreement text.
        getData20("绑卡页面信息查询", null, 100);
    }

    /**
     * 提交绑卡
     */
    private void submitBind() {

        // Checks run in a fixed order and return at the first failure, so one tap shows at most
        // one toast.
        if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
            toastShow.show("请输入手机号");
            return;
        }

        // The value is trimmed and all spaces removed before validation, the same form that is
        // later sent to the server.
        if (!StringUtil.isMobileNumber(binding.etMobile.getText().toString().trim().replace(" ", ""))) {
            toastShow.show("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(binding.etBankCardNo.getText().toString())) {
            toastShow.show("请输入银行卡号");
            return;
        }
        // The bank name is filled by the bank lookup reply (400); while it is empty the user is
        // asked to re-enter the card number so that the lookup runs again.
        if (TextUtils.isEmpty(binding.etBankName.getText().toString())) {
            toastShow.show("请重新输入银行卡号");
            return;
        }

        if (TextUtils.isEmpty(binding.etSmsCode.getText().toString())) {
            toastShow.show("请输入短信验证码");
            return;
        }

        if (!binding.cbAgreement.isChecked()) {
            toastShow.show("请阅读并勾选协议");
            return;
        }
        // loanOrderNo is sent as an empty string; the SMS code is trimmed but, unlike mobile and
        // card number, its inner spaces are kept.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("smscode", binding.etSmsCode.getText().toString().trim());
        map.put("mobile", binding.etMobile.getText().toString().trim().replace(" ", ""));
        map.put("bankCardNo", binding.etBankCardNo.getText().toString().trim().replace(" ", ""));
        map.put("loanOrderNo", "");
        getData20("绑卡确定", map, 300);
    }

    /**
     * 发送验证码
     */
    private void requestSmsCode() {
        // Needs only mobile and card number, not the bank name or the agreement box; the reply
        // (200) is what starts the countdown.
        if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
            toastShow.show("请输入手机号");
            return;
        }

        if (!StringUtil.isMobileNumber(binding.etMobile.getText().toString().trim().replace(" ", ""))) {
            toastShow.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(binding.etBankCardNo.getText().toString())) {
            toastShow.show("请输入银行卡号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", binding.etMobile.getText().toString().trim().replace(" ", ""));
        params.put("bankCardNo", binding.etBankCardNo.getText().toString().trim().replace(" ", ""));
        params.put("loanOrderNo", "");
        getData20("绑卡短验获取", params, 200);
    }


    /**
     * 监听
     */
    private void initListeners() {
        //银行卡号变化 通过卡号获取银行信息
        BankCardEditTextChangeListener nameYiInputFilter = new BankCardEditTextChangeListener(this.binding.etBankCardNo);
        binding.etBankCardNo.addTextChangedListener(nameYiInputFilter);
        // Losing focus with a non-empty card number (spaces removed) runs the bank lookup; its
        // reply (400) writes the bank name field.
        this.binding.etBankCardNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(this.binding.etBankCardNo.getText().toString().replace(" ", ""))) {
                HashMap<String, String> params = new HashMap<>();
                params.put("bankCardNo", binding.etBankCardNo.getText().toString().replace(" ", ""));
                getData20("查询开户行", params, 400);
            }
        });

        this.binding.tvGetCode.setOnClickListener(v -> { //获取验证码
            VdsAgent.lambdaOnClick(v);
            requestSmsCode();
        });
        this.binding.btnSubmit.setOnClickListener(v -> { //立即绑卡
            VdsAgent.lambdaOnClick(v);
            submitBind();
        });
        // Taking focus here pulls it from the card-number field, whose focus listener then runs
        // the bank lookup if that field held focus.
        this.binding.etBankName.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            binding.etBankName.requestFocus();
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(AddBankCardAc.class.getName());

        super.onCreate(savedInstanceState);
        // The binding must exist before initListeners and initCountdown, which both use its views.
        binding = AcAddbankcardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initData();
        initListeners();
        // Ties the countdown to the get-code button; it is started later from the SMS reply branch
        // through startCountdown.
        initCountdown("17", binding.tvGetCode);
        setTitle("添加银行卡");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int requestCode, Object eventTag) {
        super.onSuccessResultHttpData(requestCode, eventTag);
        // Replies with a null tag are dropped for every request code, so no toast, countdown or
        // result follows them.
        if (eventTag == null) {
            return;
        }
        if (requestCode == 100) {
            this.personInfo = (MemberPersonInfo) eventTag;
            //姓名和身份信息
            if (!TextUtils.isEmpty(personInfo.name)) {
                binding.tvName.setText(maskName(personInfo.name));
            }
            // The ID number is always passed through StringUtil.maskIdCard, unlike the name, which
            // is only set when non-empty.
            binding.tvIdNum.setText(StringUtil.maskIdCard(personInfo.idNum));
            setAgreementText(personInfo.withholdDocUrlList);
        } else if (requestCode == 400) {
            this.personInfo = (MemberPersonInfo) eventTag;
            binding.etBankName.setText(TextUtils.isEmpty(personInfo.bankName) ? "" : personInfo.bankName);
        } else if (requestCode == 200) {
            // The countdown starts only once the server confirms the code was sent, not when the
            // button is tapped.
            startCountdown(false);
            toastShow.show("已发送短信验证码");
        } else if (requestCode == 300) {//绑卡成功
            toastShow.show("签约绑卡成功");
            // Returns personInfo as last set by the profile or lookup reply, not an object built
            // from the form fields.
            Intent intent = new Intent();
            intent.putExtra("bankCardInfo",personInfo);
            setResult(RESULT_OK,intent);
            finish();
        }
    }


    private void setAgreementText(List<MemberPersonInfo.WithholdDocUrlList> withholdDocUrlList) {
        // Builds the prefix followed by the agreement names joined with "、", the last name having
        // no separator.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("我已同意并阅读");
        for (int i = 0; i < withholdDocUrlList.size(); i++) {
            MemberPersonInfo.WithholdDocUrlList withholdDocUrl = withholdDocUrlList.get(i);
            if (i == withholdDocUrlList.size() - 1) {
                stringBuffer.append(withholdDocUrl.agreeDocuName);
            } else {
                stringBuffer.append(withholdDocUrl.agreeDocuName + "、");
            }
        }

        SpannableString spannableString = new SpannableString(stringBuffer.toString());
        // The prefix 我已同意并阅读 is seven characters, so the first name starts at index 7. With names
        // of length 3 and 1 the text is 12 characters; the first span covers 7 to 11 (name plus
        // separator), start moves to 11, and the second covers 11 to 12.
        int start = 7;
        // 7 非点击范围长度
        for (int i = 0; i < withholdDocUrlList.size(); i++) {
            MemberPersonInfo.WithholdDocUrlList withholdDocUrl = withholdDocUrlList.get(i);
            // Each span captures its own list entry, so tapping a name opens that entry's
            // agreeDocuUrl through UrlHelper.
            ClickableSpan span = new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    UrlHelper.openUrl(AddBankCardAc.this, withholdDocUrl.agreeDocuUrl);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only the colour is set and super is not called, so the default ClickableSpan
                    // underline is not drawn.
                    ds.setColor(ContextCompat.getColor(AddBankCardAc.this, R.color.tv_color_blue));
                }
            };
            if (i == withholdDocUrlList.size() - 1) {
                spannableString.setSpan(span, start, start + withholdDocUrl.agreeDocuName.length(), 0);
            } else {
                spannableString.setSpan(span, start, start + withholdDocUrl.agreeDocuName.length() + 1, 0);
            }

            start = start + withholdDocUrl.agreeDocuName.length() + 1;
        }
        //不关联点击事件，无法点击
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(spannableString);

    }

    /**
     * The key and lifecycle overrides below only wrap the super calls with the monitoring agent's
     * hooks; no screen logic lives in them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AddBankCardAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(AddBankCardAc.class.getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AddBankCardAc.class.getName());

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AddBankCardAc.class.getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AddBankCardAc.class.getName());

        super.onStop();
    }
}
