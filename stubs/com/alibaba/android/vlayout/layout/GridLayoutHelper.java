/*
 * Stand-in for vlayout's GridLayoutHelper: its section's items spanCount to a row, each column as wide as its
 * weight (percent of the row; columns without one share what is left) or else equally wide.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int spanCount;
    private float[] weights = new float[0];

    public GridLayoutHelper(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setWeights(float[] weights) {
        this.weights = weights == null ? new float[0] : weights;
    }

    @Override
    protected int getColumns() {
        return spanCount;
    }

    @Override
    protected int getSpanSize(int index, int total) {
        int column = index % spanCount;
        float given = 0;
        int weighted = Math.min(weights.length, spanCount);
        for (int i = 0; i < weighted; i++) {
            given += weights[i];
        }
        if (weighted == 0) {
            return total / spanCount;
        }
        float weight = column < weighted ? weights[column] : Math.max(0, 100 - given) / (spanCount - weighted);
        return Math.max(1, (int) (total * weight / Math.max(100, given)));
    }
}
