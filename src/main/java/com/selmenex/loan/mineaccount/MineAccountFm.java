package com.selmenex.loan.mineaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.selmenex.jrjiekuan.databinding.FmMineAccountMainNewBinding;
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.homepage.HomePageFmZW;
import com.selmenex.loan.login.LoginMainAc;
import com.selmenex.loan.model.bean.PersonalInfo;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.loancommon.base.BaseCenterFm;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.store.Store;
import com.selmenex.utils.PhoneNumberUtils;
import com.selmenex.widgets.dialog.CommonDialog;

/**
 * 我的 主界面
 */
public class MineAccountFm extends BaseCenterFm {

    private FmMineAccountMainNewBinding mBinding;

    public static boolean isLoginChanged = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FmMineAccountMainNewBinding.inflate(inflater);
        initTitleLayout();
        initTitle();
        return mBinding.getRoot();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (isLoginChanged) {
            initTitleLayout();
            isLoginChanged = false;
        }
    }

    /**
     * 初始化页面顶部信息
     */
    private void initTitleLayout() {
        if (Store.isLoggedIn()) {
            mBinding.layoutLogin.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.layoutLogin, View.VISIBLE);
            mBinding.layoutNoLogin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.layoutNoLogin, View.GONE);
            //设置phone
            mBinding.tvPhoneUser.setText("Hi，" + PhoneNumberUtils.formatPhone(Store.getUserPhone(getContext())));
            mBinding.tvExitLogin.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.tvExitLogin, View.VISIBLE);
        } else {
            mBinding.layoutLogin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.layoutLogin, View.GONE);
            mBinding.layoutNoLogin.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.layoutNoLogin, View.VISIBLE);
            mBinding.tvExitLogin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.tvExitLogin, View.GONE);

            HomePageFmZW.sAutoRefresh = true;
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mBinding.layoutMyLoan.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!Store.isLoggedIn()) {
                LoginMainAc.start(getActivity());
            } else {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tab", "1");
                startActivity(intent);
            }
        });

        mBinding.layoutAboutUs.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            openActivity(AboutAc.class);
        });

        mBinding.tvLogin.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            LoginMainAc.start(getActivity());
        });

        mBinding.tvExitLogin.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showLogoutDialog();
        });
    }

    private CommonDialog mCommonDialog;

    private void showLogoutDialog() {
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(getActivity());
            mCommonDialog.setTitleText("你确定要退出登录?");
            mCommonDialog.setConfirmButton("确定", v -> {
                VdsAgent.lambdaOnClick(v);
                BaseApp.getInstance().logout();
                initTitleLayout();

                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tab", "0");
                startActivity(intent);
            });
            mCommonDialog.setCancelButtonText("取消");
        }
        mCommonDialog.show();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResponsFailed(int method, HttpErrorInfo httpErrorInfo) {
        super.onResponsFailed(method, httpErrorInfo);
        dismissProgress();
    }

    @Override
    public void onHttpSuccess(int method, Object data) {
        super.onHttpSuccess(method, data);
        if (data == null) return;
        if (100 == method) {
            PersonalInfo personalInfo = (PersonalInfo) data;
            /**
             * 设置phone
             */
            mBinding.tvPhoneUser.setText("Hi，" + PhoneNumberUtils.formatPhone(personalInfo.relationPhone));

            initTitleLayout();

        }
    }
}
