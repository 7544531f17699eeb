/*
 * Shows the account centre: identity status, real name, user name, a masked phone number and a
 * message-notification switch, with links to change the phone or password, reset the password,
 * view invoices, or log out. Account data is fetched in onResume as request 20 whenever
 * needRefresh is set. needRefresh starts true in onCreate and is set again by an identity click or
 * the auth dialog. The response fills accountInfo and sets the shared BaseApp.exitFlag. onClick
 * ignores every click until accountInfo exists. It then uses exitFlag to decide whether a phone
 * change may go ahead or the identity prompt is shown.
 */
package com.selmenex.loan.mineaccount.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.login.FindPwdAc;
import com.selmenex.loan.model.bean.AccountInfo;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.store.Store;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.widgets.dialog.CommonDialog;

import java.util.TreeMap;

/*************************
 * 个人信息
 ***********************/
@NBSInstrumented
public class PersonalInfoAc extends BaseAc implements View.OnClickListener {

    /**
     * Clickable rows. Each one is routed by id in onClick.
     */
    private LinearLayout phoneLayout;
    private LinearLayout pwdLayout;
    private View identityLayout;
    private View resetPswLayout;
    private View invoiceLayout;
    private View hfAuthLayout;

    private TextView identityStatusView;
    private TextView realNameView;
    private TextView userNameView;
    private TextView phoneNumView;

    private Button logoutButton;

    /**
     * Stays null until the first successful request 20. While it is null, onClick does nothing.
     */
    private AccountInfo accountInfo;//个人中心账户信息
    private CommonDialog logoutDialog;
    private CommonDialog authDialog;

    private CheckBox msgSetCheckBox;

    /**
     * Consumed by onResume, which sends request 20 and clears the flag. It is set in onCreate, by
     * markNeedRefresh, and by an identity click while the user is not certified.
     */
    private boolean needRefresh;

    /**
     * Called from the auth dialog's confirm button, so the account data is fetched again the next
     * time the screen resumes.
     */
    private void markNeedRefresh() {
        needRefresh = true;
    }

    private void initViews() {
        identityLayout = findViewById(R.id.ll_identity);
        identityStatusView = (TextView) findViewById(R.id.tv_identity_status);
        realNameView = (TextView) findViewById(R.id.tv_real_name);
        userNameView = (TextView) findViewById(R.id.tv_user_name);

        phoneLayout = (LinearLayout) findViewById(R.id.ll_modification_phone);
        phoneNumView = (TextView) findViewById(R.id.tv_phone_num);

        identityLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);

        resetPswLayout = findViewById(R.id.ll_resetpsw);
        resetPswLayout.setOnClickListener(this);

        hfAuthLayout = findViewById(R.id.ll_hf_auth);
        hfAuthLayout.setOnClickListener(this);

        logoutButton = (Button) findViewById(R.id.btn_logout);

        pwdLayout = (LinearLayout) findViewById(R.id.ll_modification_pwd);

        // The switch is set from the stored value before its listener is attached, so this first
        // setChecked does not write the value back to Store.
        msgSetCheckBox = (CheckBox) findViewById(R.id.cb_msg_set);
        boolean isMsgOpen = Store.isMsgOpen(this);
        msgSetCheckBox.setChecked(isMsgOpen);

        pwdLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        invoiceLayout = findViewById(R.id.ll_invoice);
        invoiceLayout.setOnClickListener(this);

        msgSetCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Each toggle saves the new state at once. There is no server call here.
                Store.setMsgOpen(PersonalInfoAc.this, Boolean.valueOf(isChecked));
            }
        });
    }

    /**
     * Created on first use and reused after that. Its confirm button only marks the page for a
     * refresh and does not navigate from here.
     */
    private void showAuthDialog() {
        if (authDialog == null) {
            authDialog = new CommonDialog(this);
            authDialog.setTitleText("请先完成身份认证");
            authDialog.setContentText("完成身份认证后可立即更换手机号码");
            authDialog.setConfirmButton("去身份认证", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    markNeedRefresh();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            authDialog.setCancelButtonText("取消");
        }

        authDialog.show();
    }

    /**
     * 显示退出登陆对话框
     */
    private void showLogoutDialog() {

        // Created lazily like authDialog. Confirming hands logout to BaseApp, while cancel just
        // uses the dialog's own cancel button.
        if (logoutDialog == null) {
            logoutDialog = new CommonDialog(this);
            logoutDialog.setTitleText("你确定要退出登录?");
            logoutDialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    BaseApp.getInstance().logout();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            logoutDialog.setCancelButtonText("取消");
        }
        logoutDialog.show();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The exit hook must be called before this early return, or the enter hook above would be
        // left unpaired.
        if (accountInfo == null) {//没有账户信息点击任何控件，返回不进行调转
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        switch (v.getId()) {
            case R.id.ll_identity:
                // Any value other than "1", including null, counts as not certified. In that case
                // the page is only marked for a refresh on the next resume.
                String identity = accountInfo.cert_identity;

                if (!"1".equals(identity)) {
                    needRefresh = true;
                }
                break;
            case R.id.ll_modification_phone:
                // exitFlag is true only after a response showed the user as certified with a real
                // name. Otherwise the identity prompt is shown instead of the phone-change screen.
                if (BaseApp.exitFlag) {
                    startAc(ModifyPhoneNumberOriginalAc.class);
                } else {
                    showAuthDialog();
                }
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                // The dialog is shown first and the analytics event is then recorded, whatever the
                // user picks.
                AdobeAnalyticsUtil.trackAction(this, "账户设置-退出登录");
                break;

            case R.id.ll_modification_pwd:
                startAc(ModifyPwdAc.class);
                break;
            case R.id.ll_resetpsw:
                startAc(FindPwdAc.class);
                break;
            case R.id.ll_invoice:
                // The invoice screen is opened by route path. greenChannel makes ARouter skip its
                // interceptors for this navigation.
                Postcard card = ARouter.getInstance().build("/moduleloanrn/InvoiceRNAc");
                card.greenChannel();
                card.navigation(this);
                break;

            default:
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(PersonalInfoAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_personal_info);
        setTitle("个人信息", true);

        // Views must exist before onResume, which follows onCreate and writes to phoneNumView.
        initViews();
        //第一次打开此页面必请求接口
        needRefresh = true;
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PersonalInfoAc.class.getName());
        super.onResume();

        // The number is masked on every resume, so a changed phone shows up when the user comes
        // back. For example, "13812345678" becomes "138" + "****" + "5678" = "138****5678".
        // Numbers that are not 11 characters long are shown as they are.
        String userPhone = Store.getUserPhone(this);
        if (userPhone.length() == 11) {
            userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
        }
        phoneNumView.setText(userPhone);

        //刷新页面标志,方便认证后刷新
        if (needRefresh) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("uid", Store.getUserUid(this));
            // Tag 20 ties this request to the branch in onSuccessResultHttpData.
            getData20("账户中心首页", map, 20);

            // The flag is cleared as soon as the request is sent, so each trigger causes one
            // fetch.
            needRefresh = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int position, Object result) {
        super.onSuccessResultHttpData(position, result);

        // A null result leaves accountInfo and the views as they were.
        if (result == null) {
            return;
        }

        //刷新账户信息
        if (position == 20) {
            accountInfo = (AccountInfo) result;

            // Counts as certified only when cert_identity is exactly "1" and the real name is not
            // empty. Only then are the name and user name saved to Store.
            if ("1".equals(accountInfo.cert_identity) && !TextUtils.isEmpty(accountInfo.realname)) {
                BaseApp.exitFlag = true;
                identityStatusView.setText("已认证");
                identityStatusView.setTextColor(getResources().getColor(R.color.tv_color_black1));
                // Removes any drawables from the status text, so a certified user sees plain text.
                identityStatusView.setCompoundDrawables(null, null, null, null);

                realNameView.setText(accountInfo.realname);
                userNameView.setText(accountInfo.username);

                Store.setRealName(this, accountInfo.realname);
                Store.setUserName(this, accountInfo.username);
            } else {
                BaseApp.exitFlag = false;//避免点击更换手机时，还是认证状态；
                identityStatusView.setText("身份认证");
                identityStatusView.setTextColor(getResources().getColor(R.color.tv_color_blue));
                realNameView.setText("未认证");
                // The user name is shown in both branches. Only the certified branch saves it to
                // Store.
                userNameView.setText(accountInfo.username);
            }
        }
    }

    /**
     * Each remaining override only wraps the superclass call with monitoring hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, PersonalInfoAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PersonalInfoAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(PersonalInfoAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PersonalInfoAc.class.getName());
        super.onStop();
    }
}
