/*
 * Stand-in for vlayout's LayoutHelper: how the items of one DelegateAdapter section are placed in the list
 * (their share of a row, margins and padding around the section, gaps between rows, a background colour).
 */
package com.alibaba.android.vlayout;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutHelper {
    protected int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    protected int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    protected int mBgColor;

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    public void setMarginTop(int top) {
        mMarginTop = top;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setBgColor(int color) {
        mBgColor = color;
    }

    /** Spans out of total that the item at index of the section takes: the whole row unless split. */
    protected int getSpanSize(int index, int total) {
        return total;
    }

    /** Items side by side in one row of the section. */
    protected int getColumns() {
        return 1;
    }

    /** Space between two rows of the section. */
    protected int getGap() {
        return 0;
    }

    /**
     * Insets of the item at index out of count: margin and padding around the whole section (shared out so
     * that the columns of a row keep equal widths), the gap between rows.
     */
    protected void getItemOffsets(Rect out, int index, int count) {
        int n = getColumns();
        int column = index % n;
        int start = mMarginLeft + mPaddingLeft;
        int sides = start + mMarginRight + mPaddingRight;
        out.left = start - column * sides / n;
        out.right = (column + 1) * sides / n - start;
        out.top = index < n ? mMarginTop + mPaddingTop : getGap();
        out.bottom = index / n == (count - 1) / n ? mMarginBottom + mPaddingBottom : 0;
    }

    /** True when the section's items are shown outside the scrolling rows (a view fixed on the screen). */
    protected boolean isFixed() {
        return false;
    }

    /** A fixed section's adapter now serves the list. */
    protected void attach(RecyclerView list, DelegateAdapter.Adapter adapter) {
    }

    /** A fixed section left the list. */
    protected void detach() {
    }
}
