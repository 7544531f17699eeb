/*
 * Inflates or binds the ac_repay_result layout under a RelativeLayout root and keeps only the
 * next-step button as a field. bind still looks up the icon, error-code, status and tips views in
 * turn and throws on the first that is absent. Those four are passed to the constructor but not
 * stored, so callers reach only the button and the root through this binding.
 */
package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class AcRepayResultBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNextstep;

    /**
     * Receives all five looked-up views, but assigns only the root and btnNextstep to fields.
     */
    private AcRepayResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNextstep,
                                 @NonNull ImageView ivIcon, @NonNull TextView tvErrorcode,
                                 @NonNull TextView tvStatus, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnNextstep = btnNextstep;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcRepayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcRepayResultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. A true attachToParent adds the view afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.ac_repay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcRepayResultBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        // A failed lookup breaks to the throw, skipping construction, with id naming the missing
        // view.
        missingId: {
            id = "btnNextstep";
            Button btnNextstep = (Button) rootView.findViewById(R.id.btn_nextstep);
            if (btnNextstep == null) {
                break missingId;
            }

            id = "ivIcon";
            ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = "tvErrorcode";
            TextView tvErrorcode = (TextView) rootView.findViewById(R.id.tv_errorcode);
            if (tvErrorcode == null) {
                break missingId;
            }

            id = "tvStatus";
            TextView tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            id = "tvTips";
            TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all five views exist. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new AcRepayResultBinding((RelativeLayout) rootView, btnNextstep, ivIcon,
                    tvErrorcode, tvStatus, tvTips);
        }
        // If only tv_status is absent, the message ends with tvStatus and tv_tips is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
