/* Stand-in for the NetEase Qiyu base SDK (not served): dp to px. */
package com.qiyukf.basesdk.util.sys;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
