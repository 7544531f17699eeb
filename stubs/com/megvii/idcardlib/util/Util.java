/* Stand-in for the Face++ (Megvii) ID-card demo library (not served): the device uuid used for licensing. */
package com.megvii.idcardlib.util;

import android.content.Context;

import com.megvii.livenesslib.util.ConUtil;

public class Util {
    public static String getUUIDString(Context context) {
        return ConUtil.getUUIDString(context);
    }
}
