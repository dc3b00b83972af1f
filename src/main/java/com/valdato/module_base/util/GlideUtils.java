/*
 * Static helpers that start Glide image loads into an ImageView, each building a request from the
 * given context and source object. The variants differ in placeholder and error drawables, in
 * transformation (circle crop or rounded corners), and in disk cache strategy. They also differ in
 * whether the 300 ms cross-fade from getDrawableCrossFadeFactory is applied.
 */
package com.valdato.module_base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.valdato.module_base.R;

public class GlideUtils {

    /**
     * The only variant that first shows a half-size thumbnail of the same source and uses
     * DiskCacheStrategy.ALL. It applies no cross-fade.
     */
    public static void load(Context context, Object url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .error(R.drawable.error)
                .placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The listener is attached to the request, so the caller learns whether the load succeeded or
     * failed. The module's fixed loading and error drawables are used.
     */
    public static void load(Context context, Object url, RequestListener<Drawable> listener, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .listener(listener)
                .transition(DrawableTransitionOptions.with(getDrawableCrossFadeFactory()))
                .error(R.drawable.error)
                .placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * The caller supplies the placeholder. No error drawable is set, so Glide shows that
     * placeholder when the load fails.
     */
    public static void load(Context context, Object url, int id, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .placeholder(id)
                .transition(DrawableTransitionOptions.with(getDrawableCrossFadeFactory()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void load(Context context, Object url, int id, int error, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .placeholder(id)
                .error(error)
                .transition(DrawableTransitionOptions.with(getDrawableCrossFadeFactory()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * Same as the next method, with DiskCacheStrategy.AUTOMATIC.
     */
    public static void loadCircleImg(Context context, Object url, ImageView imageView) {

        loadCircleImg(context, url,DiskCacheStrategy.AUTOMATIC, imageView);
    }

    /**
     * bitmapTransform applies CircleCrop to the decoded image. No placeholder or error drawable is
     * set.
     */
    public static void loadCircleImg(Context context, Object url,DiskCacheStrategy strategy, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transition(DrawableTransitionOptions.with(getDrawableCrossFadeFactory()))
                .diskCacheStrategy(strategy)
                .into(imageView);
    }

    /**
     * RoundedCorners takes the radius in pixels, so callers pass px, not dp.
     */
    public static void loadRound(Context context, Object url, int radius, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .transition(DrawableTransitionOptions.with(getDrawableCrossFadeFactory()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 渐显动画
     */
    public static DrawableCrossFadeFactory getDrawableCrossFadeFactory() {
        // Builds a new factory on each call. The fade lasts 300 ms, and with cross-fade enabled
        // the previous drawable fades out while the new one fades in.
        return new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    }

}
