package com.selmenex.loan;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The app targets SDK 28, where {@code Toast.makeText} gives a toast with a view holding
 * {@code android.R.id.message} ({@code ToastShow} styles it). Robolectric's toast has no view; this gives it one.
 */
@Implements(Toast.class)
public class LegacyToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        FrameLayout view = new FrameLayout(context);
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText(text);
        view.addView(message);
        toast.setView(view);
        return toast;
    }

    /** A late network answer of the previous test may show a toast while the next one sets up: it is dropped. */
    @Implementation
    protected void show() {
        if (org.robolectric.RuntimeEnvironment.getApplication() != null) {
            super.show();
        }
    }
}
