package com.telsalix.utils.module;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of a model (url, drawable id or Bitmap) into an ImageView; a radius (dp) rounds the corners.
 */
public class GlideUtils {

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void load(Context context, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * radius is in dp. bitmapTransform replaces Glide's default transformations with the rounding
     * alone.
     */
    public static void load(Context context, Object model, ImageView imageView, int radius) {
        load(context, model, RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(radius))), imageView);
    }

    /** Crops to fill the view, then rounds the corners. */
    public static void centerCropload(Context context, Object model, ImageView imageView, int radius) {
        // The order matters. Cropping first and rounding after keeps the rounded corners on the
        // visible image instead of cropping them away.
        load(context, model, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius))), imageView);
    }

    /** A square crop of the image with rounded corners. */
    public static void squareLoad(Context context, Object model, ImageView imageView, int radius) {
        centerCropload(context, model, imageView, radius);
    }
}
