/*
 * Stand-in for the Tongdun fraud SDK (not served). The risk service can't be had: onEvent gives a blackBox that is
 * a stable token derived from this device (ANDROID_ID and build fingerprint) instead of the SDK's encrypted collection.
 */
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class FMAgent {
    public static final String ENV_PRODUCTION = "product";

    public static void init(Context context, String env) {
    }

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((androidId + Build.FINGERPRINT).getBytes()).toString().replace("-", "");
    }
}
