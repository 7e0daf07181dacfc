/*
 * Binds the seven views of SearchResultActivity to its fields by resource id, and clears them
 * again on unbind.
 */
package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telsalix.index.module.R;
import com.telsalix.widget.module.IconFontTextview;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that were already cleared.
   */
  private SearchResultActivity target;

  /**
   * Uses the window's decor view as the search root, so it must be created after the content view
   * is set.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type, so layout and field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvInputKeys = Utils.findRequiredViewAsType(source, R.id.tv_input_keys, "field 'tvInputKeys'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    target.rlInputQuery = Utils.findRequiredViewAsType(source, R.id.rl_input_query, "field 'rlInputQuery'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Works only once: a second call throws, because target is set to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.tvInputKeys = null;
    target.backTv = null;
    target.ivQuery = null;
    target.rlInputQuery = null;
    target.tab = null;
    target.viewPager = null;
  }
}
