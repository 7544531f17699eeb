package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;
import com.selmenex.loan.homepage.HomePageFmZWTopView;

public final class LayoutHomePageTopBinding implements ViewBinding {

    @NonNull
    private final HomePageFmZWTopView rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView approveAmountText;

    @NonNull
    public final TextView approveTipText;

    @NonNull
    public final LinearLayout approvedLayout;

    @NonNull
    public final LinearLayout canLoanLayout;

    @NonNull
    public final LinearLayout checkingLayout;

    @NonNull
    public final TextView checkingStatusText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button getAmountButton;

    @NonNull
    public final ImageView minusButton;

    @NonNull
    public final LinearLayout netErrorLayout;

    @NonNull
    public final ImageView plusButton;

    @NonNull
    public final TextView productIntroButton;

    @NonNull
    public final LinearLayout productIntroEntry;

    @NonNull
    public final TextView productIntroLabel;

    @NonNull
    public final Button refreshButton;

    @NonNull
    public final TextView repayAmountText;

    @NonNull
    public final Button repayButton;

    @NonNull
    public final LinearLayout repayLayout;

    @NonNull
    public final Button repayPlanButton;

    @NonNull
    public final LinearLayout repayPlanLayout;

    @NonNull
    public final LinearLayout repayingLayout;

