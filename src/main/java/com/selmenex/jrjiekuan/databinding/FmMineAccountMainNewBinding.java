package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class FmMineAccountMainNewBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout layoutAboutUs;

    @NonNull
    public final LinearLayout layoutLogin;

    @NonNull
    public final LinearLayout layoutMyLoan;

    @NonNull
    public final LinearLayout layoutNoLogin;

    @NonNull
    public final TextView tvExitLogin;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPhoneUser;

    private FmMineAccountMainNewBinding(@NonNull ScrollView rootView,
                                        @NonNull LinearLayout layoutAboutUs,
                                        @NonNull LinearLayout layoutLogin,
                                        @NonNull LinearLayout layoutMyLoan,
                                        @NonNull LinearLayout layoutNoLogin,
                                        @NonNull TextView tvExitLogin, @NonNull TextView tvLogin,
                                        @NonNull TextView tvPhoneUser) {
        this.rootView = rootView;
        this.layoutAboutUs = layoutAboutUs;
        this.layoutLogin = layoutLogin;
        this.layoutMyLoan = layoutMyLoan;
        this.layoutNoLogin = layoutNoLogin;
        this.tvExitLogin = tvExitLogin;
        this.tvLogin = tvLogin;
        this.tvPhoneUser = tvPhoneUser;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FmMineAccountMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmMineAccountMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fm_mine_account_main_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmMineAccountMainNewBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "layoutAboutUs";
            LinearLayout layoutAboutUs = (LinearLayout) rootView.findViewById(R.id.layout_about_us);
            if (layoutAboutUs == null) {
                break missingId;
            }

            id = "layoutLogin";
            LinearLayout layoutLogin = (LinearLayout) rootView.findViewById(R.id.layout_login);
            if (layoutLogin == null) {
                break missingId;
            }

            id = "layoutMyLoan";
            LinearLayout layoutMyLoan = (LinearLayout) rootView.findViewById(R.id.layout_my_loan);
            if (layoutMyLoan == null) {
                break missingId;
            }

            id = "layoutNoLogin";
            LinearLayout layoutNoLogin = (LinearLayout) rootView.findViewById(R.id.layout_no_login);
            if (layoutNoLogin == null) {
                break missingId;
            }

            id = "tvExitLogin";
            TextView tvExitLogin = (TextView) rootView.findViewById(R.id.tv_exit_login);
            if (tvExitLogin == null) {
                break missingId;
            }

            id = "tvLogin";
            TextView tvLogin = (TextView) rootView.findViewById(R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            id = "tvPhoneUser";
            TextView tvPhoneUser = (TextView) rootView.findViewById(R.id.tv_phone_user);
            if (tvPhoneUser == null) {
                break missingId;
            }

            return new FmMineAccountMainNewBinding((ScrollView) rootView, layoutAboutUs,
                    layoutLogin, layoutMyLoan, layoutNoLogin, tvExitLogin, tvLogin, tvPhoneUser);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
