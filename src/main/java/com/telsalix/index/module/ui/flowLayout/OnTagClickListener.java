package com.telsalix.index.module.ui.flowLayout;

import android.view.View;

/**
 * A tap on the tag at position of a FlowTagLayout.
 */
public interface OnTagClickListener {
    /**
     * view is the tapped tag itself; position is its index in the adapter.
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}
