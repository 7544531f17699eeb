package com.selmenex.presenter;

import com.selmenex.loancommon.mvpbase.BaseNetWorkPresenter;
import com.selmenex.utils.secure.CorytTool;

import java.util.TreeMap;

/**
 * 密码登录
 */
public class LoginPswPresenter extends BaseNetWorkPresenter {

    public void login(String phone, String pwd, int requestCode) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", phone);// 手机号码
        map.put("password", CorytTool.encrypt(pwd));
        map.put("sc", "Android");
        requestHttpOptionalLoading("密码登录", map, requestCode, false);
    }

    /**
     * 查询理财入口
     */
    public void requestEntry(int requestCode) {
        requestHttpOptionalLoading("理财入口", new TreeMap<String, String>(), requestCode, false);
    }
}
