/* Stand-in for the NetEase Qiyu base SDK (not served): short toast (same as basesdk.util.sys.ToastUtil). */
package com.qiyukf.basesdk.utils.ui;

public class ToastUtil {
    public static void showToast(int resId) {
        com.qiyukf.basesdk.util.sys.ToastUtil.showToast(resId);
    }
}
