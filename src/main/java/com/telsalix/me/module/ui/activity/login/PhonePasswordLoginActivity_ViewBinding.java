/*
 * Binds PhonePasswordLoginActivity's views into its fields and routes clicks on four of them to
 * onViewClicked. The constructor looks up each required id in the source view, casts it where the
 * activity declares a field, and keeps each clicked view in this class. unbind, which is allowed
 * once, nulls the six activity fields and detaches all four listeners; a second call throws
 * IllegalStateException.
 */
package com.telsalix.me.module.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class PhonePasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which makes any later unbind fail.
   */
  private PhonePasswordLoginActivity target;

  private View nextTvClick;
  private View cleanImgClick;
  private View stateChoiceClick;
  private View goBackClick;

  @UiThread
  public PhonePasswordLoginActivity_ViewBinding(PhonePasswordLoginActivity target) {
    // Searches the whole window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonePasswordLoginActivity_ViewBinding(final PhonePasswordLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    // One lookup feeds both the nextTv field and its click listener; castView verifies it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvClick = view;
    // The debouncing listener drops rapid repeat clicks, and it holds the final target parameter,
    // which is why unbind removes it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'cleanImg' and method 'onViewClicked'");
    target.cleanImg = Utils.castView(view, R.id.clean_img, "field 'cleanImg'", LinearLayout.class);
    cleanImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_choice, "field 'stateChoice' and method 'onViewClicked'");
    target.stateChoice = Utils.castView(view, R.id.state_choice, "field 'stateChoice'", LinearLayout.class);
    stateChoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // go_back gets a click listener but no activity field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackClick = view;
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
    PhonePasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all six view fields so the activity holds no views after unbinding.
    target.loginPhoneEt = null;
    target.nextTv = null;
    target.backTv = null;
    target.cleanImg = null;
    target.stateChoice = null;
    target.sc = null;

    // All four click fields are set by the time the constructor returns, so these calls have
    // non-null receivers.
    nextTvClick.setOnClickListener(null);
    nextTvClick = null;
    cleanImgClick.setOnClickListener(null);
    cleanImgClick = null;
    stateChoiceClick.setOnClickListener(null);
    stateChoiceClick = null;
    goBackClick.setOnClickListener(null);
    goBackClick = null;
  }
}
