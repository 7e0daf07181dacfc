/*
 * Binds views from a SignInActivity layout to that activity's fields and wires two of them to its
 * click handler. Each view is looked up by id under the source view, cast to its declared type and
 * stored on the target. Utils throws a descriptive error if an id is missing or has the wrong
 * type. The two clickable views are also kept here so unbind can detach their listeners. unbind
 * clears every bound field and both listeners, and a binding can be unbound only once.
 */
package com.telsalix.me.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.NoScrollListview;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private SignInActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the go_back_main view.
   */
  private View view2131427730;

  /**
   * Kept only so unbind can remove the click listener set on the sign_in_tv view.
   */
  private View view2131428136;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // window content; the activity's content view must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description string goes into that
    // error, naming both the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427730 = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; both clickable
    // views call the same target.onViewClicked, which has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_tv, "field 'signInTv' and method 'onViewClicked'");
    target.signInTv = Utils.castView(view, R.id.sign_in_tv, "field 'signInTv'", TextView.class);
    view2131428136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are bound without listeners; findRequiredViewAsType does the lookup and
    // the cast in one call.
    target.checkIn = Utils.findRequiredViewAsType(source, R.id.check_in, "field 'checkIn'", TextView.class);
    target.mainTipsTv = Utils.findRequiredViewAsType(source, R.id.main_tips_tv, "field 'mainTipsTv'", TextView.class);
    target.participants = Utils.findRequiredViewAsType(source, R.id.participants, "field 'participants'", TextView.class);
    target.day1Tv = Utils.findRequiredViewAsType(source, R.id.day1_tv, "field 'day1Tv'", TextView.class);
    target.day2Tv = Utils.findRequiredViewAsType(source, R.id.day2_tv, "field 'day2Tv'", TextView.class);
    target.day3Tv = Utils.findRequiredViewAsType(source, R.id.day3_tv, "field 'day3Tv'", TextView.class);
    target.day4Tv = Utils.findRequiredViewAsType(source, R.id.day4_tv, "field 'day4Tv'", TextView.class);
    target.day5Tv = Utils.findRequiredViewAsType(source, R.id.day5_tv, "field 'day5Tv'", TextView.class);
    target.day6Tv = Utils.findRequiredViewAsType(source, R.id.day6_tv, "field 'day6Tv'", TextView.class);
    target.day7Tv = Utils.findRequiredViewAsType(source, R.id.day7_tv, "field 'day7Tv'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    target.signInExplain = Utils.findRequiredViewAsType(source, R.id.sign_in_explain, "field 'signInExplain'", TextView.class);
    target.day1Img = Utils.findRequiredViewAsType(source, R.id.day1_img, "field 'day1Img'", ImageView.class);
    target.day2Img = Utils.findRequiredViewAsType(source, R.id.day2_img, "field 'day2Img'", ImageView.class);
    target.day3Img = Utils.findRequiredViewAsType(source, R.id.day3_img, "field 'day3Img'", ImageView.class);
    target.day4Img = Utils.findRequiredViewAsType(source, R.id.day4_img, "field 'day4Img'", ImageView.class);
    target.day5Img = Utils.findRequiredViewAsType(source, R.id.day5_img, "field 'day5Img'", ImageView.class);
    target.day6Img = Utils.findRequiredViewAsType(source, R.id.day6_img, "field 'day6Img'", ImageView.class);
    target.day7Img = Utils.findRequiredViewAsType(source, R.id.day7_img, "field 'day7Img'", ImageView.class);
    target.renwuLv = Utils.findRequiredViewAsType(source, R.id.renwu_lv, "field 'renwuLv'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before the fields are nulled, so a repeated call fails even
    // if a later step throws.
    this.target = null;

    // After this point the activity's code must not read any of these fields, because each one is
    // null until a new binding is made.
    target.goBackMainImg = null;
    target.signInTv = null;
    target.checkIn = null;
    target.mainTipsTv = null;
    target.participants = null;
    target.day1Tv = null;
    target.day2Tv = null;
    target.day3Tv = null;
    target.day4Tv = null;
    target.day5Tv = null;
    target.day6Tv = null;
    target.day7Tv = null;
    target.totalScore = null;
    target.signInExplain = null;
    target.day1Img = null;
    target.day2Img = null;
    target.day3Img = null;
    target.day4Img = null;
    target.day5Img = null;
    target.day6Img = null;
    target.day7Img = null;
    target.renwuLv = null;

    // The anonymous listeners capture target, so they are detached as well; otherwise the two
    // views would keep the activity reachable.
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131428136.setOnClickListener(null);
    view2131428136 = null;
  }
}
