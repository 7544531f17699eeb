/* Stand-in for the NetEase Qiyu SDK (not served): rounded button background in the theme colour. */
package com.qiyukf.unicorn.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.qiyukf.basesdk.util.sys.ScreenUtil;

public class ThemeDrawableUtil {
    public static Drawable createButtonBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(ScreenUtil.dpToPx(4.0f));
        return drawable;
    }
}
