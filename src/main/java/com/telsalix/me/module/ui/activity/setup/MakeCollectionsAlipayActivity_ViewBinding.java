/*
 * Connects MakeCollectionsAlipayActivity's annotated fields to views in its window and routes taps
 * on the back control and the confirm button to the activity's onViewClicked. The constructor
 * looks up each required view, stores it on the activity, and keeps its own reference to each
 * clickable view. unbind reverses that work by clearing the activity fields and detaching both
 * listeners. The binding needs the activity's content view to be set already, and it can be
 * cleared only once.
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

/**
 * 设置收款
 */
public class MakeCollectionsAlipayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MakeCollectionsAlipayActivity target;

  /**
   * Held so unbind can remove the click listener. The activity keeps its own copy of the same
   * view, cast to LinearLayout.
   */
  private View goBackMainView;
  private View confirmSetAlipayView;

  @UiThread
  public MakeCollectionsAlipayActivity_ViewBinding(MakeCollectionsAlipayActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeCollectionsAlipayActivity_ViewBinding(final MakeCollectionsAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    // The lookup throws if the id is absent from the layout. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainView = view;
    // The debouncing listener drops a rapid repeat tap instead of calling onViewClicked again for
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.alipayName = Utils.findRequiredViewAsType(source, R.id.alipay_name, "field 'alipayName'", EditText.class);
    target.alipayPhone = Utils.findRequiredViewAsType(source, R.id.alipay_phone, "field 'alipayPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_set_alipay, "field 'confirmSetlipay' and method 'onViewClicked'");
    target.confirmSetlipay = Utils.castView(view, R.id.confirm_set_alipay, "field 'confirmSetlipay'", Button.class);
    confirmSetAlipayView = view;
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
    MakeCollectionsAlipayActivity target = this.target;
    // A binding can be cleared just once. A second call fails here rather than failing later on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backTv = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.alipayName = null;
    target.alipayPhone = null;
    target.confirmSetlipay = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so these views
    // no longer keep it reachable.
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
    confirmSetAlipayView.setOnClickListener(null);
    confirmSetAlipayView = null;
  }
}
