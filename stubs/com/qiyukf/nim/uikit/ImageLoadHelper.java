/* Stand-in for the NetEase Qiyu SDK (not served): loads a message image through the loader given to Unicorn.init. */
package com.qiyukf.nim.uikit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class ImageLoadHelper {
    public static void loadImage(String url, final ImageView imageView) {
        UnicornImageLoader loader = UnicornImpl.getImageLoader();
        if (loader == null) {
            return;
        }
        loader.loadImage(url, imageView.getWidth(), imageView.getHeight(), new ImageLoaderListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
