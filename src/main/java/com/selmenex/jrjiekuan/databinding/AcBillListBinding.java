package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class AcBillListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlPayed;

    @NonNull
    public final RelativeLayout rlRemainPay;

    @NonNull
    public final RecyclerView rvBills;

    @NonNull
    public final TextView tvAllSumAmount;

    @NonNull
    public final TextView tvLoanNums;

    @NonNull
    public final TextView tvPayed;

    @NonNull
    public final TextView tvPayedTip;

    @NonNull
    public final TextView tvRemainPay;

    @NonNull
    public final TextView tvRemainPayTip;

    @NonNull
    public final TextView tvRemainSumAmount;

    private AcBillListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPayed,
                              @NonNull RelativeLayout rlRemainPay, @NonNull RecyclerView rvBills,
                              @NonNull TextView tvAllSumAmount, @NonNull TextView tvLoanNums,
                              @NonNull TextView tvPayed, @NonNull TextView tvPayedTip,
                              @NonNull TextView tvRemainPay, @NonNull TextView tvRemainPayTip,
                              @NonNull TextView tvRemainSumAmount) {
        this.rootView = rootView;
        this.rlPayed = rlPayed;
        this.rlRemainPay = rlRemainPay;
        this.rvBills = rvBills;
        this.tvAllSumAmount = tvAllSumAmount;
        this.tvLoanNums = tvLoanNums;
        this.tvPayed = tvPayed;
        this.tvPayedTip = tvPayedTip;
        this.tvRemainPay = tvRemainPay;
        this.tvRemainPayTip = tvRemainPayTip;
        this.tvRemainSumAmount = tvRemainSumAmount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcBillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcBillListBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "rlPayed";
            RelativeLayout rlPayed = (RelativeLayout) rootView.findViewById(R.id.rl_payed);
            if (rlPayed == null) {
                break missingId;
            }

            id = "rlRemainPay";
            RelativeLayout rlRemainPay = (RelativeLayout) rootView.findViewById(R.id.rl_remain_pay);
            if (rlRemainPay == null) {
                break missingId;
            }

            id = "rvBills";
            RecyclerView rvBills = (RecyclerView) rootView.findViewById(R.id.rv_bills);
            if (rvBills == null) {
                break missingId;
            }

            id = "tvAllSumAmount";
            TextView tvAllSumAmount = (TextView) rootView.findViewById(R.id.tv_all_sum_amount);
            if (tvAllSumAmount == null) {
                break missingId;
            }

            id = "tvLoanNums";
            TextView tvLoanNums = (TextView) rootView.findViewById(R.id.tv_loan_nums);
            if (tvLoanNums == null) {
                break missingId;
            }

            id = "tvPayed";
            TextView tvPayed = (TextView) rootView.findViewById(R.id.tv_payed);
            if (tvPayed == null) {
                break missingId;
            }

            id = "tvPayedTip";
            TextView tvPayedTip = (TextView) rootView.findViewById(R.id.tv_payed_tip);
            if (tvPayedTip == null) {
                break missingId;
            }

            id = "tvRemainPay";
            TextView tvRemainPay = (TextView) rootView.findViewById(R.id.tv_remain_pay);
            if (tvRemainPay == null) {
                break missingId;
            }

            id = "tvRemainPayTip";
            TextView tvRemainPayTip = (TextView) rootView.findViewById(R.id.tv_remain_pay_tip);
            if (tvRemainPayTip == null) {
                break missingId;
            }

            id = "tvRemainSumAmount";
            TextView tvRemainSumAmount = (TextView) rootView.findViewById(R.id.tv_remain_sum_amount);
            if (tvRemainSumAmount == null) {
                break missingId;
            }

            return new AcBillListBinding((LinearLayout) rootView, rlPayed, rlRemainPay, rvBills,
                    tvAllSumAmount, tvLoanNums, tvPayed, tvPayedTip, tvRemainPay, tvRemainPayTip,
                    tvRemainSumAmount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
