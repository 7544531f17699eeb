/* Stand-in for the NetEase Qiyu SDK (not served): SDK state kept from Unicorn.init. */
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;

public class UnicornImpl {
    private static Context context;
    private static YSFOptions options = new YSFOptions();
    private static UnicornImageLoader imageLoader;

    public static void init(Context appContext, YSFOptions ysfOptions, UnicornImageLoader loader) {
        context = appContext.getApplicationContext();
        if (ysfOptions != null) {
            options = ysfOptions;
        }
        imageLoader = loader;
    }

    public static Context getContext() {
        return context;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }
}
