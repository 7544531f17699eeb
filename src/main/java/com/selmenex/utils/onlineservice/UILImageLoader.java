/*
 * Supplies images to the Unicorn customer service SDK through Glide. loadImageSync only logs the
 * uri and returns null. loadImage fetches the uri as a Bitmap in the background and passes it to
 * the SDK's listener when ready. Neither method uses the requested width and height.
 */
package com.selmenex.utils.onlineservice;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selmenex.image.GlideApp;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.utils.LogManager;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class UILImageLoader implements UnicornImageLoader {

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        LogManager.logWithTag("UILImageLoader", " loadImageSync  uri:" + uri);
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener imageLoaderListener) {
        LogManager.logWithTag("UILImageLoader", " loadImage  uri:" + uri);
        // Loading through the application instance ties the request to the app's lifecycle rather
        // than a screen's, so closing a screen does not cancel it.
        GlideApp.with(BaseApp.getInstance())
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (imageLoaderListener != null) {
                            imageLoaderListener.onLoadComplete(resource);
                        }
                    }
                });
    }

}
