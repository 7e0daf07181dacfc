package com.telsalix.index.module.ui.activity;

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
import com.telsalix.index.module.R;

/**
 * Binds the views of Index1ContentDetailActivity and routes the bottom bar's and the back button's
 * clicks to onViewClicked.
 */
public class Index1ContentDetailActivity_ViewBinding implements Unbinder {
  private Index1ContentDetailActivity target;

  /**
   * These view references exist only so that unbind can remove the click listeners.
   */
  private View couponView;

  private View shareView;

  private View tvCollectView;

  private View tvIndexView;

  private View ivBackView;

  @UiThread
  public Index1ContentDetailActivity_ViewBinding(Index1ContentDetailActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Index1ContentDetailActivity_ViewBinding(final Index1ContentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.coupon, "field 'Coupon' and method 'onViewClicked'");
    target.Coupon = Utils.castView(view, R.id.coupon, "field 'Coupon'", RelativeLayout.class);
    couponView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap on
    // any bound button before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method, which must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'Share' and method 'onViewClicked'");
    target.Share = Utils.castView(view, R.id.share, "field 'Share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", LinearLayout.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_index, "field 'tvIndex' and method 'onViewClicked'");
    target.tvIndex = Utils.castView(view, R.id.tv_index, "field 'tvIndex'", LinearLayout.class);
    tvIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    // The back button has no field. This reference is kept only to clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    Index1ContentDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Coupon = null;
    target.Share = null;
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.ivCollection = null;
    target.tvCollect = null;
    target.tvCollection = null;
    target.tvIndex = null;
    target.tvCoupon = null;
    target.tvCouponName = null;
    target.tvShare = null;

    // Removing the listeners drops their hold on the activity, which their anonymous classes
    // capture.
    couponView.setOnClickListener(null);
    couponView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvIndexView.setOnClickListener(null);
    tvIndexView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
