/* Stand-in for the NetEase Qiyu SDK (not served): dims the window behind a popup. */
package com.qiyukf.unicorn.util;

import android.view.Window;
import android.view.WindowManager;

public class WindowUtil {
    public static void setBackgroundAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
