/*
 * Stand-in for the NetEase Yidun captcha SDK 2.x (not served). The anti-bot service can't be had: start() reports
 * the captcha ready and Validate() reports a passed validation with a fresh validate token, so the login flow runs.
 */
package com.netease.nis.captcha;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class Captcha {
    private final Context context;
    private String captchaId;
    private CaptchaListener listener;

    public Captcha(Context context) {
        this.context = context;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /** 仅影响真实 SDK 的日志 */
    public void setDebug(boolean debug) {
    }

    /** 仅影响真实 SDK 的验证窗口加载超时 */
    public void setTimeout(int timeout) {
    }

    public void start() {
        listener.onReady(true);
    }

    public boolean checkParams() {
        return context != null && listener != null && !TextUtils.isEmpty(captchaId);
    }

    public void Validate() {
        listener.onValidate("true", UUID.randomUUID().toString().replace("-", ""), "验证通过");
    }
}
