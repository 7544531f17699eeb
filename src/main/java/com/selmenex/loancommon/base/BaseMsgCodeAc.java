package com.selmenex.loancommon.base;

import android.widget.TextView;

import com.selmenex.utils.CountdownUtil;

import java.util.HashMap;

/**
 * 短信验证码页面基类：获取验证码按钮的 60 秒倒计时。
 * 倒计时按验证码类型记录，重新进入同类页面时继续未走完的倒计时
 */
public abstract class BaseMsgCodeAc extends BaseAc {

    private static final int COUNTDOWN_SECONDS = 60;
    /** 各验证码类型倒计时结束的时间 */
    private static final HashMap<String, Long> endTimes = new HashMap<>();

    private String codeType;
    private TextView codeButton;
    private CountdownUtil countdown;

    /**
     * @param type   验证码类型
     * @param button 获取验证码按钮
     */
    protected void initCountdown(String type, TextView button) {
        codeType = type;
        codeButton = button;
        Long endTime = endTimes.get(type);
        long left = endTime == null ? 0 : (endTime - System.currentTimeMillis()) / 1000;
        if (left > 0) {
            countdown = new CountdownUtil((int) left, countdownListener);
            countdown.start();
        }
    }

    /**
     * 验证码已发出，开始倒计时
     *
     * @param showTip 是否提示已发送
     */
    protected void startCountdown(boolean showTip) {
        endTimes.put(codeType, System.currentTimeMillis() + COUNTDOWN_SECONDS * 1000L);
        countdown = new CountdownUtil(COUNTDOWN_SECONDS, countdownListener);
        countdown.start();
        if (showTip) {
            showToast("已发送短信验证码");
        }
        onCountdownTick();
    }

    protected boolean isCountdownRunning() {
        return countdown != null && countdown.isRunning();
    }

    /**
     * 倒计时开始（验证码已发出）
     */
    protected void onCountdownTick() {
    }

    /**
     * 倒计时结束，可重新获取
     */
    protected void onCountdownFinished() {
    }

    private final CountdownUtil.OnCountdownListener countdownListener = new CountdownUtil.OnCountdownListener() {
        @Override
        public void onCountdownStart(int second) {
            codeButton.setEnabled(false);
            codeButton.setText(second + "秒后重试");
        }

        @Override
        public void onCountdownTick(int second) {
            codeButton.setText(second + "秒后重试");
        }

        @Override
        public void onCountdownFinish() {
            codeButton.setEnabled(true);
            codeButton.setText("重新获取");
            onCountdownFinished();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.cancel();
        }
    }
}
