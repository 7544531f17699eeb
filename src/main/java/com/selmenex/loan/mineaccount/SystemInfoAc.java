package com.selmenex.loan.mineaccount;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.config.Constant;
import com.selmenex.loan.model.adapter.SystemInfoAdapter;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.specter.utils.AdrNetWorkUtils;
import com.selmenex.store.Store;
import com.selmenex.utils.channel.AndroidGetChannel;
import com.selmenex.widgets.dialog.ActionSheetDialog;
import com.selmenex.widgets.dialog.CommEditTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 系统信息
 */
@NBSInstrumented
@Route(path = "/loan/mineaccount/SystemInfoAc")
public class SystemInfoAc extends BaseAc {

    private ListView listView;
    private SystemInfoAdapter adapter;
    private ArrayList<HashMap<String, Object>>	dataList	= new ArrayList<>();

    private String[] titles = { "基本信息", "应用名称", "应用版本号", "应用版本", "应用渠道号", "应用渠道中文名称",
            "设备机型", "系统版本", "用户信息", "用户名", "用户别名", "环境设置", "服务器环境", "服务器地址" };

    private long clickInterval = 2000;
    private long lastClickTime = 0;
    private int clickCount = 1;

    private void initData() {
        String[] values = new String[titles.length];
        values[0] = "";
        values[1] = getString(R.string.app_name);
        values[2] = BaseApp.versionCode;
        values[3] = "v" + BaseApp.versionName;
        values[4] = AndroidGetChannel.getChannelKey();
        values[5] = AndroidGetChannel.getChannelName();
        values[6] = Build.MODEL;
        values[7] = Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
        values[8] = "";
        values[9] = Store.getUserName(this);
        values[10] = Store.getPreferenceString(this, "user_alias", "");
        values[11] = "";
        values[12] = Constant.runModel + "";
        values[13] = Constant.getBaseUrl("");

        for (int i = 0; i < titles.length; i++) {
            HashMap<String, Object>item = new HashMap<String, Object>();
            item.put("key", titles[i]);
            item.put("value", values[i]);
            dataList.add(item);
        }
        adapter = new SystemInfoAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (position == 12) {
                    if (!Constant.RunModel.PRO.equals(Constant.runModel)) {
                        showRunModelDialog();
                    }
                } else if (position == 9) {
                    long now = System.currentTimeMillis();
                    if (now - lastClickTime <= clickInterval) {
                        clickCount++;
                    } else {
                        clickCount = 1;
                    }
                    lastClickTime = now;
                    if (clickCount == 10) {
                        if (Store.isLoggedIn()) {//用户已登录
                            getData20("unloginValid", null, 100);
                        }

                    }
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    private void showRunModelDialog() {
        ArrayList<String> menu = new ArrayList<String>();
        Constant.RunModel[] array = Constant.RunModel.values();
        for (int i=0; i<array.length; i++) {
            menu.add(""+array[i]);
        }
        ActionSheetDialog dialog = new ActionSheetDialog(this, menu);
        dialog.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String str) {
                Store.setPreferenceString(SystemInfoAc.this, "model", str);

                BaseApp.getInstance().restartApp();
            }
        });
        dialog.show();
    }

    /**
     * 输入用户名，请求登录秘钥
     */
    private void showUsernameDialog() {
        try {
            final CommEditTextDialog dialog = new CommEditTextDialog(this);
            dialog.setTitleText("username");
            dialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    String username = dialog.getVerificationCode();

                    if (!TextUtils.isEmpty(username)) {
                        TreeMap<String, String> params = new TreeMap<>();
                        params.put("username", username);
                        getData20("getLoginMidSecret", params, 200);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.setCancelButton("取消");
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(SystemInfoAc.class.getName());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_system_info);
        setTitle("彩蛋", true);

        listView = (ListView) findViewById(R.id.lv_system);

        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onErrorResultHttpData(int method, HttpErrorInfo erroInfo) {
        if (method!=100) {
            super.onErrorResultHttpData(method, erroInfo);
        }
    }

    private String mid;
    @Override
    public void onSuccessResultHttpData(int method, Object data) {
        super.onSuccessResultHttpData(method, data);
        switch (method) {
            case 100:
                String isLogin = (String) ((TreeMap<String, String>)data).get("isLogin");
                if ("1".equals(isLogin)) {//用户已登录
                    showUsernameDialog();
                }
                break;
            case 200:
                mid = (String) ((TreeMap<String, String>)data).get("mid");
                if (!TextUtils.isEmpty(mid)) {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("newUid", mid);
                    params.put("oldUid", Store.getUserUid(this));
                    params.put("mac", AdrNetWorkUtils.getMacAddress(this).replace(":", "").toUpperCase());

                    getData20("unloginToken", params, 300);
                }

                break;
            case 300:
                String tokenId = (String) ((TreeMap<String, String>)data).get("token_id");
                if (!TextUtils.isEmpty(tokenId)) {
                    Store.setUserUid(this, mid);
                    Store.setTokenId(this, tokenId);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, SystemInfoAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SystemInfoAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SystemInfoAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SystemInfoAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SystemInfoAc.class.getName());
        super.onStop();
    }
}
