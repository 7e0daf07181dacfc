/*
 * Connects the views of a MyFrag's inflated layout to its fields, and sends taps on most of them
 * to the fragment's single onClick(View). bind looks up each id in the source with
 * findRequiredView and casts it to the field's type with castView. For each clickable view it also
 * installs a DebouncingOnClickListener that passes the tapped view on. unbind clears those same
 * fields, so bind must run before anything reads them, and after unbind they stay null until bind
 * runs again.
 */
package tao.jd.hdcp.main.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import tao.jd.hdcp.main.R;

/**
 * T is bounded by MyFrag, so the binder also serves subclasses. It assigns target fields directly,
 * which means every bound field in MyFrag must stay non-private and in this package.
 */
public class MyFrag$$ViewBinder<T extends MyFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when the id is absent from the source. The quoted string
   * names the field, and the method where there is one, for that error message. The single local
   * view is reused for every lookup, so each listener must be set before the next findRequiredView
   * overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image and title are bound only, without a listener; MyFrag.init hides one and sets
    // the other.
    view = finder.findRequiredView(source, R.id.image_back, "field 'image_back'");
    target.image_back = finder.castView(view, R.id.image_back, "field 'image_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The layout id recyle_rv feeds a field with a different name, so renaming either one means
    // updating both the id and this binding.
    view = finder.findRequiredView(source, R.id.recyle_rv, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.recyle_rv, "field 'refreshRecyclerView'");
    // Bound views that also take a click are looked up once and used for both purposes, which is
    // why the description names the field and onClick.
    view = finder.findRequiredView(source, R.id.portrait_iv, "field 'portraitIv' and method 'onClick'");
    target.portraitIv = finder.castView(view, R.id.portrait_iv, "field 'portraitIv'");
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs. A
    // fast double tap on this row, or on any other debounced row, therefore reaches onClick only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener forwards the raw view, so MyFrag.onClick has to tell the 22 clickable
          // rows apart by view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onClick'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These two balance texts are display-only; getInfo and isLogin write them.
    view = finder.findRequiredView(source, R.id.jidou_tv, "field 'jidouTv'");
    target.jidouTv = finder.castView(view, R.id.jidou_tv, "field 'jidouTv'");
    view = finder.findRequiredView(source, R.id.bao_tv, "field 'baoTv'");
    target.baoTv = finder.castView(view, R.id.bao_tv, "field 'baoTv'");
    view = finder.findRequiredView(source, R.id.every_ll, "field 'everyLl' and method 'onClick'");
    target.everyLl = finder.castView(view, R.id.every_ll, "field 'everyLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qiandao_iv, "field 'qiandaoIv' and method 'onClick'");
    target.qiandaoIv = finder.castView(view, R.id.qiandao_iv, "field 'qiandaoIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // castView checks the view's real class against the RelativeLayout field. If the layout
    // changes tixian_rl to another type, bind fails here instead of misbehaving later, even though
    // the field name ends in Ll.
    view = finder.findRequiredView(source, R.id.tixian_rl, "field 'tixianLl' and method 'onClick'");
    target.tixianLl = finder.castView(view, R.id.tixian_rl, "field 'tixianLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jifen_tv, "field 'jifenTv' and method 'onClick'");
    target.jifenTv = finder.castView(view, R.id.jifen_tv, "field 'jifenTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_ll, "field 'orderLl' and method 'onClick'");
    target.orderLl = finder.castView(view, R.id.order_ll, "field 'orderLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shopping_ll, "field 'shoppingLl' and method 'onClick'");
    target.shoppingLl = finder.castView(view, R.id.shopping_ll, "field 'shoppingLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The ordel_reward_ll id binds to the ordelGzll field; the names differ, so search by id when
    // tracing it.
    view = finder.findRequiredView(source, R.id.ordel_reward_ll, "field 'ordelGzll' and method 'onClick'");
    target.ordelGzll = finder.castView(view, R.id.ordel_reward_ll, "field 'ordelGzll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notice_rl, "field 'noticeRl' and method 'onClick'");
    target.noticeRl = finder.castView(view, R.id.notice_rl, "field 'noticeRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shoucang_ll, "field 'shoucangLl' and method 'onClick'");
    target.shoucangLl = finder.castView(view, R.id.shoucang_ll, "field 'shoucangLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onClick'");
    target.shareRl = finder.castView(view, R.id.share_rl, "field 'shareRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invitation_rl, "field 'invitationRl' and method 'onClick'");
    target.invitationRl = finder.castView(view, R.id.invitation_rl, "field 'invitationRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yijian_rl, "field 'yijianRl' and method 'onClick'");
    target.yijianRl = finder.castView(view, R.id.yijian_rl, "field 'yijianRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guanyu_rl, "field 'guanyuRl' and method 'onClick'");
    target.guanyuRl = finder.castView(view, R.id.guanyu_rl, "field 'guanyuRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pinglun_rl, "field 'pinglunRl' and method 'onClick'");
    target.pinglunRl = finder.castView(view, R.id.pinglun_rl, "field 'pinglunRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.exit_rl, "field 'exitRl' and method 'onClick'");
    target.exitRl = finder.castView(view, R.id.exit_rl, "field 'exitRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jifenbao_ll, "field 'jifenbaoLl' and method 'onClick'");
    target.jifenbaoLl = finder.castView(view, R.id.jifenbao_ll, "field 'jifenbaoLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jinfen_ll, "field 'jinfenLl' and method 'onClick'");
    target.jinfenLl = finder.castView(view, R.id.jinfen_ll, "field 'jinfenLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.huidou_ll, "field 'huidouLl' and method 'onClick'");
    target.huidouLl = finder.castView(view, R.id.huidou_ll, "field 'huidouLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_ll, "field 'loginLl' and method 'onClick'");
    target.loginLl = finder.castView(view, R.id.login_ll, "field 'loginLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // R.id.login and R.id.login_ll are separate views bound to loginBtn and loginLl. Both are
    // wired to the same onClick, which sends either of them to mainPre.login.
    view = finder.findRequiredView(source, R.id.login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login, "field 'loginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The mode row and its switch get no click listener here. MyFrag.init restores the switch from
    // ShareData and attaches a checked-change listener instead.
    view = finder.findRequiredView(source, R.id.open_mode_rl, "field 'openModeRl'");
    target.openModeRl = finder.castView(view, R.id.open_mode_rl, "field 'openModeRl'");
    view = finder.findRequiredView(source, R.id.switch_sw, "field 'switchOpen'");
    target.switchOpen = finder.castView(view, R.id.switch_sw, "field 'switchOpen'");
  }

  /**
   * Nulls all 29 fields that bind set, so the fragment no longer holds these views. Listeners set
   * in bind stay on the views themselves. MyFrag's getInfo callback detects this state by checking
   * refreshRecyclerView for null.
   */
  @Override public void unbind(T target) {
    target.image_back = null;
    target.tv_title = null;
    target.refreshRecyclerView = null;
    target.portraitIv = null;
    target.nameTv = null;
    target.jidouTv = null;
    target.baoTv = null;
    target.everyLl = null;
    target.qiandaoIv = null;
    target.tixianLl = null;
    target.jifenTv = null;
    target.orderLl = null;
    target.shoppingLl = null;
    target.ordelGzll = null;
    target.noticeRl = null;
    target.shoucangLl = null;
    target.shareRl = null;
    target.invitationRl = null;
    target.yijianRl = null;
    target.guanyuRl = null;
    target.pinglunRl = null;
    target.exitRl = null;
    target.jifenbaoLl = null;
    target.jinfenLl = null;
    target.huidouLl = null;
    target.loginLl = null;
    target.loginBtn = null;
    target.openModeRl = null;
    target.switchOpen = null;
  }
}
