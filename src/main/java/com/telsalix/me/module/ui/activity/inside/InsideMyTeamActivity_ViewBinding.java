/*
 * Binds nine view fields of InsideMyTeamActivity from its layout and sends back-button clicks to
 * the activity's onViewClicked. Views are found by id under the given root and cast to each
 * field's type. unbind clears all the fields and the one click listener, and may run only once.
 */
package com.telsalix.me.module.ui.activity.inside;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InsideMyTeamActivity_ViewBinding implements Unbinder {
  private InsideMyTeamActivity target;

  /**
   * Only the back button gets a listener here, so it is the only view kept for cleanup.
   */
  private View viewSource;

  @UiThread
  public InsideMyTeamActivity_ViewBinding(InsideMyTeamActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsideMyTeamActivity_ViewBinding(final InsideMyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    viewSource = view;
    // The debouncing listener drops a click that arrives immediately after another, so a double
    // tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noTime = Utils.findRequiredViewAsType(source, R.id.no_time, "field 'noTime'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The search box's text watcher and the refresh listeners are set up by the activity itself,
    // not by this binding.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsideMyTeamActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goBackMainImg = null;
    target.noTime = null;
    target.toolbarTitle = null;
    target.rv = null;
    target.ivQuery = null;
    target.backTv = null;
    target.smartRefreshLayout = null;
    target.searchEt = null;

    // The listener is removed through the saved view, since the goBackMainImg field was already
    // cleared above.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
