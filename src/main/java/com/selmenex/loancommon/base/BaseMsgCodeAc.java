package com.selmenex.loancommon.base;

import android.widget.TextView;

import com.selmenex.utils.CountdownUtil;

/**
 * 短信验证码页面基类：获取验证码按钮的 60 秒倒计时。
 * 倒计时按验证码类型记录，重新进入同类页面时继续未走完的倒计时
 */
public abstract class BaseMsgCodeAc extends BaseAc {

    private static final int COUNTDOWN_SECONDS = 60;
    /** 各验证码类型最近获取的时间，存于 Store 清除/移除的验证记录中 */
    private static final String SP_NAME_VERIFY_RECORD = "SP_NAME_VERIFY_RECORD";
    private static final String RECORD_CURR_OBTAIN_TIME = "RECORD_CURR_OBTAIN_TIME";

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
        long obtainTime = getSharedPreferences(SP_NAME_VERIFY_RECORD, MODE_PRIVATE).getLong(RECORD_CURR_OBTAIN_TIME + type, 0);
        long left = COUNTDOWN_SECONDS - (System.currentTimeMillis() - obtainTime) / 1000;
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
        getSharedPreferences(SP_NAME_VERIFY_RECORD, MODE_PRIVATE).edit()
                .putLong(RECORD_CURR_OBTAIN_TIME + codeType, System.currentTimeMillis()).commit();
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
