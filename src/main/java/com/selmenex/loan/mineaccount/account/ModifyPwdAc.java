/*
 * Lets a signed-in user change their login password. findViews sets up the three password fields
 * with an input filter and the secure keyboard. A click on the confirm button runs submit, which
 * checks the inputs in order and sends the encrypted old and new passwords as request 1.
 * onSuccessResultHttpData handles the response for request 1: it clears a stored record and closes
 * the screen. The remaining lifecycle overrides wrap the superclass calls with monitoring hooks.
 */
package com.selmenex.loan.mineaccount.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.store.Store;
import com.selmenex.utils.filter.PwdFilter;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.secure.CorytTool;

import java.util.TreeMap;

/***************************
 * 修改登录密码
 **************************/
@NBSInstrumented
public class ModifyPwdAc extends BaseAc {

    /**
     * Inputs for the current password, the new password and its repeat, in the order they are
     * checked.
     */
    private EditText originPwdEdit;
    private EditText newPwdEdit;
    private EditText newPwdAgainEdit;

    /**
     * Filled by submit from the trimmed field text on each attempt. They keep the last attempt's
     * values.
     */
    private String oldPwd;
    private String newPwd;
    private String newPwdAgain;

    /**
     * 完成按钮，提交参数
     */
    private void submit() {
        // Trimming means " abc123 " is checked and sent as "abc123", so the length rule counts
        // only the inner characters.
        oldPwd = originPwdEdit.getText().toString().trim();
        newPwd = newPwdEdit.getText().toString().trim();
        newPwdAgain = newPwdAgainEdit.getText().toString().trim();

        // The checks run in a fixed order, and the first one that fails shows a message and
        // returns without sending anything.
        if (TextUtils.isEmpty(oldPwd)) {
            toastShow.show("请输入旧密码！");
            return;
        } else if (TextUtils.isEmpty(newPwd)) {
            toastShow.show("请输入新密码！");
            return;
        } else if (newPwd.length() < 6) {
            toastShow.show("新密码长度不能小于6位！");
            return;
        } else if (!StringUtil.isValidPassword(newPwd)) {
            showToast("密码过于简单，请重新设置");
            return;
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            toastShow.show("请再次输入新密码！");
            return;
        } else if (!newPwd.equals(newPwdAgain)) {
            toastShow.show("两次新密码输入不一致，请重新输入！");
            return;
        }

        // A TreeMap keeps the keys in sorted order, so "current_password" always comes before
        // "new_password" in the request.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("current_password", CorytTool.encrypt(oldPwd));
        map.put("new_password", CorytTool.encrypt(newPwd));
        // Tag 1 is how onSuccessResultHttpData recognises this request's response.
        getData20("登录密码修改", map, 1);
    }

    @Override
    protected void findViews() {
        super.findViews();

        originPwdEdit = (EditText) findViewById(R.id.et_origin_pwd);
        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        newPwdAgainEdit = (EditText) findViewById(R.id.et_new_pwd_again);

        // A single filter array is shared by all three fields, so they accept the same characters.
        InputFilter[] filters = {new PwdFilter()};
        originPwdEdit.setFilters(filters);
        newPwdEdit.setFilters(filters);
        newPwdAgainEdit.setFilters(filters);

        // Each field is attached to the shared secure keyboard with the same mode value.
        SafeKeyboardUtil.getInstance().attach(this, originPwdEdit, 3);
        SafeKeyboardUtil.getInstance().attach(this, newPwdEdit, 3);
        SafeKeyboardUtil.getInstance().attach(this, newPwdAgainEdit, 3);
    }

    @Override
    public void onBackPressed() {
        // While the secure keyboard is open, Back only closes it. A second Back leaves the screen.
        if (SafeKeyboardUtil.getInstance().isShowing()) {
            SafeKeyboardUtil.getInstance().hide();
        } else {
            super.onBackPressed();
        }
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // Only the confirm button submits. The exit hook runs for every click so that it pairs
        // with the enter hook above.
        if (v.getId() == R.id.btn_confirm) {
            submit();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ModifyPwdAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_modify_pwd);
        setTitle("修改登录密码", true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int position, Object result) {
        super.onSuccessResultHttpData(position, result);
        // Only request 1 is handled here. The stored record is removed before finish() closes the
        // screen.
        if (position == 1) {
            showToast("登录密码修改成功");
            Store.removeVerifyRecord(this, "RECORD_CURR_OBTAIN_TIME6");

            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ModifyPwdAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override brackets the superclass call with monitoring hooks and adds no
     * behaviour of its own.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ModifyPwdAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ModifyPwdAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ModifyPwdAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ModifyPwdAc.class.getName());
        super.onStop();
    }
}
