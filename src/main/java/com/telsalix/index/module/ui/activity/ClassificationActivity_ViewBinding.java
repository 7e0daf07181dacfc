/*
 * Wires ClassificationActivity to its layout. Each constructor looks up the activity's view fields
 * by id under a root view and puts debounced click listeners on three views, all of which call
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * clears the fields and detaches the listeners, and it may run only once.
 */
package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ClassificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ClassificationActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View rlInputQueryView;

  private View goBackMainView;

  private View customerServiceView;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationActivity_ViewBinding(final ClassificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view is
    // not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    // The view is fetched as a plain View first, because the same reference is needed for the
    // click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rl_input_query, "field 'rlInputQuery' and method 'onViewClicked'");
    target.rlInputQuery = Utils.castView(view, R.id.rl_input_query, "field 'rlInputQuery'", LinearLayout.class);
    rlInputQueryView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMain' and method 'onViewClicked'");
    target.goBackMain = Utils.castView(view, R.id.go_back_main, "field 'goBackMain'", LinearLayout.class);
    goBackMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.etInputKeys = Utils.findRequiredViewAsType(source, R.id.et_input_keys, "field 'etInputKeys'", TextView.class);
    target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    // This view has no field; it is bound only for its click, which onViewClicked receives.
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationActivity target = this.target;
    // A second unbind call throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv2 = null;
    target.rlInputQuery = null;
    target.goBackMain = null;
    target.backTv = null;
    target.etInputKeys = null;
    target.ivQuery = null;
    target.tablayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    rlInputQueryView.setOnClickListener(null);
    rlInputQueryView = null;
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
