package com.selmenex.loan.mineaccount;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.model.bean.AppVersion;
import com.selmenex.utils.update.UpdateUtil;
import com.selmenex.widgets.ShowDialog;

import java.util.TreeMap;

/**
 * 关于我们
 */
@NBSInstrumented
public class AboutAc extends BaseAc implements View.OnClickListener {
    private LinearLayout phoneLayout;
    private TextView mTvVersion;
    private ImageView mIvIcon;

    private long clickInterval = 2000;
    private long lastClickTime = 0;
    private int clickCount = 1;

    private void initViews() {
        mIvIcon = findViewById(R.id.iv_icon);
        mTvVersion = findViewById(R.id.tv_version);
        LinearLayout officialSiteLayout = findViewById(R.id.ll_officialSite);
        phoneLayout = findViewById(R.id.ll_phone);

        mTvVersion.setText("版本号" + BaseApp.versionName);

        // 连续快速点击图标10次进入系统信息页
        mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                long now = System.currentTimeMillis();
                if (now - lastClickTime <= clickInterval) {
                    clickCount++;
                } else {
                    clickCount = 1;
                }
                lastClickTime = now;
                if (clickCount == 10) {
                    startAc(SystemInfoAc.class);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //客服电话
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ShowDialog.callService(AboutAc.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_app_version_update:
                TreeMap<String, String> params = new TreeMap<>();
                params.put("os", "Android");
                getData20("检测版本更新", params, 100);
                break;
            case R.id.ll_officialSite://跳转到官网
                UrlHelper.openUrl(this, "https://www.loanapp.example");
                break;
            case R.id.ll_privacy:// 隐私条款
                UrlHelper.openUrl(this, "https://www.loanapp.example/yisi.html");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(AboutAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_about_nwd);
        setTitle("关于我们", true);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int method, Object result) {
        super.onSuccessResultHttpData(method, result);
        if (result == null) return;
        switch (method) {
            case 100:
                if (result instanceof AppVersion) {
                    handleVersionResult((AppVersion) result);
                }
                break;
            default:
                break;
        }
    }

    private void handleVersionResult(AppVersion data) {
        if (null == data || "0".equals(data.getForceUpdate())) {
            ((TextView) findViewById(R.id.app_version_text)).setText("已是最新版");
        } else {
            ((TextView) findViewById(R.id.app_version_text)).setText("可更新");
            UpdateUtil updateUtil = new UpdateUtil(this);
            updateUtil.showUpdateDialog(AboutAc.this, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AboutAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(AboutAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AboutAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AboutAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AboutAc.class.getName());
        super.onStop();
    }
}
