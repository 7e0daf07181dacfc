/*
 * Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout; the served 1.3.0 is built on the
 * support RecyclerView, the callers use androidx): a GridLayoutManager whose row of SPANS spans is handed out
 * by the layout helpers of the DelegateAdapter set on the list (full width, or a share of it in a grid).
 */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {
    /** Spans of one row: a whole number of them for every column count from 1 to 6. */
    static final int SPANS = 60;

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
    }
}
