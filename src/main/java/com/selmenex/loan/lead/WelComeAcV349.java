/*
 * Splash screen that decides where the app goes at launch. onCreate runs SDK and async
 * initialisation, then posts navigateNext after 800 ms. navigateNext opens the guide when the
 * stored version code is older than the current one, otherwise it calls startAppEntry.
 * startAppEntry is the shared exit also used by the guide and privacy screens: it routes to the
 * privacy screen until acceptance is stored, and otherwise to the main screen with any incoming
 * data URI. The skip label and the ad image can end the wait early.
 */
package com.selmenex.loan.lead;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.config.SDKConfig;
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.model.bean.WelComePictureInfor;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;

@NBSInstrumented
public class WelComeAcV349 extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_ad;


    private TextView tv_time;

    /**
     * Seconds shown on the skip label; handleMessage lowers it by one per message.
     */
    private int countdown = 3;
    /**
     * The what-code carried by every countdown message; the removeMessages calls depend on it.
     */
    private int countdownMessage = 1;
    private static WelComePictureInfor pictureInfo;

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity, the
     * main thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While countdown is positive, each message shows it, decrements it and re-sends
            // itself one second later. Starting at 3, the label reads 3, 2, 1, and the fourth
            // message calls navigateNext.
            if (countdown > 0) {
                tv_time.setText("跳过 " + countdown);
                countdown--;
                countdownHandler.sendEmptyMessageDelayed(countdownMessage, 1000);
            } else {
                countdownHandler.removeMessages(countdownMessage);
                navigateNext();
            }
        }
    };

    /**
     * 欢迎页界面多久之后进行启动数据初始化、判断跳转
     */
    private void scheduleNavigation() {
        // This runnable rides on the same handler, so removeCallbacksAndMessages(null) on skip
        // cancels it too.
        countdownHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 800);
    }

    private void navigateNext() {
        // Default 0 makes a fresh install count as an upgrade.
        int version = Store.getPreferenceInt(WelComeAcV349.this, "versionCode", 0);
        int cuurentVersion = Integer.parseInt(BaseApp.versionCode);
        // Example: stored 4 and current 5 shows the guide and stores 5; on the next launch 5 > 5
        // is false and the guide is skipped. The named package never shows the guide.
        // BaseApp.versionCode must be a decimal integer string, or parseInt throws.
        if (cuurentVersion > version && !"com.selmenex.loansmall".equals(getPackageName())) {
            // 版本更新时进入引导页
            Store.setPreferenceInt(WelComeAcV349.this, "versionCode", cuurentVersion);
            Intent intent = new Intent(WelComeAcV349.this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            WelComeAcV349.startAppEntry(this);
        }
        return;
    }


    private void initViews() {
        iv_ad = (ImageView) findViewById(R.id.iv_ad);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_ad.setOnClickListener(this);
        tv_time.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_ad:
                //点击广告图
                if (pictureInfo != null && !TextUtils.isEmpty(pictureInfo.getImageURLForward())) {
                    // Stops the countdown before leaving. The ad click acts only when there is
                    // picture info with a non-empty forward URL, which is passed to MainActivity
                    // as the extra "welComePictureInfo".
                    countdownHandler.removeMessages(countdownMessage);
                    Intent intent = new Intent(WelComeAcV349.this, MainActivity.class);
                    intent.putExtra("welComePictureInfo", pictureInfo);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }
                break;
            case R.id.tv_time:
                // Clears all pending work, including the 800 ms navigation runnable, so
                // navigateNext does not run a second time after the skip.
                countdownHandler.removeCallbacksAndMessages(null);
                //跳过广告
                navigateNext();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(WelComeAcV349.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_welcome_loan);
        initViews();
        SDKConfig.init();
        // Both initialisations are called before navigation is scheduled.
        AsynchInit.init();
        scheduleNavigation();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops queued countdown messages so handleMessage does not run against a destroyed
            // activity.
            countdownHandler.removeMessages(countdownMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WelComeAcV349.class.getName());
        // Back presses are swallowed on key-down, so Back cannot dismiss the splash before
        // navigation.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                //拦截
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转APP的入口方法
     */
    public static void startAppEntry(final Activity activity) {
        // A null activity is ignored without doing anything.
        if (activity == null) {
            return;
        }
        // Until "pricacy_flag" is 1, every entry attempt detours to the privacy screen and
        // finishes the caller; that screen sets the flag and calls back in.
        if (Store.getPreferenceInt(activity, "pricacy_flag", 0) != 1) {
            activity.startActivity(new Intent(activity, PrivacyPolicyAc.class));
            activity.finish();
            return;
        }
        // The caller's launch data, such as a deep-link URI, is forwarded so MainActivity receives
        // it; only the data is copied, not other extras.
        Uri uri = activity.getIntent().getData();
        LogManager.logWithTag("WelComeLoanAc", "getIntent().getData()  uri:" + uri + " intent:" + activity.getIntent());
        Intent intent = new Intent(activity, MainActivity.class);
        if (uri != null) {
            intent.setData(uri);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the caller from the back stack, so Back from the main screen does not
        // return to the splash, guide or privacy screen.
        activity.finish();
    }
/**
 * The remaining overrides only wrap superclass lifecycle calls with monitoring hooks.
 */
@Override
protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(WelComeAcV349.class.getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
}
@Override
protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(WelComeAcV349.class.getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
}
@Override
protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(WelComeAcV349.class.getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
}
@Override
protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(WelComeAcV349.class.getName());
    super.onStop();
}
}
