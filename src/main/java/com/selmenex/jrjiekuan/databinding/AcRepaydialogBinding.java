package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class AcRepaydialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRepay;

    @NonNull
    public final ImageView ivCloseBtn;

    @NonNull
    public final ListView listRepayBills;

    @NonNull
    public final TextView tvRepayMoney;

    private AcRepaydialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnRepay,
                                 @NonNull ImageView ivCloseBtn, @NonNull ListView listRepayBills,
                                 @NonNull TextView tvRepayMoney) {
        this.rootView = rootView;
        this.btnRepay = btnRepay;
        this.ivCloseBtn = ivCloseBtn;
        this.listRepayBills = listRepayBills;
        this.tvRepayMoney = tvRepayMoney;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcRepaydialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcRepaydialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_repaydialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcRepaydialogBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "btnRepay";
            Button btnRepay = (Button) rootView.findViewById(R.id.btn_repay);
            if (btnRepay == null) {
                break missingId;
            }

            id = "ivCloseBtn";
            ImageView ivCloseBtn = (ImageView) rootView.findViewById(R.id.iv_close_btn);
            if (ivCloseBtn == null) {
                break missingId;
            }

            id = "listRepayBills";
            ListView listRepayBills = (ListView) rootView.findViewById(R.id.list_repay_bills);
            if (listRepayBills == null) {
                break missingId;
            }

            id = "tvRepayMoney";
            TextView tvRepayMoney = (TextView) rootView.findViewById(R.id.tv_repay_money);
            if (tvRepayMoney == null) {
                break missingId;
            }

            return new AcRepaydialogBinding((LinearLayout) rootView, btnRepay, ivCloseBtn,
                    listRepayBills, tvRepayMoney);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