    private LayoutHomePageTopBinding(@NonNull HomePageFmZWTopView rootView,
                                     @NonNull TextView amountText,
                                     @NonNull TextView approveAmountText,
                                     @NonNull TextView approveTipText,
                                     @NonNull LinearLayout approvedLayout,
                                     @NonNull LinearLayout canLoanLayout,
                                     @NonNull LinearLayout checkingLayout,
                                     @NonNull TextView checkingStatusText,
                                     @NonNull Button confirmButton, @NonNull Button getAmountButton,
                                     @NonNull ImageView minusButton,
                                     @NonNull LinearLayout netErrorLayout,
                                     @NonNull ImageView plusButton,
                                     @NonNull TextView productIntroButton,
                                     @NonNull LinearLayout productIntroEntry,
                                     @NonNull TextView productIntroLabel,
                                     @NonNull Button refreshButton,
                                     @NonNull TextView repayAmountText, @NonNull Button repayButton,
                                     @NonNull LinearLayout repayLayout,
                                     @NonNull Button repayPlanButton,
                                     @NonNull LinearLayout repayPlanLayout,
                                     @NonNull LinearLayout repayingLayout) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.approveAmountText = approveAmountText;
        this.approveTipText = approveTipText;
        this.approvedLayout = approvedLayout;
        this.canLoanLayout = canLoanLayout;
        this.checkingLayout = checkingLayout;
        this.checkingStatusText = checkingStatusText;
        this.confirmButton = confirmButton;
        this.getAmountButton = getAmountButton;
        this.minusButton = minusButton;
        this.netErrorLayout = netErrorLayout;
        this.plusButton = plusButton;
        this.productIntroButton = productIntroButton;
        this.productIntroEntry = productIntroEntry;
        this.productIntroLabel = productIntroLabel;
        this.refreshButton = refreshButton;
        this.repayAmountText = repayAmountText;
        this.repayButton = repayButton;
        this.repayLayout = repayLayout;
        this.repayPlanButton = repayPlanButton;
        this.repayPlanLayout = repayPlanLayout;
        this.repayingLayout = repayingLayout;
    }

    @NonNull
    @Override
    public HomePageFmZWTopView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePageTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_page_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePageTopBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "amountText";
            TextView amountText = (TextView) rootView.findViewById(R.id.amount_text);
            if (amountText == null) {
                break missingId;
            }

            id = "approveAmountText";
            TextView approveAmountText = (TextView) rootView.findViewById(R.id.approve_amount_text);
            if (approveAmountText == null) {
                break missingId;
            }

            id = "approveTipText";
            TextView approveTipText = (TextView) rootView.findViewById(R.id.approve_tip_text);
            if (approveTipText == null) {
                break missingId;
            }

            id = "approvedLayout";
            LinearLayout approvedLayout = (LinearLayout) rootView.findViewById(R.id.approved_layout);
            if (approvedLayout == null) {
                break missingId;
            }

            id = "canLoanLayout";
            LinearLayout canLoanLayout = (LinearLayout) rootView.findViewById(R.id.can_loan_layout);
            if (canLoanLayout == null) {
                break missingId;
            }

            id = "checkingLayout";
            LinearLayout checkingLayout = (LinearLayout) rootView.findViewById(R.id.checking_layout);
            if (checkingLayout == null) {
                break missingId;
            }

            id = "checkingStatusText";
            TextView checkingStatusText = (TextView) rootView.findViewById(R.id.checking_status_text);
            if (checkingStatusText == null) {
                break missingId;
            }

            id = "confirmButton";
            Button confirmButton = (Button) rootView.findViewById(R.id.confirm_button);
            if (confirmButton == null) {
                break missingId;
            }

            id = "getAmountButton";
            Button getAmountButton = (Button) rootView.findViewById(R.id.get_amount_button);
            if (getAmountButton == null) {
                break missingId;
            }

            id = "minusButton";
            ImageView minusButton = (ImageView) rootView.findViewById(R.id.minus_button);
            if (minusButton == null) {
                break missingId;
            }

            id = "netErrorLayout";
            LinearLayout netErrorLayout = (LinearLayout) rootView.findViewById(R.id.net_error_layout);
            if (netErrorLayout == null) {
                break missingId;
            }

            id = "plusButton";
            ImageView plusButton = (ImageView) rootView.findViewById(R.id.plus_button);
            if (plusButton == null) {
                break missingId;
            }

            id = "productIntroButton";
            TextView productIntroButton = (TextView) rootView.findViewById(R.id.product_intro_button);
            if (productIntroButton == null) {
                break missingId;
            }

            id = "productIntroEntry";
            LinearLayout productIntroEntry = (LinearLayout) rootView.findViewById(R.id.product_intro_entry);
            if (productIntroEntry == null) {
                break missingId;
            }

            id = "productIntroLabel";
            TextView productIntroLabel = (TextView) rootView.findViewById(R.id.product_intro_label);
            if (productIntroLabel == null) {
                break missingId;
            }

            id = "refreshButton";
            Button refreshButton = (Button) rootView.findViewById(R.id.refresh_button);
            if (refreshButton == null) {
                break missingId;
            }

            id = "repayAmountText";
            TextView repayAmountText = (TextView) rootView.findViewById(R.id.repay_amount_text);
            if (repayAmountText == null) {
                break missingId;
            }

            id = "repayButton";
            Button repayButton = (Button) rootView.findViewById(R.id.repay_button);
            if (repayButton == null) {
                break missingId;
            }

            id = "repayLayout";
            LinearLayout repayLayout = (LinearLayout) rootView.findViewById(R.id.repay_layout);
            if (repayLayout == null) {
                break missingId;
            }

            id = "repayPlanButton";
            Button repayPlanButton = (Button) rootView.findViewById(R.id.repay_plan_button);
            if (repayPlanButton == null) {
                break missingId;
            }

            id = "repayPlanLayout";
            LinearLayout repayPlanLayout = (LinearLayout) rootView.findViewById(R.id.repay_plan_layout);
            if (repayPlanLayout == null) {
                break missingId;
            }

            id = "repayingLayout";
            LinearLayout repayingLayout = (LinearLayout) rootView.findViewById(R.id.repaying_layout);
            if (repayingLayout == null) {
                break missingId;
            }

            return new LayoutHomePageTopBinding((HomePageFmZWTopView) rootView, amountText,
                    approveAmountText, approveTipText, approvedLayout, canLoanLayout,
                    checkingLayout, checkingStatusText, confirmButton, getAmountButton, minusButton,
                    netErrorLayout, plusButton, productIntroButton, productIntroEntry,
                    productIntroLabel, refreshButton, repayAmountText, repayButton, repayLayout,
                    repayPlanButton, repayPlanLayout, repayingLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
