/*
 * Wires the views of AliOrderRewardActivity's layout into that activity's fields and routes their
 * clicks to its onClick method. bind looks up each required view by id in the source, casts it to
 * the field's widget type and stores it on the target. For the seven ids the activity lists in
 * @OnClick, it also sets a debouncing listener that hands the clicked view to target.onClick.
 * unbind nulls the same eleven fields, so the activity stops holding its views;
 * AliOrderRewardActivity calls it from onDestroy, after bind ran in onCreate.
 */
package tao.jd.hdcp.main.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tao.jd.hdcp.main.R;

public class AliOrderRewardActivity$$ViewBinder<T extends AliOrderRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method when the id is missing from
    // the layout, so a removed or renamed id breaks binding at startup instead of leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    // castView fails if the view is not an ImageView; the local view variable still holds the
    // found view, which the listener below is set on.
    target.imageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'imageBack'");
    // The debouncing listener drops clicks that come too soon after one already handled, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onClick tells the buttons apart only by view
        // id.
        target.onClick(p0);
      }
    });
    // The title gets a field but no listener, since no click handler is declared for it.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.head_right_iv, "field 'headRightIv' and method 'onClick'");
    target.headRightIv = (ImageView) finder.castView(view, R.id.head_right_iv, "field 'headRightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addRl is the container the activity swaps its four fragments into.
    view = (View) finder.findRequiredView(source, R.id.add_rl, "field 'addRl'");
    target.addRl = (RelativeLayout) finder.castView(view, R.id.add_rl, "field 'addRl'");
    view = (View) finder.findRequiredView(source, R.id.refresh_rl, "field 'refreshRl' and method 'onClick'");
    target.refreshRl = (RelativeLayout) finder.castView(view, R.id.refresh_rl, "field 'refreshRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv'");
    target.refreshTv = (TextView) finder.castView(view, R.id.refresh_tv, "field 'refreshTv'");
    view = (View) finder.findRequiredView(source, R.id.quanbu_tv, "field 'quanbuTv' and method 'onClick'");
    target.quanbuTv = (TextView) finder.castView(view, R.id.quanbu_tv, "field 'quanbuTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.genzong_tv, "field 'genzongTv' and method 'onClick'");
    target.genzongTv = (TextView) finder.castView(view, R.id.genzong_tv, "field 'genzongTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.daifa_tv, "field 'daifaTv' and method 'onClick'");
    target.daifaTv = (TextView) finder.castView(view, R.id.daifa_tv, "field 'daifaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.yifa_tv, "field 'yifaTv' and method 'onClick'");
    target.yifaTv = (TextView) finder.castView(view, R.id.yifa_tv, "field 'yifaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is handed to the presenter's getOrderId when the refresh button is pressed.
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    // After these nulls, the activity's setNumber and setRefresh skip their work, since both check
    // the views for null first.
    target.imageBack = null;
    target.titleTv = null;
    target.headRightIv = null;
    target.addRl = null;
    target.refreshRl = null;
    target.refreshTv = null;
    target.quanbuTv = null;
    target.genzongTv = null;
    target.daifaTv = null;
    target.yifaTv = null;
    target.webView = null;
  }
}
