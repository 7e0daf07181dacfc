package com.telsalix.widget.module;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn with the icon font of the assets (iconfont.ttf), for icon glyphs given as text.
 */
public class IconFontTextview extends TextView {
    private static Typeface iconFont;

    public IconFontTextview(Context context) {
        this(context, null);
    }

    public IconFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded once and shared by every instance. The application context's assets are used so
        // the static font holds no activity.
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "iconfont.ttf");
        }
        setTypeface(iconFont);
    }
}
