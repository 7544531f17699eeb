/* Stand-in for the NetEase Yidun captcha SDK 2.x (not served): its result callback. */
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String message);

    void closeWindow();

    void onError(String message);

    void onCancel();

    void onReady(boolean ready);
}
