/*
 * Wires the novice-guide screen's views from a root view into the activity's fields and sends
 * clicks on the back control to the activity's onViewClicked. The constructor must run on the UI
 * thread before the activity reads those fields. unbind reverses every binding exactly once.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.NoScrollListview;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 我的服务-新手引导
 */
public class NoviceGuideActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. It being null marks the bindings as cleared, so a second unbind call
   * throws.
   */
  private NoviceGuideActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131427730;

  @UiThread
  public NoviceGuideActivity_ViewBinding(NoviceGuideActivity target) {
    // Uses the window's decor view as the root, so every required id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoviceGuideActivity_ViewBinding(final NoviceGuideActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from source. The description string names the field and method in
    // that error.
    View view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", RelativeLayout.class);
    view2131427730 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before forwarding it to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.noScrolLv = Utils.findRequiredViewAsType(source, R.id.no_scrol_lv, "field 'noScrolLv'", NoScrollListview.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.goBackMainImg = null;
    target.videoPlayer = null;
    target.noScrolLv = null;
    target.sc = null;
    target.bg = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
  }
}
