package com.telsalix.widget.module;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image with Glide, cropped to the view and with corners rounded by radius pixels.
 */
public class GlideImageLoader2 extends ImageLoader {
    private final int radius;

    public GlideImageLoader2(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The crop runs before the rounding, so the rounded corners land on the view's edges.
        // Rounding first would let the crop cut the corners off. The radius is in pixels.
        Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
