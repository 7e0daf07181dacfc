/*
 * Binds the views of an IndexFragment layout into the fragment's fields and wires its click
 * handling, then undoes both on unbind. The constructor looks up each required view in source,
 * type-checks it and assigns it to the fragment. For three layouts it also keeps the view in a
 * field of its own so the listener can be detached later. Clicks on the photo, customer-service
 * and classification layouts all call takePhoto with the clicked view. A binding can be cleared
 * once; a second unbind throws.
 */
package com.telsalix.index.module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsalix.index.module.R;
import com.telsalix.widget.module.IconFontTextview;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs; unbind sets it to null, and that null is what makes a second
   * unbind throw.
   */
  private IndexFragment target;

  /**
   * Holds the classification layout so unbind can remove its listener after the fragment's own
   * field has already been nulled.
   */
  private View view7f0b00a7;

  /**
   * Holds the photo layout for the same listener cleanup in unbind.
   */
  private View view7f0b0177;

  /**
   * Holds the customer-service layout for the same listener cleanup in unbind.
   */
  private View view7f0b00ca;

  /**
   * Must run on the UI thread. Each lookup throws if source lacks the id or the view has another
   * type, and the quoted text names the field in that error.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
    target.rlInputQuery = Utils.findRequiredViewAsType(source, R.id.rl_input_query, "field 'rlInputQuery'", LinearLayout.class);
    // The view is fetched untyped first because it is used twice: castView checks it is a
    // LinearLayout for the field, and the raw view receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'takePhoto'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view7f0b0177 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not reach
    // takePhoto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
    // All three layouts call the same method; the clicked view passed as p0 is the only value in
    // the call that tells them apart.
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'takePhoto'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    view7f0b00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'titleBg'", ImageView.class);
    target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    target.homePage1 = Utils.findRequiredViewAsType(source, R.id.homepage1, "field 'homePage1'", IconFontTextview.class);
    target.homePage2 = Utils.findRequiredViewAsType(source, R.id.homepage2, "field 'homePage2'", IconFontTextview.class);
    target.homePage3 = Utils.findRequiredViewAsType(source, R.id.homepage3, "field 'homePage3'", IconFontTextview.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Bound with the TextView type, so only TextView methods are reachable through this field.
    target.etInputKeys = Utils.findRequiredViewAsType(source, R.id.et_input_keys, "field 'etInputKeys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classification_layout, "field 'classificationLayout' and method 'takePhoto'");
    target.classificationLayout = Utils.castView(view, R.id.classification_layout, "field 'classificationLayout'", LinearLayout.class);
    view7f0b00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and null the field before clearing, so any later unbind call hits the
    // throw.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree.
    target.tabLayout = null;
    target.cardview = null;
    target.tabViewpager = null;
    target.rlInputQuery = null;
    target.llPhoto = null;
    target.customerService = null;
    target.titleBg = null;
    target.ivQuery = null;
    target.homePage1 = null;
    target.homePage2 = null;
    target.homePage3 = null;
    target.leftTv = null;
    target.rightTv = null;
    target.etInputKeys = null;
    target.classificationLayout = null;

    // The stored views are used here because the fragment's fields were nulled above; removing
    // each listener releases its reference to the fragment.
    view7f0b0177.setOnClickListener(null);
    view7f0b0177 = null;
    view7f0b00ca.setOnClickListener(null);
    view7f0b00ca = null;
    view7f0b00a7.setOnClickListener(null);
    view7f0b00a7 = null;
  }
}
