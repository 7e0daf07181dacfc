/*
 * Binds BindingAccountActivity's back button, title, two text inputs and submit button into its
 * fields, and forwards clicks on back and submit to the activity's onClick through a debouncing
 * listener. unbind nulls all five fields once the activity no longer needs them.
 */
package tao.jd.hdcp.main.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tao.jd.hdcp.main.R;

public class BindingAccountActivity$$ViewBinder<T extends BindingAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // The two inputs only get a field and no listener; a missing id or a view that is not an
    // EditText fails here.
    view = (View) finder.findRequiredView(source, R.id.zhifubao_et, "field 'zhifubaoEt'");
    target.zhifubaoEt = (EditText) finder.castView(view, R.id.zhifubao_et, "field 'zhifubaoEt'");
    view = (View) finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = (EditText) finder.castView(view, R.id.name_et, "field 'nameEt'");
    // Submit clicks go to the same onClick as the back button, which separates them by view id.
    view = (View) finder.findRequiredView(source, R.id.submit_rl, "field 'submitRl' and method 'onClick'");
    target.submitRl = (RelativeLayout) finder.castView(view, R.id.submit_rl, "field 'submitRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the five fields bind assigned, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.imageBack = null;
    target.titleTv = null;
    target.zhifubaoEt = null;
    target.nameEt = null;
    target.submitRl = null;
  }
}
