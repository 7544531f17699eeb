/* Stand-in for the NetEase Qiyu base SDK (not served): screen height. */
package com.qiyukf.basesdk.utils.ui;

import android.content.res.Resources;

public class ScreenUtil {
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
