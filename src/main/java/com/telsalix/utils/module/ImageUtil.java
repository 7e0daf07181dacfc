package com.telsalix.utils.module;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable tinting.
 */
public class ImageUtil {

    public static Drawable tintListDrawable(Drawable drawable, int color) {
        // mutate() keeps the tint from spreading to other drawables that share this one's state.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        // valueOf uses the same color for every state.
        DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color));
        return wrapped;
    }
}
