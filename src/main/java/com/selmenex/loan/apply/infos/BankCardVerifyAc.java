/*
 * Runs the debit-card binding screen, shown as step 3 of 3. onCreate builds the views, wires the
 * listeners, requests the member profile with id 100 and may show a permission prompt. A profile
 * result prefills the phone, masked name, masked ID number and card number. The user can request
 * an SMS code (id 200), which starts the button countdown, then submit with id 300; that result
 * opens one of two activities by status and closes this screen. onResume and onPause bracket a
 * page-duration event, and the other lifecycle overrides only add tracing calls around the
 * superclass call.
 */
package com.selmenex.loan.apply.infos;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cn.tongdun.android.shell.FMAgent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.apply.LoanJinjianAc;
import com.selmenex.loan.apply.ShenpiJinduAc;
import com.selmenex.loan.model.bean.BindCardResultBean;
import com.selmenex.loan.model.bean.MemberPersonInfo;
import com.selmenex.loancommon.base.BaseMsgCodeAc;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.specter.utils.StoreUtils;
import com.selmenex.store.Store;
import com.selmenex.utils.DateUtil;
import com.selmenex.utils.baidusdk.BaiduLocation;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.listener.BankCardEditTextChangeListener;
import com.selmenex.widgets.dialog.CommonDialog;
import com.selmenex.widgets.specter.MySpecterEditText;
import com.selmenex.widgets.textview.CarryTitleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class BankCardVerifyAc extends BaseMsgCodeAc {

    /**
     * Display-only field; it receives maskName(realName) when the profile result arrives.
     */
    private CarryTitleTextView nameInput;
    /**
     * Shows the masked ID number and has the same formatting text listener as the card field.
     */
    private CarryTitleTextView idCardInput;
    /**
     * Prefilled from the profile. It is validated before the SMS request and before submit, with
     * spaces stripped each time.
     */
    private CarryTitleTextView phoneInput;
    /**
     * Card number field; its text listener may insert spaces, so every read strips them before
     * validating or sending.
     */
    private CarryTitleTextView cardNoInput;
    private CarryTitleTextView smsCodeInput;
    private TextView getCodeButton;
    private Button nextButton;
    /**
     * Assigned only in the id 100 success branch and read right after to fill the fields.
     */
    private MemberPersonInfo memberInfo;

    /**
     * Replaces every character except the last with '*', so "ABC" becomes "**C" and a single
     * character stays as it is. A null or empty name gives "".
     */
    private String maskName(String name) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < name.length(); i++) {
                if (i == name.length() - 1) {
                    sb.append(name.substring(i));
                } else {
                    sb.append("*");
                }
            }
        }
        return sb.toString();
    }

    private void initData() {
        // Sends the profile request with no parameters; id 100 is the branch in
        // onSuccessResultHttpData that fills the fields.
        getData20("\u7ed1\u5361\u9875\u9762\u4fe1\u606f\u67e5\u8be2", null, 100);
    }

    /**
     * Validates in this order and stops at the first failure with a toast: phone present, phone
     * format, card present, and at least 16 card digits after removing spaces. For example, "6222
     * 0000 0000 000" strips to 15 digits and is rejected. The SMS code itself is only trimmed.
     */
    private void submitBindCard() {
        if (TextUtils.isEmpty(phoneInput.getEditTextValue())) {
            toastShow.show("请输入手机号");
            return;
        }
        if (!StringUtil.isMobileNumber(phoneInput.getEditTextValue().trim().replace(" ", ""))) {
            toastShow.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(cardNoInput.getEditTextValue())) {
            toastShow.show("请输入银行卡号");
            return;
        }
        if (cardNoInput.getEditTextValue().trim().replace(" ", "").length() < 16) {
            toastShow.show("银行卡号不能小于16位");
            return;
        }
        // A TreeMap keeps the keys in sorted order, unlike the HashMap used for the SMS request.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", phoneInput.getEditTextValue().trim().replace(" ", ""));
        map.put("bankCardNo", cardNoInput.getEditTextValue().trim().replace(" ", ""));
        map.put("loanOrderNo", "");
        map.put("smscode", smsCodeInput.getEditTextValue().trim());
        // Longitude, latitude and the FMAgent.onEvent value are read at submit time, so they
        // reflect the moment of the click.
        map.put("longitude", BaiduLocation.getLongitude(this));
        map.put("latitude", BaiduLocation.getLatitude(this));
        map.put("blackBox", FMAgent.onEvent(this));
        getData20("\u7ed1\u5361\u786e\u5b9a", map, 300);
        // Records an input event over the phone and card fields after the request is sent,
        // whatever its outcome.
        AdobeAnalyticsUtil.trackInputEvent("debitCard", "input", new MySpecterEditText[]{phoneInput.getEditText(), cardNoInput.getEditText()});
    }

    /**
     * Runs the same checks as submitBindCard except the 16-digit minimum, so a short card number
     * can still get a code.
     */
    private void requestSmsCode() {
        if (TextUtils.isEmpty(phoneInput.getEditTextValue())) {
            toastShow.show("请输入手机号");
            return;
        }
        if (!StringUtil.isMobileNumber(phoneInput.getEditTextValue().trim().replace(" ", ""))) {
            toastShow.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(cardNoInput.getEditTextValue())) {
            toastShow.show("请输入银行卡号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneInput.getEditTextValue().trim().replace(" ", ""));
        map.put("bankCardNo", cardNoInput.getEditTextValue().trim().replace(" ", ""));
        map.put("loanOrderNo", "");
        // The success branch for id 200 starts the countdown; an error for this id falls through
        // to the superclass only.
        getData20("\u7ed1\u5361\u77ed\u9a8c\u83b7\u53d6", map, 200);
    }

    private void initListeners() {
        idCardInput.getEditText().addTextChangedListener(new BankCardEditTextChangeListener(idCardInput.getEditText()));
        cardNoInput.getEditText().addTextChangedListener(new BankCardEditTextChangeListener(cardNoInput.getEditText()));
        // Numeric input type is set after the listener is attached, which limits the keyboard to
        // digits.
        cardNoInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        getCodeButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            requestSmsCode();
        });

        smsCodeInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typing a code clears any error tip shown under the field.
        smsCodeInput.setInputTextListener(text -> {
            smsCodeInput.setErrorTips("");
        });
        // Strips spaces from the typed phone number. The stored last phone is kept only for an
        // 11-character valid mobile number, so "138 0013 8000" becomes "13800138000" and is kept,
        // while any partial edit clears it.
        phoneInput.addInputTextListener(text -> {
            String trim = text.replace(" ", "");
            if (!(StringUtil.isMobileNumber(trim) && trim.length() == 11)) {
                Store.clearLastPhone();
            }
            phoneInput.setErrorTips("");
        });


        nextButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitBindCard();
        });
    }

    private void initViews() {
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        // Renders "3" normally and "/3" in small gray text.
        tvStep.setText(Html.fromHtml("3<font color = '#999999'><small><small><small>/3</small></small></small></font>"));

        nameInput = (CarryTitleTextView) findViewById(R.id.tv_name);
        idCardInput = (CarryTitleTextView) findViewById(R.id.tv_idcardno);
        phoneInput = (CarryTitleTextView) findViewById(R.id.et_phone_num);
        cardNoInput = (CarryTitleTextView) findViewById(R.id.et_card_no);
        smsCodeInput = (CarryTitleTextView) findViewById(R.id.et_msmcode);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);
        // Binds the countdown to the get-code button before any request; startCountdown in the id
        // 200 success branch relies on that binding.
        initCountdown("17", getCodeButton);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    /**
     * Skips the prompt if the tick stored under "auth_perm_apply_tick" falls on today. The tick is
     * written only when the request-code 200 result arrives, so once the user answers, the prompt
     * appears at most once a day.
     */
    private void checkAndRequestPermissions() {
        if (DateUtil.isToday(StoreUtils.getString(this, "auth_perm_apply_tick"))) {
            return;
        }
        try {
            List<String> permissionList = new ArrayList<>();
            String[] permissions = new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.ACCESS_FINE_LOCATION};
            // Collects only the permissions not yet granted; if all three are granted, no dialog
            // is shown.
            for (int i = 0, length = permissions.length; i < length; i++) {
                String permission = permissions[i];
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitleText("你我贷申请获取以下权限");
                dialog.setContentText("通话记录/短信权限\n用于资信评估，拒绝后可能会影响您的借款审核\n\n位置权限\n用于借款时获取位置，识别欺诈风险");
                dialog.setConfirmButton("知道了", new View.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        String[] permission = permissionList.toArray(new String[0]);
                        // Asks only for the missing permissions, with request code 200. That code
                        // is matched in onRequestPermissionsResult, separately from the HTTP ids.
                        requestPermissions(permission, 200);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child activity returns 11 for request 11, the same code is passed up and this
        // screen closes too.
        if (requestCode == 11 && resultCode == 11) {
            setResult(11);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // Stores the current time in milliseconds as text, whatever the user granted;
            // checkAndRequestPermissions compares it with today.
            StoreUtils.putString(this,"auth_perm_apply_tick",System.currentTimeMillis()+"");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(BankCardVerifyAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cash_cardinfo);
        setTitle("储蓄卡认证");
        initViews();
        initListeners();
        initData();
        // Runs last, so the prompt appears over a fully built screen with the profile request
        // already sent.
        checkAndRequestPermissions();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int requestId, Object data) {
        super.onSuccessResultHttpData(requestId, data);
        // A null profile is ignored, and the fields keep what the user typed.
        if (requestId == 100 && data != null) {
            memberInfo = (MemberPersonInfo) data;
            phoneInput.setEditTextValue(memberInfo.mobile);
            nameInput.setEditTextValue(maskName(memberInfo.realName));
            idCardInput.setEditTextValue(StringUtil.maskIdCard(memberInfo.identity));
            cardNoInput.setEditTextValue(memberInfo.bankCardNo);
        } else if (requestId == 200) {
            startCountdown(false);
            toastShow.show("已发送短信验证码");
            phoneInput.setErrorTips("");
        } else if (requestId == 300) {
            // The success event is tracked before the null check, so it is recorded even when no
            // result bean is returned.
            AdobeAnalyticsUtil.trackAction("debitCard", "confirm", "1", true, false, true);
            BindCardResultBean resultBean = (BindCardResultBean) data;
            // Returns without finishing, so the user stays on this screen.
            if (resultBean == null) {
                return;
            }
            // Status "1" continues to LoanJinjianAc. Status "0" opens ShenpiJinduAc with
            // approvalStatus "20" and the server's title, message and button text. Any other
            // status just finishes.
            if ("1".equals(resultBean.status)) {
                startAc(LoanJinjianAc.class);
            } else if ("0".equals(resultBean.status)) {
                Intent intent = new Intent(this, ShenpiJinduAc.class);
                intent.putExtra("approvalStatus", "20");
                intent.putExtra("title", resultBean.msgTitle);
                intent.putExtra("msg", resultBean.msgContent);
                intent.putExtra("buttonTitle", resultBean.buttonTitle);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onErrorResultHttpData(int id, HttpErrorInfo e) {
        super.onErrorResultHttpData(id, e);
        // Only submit errors show the server message and record a failed event ("0"); other ids
        // are left to the superclass.
        if (id == 300) {
            toastShow.show(e.message);
            AdobeAnalyticsUtil.trackAction("debitCard", "confirm", "0", true, false, true);
        }
    }

    /**
     * 页面停留时间采集
     */
    protected String pageEnterTime;

    /**
     * Records the entry time that onPause sends as the start of the page-duration event, so each
     * resume and pause pair reports one visit.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(BankCardVerifyAc.class.getName());
        super.onResume();
        pageEnterTime = DateUtil.currentTime() + "";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pageEnterTime is always set in onResume first, because the framework runs onResume
        // before any onPause.
        AdobeAnalyticsUtil.trackPageDuration("debitCard", pageEnterTime, DateUtil.currentTime() + "", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, BankCardVerifyAc.class.getName());
        // Only logs the key press; the key handling itself is left to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(BankCardVerifyAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported before super.onStart, and onStop reports the stop the same way, so
        // the state monitor tracks this activity's visible period.
        NBSApplicationStateMonitor.getInstance().activityStarted(BankCardVerifyAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(BankCardVerifyAc.class.getName());
        super.onStop();
    }
}
