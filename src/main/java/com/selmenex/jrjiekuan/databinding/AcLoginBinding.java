/*
 * Inflates the ac_login layout and looks up nine required child views, keeping them in public
 * final fields beside the ScrollView root. Both inflate overloads end in bind, so a freshly
 * inflated tree and an existing tree are checked the same way. bind looks up each view in a fixed
 * order and stops at the first one that is absent, so a binding object only exists when every view
 * was found. Callers then reach the views through the fields and the root through getRoot.
 */
package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;
import com.selmenex.widgets.RotateImage;
import com.selmenex.widgets.textview.CarryTitleTextView;

public final class AcLoginBinding implements ViewBinding {

    /**
     * Root of the bound view tree, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RotateImage btnBarLoading;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbPwdState;

    @NonNull
    public final CarryTitleTextView etPhone;

    @NonNull
    public final CarryTitleTextView etPwd;

    @NonNull
    public final View linePhone;

    @NonNull
    public final View linePwd;

    @NonNull
    public final TextView tvFinanceEnter;

    @NonNull
    public final TextView tvForgetPwd;

    private AcLoginBinding(@NonNull ScrollView rootView, @NonNull RotateImage btnBarLoading,
                           @NonNull Button btnLogin, @NonNull CheckBox cbPwdState,
                           @NonNull CarryTitleTextView etPhone, @NonNull CarryTitleTextView etPwd,
                           @NonNull View linePhone, @NonNull View linePwd,
                           @NonNull TextView tvFinanceEnter, @NonNull TextView tvForgetPwd) {
        this.rootView = rootView;
        this.btnBarLoading = btnBarLoading;
        this.btnLogin = btnLogin;
        this.cbPwdState = cbPwdState;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.linePhone = linePhone;
        this.linePwd = linePwd;
        this.tvFinanceEnter = tvFinanceEnter;
        this.tvForgetPwd = tvForgetPwd;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater use the parent's layout
        // params without adding the view. Attaching is done separately below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ac_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcLoginBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        // Each failed lookup breaks out of this labelled block, which skips the constructor and
        // falls through to the throw. At that point id still holds the name of the view that was
        // missing.
        missingId:
        {
            id = "btnBarLoading";
            RotateImage btnBarLoading = (RotateImage) rootView.findViewById(R.id.btn_bar_loading);
            if (btnBarLoading == null) {
                break missingId;
            }

            id = "btnLogin";
            Button btnLogin = (Button) rootView.findViewById(R.id.btn_login);
            if (btnLogin == null) {
                break missingId;
            }

            id = "cbPwdState";
            CheckBox cbPwdState = (CheckBox) rootView.findViewById(R.id.cb_pwd_state);
            if (cbPwdState == null) {
                break missingId;
            }

            id = "etPhone";
            CarryTitleTextView etPhone = (CarryTitleTextView) rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            id = "etPwd";
            CarryTitleTextView etPwd = (CarryTitleTextView) rootView.findViewById(R.id.et_pwd);
            if (etPwd == null) {
                break missingId;
            }

            id = "linePhone";
            View linePhone = rootView.findViewById(R.id.line_phone);
            if (linePhone == null) {
                break missingId;
            }

            id = "linePwd";
            View linePwd = rootView.findViewById(R.id.line_pwd);
            if (linePwd == null) {
                break missingId;
            }

            id = "tvFinanceEnter";
            TextView tvFinanceEnter = (TextView) rootView.findViewById(R.id.tv_finance_enter);
            if (tvFinanceEnter == null) {
                break missingId;
            }

            id = "tvForgetPwd";
            TextView tvForgetPwd = (TextView) rootView.findViewById(R.id.tv_forget_pwd);
            if (tvForgetPwd == null) {
                break missingId;
            }

            // Only reached when all nine lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ScrollView.
            return new AcLoginBinding((ScrollView) rootView, btnBarLoading, btnLogin, cbPwdState,
                    etPhone, etPwd, linePhone, linePwd, tvFinanceEnter, tvForgetPwd);
        }
        // Reports only the first missing view in lookup order. For example, if btn_login and
        // et_pwd are both absent, the message ends with btnLogin, because the block exits at that
        // check.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
