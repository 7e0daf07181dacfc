/*
 * Connects AddNewAddressActivity's annotated fields to views in a given root and sends clicks on
 * six of those views to the activity's onViewClicked. The constructor looks up each view with
 * ButterKnife's Utils, which throws if an id is absent or the view has the wrong class, so every
 * field is set once construction returns. The clickable views are also kept in this class's own
 * view fields, because unbind needs them to detach listeners after the activity's fields are
 * cleared. unbind may run only once; a second call throws.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.view.View;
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
import com.telsalix.utils.module.SwitchButton;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as proof that bindings were
   * already cleared.
   */
  private AddNewAddressActivity target;

  /**
   * Holds the back button so unbind can remove its listener; the view fields below do the same for
   * the location, home, company, school and save views.
   */
  private View view2131427730;

  private View view2131428069;

  private View view2131427913;

  private View view2131428121;

  private View view2131428202;

  private View view2131428035;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity layout;
   * the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup carries a description naming the field and method, which ButterKnife puts into the
   * exception message when a view is missing or of the wrong type.
   */
  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427730 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach doClick; all six
    // listeners pass the clicked view on, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.consigneeEt = Utils.findRequiredViewAsType(source, R.id.consignee_et, "field 'consigneeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // locationEt is bound as a clickable TextView rather than an EditText, so the view with this
    // id must be a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.location_et, "field 'locationEt' and method 'onViewClicked'");
    target.locationEt = Utils.castView(view, R.id.location_et, "field 'locationEt'", TextView.class);
    view2131428069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.home_tv, "field 'homeTv' and method 'onViewClicked'");
    target.homeTv = Utils.castView(view, R.id.home_tv, "field 'homeTv'", TextView.class);
    view2131427913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    view = Utils.findRequiredView(source, R.id.company_tv, "field 'companyTv' and method 'onViewClicked'");
    target.companyTv = Utils.castView(view, R.id.company_tv, "field 'companyTv'", TextView.class);
    view2131428121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    view = Utils.findRequiredView(source, R.id.school_tv, "field 'schoolTv' and method 'onViewClicked'");
    target.schoolTv = Utils.castView(view, R.id.school_tv, "field 'schoolTv'", TextView.class);
    view2131428202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // backTv, detailedAddressEt and switchButton get no listener, so unbind has nothing to detach
    // for them.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.detailedAddressEt = Utils.findRequiredViewAsType(source, R.id.detailed_address_et, "field 'detailedAddressEt'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.preservation, "field 'preservationBtn' and method 'onViewClicked'");
    target.preservationBtn = Utils.castView(view, R.id.preservation, "field 'preservationBtn'", TextView.class);
    view2131428035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  /**
   * Clears the target first so a repeated call fails fast with IllegalStateException, then nulls
   * every bound field so the activity no longer refers to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.consigneeEt = null;
    target.phoneEt = null;
    target.locationEt = null;
    target.homeTv = null;
    target.companyTv = null;
    target.schoolTv = null;
    target.backTv = null;
    target.detailedAddressEt = null;
    target.switchButton = null;
    target.preservationBtn = null;

    // The listeners are removed after the fields because each anonymous listener captures the
    // target and would otherwise keep it reachable through the view.
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131428069.setOnClickListener(null);
    view2131428069 = null;
    view2131427913.setOnClickListener(null);
    view2131427913 = null;
    view2131428121.setOnClickListener(null);
    view2131428121 = null;
    view2131428202.setOnClickListener(null);
    view2131428202 = null;
    view2131428035.setOnClickListener(null);
    view2131428035 = null;

  }
}
