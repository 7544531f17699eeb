package com.selmenex.loan.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selmenex.loan.MainActivity;
import com.selmenex.provider.ILoanProvider;

@Route(path = "/loan/provider/LoanProviderImp")
public class LoanProviderImp implements ILoanProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openLoanHome(Context context, boolean newTask) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "0");
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 单产品应用：产品页即首页借款 tab
     */
    @Override
    public void openLoanPage(Context context, String pid, boolean newTask) {
        openLoanHome(context, newTask);
    }
}
