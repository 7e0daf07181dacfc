package com.telsalix.me.module.ui.activity.promotioncenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;

/**
 * Binds the invite screen's views into the activity's fields. The copy, save, question mark and
 * back views all call onViewClicked, which must tell them apart by view id.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View viewGoBackMain;

  private View viewCopyConnection;

  private View viewSaveToAlbum;

  private View viewQuestionMark;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Searches the whole window, so every id below must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    // Bound both as a field and for its click. A missing id or a view that is not a Button throws.
    view = Utils.findRequiredView(source, R.id.copy_connection, "field 'copyConnection' and method 'onViewClicked'");
    target.copyConnection = Utils.castView(view, R.id.copy_connection, "field 'copyConnection'", Button.class);
    viewCopyConnection = view;
    // The debounced listener drops a tap that follows too quickly on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_to_album, "field 'saveToAlbum' and method 'onViewClicked'");
    target.saveToAlbum = Utils.castView(view, R.id.save_to_album, "field 'saveToAlbum'", Button.class);
    viewSaveToAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.questionMarkTv = Utils.findRequiredViewAsType(source, R.id.question_mark_tv, "field 'questionMarkTv'", IconFontTextview.class);
    view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onViewClicked'");
    target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", LinearLayout.class);
    viewQuestionMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", RelativeLayout.class);
    target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", LinearLayout.class);
    target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
    // The back view is stored as goBackMainImg, and it must be a LinearLayout in the layout.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    viewGoBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.copyConnection = null;
    target.saveToAlbum = null;
    target.toolbarTitle = null;
    target.backTv = null;
    target.toolbar = null;
    target.questionMarkTv = null;
    target.questionMark = null;
    target.bgImg = null;
    target.qrCodeLayout = null;
    target.uidTv = null;
    target.goBackMainImg = null;
    target.bg = null;

    // Removes the listeners, which hold the activity, so the views no longer keep it alive.
    viewGoBackMain.setOnClickListener(null);
    viewGoBackMain = null;
    viewCopyConnection.setOnClickListener(null);
    viewCopyConnection = null;
    viewSaveToAlbum.setOnClickListener(null);
    viewSaveToAlbum = null;
    viewQuestionMark.setOnClickListener(null);
    viewQuestionMark = null;
  }
}
