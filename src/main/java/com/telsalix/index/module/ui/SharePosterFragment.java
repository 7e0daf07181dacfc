/*
 * Builds a product poster from a shop item, its share copy, link data, rule text and an invitation
 * code, and lets the user save or share it as an image. newInstance keeps its arguments in static
 * fields. initData parses cached UI settings and then fills the poster from those fields. Three
 * saved preferences (invitation code shown or hidden, which logo, which QR link) restore the
 * toggles on entry, and onViewClicked changes the same views and writes the same keys back. The QR
 * code encodes the chosen link with the user's avatar or a bundled logo in the centre. For saving
 * and sharing, posterLayout is captured as a bitmap at click time, and each Umeng share that
 * starts is recorded on the server.
 */
package com.telsalix.index.module.ui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.ShopBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.share.SharePosterAdapter;
import com.telsalix.index.module.bean.ShareUiBean;
import com.telsalix.index.module.bean.index1.DdGetTkUrlBean;
import com.telsalix.index.module.bean.share.ShareImageBean;
import com.telsalix.index.module.bean.share.SharingCopywritersBean;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.PermisionUtil;
import com.telsalix.utils.module.PreservationUtil;
import com.telsalix.utils.module.QRCodeUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThreadPoolUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Product data lives in static fields, so every instance of this fragment shows whatever the
 * latest newInstance call stored.
 */
public class SharePosterFragment extends BaseFragment {

    /**
     * Centre image for the QR code: the avatar fetched by returnBit or the bundled logo,
     * overwritten on each getLoginImg call.
     */
    private Bitmap mBitmap;
    /**
     * Written only by encodeUrl, which stores the GBK percent-encoded form of its argument here.
     */
    private String mUrl;

    /**
     * Click targets bound by ButterKnife and routed through onViewClicked; the copy_word target
     * saves the poster image to the gallery.
     */
    @BindView(R2.id.copy_word)
    LinearLayout copyWord;
    @BindView(R2.id.wechat)
    LinearLayout weChat;
    @BindView(R2.id.qq)
    LinearLayout qq;
    /**
     * Opens the system share chooser with the poster inserted into the gallery.
     */
    @BindView(R2.id.more)
    LinearLayout more;

    //头部收益金额
    @BindView(R2.id.head_monry_tv)
    TextView headMonryTv;

    //标题规则
    @BindView(R2.id.rule_tv)
    TextView ruleTv;

    //切换图片,轮播图
    @BindView(R2.id.gv)
    GridView gv;

    //海报界面
    @BindView(R2.id.poster_layout)
    LinearLayout posterLayout;
    /**
     * Poster logo, loaded from getImg_yi or getImg_er of the cached ShareUiBean depending on the
     * SHOW_LOGO choice.
     */
    @BindView(R2.id.logo)
    ImageView logo;
    @BindView(R2.id.shop_img)
    ImageView shopImg;
    @BindView(R2.id.shop_title)
    TextView shopTitle;
    /**
     * Hidden together with coupon and originalPrice when the item's coupon value is "0".
     */
    @BindView(R2.id.post_coupon)
    TextView postCoupon;
    @BindView(R2.id.coupon)
    TextView coupon;//卷

    /**
     * Original price, shown struck through only when the item has a coupon.
     */
    @BindView(R2.id.price2)
    TextView price2;

    @BindView(R2.id.original_price)
    LinearLayout originalPrice;
    /**
     * Main price; its whole-number digits get an 80 px size span whose end comes from
     * priceSpanEnd.
     */
    @BindView(R2.id.price)
    TextView price;
    /**
     * Shows "邀请码 " plus mInvitationCode; its visibility follows SHOW_INVITATION_CODE, and initData
     * tints its background with the cached colour.
     */
    @BindView(R2.id.invitation_code)
    TextView invitationCode;
    /**
     * Set on a background thread's result when an avatar URL is cached, or directly through Glide
     * when it is not.
     */
    @BindView(R2.id.qr_code)
    ImageView qrCode;

    /**
     * Footer image that changes with the chosen QR link type, one image per choice.
     */
    @BindView(R2.id.tips_img)
    ImageView tipsImg;

