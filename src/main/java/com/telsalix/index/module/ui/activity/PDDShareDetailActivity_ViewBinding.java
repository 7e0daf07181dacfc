package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.telsalix.widget.module.IconFontTextview;

/**
 * Binds the views of PDDShareDetailActivity and routes its buttons' clicks to onViewClicked.
 */
public class PDDShareDetailActivity_ViewBinding implements Unbinder {
  private PDDShareDetailActivity target;

  /**
   * These references exist only so that unbind can remove the ten click listeners.
   */
  private View preservationView;

  private View questionMarkView;

  private View goBackMainView;

  private View wechatView;

  private View qqView;

  private View earnCommissionView;

  private View ruleTvView;

  private View moreView;

  private View copyWordView;

  private View copyTvView;

  @UiThread
  public PDDShareDetailActivity_ViewBinding(PDDShareDetailActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDDShareDetailActivity_ViewBinding(final PDDShareDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every field is required. A missing id or a view of the wrong type throws
    // IllegalStateException naming the field.
    target.copyContent = Utils.findRequiredViewAsType(source, R.id.copy_content, "field 'copyContent'", TextView.class);
    target.headMonryTv = Utils.findRequiredViewAsType(source, R.id.head_monry_tv, "field 'headMonryTv'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.earnCommissionImg = Utils.findRequiredViewAsType(source, R.id.earn_commission_img, "field 'earnCommissionImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    // preservation and questionMark are both fields and click targets. The same view is kept in
    // both places, so the listener can be cleared after the field is nulled.
    view = Utils.findRequiredView(source, R.id.preservation, "field 'preservation' and method 'onViewClicked'");
    target.preservation = Utils.castView(view, R.id.preservation, "field 'preservation'", TextView.class);
    preservationView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one tap,
    // taps on any of these buttons are ignored until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten buttons call the same method, which must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.questionMarkTv = Utils.findRequiredViewAsType(source, R.id.question_mark_tv, "field 'questionMarkTv'", IconFontTextview.class);
    view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onViewClicked'");
    target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", LinearLayout.class);
    questionMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are click targets only and have no fields. Each one is reachable in
    // unbind only through its saved reference.
    view = Utils.findRequiredView(source, R.id.go_back_main, "method 'onViewClicked'");
    goBackMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn_commission, "method 'onViewClicked'");
    earnCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onViewClicked'");
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_word, "method 'onViewClicked'");
    copyWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    copyTvView = view;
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
    PDDShareDetailActivity target = this.target;
    // A second unbind throws. The target is dropped first so the activity can be collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyContent = null;
    target.headMonryTv = null;
    target.gv = null;
    target.earnCommissionImg = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.backTv = null;
    target.preservation = null;
    target.questionMarkTv = null;
    target.questionMark = null;

    // Clearing the listeners releases the activity held by their anonymous classes.
    preservationView.setOnClickListener(null);
    preservationView = null;
    questionMarkView.setOnClickListener(null);
    questionMarkView = null;
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    earnCommissionView.setOnClickListener(null);
    earnCommissionView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    copyWordView.setOnClickListener(null);
    copyWordView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
  }
}
