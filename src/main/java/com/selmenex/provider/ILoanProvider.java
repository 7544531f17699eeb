package com.selmenex.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 借款模块对外服务，路由 /loan/provider/LoanProviderImp
 */
public interface ILoanProvider extends IProvider {

    /**
     * 打开借款首页
     */
    void openLoanHome(Context context, boolean newTask);

    /**
     * 打开借款产品页
     */
    void openLoanPage(Context context, String pid, boolean newTask);
}
