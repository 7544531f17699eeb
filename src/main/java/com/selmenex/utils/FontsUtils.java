package com.selmenex.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 金额数字字体
 */
public class FontsUtils {

    private static Typeface typeface;

    public static Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return typeface;
    }

    public static void applyFont(TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(getTypeface());
            }
        }
    }
}
