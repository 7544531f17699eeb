/* Stand-in for the NetEase Qiyu SDK (not served): result of an asynchronous image load. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);
}
