/* Stand-in for the Face++ (Megvii) liveness demo library (not served): the device uuid used for licensing, kept in preferences. */
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.UUID;

public class ConUtil {
    public static String getUUIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("megvii", Context.MODE_PRIVATE);
        String uuid = sp.getString("key_uuid", null);
        if (uuid == null) {
            uuid = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.NO_WRAP);
            sp.edit().putString("key_uuid", uuid).apply();
        }
        return uuid;
    }
}
