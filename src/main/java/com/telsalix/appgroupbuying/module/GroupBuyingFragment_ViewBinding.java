/*
 * Connects the views of a group-buying screen's layout to fields of a GroupBuyingFragment and
 * sends clicks from five of them to the fragment's onViewClicked. The constructor looks up each
 * view by id in the given root, casts it to the field's type and stores it on the target. unbind
 * later nulls those same fields and detaches the listeners, so the constructor and unbind must
 * stay in step whenever a binding is added or removed. The five clickable views are also kept in
 * this object's own fields, which is how unbind reaches them after the fragment's references are
 * cleared.
 */
package com.telsalix.appgroupbuying.module;

import android.view.View;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GroupBuyingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind clears it, and unbind
   * treats null here as proof that it has already run.
   */
  private GroupBuyingFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the four view fields below serve
   * the same purpose for the other clickable views.
   */
  private View view7f0b00b9;

  private View view7f0b01b9;

  private View view7f0b01b3;

  private View view7f0b0251;

  private View view7f0b018a;

  /**
   * Must run on the UI thread. Each required lookup throws, naming the field, if the id is absent
   * from source or the view has another type, so a layout change that drops or retypes one of
   * these views stops binding at that point.
   */
  @UiThread
  public GroupBuyingFragment_ViewBinding(final GroupBuyingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, kept for
    // unbind and then given a listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", LinearLayout.class);
    // Looked up untyped first so that the same View instance can be cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.comprehensive_layout, "field 'comprehensiveLayout' and method 'onViewClicked'");
    target.comprehensiveLayout = Utils.castView(view, R.id.comprehensive_layout, "field 'comprehensiveLayout'", LinearLayout.class);
    view7f0b00b9 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. It passes on the clicked view,
    // which lets the single shared handler tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.comprehensiveView = Utils.findRequiredViewAsType(source, R.id.comprehensive_view, "field 'comprehensiveView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onViewClicked'");
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    view7f0b01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    target.priceImg = Utils.findRequiredViewAsType(source, R.id.price_img, "field 'priceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.popularity_layout, "field 'popularityLayout' and method 'onViewClicked'");
    target.popularityLayout = Utils.castView(view, R.id.popularity_layout, "field 'popularityLayout'", LinearLayout.class);
    view7f0b01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.popularityView = Utils.findRequiredViewAsType(source, R.id.popularity_view, "field 'popularityView'", TextView.class);
    target.toOrderListTips = Utils.findRequiredViewAsType(source, R.id.to_order_list_tips, "field 'toOrderListTips'", TextView.class);
    target.comprehensiveTv = Utils.findRequiredViewAsType(source, R.id.comprehensive_tv, "field 'comprehensiveTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.popularityTv = Utils.findRequiredViewAsType(source, R.id.popularity_tv, "field 'popularityTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.srl2 = Utils.findRequiredViewAsType(source, R.id.srl2, "field 'srl2'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.to_order_list, "field 'toOrderList' and method 'onViewClicked'");
    target.toOrderList = Utils.castView(view, R.id.to_order_list, "field 'toOrderList'", ImageView.class);
    view7f0b0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The no-network layout is clickable too and reports to the same handler as the sort and
    // order-list views.
    view = Utils.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onViewClicked'");
    target.noNetwork = Utils.castView(view, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    view7f0b018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. target is cleared before anything else, so a
   * repeat call is caught even if a later step fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.classification = null;
    target.comprehensiveLayout = null;
    target.comprehensiveView = null;
    target.priceLayout = null;
    target.priceView = null;
    target.priceImg = null;
    target.popularityLayout = null;
    target.popularityView = null;
    target.toOrderListTips = null;
    target.comprehensiveTv = null;
    target.priceTv = null;
    target.popularityTv = null;
    target.smartRefreshLayout = null;
    target.srl2 = null;
    target.toOrderList = null;
    target.typeImg = null;
    target.banner = null;
    target.noNetwork = null;

    // Each listener captures the fragment, so leaving one attached would keep the fragment
    // reachable through its view.
    view7f0b00b9.setOnClickListener(null);
    view7f0b00b9 = null;
    view7f0b01b9.setOnClickListener(null);
    view7f0b01b9 = null;
    view7f0b01b3.setOnClickListener(null);
    view7f0b01b3 = null;
    view7f0b0251.setOnClickListener(null);
    view7f0b0251 = null;
    view7f0b018a.setOnClickListener(null);
    view7f0b018a = null;
  }
}
