/*
 * Binds GoodsDetailsWaitFragment's text view and Lottie animation view to views in an inflated
 * layout and releases them again. The constructor looks up both views by id, and unbind nulls them
 * and works only once.
 */
package com.telsalix.index.module.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telsalix.index.module.R;

public class GoodsDetailsWaitFragment_ViewBinding implements Unbinder {
    private GoodsDetailsWaitFragment target;

    @UiThread
    public GoodsDetailsWaitFragment_ViewBinding(GoodsDetailsWaitFragment target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has a different class.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.lav = Utils.findRequiredViewAsType(source, R.id.lav, "field 'lav'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsWaitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.tv = null;
        target.lav = null;
    }
}
