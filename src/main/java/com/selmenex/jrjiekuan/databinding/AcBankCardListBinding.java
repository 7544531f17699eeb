package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class AcBankCardListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlAddBankcard;

    @NonNull
    public final RecyclerView rvBankCard;

    private AcBankCardListBinding(@NonNull LinearLayout rootView,
                                  @NonNull RelativeLayout rlAddBankcard,
                                  @NonNull RecyclerView rvBankCard) {
        this.rootView = rootView;
        this.rlAddBankcard = rlAddBankcard;
        this.rvBankCard = rvBankCard;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_bank_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcBankCardListBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "rlAddBankcard";
            RelativeLayout rlAddBankcard = (RelativeLayout) rootView.findViewById(R.id.rl_add_bankcard);
            if (rlAddBankcard == null) {
                break missingId;
            }

            id = "rvBankCard";
            RecyclerView rvBankCard = (RecyclerView) rootView.findViewById(R.id.rv_bank_card);
            if (rvBankCard == null) {
                break missingId;
            }

            return new AcBankCardListBinding((LinearLayout) rootView, rlAddBankcard, rvBankCard);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
