/*
 * Copies the one list view found in an inflated view into LinearDetail3Adapter's noScrollLv field,
 * and clears that field again on unbind.
 */
package com.telsalix.index.module.adapter.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.telsalix.widget.module.NoScrollListview;

public class LinearDetail3Adapter_ViewBinding implements Unbinder {
    private LinearDetail3Adapter target;

    @UiThread
    public LinearDetail3Adapter_ViewBinding(LinearDetail3Adapter target, View source) {
        this.target = target;

        // Looks up R.id.no_scroll_lv under source and casts it; a missing id or a view of another
        // type throws here instead of leaving the field null.
        target.noScrollLv = Utils.findRequiredViewAsType(source, R.id.no_scroll_lv, "field 'noScrollLv'", NoScrollListview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinearDetail3Adapter target = this.target;
        // A second unbind fails fast, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noScrollLv = null;
    }
}
