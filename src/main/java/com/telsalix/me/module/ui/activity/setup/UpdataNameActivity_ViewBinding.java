/*
 * Connects `UpdataNameActivity`'s view fields and click handler to its layout. Each required view
 * is found by id and cast into its field. The back and confirm views get debouncing listeners that
 * forward to `onViewClicked`, and those two views are kept so `unbind` can detach them. `unbind`
 * nulls the fields and listeners, and can run only once.
 */
package com.telsalix.me.module.ui.activity.setup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class UpdataNameActivity_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`; that null is how a repeated `unbind` is detected.
   */
  private UpdataNameActivity target;

  private View goBackMainClickView;

  private View confirmClickView;

  @UiThread
  public UpdataNameActivity_ViewBinding(UpdataNameActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataNameActivity_ViewBinding(final UpdataNameActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the error thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one call, with no stored reference.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.updataNameEt = Utils.findRequiredViewAsType(source, R.id.updata_name_et, "field 'updataNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_set_name, "field 'confirmSetName' and method 'onViewClicked'");
    target.confirmSetName = Utils.castView(view, R.id.confirm_set_name, "field 'confirmSetName'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataNameActivity target = this.target;
    // Calling `unbind` twice throws `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.updataNameEt = null;
    target.confirmSetName = null;
    target.toolbar = null;
    target.backTv = null;

    // Removing the listeners drops their references to the activity.
    goBackMainClickView.setOnClickListener(null);
    goBackMainClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