    /**
     * Labels of the three QR link tabs: the chosen tab's label is set to a fixed accent colour and
     * the other two to dx_share_content.
     */
    @BindView(R2.id.coupon_link_tv)
    TextView couponLinkTv;
    @BindView(R2.id.taobao_link_tv)
    TextView taobaoLinkTv;
    @BindView(R2.id.download_app_tv)
    TextView downloadAppTv;

    /**
     * Toggle rows for the two logo choices and the two invitation-code choices; each pair is
     * marked by swapping the selected and unselected icons between its two images.
     */
    @BindView(R2.id.show_telsalix)
    LinearLayout showTelsaLix;
    @BindView(R2.id.show_taobao)
    LinearLayout showTaoBao;
    @BindView(R2.id.hide_invitation_code)
    LinearLayout hideInvitationCode;
    @BindView(R2.id.show_invitation_code)
    LinearLayout showInvitationCode;

    @BindView(R2.id.show_telsalix_img)
    ImageView showTelsaLixImg;
    @BindView(R2.id.show_taobao_img)
    ImageView showTaobaoImg;
    @BindView(R2.id.hide_invitation_code_img)
    ImageView hideInvitationCodeImg;
    @BindView(R2.id.show_invitation_code_img)
    ImageView showInvitationCodeImg;

    @BindView(R2.id.taobao_link_img)
    ImageView taobaoLinkImg;
    @BindView(R2.id.coupon_link_img)
    ImageView couponLinkImg;
    @BindView(R2.id.download_app_img)
    ImageView downloadAppImg;

    @BindView(R2.id.show_telsalix_tv)
    TextView showTelsalixTv;
    @BindView(R2.id.show_taobao_tv)
    TextView showTaobaoTv;


    /**
     * The three QR link tabs; the selected tab gets bg_share_picture and the other two
     * bg_share_grey.
     */
    @BindView(R2.id.coupon_link)
    LinearLayout couponLink;
    @BindView(R2.id.taobao_link)
    LinearLayout taobaoLink;
    @BindView(R2.id.download_app)
    LinearLayout downloadApp;

    /**
     * One prompt per QR link choice, in the order of SHOW_QR_CODE values 1, 2 and 3; after any
     * choice only the matching one is visible.
     */
    @BindView(R2.id.prompt_box1)
    TextView promptBox1;
    @BindView(R2.id.prompt_box2)
    TextView promptBox2;
    @BindView(R2.id.prompt_box3)
    TextView promptBox3;





    private SharePosterAdapter sharePosterAdapter;

    /**
     * Parsed from the SHARE_UI_JSON preference in initData; it stays null when that preference is
     * empty.
     */
    private ShareUiBean shareUiBeanBean;//从缓存获取

    /**
     * Avatar URL from the cached ME_INFO; it keeps its earlier value when ME_INFO is empty.
     */
    private String loginImg;

    /**
     * Thumbnail list for the grid, rebuilt in initView; one entry is marked selected at a time,
     * starting with the first.
     */
    private static List<ShareImageBean> beans;

    /**
     * Stores the arguments in static fields rather than in a fragment Bundle. The returned
     * fragment carries no arguments, and a later call replaces the data seen by any existing
     * instance.
     */
    public static SharePosterFragment newInstance(ShopBean mData, SharingCopywritersBean.SharingCopywriters mSharingCopywriters, DdGetTkUrlBean mGetTkUrlBean,  String mRules,String mInvitationCode) {
        SharePosterFragment     fragment = new SharePosterFragment();
        SharePosterFragment.mData = mData;
        SharePosterFragment.mSharingCopywriters=  mSharingCopywriters;
        SharePosterFragment.mGetTkUrlBean = mGetTkUrlBean;
        SharePosterFragment.mRules = mRules;
        SharePosterFragment.mInvitationCode = mInvitationCode;
        return fragment;
    }

    /**
     * Supplies the layout resource that holds every view bound above.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.share_poster_layout;
    }

    /**
     * Set only by newInstance; initView does nothing when mData or mSharingCopywriters is null.
     */
    private static ShopBean mData;
    private static SharingCopywritersBean.SharingCopywriters mSharingCopywriters;
    private static DdGetTkUrlBean mGetTkUrlBean;
    private static String  mRules;
    private static String mInvitationCode;

