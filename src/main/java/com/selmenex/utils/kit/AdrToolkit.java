package com.selmenex.utils.kit;

import android.os.Environment;

public class AdrToolkit {

    /**
     * 外部存储根目录
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
