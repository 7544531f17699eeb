/* Stand-in for the NetEase Qiyu base SDK (not served): short toast with the SDK's context. */
package com.qiyukf.basesdk.util.sys;

import android.content.Context;
import android.widget.Toast;

import com.qiyukf.unicorn.UnicornImpl;

public class ToastUtil {
    public static void showToast(int resId) {
        Context context = UnicornImpl.getContext();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
