/*
 * Inflates or binds the ac_repay_plan layout, whose root is a LinearLayout, and exposes a list
 * view and two text views as fields. Both inflate overloads hand the inflated root to bind, which
 * looks up the three views in order and throws on the first one that is absent.
 */
package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class AcRepayPlanBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvRepayPlan;

    @NonNull
    public final TextView tvRepayOrderNo;

    @NonNull
    public final TextView tvRepayOrderStatus;

    private AcRepayPlanBinding(@NonNull LinearLayout rootView, @NonNull ListView lvRepayPlan,
                               @NonNull TextView tvRepayOrderNo,
                               @NonNull TextView tvRepayOrderStatus) {
        this.rootView = rootView;
        this.lvRepayPlan = lvRepayPlan;
        this.tvRepayOrderNo = tvRepayOrderNo;
        this.tvRepayOrderStatus = tvRepayOrderStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcRepayPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcRepayPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. Adding to the parent
        // happens next, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ac_repay_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcRepayPlanBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        // Breaking out of this block skips the return and reaches the throw, with id naming the
        // failed lookup.
        missingId: {
            id = "lvRepayPlan";
            ListView lvRepayPlan = (ListView) rootView.findViewById(R.id.lv_repayPlan);
            if (lvRepayPlan == null) {
                break missingId;
            }

            id = "tvRepayOrderNo";
            TextView tvRepayOrderNo = (TextView) rootView.findViewById(R.id.tv_repayOrderNo);
            if (tvRepayOrderNo == null) {
                break missingId;
            }

            id = "tvRepayOrderStatus";
            TextView tvRepayOrderStatus = (TextView) rootView.findViewById(R.id.tv_repayOrderStatus);
            if (tvRepayOrderStatus == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout, even after all
            // three views were found.
            return new AcRepayPlanBinding((LinearLayout) rootView, lvRepayPlan, tvRepayOrderNo,
                    tvRepayOrderStatus);
        }
        // If lv_repayPlan is present but tv_repayOrderNo is not, the message ends with
        // tvRepayOrderNo and the status lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
