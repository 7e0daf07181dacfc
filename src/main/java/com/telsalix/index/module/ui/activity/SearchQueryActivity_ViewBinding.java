/*
 * Connects a SearchQueryActivity to its views. The one-argument constructor uses the activity's
 * window decor view as the root. The two-argument constructor looks up the toolbar, search
 * controls, history and hot tag layouts, their containers and the tips list by id under that root
 * and writes them into the activity's package-visible fields. unbind clears every one of those
 * fields and detaches the activity, so this binding can be released only once.
 */
package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.telsalix.index.module.ui.flowLayout.FlowTagLayout;

public class SearchQueryActivity_ViewBinding implements Unbinder {
  private SearchQueryActivity target;

  @UiThread
  public SearchQueryActivity_ViewBinding(SearchQueryActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchQueryActivity_ViewBinding(SearchQueryActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing under source or the view is not of the stated class.
    // The quoted field name appears in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.etInputKeys = Utils.findRequiredViewAsType(source, R.id.et_input_keys, "field 'etInputKeys'", EditText.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.go_back_main, "field 'backImg'", LinearLayout.class);
    target.cleanImg = Utils.findRequiredViewAsType(source, R.id.clean_img, "field 'cleanImg'", LinearLayout.class);
    target.rlInputQuery = Utils.findRequiredViewAsType(source, R.id.rl_input_query, "field 'rlInputQuery'", RelativeLayout.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_history_layout, "field 'mHistoryFlowLayout'", FlowTagLayout.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_hot_layout, "field 'mHotFlowLayout'", FlowTagLayout.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
    target.mTvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'mTvClearHistory'", ImageView.class);
    target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
    target.tipsRv = Utils.findRequiredViewAsType(source, R.id.tips_rv, "field 'tipsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQueryActivity target = this.target;
    // target being null means unbind already ran; a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, listeners in the activity that still use them would fail, so
    // unbind should only run once the views are no longer used.
    target.toolbar = null;
    target.tvSearch = null;
    target.backTv = null;
    target.etInputKeys = null;
    target.backImg = null;
    target.cleanImg = null;
    target.rlInputQuery = null;
    target.mHistoryFlowLayout = null;
    target.mHotFlowLayout = null;
    target.mLlHot = null;
    target.mTvClearHistory = null;
    target.ivQuery = null;
    target.mLlHistory = null;
    target.tipsRv = null;
  }
}
