package com.telsalix.classified.module.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that reports its full content height, for use inside a scrolling parent where a plain
 * GridView would show only one row.
 */
public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure with an unbounded height so every row is shown inside a scrolling parent
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        // The shift keeps the size within the 30 bits a MeasureSpec holds for its size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
