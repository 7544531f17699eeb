/*
 * Wraps one centred Toast and restyles its default message view on each show call with white 14sp
 * text on the toast_background drawable. Because the same Toast is kept, repeated show calls
 * update and re-show one toast.
 */
package com.selmenex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.selmenex.moduleloancommon.R;

public class ToastShow {
    private Toast toast;

    public ToastShow(Context context) {
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show(CharSequence text) {
        View mView = toast.getView();
        // Relies on the default view from makeText, whose message TextView carries
        // android.R.id.message.
        TextView mTextView = (TextView) mView.findViewById(android.R.id.message);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        mView.setBackgroundResource(R.drawable.toast_background);
        toast.setView(mView);
        toast.setText(text);
        // When the view is already on screen the duration is set back to LENGTH_LONG before
        // showing again.
        if (mView.isShown()) {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
        VdsAgent.showToast(toast);
    }
}
