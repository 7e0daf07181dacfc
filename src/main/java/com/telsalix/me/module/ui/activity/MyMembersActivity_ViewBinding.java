package com.telsalix.me.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.me.module.image.TaskProgressView;
import com.telsalix.widget.module.NoScrollListview;
import com.youth.banner.Banner;
import tao.jd.hdcp.main.R;

/**
 * Butter Knife binding for MyMembersActivity: the constructor fills its view fields from the
 * layout and unbind() sets them back to null.
 */
public class MyMembersActivity_ViewBinding implements Unbinder {
  private MyMembersActivity target;

  @UiThread
  public MyMembersActivity_ViewBinding(MyMembersActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMembersActivity_ViewBinding(final MyMembersActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.tpv = Utils.findRequiredViewAsType(source, R.id.tpv, "field 'tpv'", TaskProgressView.class);
    target.growthValue2 = Utils.findRequiredViewAsType(source, R.id.growth_value2, "field 'growthValue2'", TextView.class);
    target.growthValue3 = Utils.findRequiredViewAsType(source, R.id.growth_value3, "field 'growthValue3'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.noSrcList = Utils.findRequiredViewAsType(source, R.id.no_src_list, "field 'noSrcList'", NoScrollListview.class);
    target.equityTitle = Utils.findRequiredViewAsType(source, R.id.equity_title, "field 'equityTitle'", TextView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.plan_title, "field 'planTitle'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.goBackMain = Utils.findRequiredViewAsType(source, R.id.go_back_main, "field 'goBackMain'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMembersActivity target = this.target;
    // unbind() works once; a second call throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.headPortrait = null;
    target.nickname = null;
    target.vip = null;
    target.tpv = null;
    target.growthValue2 = null;
    target.growthValue3 = null;
    target.tab = null;
    target.view_pager = null;
    target.noSrcList = null;
    target.equityTitle = null;
    target.planTitle = null;
    target.explain = null;
    target.more = null;
    target.goBackMain = null;
    target.share = null;
    target.smartRefreshLayout = null;
    target.banner = null;
  }
}
