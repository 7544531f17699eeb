package com.selmenex.network;

import java.io.Serializable;

/**
 * 请求失败信息，交给页面提示用户
 */
public class HttpErrorInfo implements Serializable {

    /** 提示给用户的错误信息 */
    public String message;

    public static HttpErrorInfo withMessage(String message) {
        HttpErrorInfo info = new HttpErrorInfo();
        info.message = message;
        return info;
    }
}
