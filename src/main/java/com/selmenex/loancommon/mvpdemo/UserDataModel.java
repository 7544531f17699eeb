package com.selmenex.loancommon.mvpdemo;

import android.os.Handler;
import android.os.Looper;

/**
 * MVP 示例数据：按参数模拟一次延时请求的结果
 */
public class UserDataModel extends BaseModel<String> {

    @Override
    public void load(final MvpCallback<String> callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                switch (params[0]) {
                    case "normal":
                        callback.onSuccess("根据参数" + params[0] + "的请求网络数据成功");
                        break;
                    case "failure":
                        callback.onError("请求失败：参数有误");
                        break;
                    case "error":
                        callback.onError("请求异常");
                        break;
                }
                callback.onComplete();
            }
        }, 2000);
    }
}