    /**
     * The cached UI must be parsed before initView runs, because initView loads the logo from
     * shareUiBeanBean.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // An empty default means no cached UI; the two logo labels and the code button then keep
        // their layout appearance.
        String shareUiBean = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SHARE_UI_JSON.name(), "");
        if (null != shareUiBean && !shareUiBean.equals("")) {
            shareUiBeanBean = new Gson().fromJson(shareUiBean, ShareUiBean.class);

            // getText_yi and getText_er label the two logo choices, matching getImg_yi and
            // getImg_er used for the logo image itself.
            showTelsalixTv.setText(shareUiBeanBean.getList().getText_yi());
            showTaobaoTv.setText(shareUiBeanBean.getList().getText_er());
            // The code button drawable is tinted with the cached colour string, so each theme
            // colour in the cache recolours the button without a separate image.
            invitationCode.setBackground(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.share_invitation_code_button), Color.parseColor(shareUiBeanBean.getList().getYam_bj_color())));
        }
        initView();
    }


    /**
     * Fills the poster in a fixed order: thumbnail list, commission header, the three saved
     * toggles, main image and QR fallback, title and code, prices, then the thumbnail grid.
     */
    private void initView() {


        if (mData != null && mSharingCopywriters != null) {

            // Rebuilt on every call so the selection always restarts at the first image; with
            // three images the flags come out true, false, false.
            beans = new ArrayList<>();
            // getSmall_images needs at least one entry, because shopImg loads index 0 further
            // down.
            for (int i = 0; i < mData.getSmall_images().size(); i++) {
                ShareImageBean shareImageBean = new ShareImageBean();
                shareImageBean.setImg(mData.getSmall_images().get(i));
                if (i == 0)shareImageBean.setSelect(true);
                else shareImageBean.setSelect(false);
                beans.add(shareImageBean);
            }

            //头部收益
            headMonryTv.setText("奖励收益预估可赚：" + mData.getCommission().replace("赚",""));
            //邀请码显示状态
            String isShow = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SHOW_INVITATION_CODE.name(), "");

            // "1" shows the code and "2" hides it; any other value, including the empty default,
            // leaves the layout's own visibility and icons.
            if (isShow.equals("1")) {
                invitationCode.setVisibility(View.VISIBLE);
                showInvitationCodeImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
                hideInvitationCodeImg.setImageResource(R.mipmap.share_unselected_icon);
            } else if (isShow.equals("2")) {
                invitationCode.setVisibility(View.GONE);
                hideInvitationCodeImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
                showInvitationCodeImg.setImageResource(R.mipmap.share_unselected_icon);
            }

            //LOGO显示状态
            String logoIsShow = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SHOW_LOGO.name(), "");
            // "1" and any unknown value load getImg_yi; only "2" loads getImg_er. An unknown value
            // leaves both toggle icons as laid out.
            if (logoIsShow.equals("1")) {
                showTelsaLixImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
                showTaobaoImg.setImageResource(R.mipmap.share_unselected_icon);
                GlideUtils.load(mContext, shareUiBeanBean.getList().getImg_yi(), logo);

            } else if (logoIsShow.equals("2")) {
                showTaobaoImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
                showTelsaLixImg.setImageResource(R.mipmap.share_unselected_icon);
                GlideUtils.load(mContext, shareUiBeanBean.getList().getImg_er(), logo);
            } else {
                GlideUtils.load(mContext, shareUiBeanBean.getList().getImg_yi(), logo);
            }

