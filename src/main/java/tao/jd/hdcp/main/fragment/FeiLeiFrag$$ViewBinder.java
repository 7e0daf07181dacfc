/*
 * Connects FeiLeiFrag's webView, errorRl and refreshTv fields to their views and sends clicks on
 * the refresh text to the fragment's onClick through a debouncing listener; unbind clears the
 * three fields.
 */
package tao.jd.hdcp.main.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tao.jd.hdcp.main.R;

public class FeiLeiFrag$$ViewBinder<T extends FeiLeiFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.error_rl, "field 'errorRl'");
    target.errorRl = finder.castView(view, R.id.error_rl, "field 'errorRl'");
    view = finder.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onClick'");
    target.refreshTv = finder.castView(view, R.id.refresh_tv, "field 'refreshTv'");
    // The debouncing listener guards against repeated rapid clicks before target.onClick runs, and
    // onClick applies its own ClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.errorRl = null;
    target.refreshTv = null;
  }
}
