package com.selmenex.utils;

import android.os.CountDownTimer;

/**
 * 短信验证码倒计时
 */
public class CountdownUtil {

    public interface OnCountdownListener {
        void onCountdownStart(int second);

        void onCountdownTick(int second);

        void onCountdownFinish();
    }

    private final int seconds;
    private final OnCountdownListener listener;
    private CountDownTimer timer;
    private boolean running;

    public CountdownUtil(int seconds, OnCountdownListener listener) {
        this.seconds = seconds;
        this.listener = listener;
    }

    public void start() {
        cancel();
        running = true;
        listener.onCountdownStart(seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onCountdownTick((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                running = false;
                listener.onCountdownFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
