/*
 * Binds AliOrderFrag's orderWv field to the view with id webView inside source, and unbind sets
 * the field back to null.
 */
package tao.jd.hdcp.main.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class AliOrderFrag$$ViewBinder<T extends AliOrderFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing, and the string names the field in that
    // error.
    View view = finder.findRequiredView(source, R.id.webView, "field 'orderWv'");
    target.orderWv = finder.castView(view, R.id.webView, "field 'orderWv'");
  }

  @Override public void unbind(T target) {
    target.orderWv = null;
  }
}
