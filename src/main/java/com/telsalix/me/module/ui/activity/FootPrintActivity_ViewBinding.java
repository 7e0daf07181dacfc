/*
 * Connects FootPrintActivity's annotated fields and its click handler to the views of its layout.
 * Each constructor looks up every view by id under the given root, casts it to the field's type
 * and stores it in the activity. The five clickable views also get a listener that forwards to
 * onViewClicked, and they are kept here so that unbind can detach them. unbind clears every field
 * and listener, and it can succeed only once per binding.
 */
package com.telsalix.me.module.ui.activity;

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

import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FootPrintActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind, which is how a second unbind is detected.
   */
  private FootPrintActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners; go_back_main has no
   * field in the activity.
   */
  private View deleteImgView;
  private View isAllImgView;
  private View deleteTvView;
  private View completeTvView;
  private View goBackMainView;

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPrintActivity_ViewBinding(final FootPrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", IconFontTextview.class);
    deleteImgView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.is_all_img, "field 'isAllImg' and method 'onViewClicked'");
    target.isAllImg = Utils.castView(view, R.id.is_all_img, "field 'isAllImg'", ImageView.class);
    isAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onViewClicked'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    completeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // go_back_main is looked up only to attach the click listener; nothing stores it in the
    // activity.
    view = Utils.findRequiredView(source, R.id.go_back_main, "method 'onViewClicked'");
    goBackMainView = view;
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
    FootPrintActivity target = this.target;
    // A second unbind throws instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImg = null;
    target.toolbar = null;
    target.isAllImg = null;
    target.toolbarTitle = null;
    target.deleteTv = null;
    target.completeTv = null;
    target.backTv = null;
    target.bottomLayout = null;
    target.noRecord = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops these views from reaching the activity through the forwarding
    // callbacks after unbind.
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    isAllImgView.setOnClickListener(null);
    isAllImgView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    completeTvView.setOnClickListener(null);
    completeTvView = null;
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
  }
}
