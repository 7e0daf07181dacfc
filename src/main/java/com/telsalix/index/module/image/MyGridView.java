package com.telsalix.index.module.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that grows to its full content height instead of scrolling itself.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures with an effectively unbounded height so every row is shown when nested in a scrolling parent
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifting right by 2 keeps the size clear of the two mode bits of a MeasureSpec; an
        // unshifted Integer.MAX_VALUE would corrupt the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(	Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

    }
}
