package com.telsalix.widget.module;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page change: the page moving out shrinks a little and fades while the next one comes in.
 */
public class SmoothTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the centred page and ±1 a neighbour. For example, 0.4 gives alpha 0.8 and
        // scale 0.96. Pages further out than one stay at 0.5 and 0.9.
        float away = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - 0.5f * away);
        page.setScaleX(1f - 0.1f * away);
        page.setScaleY(1f - 0.1f * away);
    }
}
