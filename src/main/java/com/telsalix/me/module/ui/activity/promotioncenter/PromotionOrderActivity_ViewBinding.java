package com.telsalix.me.module.ui.activity.promotioncenter;

import android.view.View;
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
import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;

/**
 * Binds the views of PromotionOrderActivity to its fields and sends the clicks of thirteen of them
 * to target.onViewClicked. unbind() undoes all of it, and only once.
 */
public class PromotionOrderActivity_ViewBinding implements Unbinder {
  private PromotionOrderActivity target;

  /**
   * Each clickable view is also kept here, so unbind() can take its listener off after the
   * target's fields are nulled.
   */
  private View viewGoBackMain;

  private View viewMyOrder;

  private View viewFansOrder;

  private View viewAllOrder;

  private View viewDocumentary;

  private View viewDividendsPayable;

  private View viewHaveReceived;

  private View viewTeamRecommendTv;

  private View viewAll;

  private View viewTaobao;

  private View viewPdd;

  private View viewJd;

  private View viewQuestionMark;

  /**
   * Uses the window's decor view as the root, so every id must be in the activity's content.
   */
  @UiThread
  public PromotionOrderActivity_ViewBinding(PromotionOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, and castView throws when a view has the wrong
   * type. A layout change therefore fails here, not later with a null field.
   */
  @UiThread
  public PromotionOrderActivity_ViewBinding(final PromotionOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is copied to its own field before the next lookup
    // overwrites it.
    View view;
    target.myOrderTv = Utils.findRequiredViewAsType(source, R.id.my_order_tv, "field 'myOrderTv'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onViewClicked'");
    target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", LinearLayout.class);
    viewQuestionMark = view;
    // Every clickable view gets the same handler, so onViewClicked must tell them apart by view
    // id. ButterKnife's debouncing listener drops clicks that arrive before the main thread's next
    // pass, across all such views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionMarkTv = Utils.findRequiredViewAsType(source, R.id.question_mark_tv, "field 'questionMarkTv'", IconFontTextview.class);
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    viewGoBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", RelativeLayout.class);
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansOrderTv = Utils.findRequiredViewAsType(source, R.id.fans_order_tv, "field 'fansOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_order, "field 'fansOrder' and method 'onViewClicked'");
    target.fansOrder = Utils.castView(view, R.id.fans_order, "field 'fansOrder'", RelativeLayout.class);
    viewFansOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.all_order, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = Utils.castView(view, R.id.all_order, "field 'allOrder'", TextView.class);
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.documentary, "field 'documentary' and method 'onViewClicked'");
    target.documentary = Utils.castView(view, R.id.documentary, "field 'documentary'", TextView.class);
    viewDocumentary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dividends_payable, "field 'dividendsPayable' and method 'onViewClicked'");
    target.dividendsPayable = Utils.castView(view, R.id.dividends_payable, "field 'dividendsPayable'", TextView.class);
    viewDividendsPayable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.have_received, "field 'haveReceived' and method 'onViewClicked'");
    target.haveReceived = Utils.castView(view, R.id.have_received, "field 'haveReceived'", TextView.class);
    viewHaveReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_recommend_tv, "field 'teamRecommendTv' and method 'onViewClicked'");
    target.teamRecommendTv = Utils.castView(view, R.id.team_recommend_tv, "field 'teamRecommendTv'", TextView.class);
    viewTeamRecommendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao, "field 'taoBao' and method 'onViewClicked'");
    target.taoBao = Utils.castView(view, R.id.taobao, "field 'taoBao'", TextView.class);
    viewTaobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdd, "field 'pdd' and method 'onViewClicked'");
    target.pdd = Utils.castView(view, R.id.pdd, "field 'pdd'", TextView.class);
    viewPdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd, "field 'jd' and method 'onViewClicked'");
    target.jd = Utils.castView(view, R.id.jd, "field 'jd'", TextView.class);
    viewJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noTimeOrder = Utils.findRequiredViewAsType(source, R.id.no_time_order, "field 'noTimeOrder'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The field indicator1 is filled from R.id.indicator, not from an id named indicator1.
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator1'", TextView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    PromotionOrderActivity target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call reaches the check above.
    this.target = null;

    // Nulls every bound field so the activity keeps no references to views of a layout that is
    // going away.
    target.myOrderTv = null;
    target.backTv = null;
    target.questionMark = null;
    target.questionMarkTv = null;
    target.goBackMainImg = null;
    target.myOrder = null;
    target.fansOrderTv = null;
    target.fansOrder = null;
    target.smartRefreshLayout = null;
    target.allOrder = null;
    target.documentary = null;
    target.dividendsPayable = null;
    target.haveReceived = null;
    target.teamRecommendTv = null;
    target.all = null;
    target.taoBao = null;
    target.pdd = null;
    target.jd = null;
    target.noTimeOrder = null;
    target.rv = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // The anonymous listeners capture the target, so they are removed to break the link from the
    // views back to the activity.
    viewGoBackMain.setOnClickListener(null);
    viewGoBackMain = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewFansOrder.setOnClickListener(null);
    viewFansOrder = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewDocumentary.setOnClickListener(null);
    viewDocumentary = null;
    viewDividendsPayable.setOnClickListener(null);
    viewDividendsPayable = null;
    viewHaveReceived.setOnClickListener(null);
    viewHaveReceived = null;
    viewTeamRecommendTv.setOnClickListener(null);
    viewTeamRecommendTv = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewTaobao.setOnClickListener(null);
    viewTaobao = null;
    viewPdd.setOnClickListener(null);
    viewPdd = null;
    viewJd.setOnClickListener(null);
    viewJd = null;
    viewQuestionMark.setOnClickListener(null);
    viewQuestionMark = null;
  }
}
