/*
 * Starts the system installer by opening the APK through FileUtils.openFile with the
 * package-archive MIME type.
 */
package com.selmenex.utils.kit;

import android.content.Context;

import java.io.File;

public class ApkUtils {

    /**
     * 打开apk，安装app
     *
     * @param context
     * @param f       apk文件
     */
    public static void installApk(Context context, File f) throws Exception {
        FileUtils.openFile(context, f, "application/vnd.android.package-archive");
    }
}