            //二维码显示状态
            String qrIsShow = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SHOW_QR_CODE.name(), "");//1淘宝链接  2下载APP   3优惠券链接
            // Value "1" encodes getOurl, "2" the share copy link and "3" getUrl. Each branch
            // styles the tabs, footer image and prompts exactly as the matching click in
            // onViewClicked does, so the two places must change together.
            if (qrIsShow.equals("1")) {
                tipsImg.setImageResource(R.mipmap.share_bottom_image2);

                taobaoLink.setBackgroundResource(R.drawable.bg_share_picture);
                taobaoLinkTv.setTextColor(Color.parseColor("#FE5419"));
                taobaoLinkImg.setImageResource(R.mipmap.share_taobao_icon);

                downloadApp.setBackgroundResource(R.drawable.bg_share_grey);
                downloadAppTv.setTextColor(getResources().getColor(R.color.dx_share_content));
                downloadAppImg.setImageResource(R.mipmap.share_download_icon);

                couponLink.setBackgroundResource(R.drawable.bg_share_grey);
                couponLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
                couponLinkImg.setImageResource(R.mipmap.share_coupon_icon);
                getLoginImg(mGetTkUrlBean.getOurl());
                promptBox1.setVisibility(View.VISIBLE);
                promptBox2.setVisibility(View.GONE);
                promptBox3.setVisibility(View.GONE);
            } else if (qrIsShow.equals("2")) {
                tipsImg.setImageResource(R.mipmap.share_bottom_image);

                downloadApp.setBackgroundResource(R.drawable.bg_share_picture);
                downloadAppTv.setTextColor(Color.parseColor("#FE5419"));
                downloadAppImg.setImageResource(R.mipmap.share_download_icon2);

                taobaoLink.setBackgroundResource(R.drawable.bg_share_grey);
                taobaoLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
                taobaoLinkImg.setImageResource(R.mipmap.share_taobao_icon2);

                couponLink.setBackgroundResource(R.drawable.bg_share_grey);
                couponLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
                couponLinkImg.setImageResource(R.mipmap.share_coupon_icon);
                promptBox1.setVisibility(View.GONE);
                promptBox2.setVisibility(View.VISIBLE);
                promptBox3.setVisibility(View.GONE);
                getLoginImg(mSharingCopywriters.getShare());
            }else if (qrIsShow.equals("3")) {
                tipsImg.setImageResource(R.mipmap.share_bottom_image3);

                couponLink.setBackgroundResource(R.drawable.bg_share_picture);
                couponLinkTv.setTextColor(Color.parseColor("#FE5419"));
                couponLinkImg.setImageResource(R.mipmap.share_coupon_icon2);

                taobaoLink.setBackgroundResource(R.drawable.bg_share_grey);
                taobaoLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
                taobaoLinkImg.setImageResource(R.mipmap.share_taobao_icon2);

                downloadApp.setBackgroundResource(R.drawable.bg_share_grey);
                downloadAppTv.setTextColor(getResources().getColor(R.color.dx_share_content));
                downloadAppImg.setImageResource(R.mipmap.share_download_icon);
                promptBox1.setVisibility(View.GONE);
                promptBox2.setVisibility(View.GONE);
                promptBox3.setVisibility(View.VISIBLE);
                getLoginImg(mGetTkUrlBean.getUrl());
            }

            //主体图
            GlideUtils.load(mContext, mData.getSmall_images().get(0), shopImg);
            // With no saved choice the QR code falls back to getUrl, the same link as choice "3",
            // while the tabs keep their layout styling.
            if (!qrIsShow.equals("1") && !qrIsShow.equals("2") && !qrIsShow.equals("3")) getLoginImg(mGetTkUrlBean.getUrl());
            shopTitle.setText(mData.getTitle());
            invitationCode.setText("邀请码 " + mInvitationCode);

            // A coupon value of "0" means no coupon: only the original price shows, large.
            // Otherwise the post-coupon price is large and the original price is shown struck
            // through beside the coupon amount.
            if (mData.getCoupon().equals("0")) {
                originalPrice.setVisibility(View.GONE);
                coupon.setVisibility(View.GONE);
                postCoupon.setVisibility(View.GONE);
                SpannableString spanString = new SpannableString("￥" + mData.getOriginal_price());//折扣价
                AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(80);
                // The span starts at 1 to skip the "￥" prefix and stops at the decimal point, so
                // with "￥12.90" only "12" is enlarged to 80 px. A price without a decimal point is
                // enlarged whole.
                spanString.setSpan(span3, 1, priceSpanEnd(spanString), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                price.setText(spanString);
            } else {
                SpannableString spanString = new SpannableString("￥" + mData.getPost_coupon_price());//折扣价
                AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(80);
                // The same 80 px span on the post-coupon price, leaving the "￥" and the decimal
                // part at the default size. For example, "￥8.50" enlarges only "8".
                spanString.setSpan(span3, 1, priceSpanEnd(spanString), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                price.setText(spanString);
                // For a coupon value of "5" this reads "5元券".
                coupon.setText(mData.getCoupon() + "元券");
                price2.setText("￥" + mData.getOriginal_price());//原价
                price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Runs last because the adapter needs the beans list built at the top of initView.
            setGridView();
        }
    }


    /**
     * Returns the end of the enlarged span: the index of the first '.', or the full length when
     * there is none or it sits right after the currency sign. For "￥12.90" the dot is at 3, so the
     * span covers 1 to 3; for "￥20" there is no dot and the end is 3; for "￥.5" the dot is at 1,
     * not above 1, so the end is the length 3.
     */
    private static int priceSpanEnd(CharSequence s) {
        int dot = s.toString().indexOf('.');
        return dot > 1 ? dot : s.length();
    }

    /**
     * 设置GirdView参数，绑定数据
     */

    private void setGridView() {


        // Lays the grid out as a single horizontal row, one column per image. Each column is 100
        // dp, and the grid width is size × 104 dp; for 5 images at density 3.0 that is 5 × 104 × 3
        // = 1560 px with 300 px columns. The horizontal spacing set below is 5 px, not dp.
        int size = mData.getSmall_images().size();
        int length = 100;
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the activity's display metrics, so the fragment must be attached when this runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 4) * density);
        LinearLayout.LayoutParams i = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        gv.setLayoutParams(i);
        gv.setColumnWidth((int) (length * density));
        gv.setHorizontalSpacing(5);
        gv.setStretchMode(GridView.NO_STRETCH);
        // One column per image keeps every thumbnail in the same row; the parent is expected to
        // scroll sideways when the row is wider than the screen.
        gv.setNumColumns(size);

        // btn1 gets the tapped position, marks only that bean as selected, hands the list back to
        // the adapter and loads the matching full image into shopImg. Positions in beans match
        // getSmall_images because both come from the same loop in initView.
        sharePosterAdapter = new SharePosterAdapter(getContext(), beans, new SharePosterAdapter.ShareCallback() {
            @Override
            public void btn1(int position) {
                DialogUtil.getInstance().diaLogShow(SharePosterFragment.this.getContext(),"切换中...");
                for (int i = 0; i < beans.size(); i++) {
                    if (position == i)beans.get(i).setSelect(true);
                    else beans.get(i).setSelect(false);
                }
                sharePosterAdapter.setData(beans);
                GlideUtils.load(mContext, mData.getSmall_images().get(position), shopImg);
                DialogUtil.getInstance().diaLogDismiss();
            }
        });
        gv.setAdapter(sharePosterAdapter);
    }

    /**
     * Only onStart does anything, so a share is recorded through setSharingRecords as soon as it
     * starts, whatever its later result.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            setSharingRecords();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * One handler for every button, chosen by view id. Save and share actions capture posterLayout
     * at click time, so they include the current toggles; toggle actions update the poster and
     * persist the choice under the keys initView reads.
     */
    @OnClick({R2.id.copy_word, R2.id.rule_tv, R2.id.show_invitation_code, R2.id.hide_invitation_code, R2.id.show_taobao, R2.id.show_telsalix, R2.id.taobao_link, R2.id.coupon_link, R2.id.download_app, R2.id.wechat, R2.id.qq, R2.id.more})
    public void onViewClicked(View view) {

        int i = view.getId();
        // The annotation needs the R2 constants of this module, while the runtime comparison uses
        // the R ids that the views actually carry.
        if (i == R.id.copy_word) {
            // Saves a fresh capture of the poster to the gallery through PreservationUtil.
            PreservationUtil.saveBitmap2Gallery(getActivity(), captureView(posterLayout), true);

        } else if (i == R.id.wechat) {

            // The poster is captured twice, once for the image and once for its thumbnail, with
            // QUALITY compression on the image.
            UMImage image = new UMImage(getActivity(), captureView(posterLayout));//bitmap文件
            UMImage thumb = new UMImage(getActivity(), captureView(posterLayout));
            image.setThumb(thumb);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(shareListener).share();

        } else if (i == R.id.qq) {
            // Same steps as the WEIXIN branch, sent to SHARE_MEDIA.QQ instead.
            UMImage image = new UMImage(getActivity(), captureView(posterLayout));//bitmap文件
            UMImage thumb = new UMImage(getActivity(), captureView(posterLayout));
            image.setThumb(thumb);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(shareListener).share();


        } else if (i == R.id.more) {
            // Inserting the capture into MediaStore yields a content URI that the receiving app
            // can read.
            Bitmap bitmap = captureView(posterLayout);
            // insertImage returns null if the insert fails. Sharing is then skipped.
            String imgeUri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null);
            if (imgeUri != null) {
                Uri tmpUri = Uri.parse(imgeUri);
                share(tmpUri);
            }

        } else if (i == R.id.rule_tv) {
            // Shows the rule text passed to newInstance as a centred toast.
            ToastUtils.center(getContext(), mRules);

        } else if (i == R.id.show_invitation_code) {
            // Same view updates as the "1" case in initView, then persists "1" so the next poster
            // starts with the code shown.
            invitationCode.setVisibility(View.VISIBLE);
            showInvitationCodeImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            hideInvitationCodeImg.setImageResource(R.mipmap.share_unselected_icon);
            SharePreferenceUitls.put(mContext, ApplicationKeys.SHOW_INVITATION_CODE.name(), "1");

        } else if (i == R.id.hide_invitation_code) {
            // Mirror of the case above, persisting "2" so the code stays hidden next time.
            invitationCode.setVisibility(View.GONE);
            hideInvitationCodeImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            showInvitationCodeImg.setImageResource(R.mipmap.share_unselected_icon);
            SharePreferenceUitls.put(mContext, ApplicationKeys.SHOW_INVITATION_CODE.name(), "2");

        } else if (i == R.id.show_telsalix) {
            showTelsaLixImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            showTaobaoImg.setImageResource(R.mipmap.share_unselected_icon);

            // Reads shareUiBeanBean, which initData sets only when SHARE_UI_JSON is non-empty.
            GlideUtils.load(mContext, shareUiBeanBean.getList().getImg_yi(), logo);
            SharePreferenceUitls.put(mContext, ApplicationKeys.SHOW_LOGO.name(), "1");

        } else if (i == R.id.show_taobao) {
            showTaobaoImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            showTelsaLixImg.setImageResource(R.mipmap.share_unselected_icon);

            GlideUtils.load(mContext, shareUiBeanBean.getList().getImg_er(), logo);
            SharePreferenceUitls.put(mContext, ApplicationKeys.SHOW_LOGO.name(), "2");


        } else if (i == R.id.taobao_link) {
            // Mirrors the "1" case of SHOW_QR_CODE in initView, including the QR link from
            // getOurl, and saves "1" for the next poster.
            tipsImg.setImageResource(R.mipmap.share_bottom_image2);

            taobaoLink.setBackgroundResource(R.drawable.bg_share_picture);
            taobaoLinkTv.setTextColor(Color.parseColor("#FE5419"));
            taobaoLinkImg.setImageResource(R.mipmap.share_taobao_icon);

            downloadApp.setBackgroundResource(R.drawable.bg_share_grey);
            downloadAppTv.setTextColor(getResources().getColor(R.color.dx_share_content));
            downloadAppImg.setImageResource(R.mipmap.share_download_icon);

            couponLink.setBackgroundResource(R.drawable.bg_share_grey);
            couponLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
            couponLinkImg.setImageResource(R.mipmap.share_coupon_icon);
            getLoginImg(mGetTkUrlBean.getOurl());
            promptBox1.setVisibility(View.VISIBLE);
            promptBox2.setVisibility(View.GONE);
            promptBox3.setVisibility(View.GONE);

            SharePreferenceUitls.put(mContext, ApplicationKeys.SHOW_QR_CODE.name(), "1");

        } else if (i == R.id.download_app) {
            // Mirrors the "2" case in initView, with the QR code built from the share copy link,
            // and saves "2".
            tipsImg.setImageResource(R.mipmap.share_bottom_image);

            downloadApp.setBackgroundResource(R.drawable.bg_share_picture);
            downloadAppTv.setTextColor(Color.parseColor("#FE5419"));
            downloadAppImg.setImageResource(R.mipmap.share_download_icon2);

            taobaoLink.setBackgroundResource(R.drawable.bg_share_grey);
            taobaoLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
            taobaoLinkImg.setImageResource(R.mipmap.share_taobao_icon2);

            couponLink.setBackgroundResource(R.drawable.bg_share_grey);
            couponLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
            couponLinkImg.setImageResource(R.mipmap.share_coupon_icon);

            promptBox1.setVisibility(View.GONE);
            promptBox2.setVisibility(View.VISIBLE);
            promptBox3.setVisibility(View.GONE);
            getLoginImg(mSharingCopywriters.getShare());


            SharePreferenceUitls.put(mContext, ApplicationKeys.SHOW_QR_CODE.name(), "2");

        } else if (i == R.id.coupon_link) {
            // Mirrors the "3" case in initView, with the QR code built from getUrl, and saves "3".
            tipsImg.setImageResource(R.mipmap.share_bottom_image3);

            couponLink.setBackgroundResource(R.drawable.bg_share_picture);
            couponLinkTv.setTextColor(Color.parseColor("#FE5419"));
            couponLinkImg.setImageResource(R.mipmap.share_coupon_icon2);
            taobaoLink.setBackgroundResource(R.drawable.bg_share_grey);
            taobaoLinkTv.setTextColor(getResources().getColor(R.color.dx_share_content));
            taobaoLinkImg.setImageResource(R.mipmap.share_taobao_icon2);
            downloadApp.setBackgroundResource(R.drawable.bg_share_grey);
            downloadAppTv.setTextColor(getResources().getColor(R.color.dx_share_content));
            downloadAppImg.setImageResource(R.mipmap.share_download_icon);
            promptBox1.setVisibility(View.GONE);
            promptBox2.setVisibility(View.GONE);
            promptBox3.setVisibility(View.VISIBLE);
            getLoginImg(mGetTkUrlBean.getUrl());
            SharePreferenceUitls.put(mContext, ApplicationKeys.SHOW_QR_CODE.name(), "3");

        }
    }


    /**
     * Copies the view's drawing cache into a new bitmap before destroying the cache, so the
     * returned bitmap stays valid afterwards. The drawing cache is left enabled on the view.
     */
    private Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return screenshot;
    }

    private void share(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        Intent shareIntent = Intent.createChooser(intent, "分享到");
        startActivity(shareIntent);
    }

    //获取登录头像
    private void getLoginImg(String url) {

        // Draws the QR code for url at 500 px with a logo in the centre. With an avatar URL from
        // the cached ME_INFO, the avatar is downloaded on a new thread and the result posted to
        // the UI thread. Otherwise the bundled share_logo_icon is used at once. Each call starts
        // its own thread, so qrCode shows whichever result is posted last.
        String meInfoJson = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ME_INFO.name(), "");
        if (!meInfoJson.equals("")) {
            StateBean stateBean = new Gson().fromJson(meInfoJson, StateBean.class);
            loginImg = stateBean.getLogoImg();
        }

        // If returnBit fails it returns null, and the QR code is then built with a null logo.
        if (loginImg != null && !loginImg.equals("")){
            new Thread(() -> {
                mBitmap = returnBit(loginImg);
                Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(url, 500, mBitmap);
                // ImageView may only be changed on the UI thread, hence the post back from the
                // worker thread.
                HttpUtils.runOnUiThread(() -> qrCode.setImageBitmap(bitmap));
            }).start();
        }else{
            // super.getResources() is the fragment's resources, which require the fragment to be
            // attached.
            mBitmap = BitmapFactory.decodeResource(super.getResources(), R.mipmap.share_logo_icon);
            Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(url, 500, mBitmap);
            GlideUtils.load(mContext, bitmap, qrCode);
        }

    }




    /**
     * Writes the bitmap as a JPEG at quality 100 on an IO thread and shows a confirmation dialog
     * on success. Below API 29 it writes straight into DCIM/Camera and registers the file with
     * MediaStore. From API 29 it stages the file in the app's own Pictures folder, copies it into
     * a new MediaStore entry under Pictures/, and deletes the staging copy.
     */
    private void saveBitmap2Gallery(Bitmap bitmap) {
        ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {

            @Nullable
            @Override
            public Object doInBackground() throws Throwable {

                // The millisecond time in the name gives each save made in a different millisecond
                // its own file.
                String fileName = "telsalix" + System.currentTimeMillis() + ".jpg";
                File file = null;
                OutputStream os = null;
                FileOutputStream fos = null;
                ContentValues values;
                // API 29 is the level that added MediaStore RELATIVE_PATH and limited direct
                // writes to shared external storage.
                if (Build.VERSION.SDK_INT < 29) {

                    String saveDir = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

                    try {
                        file = new File(saveDir, fileName);
                        String savePath = file.toString();

                        fos = new FileOutputStream(savePath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                    }
                    //保存图片后发送广播通知更新数据库
                    values = new ContentValues();
                    // The inserted row points at the file written above through its DATA path, and
                    // the scan broadcast asks the media scanner to index it.
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    getActivity().sendBroadcast(intent);
                } else {

                    // The app-specific directory needs no storage permission; the file here only
                    // stages the bytes for the copy below.
                    File folder = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    file = new File(folder, fileName);
                    String filePath = file.toString();

                    FileOutputStream fos2 = new FileOutputStream(filePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos2);
                    values = new ContentValues();
                    values.put(MediaStore.Images.Media.DESCRIPTION, "This is an qr image");
                    // DISPLAY_NAME receives the full staging path, not just the file name.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, filePath);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.TITLE, "Image.jpg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");

                    ContentResolver resolver = getActivity().getContentResolver();
                    Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    BufferedInputStream bis = null;
                    try {
                        bis = new BufferedInputStream(new FileInputStream(file));
                        // When insert returns null no output stream is opened and nothing is
                        // copied, but the staging file is still deleted in finally.
                        os = (insertUri != null) ? resolver.openOutputStream(insertUri) : null;
                        if (os != null) {
                            // Copies in 4 KB chunks until read returns -1 at end of file.
                            byte[] buffer = new byte[1024 * 4];
                            int len;
                            while ((len = bis.read(buffer)) != -1) {
                                os.write(buffer, 0, len);
                            }
                            os.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        closeIO(os, bis);
                        file.delete();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {

                // The button can only be restyled after show(), because getButton returns the
                // button only once the dialog has been created.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setMessage("海报已经保存到相册，赶快去分享给好友吧！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();

                //设置文字的位置
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Centres the button text, colours it red and stretches the positive button across
                // the full dialog width.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                button.setTextColor(Color.RED);
                //设置按钮位置
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                button.setLayoutParams(layoutParams);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

    /**
     * Closes each non-null argument in order. An IOException from one close is printed and ends
     * the loop, so later arguments are not closed; a null array returns at once.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves bmp as a timestamped JPEG in a folder under the external storage root on the calling
     * thread. It then adds a copy to the gallery with insertImage, sends a media scan broadcast
     * and shows the same confirmation dialog as saveBitmap2Gallery.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {

        PermisionUtil.verifyStoragePermissions(getActivity());

        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage with a file path reads that file and adds its own copy to the gallery,
            // titled with fileName.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName)));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage("海报已经保存到相册，赶快去分享给好友吧！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();

        //设置文字的位置
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Same restyling as in saveBitmap2Gallery: centred red text on a full-width positive
        // button, applied after show().
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        button.setTextColor(Color.RED);
        //设置按钮位置
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        button.setLayoutParams(layoutParams);

    }

    // 将字符串进行 GBK 编码

    private void encodeUrl(String url) {
        // Encodes each non-ASCII character as its GBK bytes, so one Chinese character becomes two
        // %XX escapes and a space becomes "+". On failure mUrl keeps its previous value.
        try {
            mUrl = URLEncoder.encode(url, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    // 从网络地址获取图片的 Bitmap

    private Bitmap returnBit(String url) {

        // Downloads and decodes the image on the calling thread, so it must run off the main
        // thread, as getLoginImg does. decodeStream returns null for data it cannot decode.
        Bitmap bitmap = null;
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            // The result is null when the URL is malformed, the connection fails or decoding
            // fails.
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //分享记录
    private void setSharingRecords() {
        // Sends a GET to the base URL with the session id and the parameters ReqBean.toMap builds
        // for "dd_Sharing_records.lg". The true flag makes OkGo replace any parameter with the
        // same key.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())           // 请求方式和请求url
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params(ReqBean.toMap("dd_Sharing_records.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // Nothing follows the hasExist check, so the response has no effect on
                        // this screen.
                        if (!hasExist()) return;
                    }
                });
    }
}
