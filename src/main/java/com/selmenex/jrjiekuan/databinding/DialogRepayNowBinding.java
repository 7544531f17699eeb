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

public final class DialogRepayNowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogRepayNowBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
                                  @NonNull ImageView ivCancel, @NonNull TextView tvContent,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.ivCancel = ivCancel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRepayNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRepayNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_repay_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRepayNowBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "btnSure";
            Button btnSure = (Button) rootView.findViewById(R.id.btn_sure);
            if (btnSure == null) {
                break missingId;
            }

            id = "ivCancel";
            ImageView ivCancel = (ImageView) rootView.findViewById(R.id.iv_cancel);
            if (ivCancel == null) {
                break missingId;
            }

            id = "tvContent";
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogRepayNowBinding((LinearLayout) rootView, btnSure, ivCancel, tvContent,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
