/*
 * Runs the loan confirmation screen. On creation it requests the loan details (request code 500);
 * the response fills the form, sets the amount bounds and step, and starts a trial calculation
 * (501) whose result shows the repayment and received amounts. The user changes the amount only
 * with the minus and plus buttons, and each change repeats the trial. Submitting needs both
 * agreement boxes checked and a usage other than "no specified purpose". It then sends the
 * withdrawal request (502), and the returned status decides which screen opens next. The fields
 * below are shared state that those responses fill in and the click handlers read.
 */
package com.selmenex.loan.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.selmenex.loan.common.face.IDCardAc;
import com.selmenex.loan.common.face.LivenessAc;
import com.selmenex.loan.homepage.HomePageFmZW;
import com.selmenex.loan.model.bean.LoanConfirmDetail;
import com.selmenex.loan.model.bean.LoanConfirmResultInfo;
import com.selmenex.loan.model.bean.LoanConfirmTrialDetail;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.FontsUtils;
import com.selmenex.utils.baidusdk.BaiduLocation;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.utils.kit.NumberUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.kit.WidgetsKit;
import com.selmenex.widgets.dialog.BottomListDialog;
import com.selmenex.widgets.dialog.CommonDialog;

import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class LoanConfirmAc extends BaseAc implements View.OnClickListener {

    private View allLayout;
    private TextView tipsText;
    private EditText amountEdit;
    private View addCardLayout;
    private View usageLayout;
    private TextView getAccountText;
    private View repayMonthLayout;
    private TextView repayMonthText;
    private TextView loanCycleText;
    private TextView promiseDescText;
    private CheckBox agreeCheckBox;
    private CheckBox agreement01CheckBox;
    private Button submitButton;
    private TextView agreementText;
    private CommonDialog commonDialog;
    private BottomListDialog bottomListDialog;
    private View cardInfoLayout;
    private TextView bankCardText;
    private TextView usageText;
    private ImageView minusButton;
    private ImageView plusButton;
    /**
     * Null until the 500 response arrives; onClick ignores every click while it is null, so the
     * form cannot act on missing bounds.
     */
    private LoanConfirmDetail detail;

    /**
     * Both bounds are parsed from the 500 response and compared with the integer read back from
     * amountEdit.
     */
    private int minAmount;
    private int maxAmount;
    /**
     * 金额增减步长
     */
    private int amountPace;
    /**
     * Term count taken from the first rate info; both the trial and the withdrawal requests send
     * it.
     */
    private String loanNumber;
    /**
     * Set on each resume and reported with the stop time in onStop, so the page-view span covers
     * one visible period.
     */
    private String startTime;
    /**
     * Becomes "1" once a screenshot is captured and is never reset within this activity.
     */
    private String screenshotFlag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LoanConfirmAc.class.getName());
        super.onCreate(savedInstanceState);
        // Views must be bound before listeners are attached and before initData, because the
        // response callbacks write into these views.
        setContentView(R.layout.ac_cg_loan_confirm);
        setTitle("确认借款");
        bindViews();
        bindListeners();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        // Its only parameter map is null; the result comes back in onSuccessResultHttpData with
        // code 500.
        getData20("进入确认借款", null, 500);
    }

    private void requestTrial() {
        // The trial is skipped with a toast below the minimum, so no 501 request goes out for an
        // out-of-range amount.
        int amount = WidgetsKit.getIntValue(amountEdit);
        if (amount < minAmount) {
            showToast("借款金额不能小于" + minAmount);
            return;
        }
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("loanAmount", amount + "");
        treeMap.put("loanNumber", loanNumber);
        getData20("确认借款-计算", treeMap, 501);
    }

    private void submitLoan() {
        // Both boxes must be checked. Otherwise the agreement dialog opens, and its confirm button
        // checks both boxes and calls back into this method.
        if (agreeCheckBox.isChecked() && agreement01CheckBox.isChecked()) {
            TreeMap<String, String> treeMap = new TreeMap<>();
            int amount = WidgetsKit.getIntValue(amountEdit);
            treeMap.put("loanAmount", amount + "");
            treeMap.put("loanNumber", loanNumber);
            // The card id is sent only when the details list at least one card; the first card is
            // always the one used.
            if (ArraysUtils.isListNotEmpty(detail.bankCards)) {
                treeMap.put("lentCardId", detail.bankCards.get(0).cardId);
            }

            treeMap.put("longitude", BaiduLocation.getLongitude(this));
            treeMap.put("latitude", BaiduLocation.getLatitude(this));
            treeMap.put("blackBox", FMAgent.onEvent(this));
            // The map, including the FMAgent event value, is built before the usage check, so that
            // value is collected even when the submit is blocked just below.
            treeMap.put("loanUsage", usageText.getText().toString());

            // Usages that start with the no-purpose label were already collapsed to that exact
            // text when they were shown, so an equality check on the trimmed text is enough here.
            if ("无指定用途".equals(usageText.getText().toString().trim())) {
                toastShow.show("无指定用途的借款禁止发放");
                return;
            }
            getData20("借款确认-提现", treeMap, 502);
            // The analytics event fires only when the withdrawal request is actually sent.
            AdobeAnalyticsUtil.trackButtonEvent("confirm", "confirm", "", true);
        } else {
            showAgreementDialog();
        }
    }

    private void bindViews() {
        allLayout = findViewById(R.id.ll_all_layout);
        // The whole form stays hidden until the 500 response makes it visible; each visibility
        // change is also reported to VdsAgent.
        allLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(allLayout, View.GONE);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        // Disabled, so the amount can change only through the minus and plus buttons, which keep
        // it on the step grid.
        amountEdit.setEnabled(false);
        minusButton = (ImageView) findViewById(R.id.btn_amount_minus);
        plusButton = (ImageView) findViewById(R.id.btn_amount_plus);
        addCardLayout = findViewById(R.id.ll_add_card);
        addCardLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(addCardLayout, View.GONE);
        cardInfoLayout = findViewById(R.id.ll_card_info);
        bankCardText = (TextView) findViewById(R.id.tv_bank_card);
        usageLayout = findViewById(R.id.ll_use);
        usageText = (TextView) findViewById(R.id.tv_use);
        getAccountText = (TextView) findViewById(R.id.tv_getaccount);
        repayMonthLayout = findViewById(R.id.ll_repay_month);
        repayMonthText = (TextView) findViewById(R.id.tv_repaymonth);
        loanCycleText = (TextView) findViewById(R.id.tv_loan_cycle);
        promiseDescText = (TextView) findViewById(R.id.tv_promise_desc);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkBox_agree);
        agreement01CheckBox = (CheckBox) findViewById(R.id.checkBox_agreement01);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    private void bindListeners() {
        // Every clickable view routes to this activity's onClick, which branches on the view id.
        FontsUtils.applyFont(amountEdit);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        cardInfoLayout.setOnClickListener(this);
        repayMonthLayout.setOnClickListener(this);
        usageLayout.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        agreement01CheckBox.setOnClickListener(this);
    }

    private void showAgreementDialog() {
        // The dialog is created once and reused; each call sets its texts and confirm listener
        // again.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.setCancelable(true);
        commonDialog.setCancelImageVisible(Boolean.valueOf(true));
        commonDialog.setTitleText("温馨提示");
        commonDialog.setContentText("请认真阅读并同意承诺以及借款相关协议，同意并勾选后即可确认借款");
        commonDialog.setConfirmButton("同意，确认借款", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 协议确认并勾选
                agreeCheckBox.setChecked(true);
                agreement01CheckBox.setChecked(true);
                submitLoan();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request code of 11 answered with result 11 is handled: the same result is passed
        // to this screen's caller and the screen closes.
        if (requestCode == 11) {
            if (resultCode == 11) {
                setResult(11);
                finish();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path has to call onClickEventExit to close the tracing opened above.
        if (detail == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_amount_minus:
                int integer = WidgetsKit.getIntValue(amountEdit);
                // Steps down only while the amount is above the minimum and larger than one step,
                // so a subtraction never reaches zero or below. Example: with step 500 and minimum
                // 1000, 1500 becomes 1000, and minus is then disabled.
                if (integer > minAmount && integer > amountPace) {
                    integer -= amountPace;
                    amountEdit.setText(NumberUtil.formatInt(NumberUtil.integerFormat, integer));
                    // After any decrease there is room to go up again, so plus is re-enabled
                    // before the new trial.
                    plusButton.setEnabled(true);
                    requestTrial();
                    if (integer == minAmount) {
                        minusButton.setEnabled(false);
                    } else {
                        minusButton.setEnabled(true);
                    }
                }
                break;
            case R.id.btn_amount_plus:
                integer = WidgetsKit.getIntValue(amountEdit);
                // Adds one step while below the maximum. Example: with step 500 and maximum 5000,
                // 4500 becomes 5000 and plus is disabled.
                if (integer < maxAmount) {
                    integer += amountPace;
                    amountEdit.setText(NumberUtil.formatInt(NumberUtil.integerFormat, integer));
                    minusButton.setEnabled(true);
                    requestTrial();
                    if (integer == maxAmount) {
                        plusButton.setEnabled(false);
                    } else {
                        plusButton.setEnabled(true);
                    }
                }
                break;
            case R.id.btn_submit:
                String loanAmount = WidgetsKit.getIntValue(amountEdit) + "";

                // loanAmount comes from an int, so in practice only the minimum check can fail
                // here.
                if (TextUtils.isEmpty(loanAmount) || NumberUtil.parseIntValue(loanAmount) < minAmount) {
                    showToast("借款金额不能小于" + minAmount);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Amounts of three or more digits are rounded down to whole hundreds by replacing
                // the last two digits. Example: 12345 gives "123" + "00" = 12300, which is written
                // back to amountEdit; submitLoan reads the field again, so it sends 12300.
                if (loanAmount.length() >= 3) {
                    String temp = Long.valueOf(loanAmount).toString();
                    temp = temp.substring(0, temp.length() - 2) + "00";
                    amountEdit.setText(NumberUtil.formatInt(NumberUtil.integerFormat, NumberUtil.parseIntValue(temp)));
                }
                // An empty usage blocks submission; the 500 response fills the usage only when the
                // details include a usage list.
                if (TextUtils.isEmpty(usageText.getText().toString())) {
                    showToast("请选择借款用途");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                submitLoan();
                break;
            case R.id.ll_use:
                // Type "2" opens the picker in usage mode, in which a selected item is written to
                // usageText.
                if (ArraysUtils.isArrayNotEmpty(detail.loanUsageDics)) {
                    showUsageDialog(detail.loanUsageDics, "2");
                }
                break;
            case R.id.checkBox_agree:
            case R.id.checkBox_agreement01:
                // Both agreement boxes send the same analytics event; their checked state is read
                // only when submitting.
                AdobeAnalyticsUtil.trackButtonEvent("confirm", "notstudentflag", "", false);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LoanConfirmAc.class.getName());
        super.onResume();
        // Stored as a string of milliseconds because the analytics call in onStop takes string
        // arguments.
        startTime = DateUtil.currentTimeMillis() + "";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onScreenshotCapture(String path) {
        super.onScreenshotCapture(path);
        screenshotFlag = "1";
    }

    @Override
    public void onSuccessResultHttpData(int reqCode, Object obj) {
        super.onSuccessResultHttpData(reqCode, obj);
        // A null body is dropped for every request code, so the casts below never see null.
        if (obj == null) {
            return;
        }
        switch (reqCode) {
            case 500:
                detail = (LoanConfirmDetail) obj;
                if (detail == null) {
                    return;
                }
                allLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(allLayout, View.VISIBLE);
                // The approval amount is parsed as a double for display, but the bounds checks
                // below use Integer.parseInt, which throws NumberFormatException for a non-integer
                // string.
                String amoutStr = NumberUtil
                        .formatDouble(NumberUtil.integerFormat, NumberUtil.parseDoubleValue(detail.approvalAmount));
                tipsText.setText("恭喜您，获得￥" + amoutStr + " 额度！");
                amountEdit.setText(amoutStr);


                minAmount = Integer.parseInt(detail.minApplyAmount);
                maxAmount = Integer.parseInt(detail.maxApplyAmount);

                // Only one button is disabled at the start: minus when the approval amount equals
                // the minimum, otherwise plus when it equals the maximum. If minimum, maximum and
                // approval are all equal, plus stays enabled.
                if (minAmount == Integer.parseInt(detail.approvalAmount)) {
                    minusButton.setEnabled(false);
                } else if (maxAmount == Integer.parseInt(detail.approvalAmount)) {
                    plusButton.setEnabled(false);
                }

                amountPace = Integer.parseInt(detail.applyAmountPace);


                List<LoanConfirmDetail.RateInfo> rateInfos = detail.rateInfos;

                if (ArraysUtils.isListNotEmpty(rateInfos)) {
                    loanNumber = rateInfos.get(0).termNum;
                    loanCycleText.setText(loanNumber + "个月");
                }

                if (ArraysUtils.isArrayNotEmpty(detail.loanUsageDics)) {
                    // Any usage that starts with the no-purpose label is shown as just that label,
                    // matching the exact-text check in submitLoan.
                    if (!TextUtils.isEmpty(detail.loanUsageDics[0]) && detail.loanUsageDics[0].startsWith("无指定用途")) {
                        usageText.setText("无指定用途");
                    } else {
                        usageText.setText(detail.loanUsageDics[0]);
                    }
                }

                // Decrypting and masking the card number can throw; the exception is printed so
                // the screen still loads without the card text.
                try {
                    if (ArraysUtils.isListNotEmpty(detail.bankCards)) {
                        bankCardText.setText(detail.bankCards.get(0).bankName + "("
                                + StringUtil.maskIdCard(StringUtil.decrypt(detail.bankCards.get(0).bankCardNo)) + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                promiseDescText.setText(detail.loanCommitment);

                if (ArraysUtils.isListNotEmpty(detail.agreeDocUrlList)) {
                    showAgreeDocLinks(detail.agreeDocUrlList);
                }
                // Chains the first trial calculation right after the bounds and loanNumber are
                // set, since requestTrial needs both.
                requestTrial();
                break;
            case 501:
                LoanConfirmTrialDetail trialDetail = (LoanConfirmTrialDetail) obj;
                // Both trial values are shown as received, with no formatting.
                repayMonthText.setText(trialDetail.shouldRepaidRemark);
                getAccountText.setText(trialDetail.receivedAmount);
                break;
            case 502:
                handleWithdrawResult((LoanConfirmResultInfo) obj);
                break;
        }
    }

    private void handleWithdrawResult(LoanConfirmResultInfo result) {
        if (result == null) {
            return;
        }
        // The switch compares strings. Statuses "10" and "20" both open ShenpiJinduAc with
        // different approvalStatus extras and close this screen, and only "20" also sets
        // HomePageFmZW.sAutoRefresh. "30" and "40" open the ID card and liveness screens and keep
        // this one open. Any other status does nothing.
        switch (result.withdrawStatus) {
            case "10":
                Intent intent2 = new Intent(this, ShenpiJinduAc.class);
                intent2.putExtra("approvalStatus", "60");
                intent2.putExtra("title", result.refuseTitle);
                intent2.putExtra("msg", result.refuseMsg);
                startActivity(intent2);
                finish();
                break;
            case "20":
                Intent intent = new Intent(this, ShenpiJinduAc.class);
                intent.putExtra("approvalStatus", "50");
                startActivity(intent);
                HomePageFmZW.sAutoRefresh = true;
                finish();
                break;
            case "30":
                startAc(IDCardAc.class);
                break;
            case "40":
                startAc(LivenessAc.class);
                break;
        }
    }

    /**
     * 提现用途
     */
    private void showUsageDialog(String[] usage, final String type) {
        // The dialog is reused, but each call replaces its title, items and click listener, so the
        // current type decides what a tap does.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this);
        }
        if ("1".equals(type)) {
            bottomListDialog.setTitleText("极融协议及相关服务协议");
        } else if ("2".equals(type)) {
            bottomListDialog.setTitleText("请选择实际资金用途");
            bottomListDialog.setSubtitle("禁止用于购房、投资及各种非消费场景");
        }
        bottomListDialog.setItems(usage);
        bottomListDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                if ("1".equals(type)) {

                } else if ("2".equals(type)) {
                    // Long usage items that begin with the no-purpose label are cut down to the
                    // label itself.
                    if (!TextUtils.isEmpty(title) && title.startsWith("无指定用途")) {
                        usageText.setText("无指定用途");
                    } else {
                        usageText.setText(title);
                    }
                }
            }
        });
        bottomListDialog.show();
        String startTime = DateUtil.currentTimeMillis() + "";
    }

    private void showAgreeDocLinks(List<LoanConfirmDetail.AgreeDocUrl> agreeDocUrlList) {
        // Joins the document names with "、", with no separator after the last one. Example: "AB"
        // and "CDE" give "AB、CDE".
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < agreeDocUrlList.size(); i++) {
            final LoanConfirmDetail.AgreeDocUrl agreeDocUrl = agreeDocUrlList.get(i);

            if (i == agreeDocUrlList.size() - 1) {
                text.append(agreeDocUrl.agreeDocuName);
            } else {
                text.append(agreeDocUrl.agreeDocuName + "、");
            }

        }
        SpannableString span = new SpannableString(text.toString());
        int start = 0;
        for (int j = 0; j < agreeDocUrlList.size(); j++) {
            final LoanConfirmDetail.AgreeDocUrl agreeDocUrl = agreeDocUrlList.get(j);
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    UrlHelper.openUrl(LoanConfirmAc.this, agreeDocUrl.agreeDocuUrl);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only the color is overridden; the superclass draw state is not applied, so
                    // the links are drawn in blue without an underline.
                    ds.setColor(ContextCompat.getColor(LoanConfirmAc.this, R.color.tv_color_blue));
                }
            };
            // Each span covers its name plus the following separator, except the last span. With
            // "AB" and "CDE" the spans are [0,3) and [3,6), and start moves forward by the name
            // length plus 1 each time.
            if (j == agreeDocUrlList.size() - 1) {

                span.setSpan(clickableSpan, start, start + agreeDocUrl.agreeDocuName.length(), 0);
            } else {
                span.setSpan(clickableSpan, start, start + agreeDocUrl.agreeDocuName.length() + 1, 0);
            }
            start = start + agreeDocUrl.agreeDocuName.length() + 1;
        }
        // Without LinkMovementMethod the clickable spans would not receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(span);
    }


    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LoanConfirmAc.class.getName());
        super.onStop();
        // The last argument is "1" when BaseApp counts no started activities after this stop,
        // otherwise "0".
        AdobeAnalyticsUtil.trackPageViewDetail("confirm", startTime, DateUtil.currentTimeMillis() + "",
                screenshotFlag, BaseApp.instance.startedActivityCount <= 0 ? "1" : "0");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LoanConfirmAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LoanConfirmAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LoanConfirmAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
