/*
 * A Glide listener that shows dragView once its image loads and hides it when loading fails. Both
 * callbacks return false, so Glide still applies the image or the error to the target as usual.
 * dragView must be assigned before the request completes.
 */
package com.selmenex.widgets.drag;

import android.graphics.drawable.Drawable;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.autoburry.VdsAgent;

class DragFloatImageViewLoadListener implements RequestListener<Drawable> {
    /**
     * Set by the caller after construction; a null value fails with a NullPointerException in
     * either callback.
     */
    DragFloatImageView dragView;

    DragFloatImageViewLoadListener() {
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.dragView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this.dragView, View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.dragView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this.dragView, View.VISIBLE);
        return false;
    }
}
