package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class FmRepaySingleMainBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout allDataLayout;

    @NonNull
    public final TextView amountTitle;

    @NonNull
    public final ImageView bankIcon;

    @NonNull
    public final Button btnGotoLoan;

    @NonNull
    public final TextView btnRepay;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView kefuText;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final TextView repayBankCard;

    @NonNull
    public final LinearLayout repayCardInfo;

    @NonNull
    public final LinearLayout repayDetail;

    @NonNull
    public final TextView repayType;

    @NonNull
    public final TextView rmbSymbol;

    @NonNull
    public final ImageView tipCloseIcon;

    @NonNull
    public final LinearLayout vfLayout;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final ImageView yiyuqiIcon;

    private FmRepaySingleMainBinding(@NonNull ScrollView rootView,
                                     @NonNull LinearLayout allDataLayout,
                                     @NonNull TextView amountTitle, @NonNull ImageView bankIcon,
                                     @NonNull Button btnGotoLoan, @NonNull TextView btnRepay,
                                     @NonNull TextView endTime, @NonNull TextView kefuText,
                                     @NonNull LinearLayout noDataLayout,
                                     @NonNull TextView repayBankCard,
                                     @NonNull LinearLayout repayCardInfo,
                                     @NonNull LinearLayout repayDetail, @NonNull TextView repayType,
                                     @NonNull TextView rmbSymbol, @NonNull ImageView tipCloseIcon,
                                     @NonNull LinearLayout vfLayout,
                                     @NonNull ViewFlipper viewFlipper,
                                     @NonNull ImageView yiyuqiIcon) {
        this.rootView = rootView;
        this.allDataLayout = allDataLayout;
        this.amountTitle = amountTitle;
        this.bankIcon = bankIcon;
        this.btnGotoLoan = btnGotoLoan;
        this.btnRepay = btnRepay;
        this.endTime = endTime;
        this.kefuText = kefuText;
        this.noDataLayout = noDataLayout;
        this.repayBankCard = repayBankCard;
        this.repayCardInfo = repayCardInfo;
        this.repayDetail = repayDetail;
        this.repayType = repayType;
        this.rmbSymbol = rmbSymbol;
        this.tipCloseIcon = tipCloseIcon;
        this.vfLayout = vfLayout;
        this.viewFlipper = viewFlipper;
        this.yiyuqiIcon = yiyuqiIcon;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FmRepaySingleMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmRepaySingleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fm_repay_single_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmRepaySingleMainBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "allDataLayout";
            LinearLayout allDataLayout = (LinearLayout) rootView.findViewById(R.id.all_data_layout);
            if (allDataLayout == null) {
                break missingId;
            }

            id = "amountTitle";
            TextView amountTitle = (TextView) rootView.findViewById(R.id.amount_title);
            if (amountTitle == null) {
                break missingId;
            }

            id = "bankIcon";
            ImageView bankIcon = (ImageView) rootView.findViewById(R.id.bank_icon);
            if (bankIcon == null) {
                break missingId;
            }

            id = "btnGotoLoan";
            Button btnGotoLoan = (Button) rootView.findViewById(R.id.btn_goto_loan);
            if (btnGotoLoan == null) {
                break missingId;
            }

            id = "btnRepay";
            TextView btnRepay = (TextView) rootView.findViewById(R.id.btn_repay);
            if (btnRepay == null) {
                break missingId;
            }

            id = "endTime";
            TextView endTime = (TextView) rootView.findViewById(R.id.end_time);
            if (endTime == null) {
                break missingId;
            }

            id = "kefuText";
            TextView kefuText = (TextView) rootView.findViewById(R.id.kefu_text);
            if (kefuText == null) {
                break missingId;
            }

            id = "noDataLayout";
            LinearLayout noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
            if (noDataLayout == null) {
                break missingId;
            }

            id = "repayBankCard";
            TextView repayBankCard = (TextView) rootView.findViewById(R.id.repay_bank_card);
            if (repayBankCard == null) {
                break missingId;
            }

            id = "repayCardInfo";
            LinearLayout repayCardInfo = (LinearLayout) rootView.findViewById(R.id.repay_card_info);
            if (repayCardInfo == null) {
                break missingId;
            }

            id = "repayDetail";
            LinearLayout repayDetail = (LinearLayout) rootView.findViewById(R.id.repay_detail);
            if (repayDetail == null) {
                break missingId;
            }

            id = "repayType";
            TextView repayType = (TextView) rootView.findViewById(R.id.repay_type);
            if (repayType == null) {
                break missingId;
            }

            id = "rmbSymbol";
            TextView rmbSymbol = (TextView) rootView.findViewById(R.id.rmb_symbol);
            if (rmbSymbol == null) {
                break missingId;
            }

            id = "tipCloseIcon";
            ImageView tipCloseIcon = (ImageView) rootView.findViewById(R.id.tip_close_icon);
            if (tipCloseIcon == null) {
                break missingId;
            }

            id = "vfLayout";
            LinearLayout vfLayout = (LinearLayout) rootView.findViewById(R.id.vf_layout);
            if (vfLayout == null) {
                break missingId;
            }

            id = "viewFlipper";
            ViewFlipper viewFlipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
            if (viewFlipper == null) {
                break missingId;
            }

            id = "yiyuqiIcon";
            ImageView yiyuqiIcon = (ImageView) rootView.findViewById(R.id.yiyuqi_icon);
            if (yiyuqiIcon == null) {
                break missingId;
            }

            return new FmRepaySingleMainBinding((ScrollView) rootView, allDataLayout, amountTitle,
                    bankIcon, btnGotoLoan, btnRepay, endTime, kefuText, noDataLayout, repayBankCard,
                    repayCardInfo, repayDetail, repayType, rmbSymbol, tipCloseIcon, vfLayout,
                    viewFlipper, yiyuqiIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
