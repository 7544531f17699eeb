/*
 * Runs the camera liveness check for face recognition and hands its outcome to LivenessResultAc.
 * On create it reads a device id and the "identity_type" extra. It then fetches a license on a
 * worker thread and reports back through handler: message 1 means a license is cached, message 2
 * means failure and disables the start button. The start button opens the liveness screen with
 * request code 100 once camera permission is granted, and otherwise asks for the permission with
 * request code 10. A result code of 353 from a child is passed upward and closes this screen, and
 * onResume and onPause bracket a timing event sent to analytics.
 */
package com.selmenex.loan.common.face;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.bean.LivenessResultInfo;
import com.megvii.livenesslib.util.ConUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.widgets.dialog.CommonDialog;

/**
 * 类描述：人脸识别
 */

@NBSInstrumented
public class LivenessAc extends BaseAc implements View.OnClickListener {

    /**
     * Device identifier from ConUtil, sent with the network license request; it is set in
     * initViews, which onCreate calls before startLicenseCheck reads it.
     */
    private String uuid;
    private Button startButton;

    /**
     * Passed through unchanged to LivenessResultAc, which decides from it whether a successful
     * check returns 353 directly.
     */
    private String identityType;// 用于标识是修改手机号 还是从身份认证进入的

    /**
     * Millisecond timestamp kept as a string, refreshed on every resume and reported together with
     * the current time from onPause.
     */
    private String resumeTime;

    private void initViews() {
        uuid = ConUtil.getUUIDString(this);
        startButton = (Button) findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        Intent intent = getIntent();
        identityType = intent.getStringExtra("identity_type");
    }

    /**
     * The network license request blocks, so it runs on a new thread while a progress dialog
     * shows. The outcome is posted to handler rather than applied directly, because the dialog and
     * button may only be touched on the main thread.
     */
    private void startLicenseCheck() {
        showProgressDialog("正在联网授权中...");
        new Thread(new Runnable() {

            @Override
            public void run() {
                Manager licenseManager = new Manager(
                        LivenessAc.this);
                LivenessLicenseManager livenessLicenseManager = new LivenessLicenseManager(
                        LivenessAc.this);
                licenseManager.registerLicenseManager(livenessLicenseManager);
                licenseManager.takeLicenseFromNetwork(uuid);
                Log.w("ceshi", "licenseManager.checkCachedLicense()===" + livenessLicenseManager.checkCachedLicense() + ", \nuuid===" + uuid);
                // A positive value from checkCachedLicense is treated as a usable license (message
                // 1); zero or a negative value counts as failure (message 2).
                if (livenessLicenseManager.checkCachedLicense() > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the liveness screen started in onClick. A cancelled result or
        // null data does nothing here, and the user stays on this screen.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            LivenessResultInfo livenessResultInfo = (LivenessResultInfo) data.getSerializableExtra("livenessResultInfo");
            Intent intent = new Intent(LivenessAc.this, LivenessResultAc.class);
            intent.putExtra("result", result);
            intent.putExtra("livenessResultInfo", livenessResultInfo);
            intent.putExtra("identity_type", identityType);
            startActivityForResult(intent, 0);
        }

        // This check ignores requestCode, so a 353 coming back from LivenessResultAc (started with
        // request 0) also closes this screen and hands 353 to its caller.
        if (resultCode == 353) {// 修改手机号验证成功
            setResult(resultCode);
            finish();
        }
    }

    /**
     * A Handler built with no looper argument binds to the looper of the thread that constructs
     * it; this field is initialised with the activity on the main thread, so messages from the
     * license thread are handled there.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    dismissProgressDialog();
                    break;
                // On license failure the start button is disabled, and nothing in this class
                // enables it again.
                case 2:
                    dismissProgressDialog();
                    startButton.setEnabled(false);
                    showToast("联网授权失败！请检查网络或找服务商");
                    break;
            }
        }
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // With the permission granted, the liveness screen opens with request code 100, which
        // onActivityResult matches. Otherwise code 10 is requested, which
        // onRequestPermissionsResult checks. Granting does not open the screen by itself, so the
        // user must tap again. The analytics event is sent on either branch.
        if (v.getId() == R.id.btn_start) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, LivenessActivity.class);
                startActivityForResult(intent, 100);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
            }
            AdobeAnalyticsUtil.trackButtonEvent("faceRecognition", "recognition", "", false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LivenessAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_face_liveness);
        setTitle("人脸识别");
        initViews();
        startLicenseCheck();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the resume timestamp and the current time, so one event carries the start and end
        // of the latest visible stretch.
        AdobeAnalyticsUtil.trackEvent("faceRecognition", resumeTime, DateUtil.currentTimeMillis() + "");
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(reqCode, permissions, results);
        // Only the first permission and result pair is read, which fits the single CAMERA request
        // made in onClick. A denial shows a dialog whose confirm button opens this app's system
        // settings page, and a grant does nothing further.
        if (10 == reqCode) {
            if (permissions != null) {
                if (results != null && results.length > 0 && permissions.length > 0) {
                    String permission = permissions[0];
                    int result = results[0];
                    if (Manifest.permission.CAMERA.equals(permission)) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            CommonDialog dialog = new CommonDialog(this);
                            dialog.setTitleText("提示");
                            dialog.setContentText("人脸识别需打开手机相机权限" + "\n" + "设置—权限管理中打开");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButton("设置", new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The "package:" URI names this app so
                                    // ACTION_APPLICATION_DETAILS_SETTINGS opens its own details
                                    // page.
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    intent.setData(uri);
                                    startActivity(intent);
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LivenessAc.class.getName());
        super.onResume();
        resumeTime = DateUtil.currentTimeMillis() + "";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,LivenessAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LivenessAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LivenessAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LivenessAc.class.getName());
        super.onStop();
    }
}
