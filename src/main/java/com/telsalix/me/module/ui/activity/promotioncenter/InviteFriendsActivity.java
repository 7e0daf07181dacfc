/*
 * Builds an invite screen from an invite configuration that supplies a background image and an
 * invite URL; the URL is drawn as a QR code with a logo bitmap. The configuration comes either
 * from the server or from a copy saved in SharedPreferences. initData(Bundle) loads the
 * configuration first, then reads url7 to decide whether the help control shows, then applies
 * theme colours. initView runs only after inviteConfigurationBean is set, either at once from the
 * cache or inside the network callback, and it then starts the QR build. The buttons copy the URL,
 * save a capture of bgImg to the gallery, open url7 in H5Activity, or close the screen.
 */
package com.telsalix.me.module.ui.activity.promotioncenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.InviteConfigurationBean;
import com.telsalix.me.module.ui.activity.H5Activity;
import com.telsalix.utils.module.BitMap;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.PermisionUtil;
import com.telsalix.utils.module.PreservationUtil;
import com.telsalix.utils.module.QRCodeUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;
import java.util.UUID;

public class InviteFriendsActivity extends BaseActivity {
    @BindView(R2.id.qr_code)
    ImageView qrCode;
    @BindView(R2.id.copy_connection)
    Button copyConnection;
    @BindView(R2.id.save_to_album)
    Button saveToAlbum;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.back_tv)
    IconFontTextview backTv;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.question_mark_tv)
    IconFontTextview questionMarkTv;
    @BindView(R2.id.question_mark)
    LinearLayout questionMark;
    @BindView(R2.id.bg_img)
    RelativeLayout bgImg;
    @BindView(R2.id.qr_code_layout)
    LinearLayout qrCodeLayout;
    @BindView(R2.id.uid_tv)
    TextView uidTv;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.bg)
    ImageView bg;
    /**
     * url is the invite URL that the copy button puts on the clipboard; encodedUrl is its GBK
     * URL-encoded form.
     */
    private String url, encodedUrl;
    private String invitationCode;
    private File mPhotoFile = null;
    private InviteConfigurationBean inviteConfigurationBean;
    /**
     * Logo URL taken from the stored user info. It stays empty when no user info is saved, and an
     * empty value selects the bundled icon.
     */
    private String loginImg = "";
    private String url7;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.promotion_center_invite_friends_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        initData();
        // requireNonNull throws NullPointerException when no array bean is stored. A non-empty
        // url7 reveals the help control; otherwise it keeps the visibility set in the layout.
        url7 = Objects.requireNonNull(ThemeUtils.getArrayBean(InviteFriendsActivity.this)).getUrl7();
        if (!url7.equals("")) {
            questionMark.setVisibility(View.VISIBLE);
        }

        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(InviteFriendsActivity.this);
        if (themeBean != null) {
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            questionMarkTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));

            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(InviteFriendsActivity.this);
            } else {
                StatusBarUtil.setDarkMode(InviteFriendsActivity.this);
            }
        }
    }

    private void initData() {


        // The value from TelsaLixUtils acts as a marker and is compared with the copy saved after
        // the last fetch. When the marker is empty or has changed, the configuration is fetched
        // again; otherwise the saved JSON is reused.
        String invite_configuration_json = TelsaLixUtils.getInstance().get(ApplicationKeys.INVITE_CONFIGURATION, "");
        String string = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.INVITE_CONFIGURATION.name(), "");
        if (invite_configuration_json.equals("") || !invite_configuration_json.equals(string)) {
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .params("type", "invite_configuration")
                    .params(ReqBean.toMap("AppStyle_details"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // The response's data string is parsed into the bean; an empty image
                            // URL skips loading the background.
                            inviteConfigurationBean = new Gson().fromJson(response.body().getResponse().getData(), InviteConfigurationBean.class);
                            if (!inviteConfigurationBean.getList().getImg().equals("")) {
                                GlideUtils.load(InviteFriendsActivity.this, inviteConfigurationBean.getList().getImg(), bg);
                            }
                            initView();
                            // Marker and JSON are saved together after initView, so the next
                            // launch reuses the cache only while the marker still matches.
                            SharePreferenceUitls.put(mContext, ApplicationKeys.INVITE_CONFIGURATION.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.INVITE_CONFIGURATION, ""));
                            SharePreferenceUitls.put(mContext, ApplicationKeys.INVITE_CONFIGURATION_JSON.name(), response.body().getResponse().getData());
                        }
                    });
        } else {
            String invite_configuration_json_shared = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.INVITE_CONFIGURATION_JSON.name(), "");
            // Reads the JSON stored by the last successful fetch under INVITE_CONFIGURATION_JSON.
            inviteConfigurationBean = new Gson().fromJson(invite_configuration_json_shared, InviteConfigurationBean.class);
            if (!inviteConfigurationBean.getList().getImg().equals("")) {
                GlideUtils.load(InviteFriendsActivity.this, inviteConfigurationBean.getList().getImg(), bg);
            }
            initView();
        }

    }


    private void initView() {
        url = inviteConfigurationBean.getList().getUrl();
        try {
            // On UnsupportedEncodingException, encodedUrl stays unset and the screen continues.
            encodedUrl = URLEncoder.encode(url, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A missing invitationCode extra shows as the text null after the label, because of string
        // concatenation.
        uidTv.setText("我的邀请码：" + getIntent().getStringExtra("invitationCode"));

        // measure(0, 0) passes UNSPECIFIED specs, so bgImg reports the height it wants before
        // layout.
        bgImg.measure(0, 0);
        // Integer division by 3 three times gives height/27; for example 810 → 270 → 90 → 30
        // pixels of bottom margin for the QR block.
        int bottomMargin = bgImg.getMeasuredHeight() / 3 / 3 / 3;

        // The cast requires qrCodeLayout's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrCodeLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        qrCodeLayout.setLayoutParams(layoutParams);
        toolbarTitle.setText("邀请好友");

        getLoginImg(inviteConfigurationBean.getList().getUrl());
    }

    private void getLoginImg(final String url) {
        // ME_INFO holds the user info as JSON; its logo URL is parsed out through StateBean.
        String me_info = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ME_INFO.name(), "");
        if (!me_info.equals("")) {
            loginImg = new Gson().fromJson(me_info, StateBean.class).getLogoImg();
        }

        if (!loginImg.equals("")) {
            // The logo download runs on a new thread, and the image view is updated back on the UI
            // thread through runOnUiThread.
            new Thread(() -> {
                Bitmap returnBitMap = BitMap.getInstance().returnBitMap(loginImg);
                if (returnBitMap != null) {
                    // A downloaded logo is stored under QRCODE_BITMAP so a later failed download
                    // can fall back to it. With neither a download nor a stored logo, the bundled
                    // share_logo_icon is used.
                    SharePreferenceUitls.put(mContext, ApplicationKeys.QRCODE_BITMAP.name(), returnBitMap);
                } else {
                    //返回为空就是获取不到,就把存在本地的取出来
                    if ((Bitmap) SharePreferenceUitls.get(mContext, ApplicationKeys.QRCODE_BITMAP.name(), null) != null)
                        returnBitMap = (Bitmap) SharePreferenceUitls.get(mContext, ApplicationKeys.QRCODE_BITMAP.name(), null);
                    else {
                        returnBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo_icon, null);
                    }
                }
                // Draws the url as a QR code of size 500 with the chosen bitmap as its logo.
                Bitmap bmp = QRCodeUtil.createQRCodeWithLogo(url, 500, returnBitMap);
                final Bitmap finalBmp = bmp;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qrCode.setImageBitmap(finalBmp);
                    }
                });
            }).start();
        } else {
            // Without a logo URL, all of the work runs on the UI thread using the bundled icon.
            Bitmap bmp = QRCodeUtil.createQRCodeWithLogo(url, 500, BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo_icon, null));
            qrCode.setImageBitmap(bmp);
        }
    }

    @OnClick({R2.id.go_back_main, R2.id.copy_connection, R2.id.save_to_album, R2.id.question_mark})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_back_main) {
            finish();
        } else if (id == R.id.copy_connection) {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个新的文本clip对象
            ClipData clip = ClipData.newPlainText(null, url);
            // 把clip对象放在剪贴板中
            if (cmb != null) {
                // The clip holds url, which is null until initView has run. The success toast
                // shows even when no clipboard service is returned.
                cmb.setPrimaryClip(clip);
            }
            ToastUtils.showText(InviteFriendsActivity.this, "复制成功！");
        } else if (id == R.id.save_to_album) {
            // Saves what bgImg currently draws, captured by captureView, through PreservationUtil.
            PreservationUtil.saveBitmap2Gallery(InviteFriendsActivity.this, captureView(bgImg), true);
        } else if (id == R.id.question_mark) {
            // Opens url7 in H5Activity; the control is only made visible when url7 is non-empty.
            Intent in = new Intent(mContext, H5Activity.class);
            in.putExtra("url", url7);
            mContext.startActivity(in);
        }
    }

    public static String stringToUnicode(String s) {
        StringBuffer sb = new StringBuffer();
        //将字符串转为字符数组
        char[] ch = s.toCharArray();
        //对字符进行遍历
        for (int i = 0; i < ch.length; i++) {
            String hexString = Integer.toHexString(ch[i]);
            sb.append("\\u" + hexString);
        }

        return sb.toString();
    }

    //将bitmap转为file
    public void saveFile(Bitmap bm) throws IOException {
        // Writes the bitmap as a JPEG into DCIM/Camera under external storage, then asks the media
        // scanner to index it. Any IOException from opening or writing the file propagates to the
        // caller.
        PermisionUtil.verifyStoragePermissions(InviteFriendsActivity.this);

        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());

        // Only the external storage root is created if missing; the target folder DCIM/Camera sits
        // below it.
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // A random UUID name keeps each save from overwriting an earlier file.
        String uuid = UUID.randomUUID().toString();
        File myCaptureFile2 = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/", uuid + ".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile2));
        // JPEG at quality 80 of 100.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile2);
        intent.setData(uri);
        // The scan broadcast makes the gallery pick up the new file's Uri.
        InviteFriendsActivity.this.sendBroadcast(intent);

        ToastUtils.showText(InviteFriendsActivity.this, "保存成功！");
    }

    /**
     * Builds the view's drawing cache and takes a bitmap from it before the cache is destroyed;
     * drawing cache stays enabled on the view afterwards.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bitmap;
    }

}
