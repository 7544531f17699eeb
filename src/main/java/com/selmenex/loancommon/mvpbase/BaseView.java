package com.selmenex.loancommon.mvpbase;

import com.selmenex.network.HttpErrorInfo;

public interface BaseView {

    /**
     * 显示加载对话框
     */
    void showLoading();

    /**
     * 隐藏加载对话框
     */
    void dismissLoading();
    /**
     * 网络请求接口+1
     */
    void addRuningNetworkAskNum();
    /**
     * 网络请求接口-1
     */
    void downRuningNetworkAskNum();


    /**
     * 显示信息
     *
     * @param str
     */
    void showToast(String str);

    /**
     * 网络请求成功
     * @param requestCode
     * @param data
     */
    void onSuccessResultHttpData(int requestCode, Object data);

    /**
     * 网络请求失败
     * @param requestCode
     * @param errorInfo
     */
    void onErrorResultHttpData(int requestCode, HttpErrorInfo errorInfo);

}
