/*
 * Supplies screen width and height, status bar height and dp-to-pixel conversion, all read from
 * the application's display metrics obtained through BaseApp.getInstance(). The metrics object is
 * fetched on first use and kept in a static field. Width and height are cached once a positive
 * value has been read.
 */
package com.selmenex.utils.view;

import android.util.DisplayMetrics;

import com.selmenex.loancommon.base.BaseApp;

import java.lang.reflect.Field;

public class ScreenUtil {
    private static DisplayMetrics displayMetrics;
    /**
     * -1 means "not read yet"; only positive values short-circuit the getters, so a read of 0 is
     * repeated on every call.
     */
    private static int screenWidth = -1;
    private static int screenHeight = -1;

    public static int getScreenHeight() {
        if (screenHeight > 0) {
            return screenHeight;
        }
        if (displayMetrics == null) {
            displayMetrics = BaseApp.getInstance().getResources().getDisplayMetrics();
        }
        screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (screenWidth > 0) {
            return screenWidth;
        }
        if (displayMetrics == null) {
            displayMetrics = BaseApp.getInstance().getResources().getDisplayMetrics();
        }
        screenWidth = displayMetrics.widthPixels;
        return screenWidth;
    }

    public static int getStatusBarHeight() {
        try {
            // Looks up the platform's internal dimension id by reflection, then resolves it to
            // pixels through the app resources; any exception along the way falls back to 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            int statusHeight = BaseApp.getInstance().getResources().getDimensionPixelSize(x);
            return statusHeight;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public static int dpToPx(float dpValue) {
        if (displayMetrics == null) {
            displayMetrics = BaseApp.getInstance().getResources().getDisplayMetrics();
        }
        final float scale = displayMetrics.density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
