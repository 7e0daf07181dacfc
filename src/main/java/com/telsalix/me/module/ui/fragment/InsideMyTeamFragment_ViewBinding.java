/*
 * Connects InsideMyTeamFragment's four text views to views in the dialog layout and clears them on
 * unbind.
 */
package com.telsalix.me.module.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class InsideMyTeamFragment_ViewBinding implements Unbinder {
  private InsideMyTeamFragment target;

  @UiThread
  public InsideMyTeamFragment_ViewBinding(InsideMyTeamFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is absent or the view is not a
    // TextView.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.determine = Utils.findRequiredViewAsType(source, R.id.determine, "field 'determine'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsideMyTeamFragment target = this.target;
    // A second unbind finds target null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.determine = null;
    target.title = null;
    target.text = null;
  }
}
