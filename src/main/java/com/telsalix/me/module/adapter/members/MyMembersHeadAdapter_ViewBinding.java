/*
 * ButterKnife binding for MyMembersHeadAdapter, reached when ButterKnife.bind is called with an
 * adapter and a view. The constructor looks up each required child of the source view and stores
 * it in the matching package-visible field of the adapter. unbind clears those fields and can run
 * only once per binding object.
 */
package com.telsalix.me.module.adapter.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.me.module.image.TaskProgressView;
import com.youth.banner.Banner;

@UiThread
public class MyMembersHeadAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields are filled; set to null by unbind, which marks this binding as used
   * up.
   */
  private MyMembersHeadAdapter target;

  @UiThread
  public MyMembersHeadAdapter_ViewBinding(MyMembersHeadAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.plan_title, "field 'planTitle'", TextView.class);
    target.growthValue2 = Utils.findRequiredViewAsType(source, R.id.growth_value2, "field 'growthValue2'", TextView.class);
    target.growthValue3 = Utils.findRequiredViewAsType(source, R.id.growth_value3, "field 'growthValue3'", TextView.class);
    target.equityTitle = Utils.findRequiredViewAsType(source, R.id.equity_title, "field 'equityTitle'", TextView.class);
    target.tpv = Utils.findRequiredViewAsType(source, R.id.tpv, "field 'tpv'", TaskProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are touched, so a second call finds null and
    // throws IllegalStateException.
    MyMembersHeadAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views.
    target.banner = null;
    target.headPortrait = null;
    target.vip = null;
    target.nickname = null;
    target.planTitle = null;
    target.growthValue2 = null;
    target.growthValue3 = null;
    target.equityTitle = null;
    target.tpv = null;
  }
}
