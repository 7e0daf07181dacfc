/*
 * Builds a product share screen: the user picks one of two text templates, chooses images from a
 * one-row strip, and then copies text, saves the images to the gallery, or shares them.
 * newInstance stores the product, copywriting, link and rules beans in static fields, and initData
 * then reads those fields to fill the views, so newInstance must run before the fragment's
 * initData. The list of ShareImageBean entries matches the product's small images index by index.
 * Each share or save task reads its select flags on an IO thread to decide which images to load
 * with Glide. The chosen template is saved under COPYWRITING as "1" or "2" and restored on the
 * next open.
 */
package com.telsalix.index.module.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.ShopBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.bean.application.Constants;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.share.ShareCopywritingAdapter;
import com.telsalix.index.module.bean.index1.DdGetTkUrlBean;
import com.telsalix.index.module.bean.share.CommissionRulesBean;
import com.telsalix.index.module.bean.share.ShareImageBean;
import com.telsalix.index.module.bean.share.SharingCopywritersBean;
import com.telsalix.utils.module.PreservationUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThreadPoolUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * ButterKnife binds the annotated views, and its listed click ids all go to onViewClicked;
 * BaseFragment gets the layout from initView(Bundle) and runs setup through initData.
 */
public class ShareCopywritingFragment extends BaseFragment {
    /**
     * These three beans and the link bean below are static, so each newInstance call overwrites
     * them for every instance of this fragment; initView returns early if any of the four is null.
     */
    private static CommissionRulesBean.CommissionRules mcommissionRules;
    private static SharingCopywritersBean.SharingCopywriters mSharingCopywriters;
    private static ShopBean mData;
    @BindView(R2.id.copy_word)
    LinearLayout copyWord;
    @BindView(R2.id.copy_tv)
    TextView copyTv;
    @BindView(R2.id.copy_content)
    TextView copyContent;
    @BindView(R2.id.gv)
    GridView gv;
    @BindView(R2.id.more)
    LinearLayout more;
    @BindView(R2.id.wechat)
    LinearLayout weChat;
    @BindView(R2.id.head_monry_tv)
    TextView headMonryTv;
    @BindView(R2.id.rule_tv)
    TextView ruleTv;
    @BindView(R2.id.guize1)
    TextView guize1;
    @BindView(R2.id.guize2)
    TextView guize2;
    @BindView(R2.id.invite_team_img)
    ImageView inviteTeamImg;
    @BindView(R2.id.invite_team)
    LinearLayout inviteTeam;
    @BindView(R2.id.earn_commission_img)
    ImageView earnCommissionImg;
    @BindView(R2.id.earn_commission)
    LinearLayout earnCommission;
    @BindView(R2.id.qq)
    LinearLayout qq;
    @BindView(R2.id.preservation)
    TextView preservation;
    /**
     * Read from preferences with an empty-string default, and sent as the BSphpSeSsL parameter in
     * setSharingRecords.
     */
    private String session;
    /**
     * Its TKmodel is URL-decoded into decode, and its url fills the #url# placeholder of the
     * earn-commission template.
     */
    private static DdGetTkUrlBean mGetTkUrlBean;
    /**
     * The URL-decoded TKmodel text; copy_word copies only this, and it stays null if initView
     * returned early or decoding threw.
     */
    private String decode;
    /**
     * Content URIs of the selected images after they are inserted into MediaStore; each share task
     * replaces it with a new list.
     */
    private ArrayList<Uri> uris;
    private int THUMB_SIZE = 150;
    private IWXAPI iwxapi;
    /**
     * Written by the background thread started in initView, so it stays null until returnBit
     * finishes, and also stays null if the download fails.
     */
    private Bitmap bitmap;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private ShareCopywritingAdapter shareCopywritingAdapter;
    /**
     * The earn_commission template with #tk# replaced by decode, #url# replaced by the link url,
     * and each literal backslash-n turned into a newline.
     */
    private String earnCommissionText;
    /**
     * One entry per small image in the same order, so beans index i always refers to small_images
     * index i; initView rebuilds it.
     */
    private static List<ShareImageBean> beans;

    /**
     * The beans go into static fields, not fragment arguments, so the returned object holds none
     * of this data itself.
     */
    public static ShareCopywritingFragment newInstance(ShopBean s, SharingCopywritersBean.SharingCopywriters sharingCopywriters, DdGetTkUrlBean getTkUrlBean, CommissionRulesBean.CommissionRules commissionRules) {
        ShareCopywritingFragment fragment = new ShareCopywritingFragment();
        mData = s;
        mSharingCopywriters = sharingCopywriters;
        mGetTkUrlBean = getTkUrlBean;
        mcommissionRules = commissionRules;
        return fragment;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.share_copywriting_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        session = (String) SharePreferenceUitls.get(getContext(), ApplicationKeys.SEESION.name(), "");
        iwxapi = WXAPIFactory.createWXAPI(getContext(), Constants.WECHAT_APP_ID, false);

        initView();

    }

    /**
     * If any bean is missing, the views stay as the layout defines them. Otherwise every image
     * starts selected: with three small images, beans holds three selected entries, and all three
     * are shared unless the user deselects some.
     */
    private void initView() {
        if (mData == null || mSharingCopywriters == null || mcommissionRules == null || mGetTkUrlBean == null) {
            return;
        }
        beans = new ArrayList<>();
        for (int i = 0; i < mData.getSmall_images().size(); i++) {
            ShareImageBean shareImageBean = new ShareImageBean();
            shareImageBean.setImg(mData.getSmall_images().get(i));
            shareImageBean.setSelect(true);
            beans.add(shareImageBean);
        }

        // Underlines the save link's text by replacing its paint flags.
        preservation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // UTF-8 is a charset every Java platform must support, so the catch is only reached in
        // theory; in that case decode and earnCommissionText stay null.
        try {
            decode = URLDecoder.decode(mGetTkUrlBean.getTKmodel(), "UTF-8");

            // The template holds the two characters backslash and n, not a newline; for example
            // "a\\nb" becomes "a" and "b" on two lines.
            earnCommissionText = mSharingCopywriters.getEarn_commission().replace("#tk#", decode).replace("#url#", mGetTkUrlBean.getUrl()).replace("\\n", "\n");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // "1" means the invite-team text and "2" the earn-commission text. Any other value,
        // including the "" default on first open, shows the invite-team text and leaves both icons
        // as the layout set them.
        String s = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.COPYWRITING.name(), "");
        if (s.equals("1")) {
            copyContent.setText(mSharingCopywriters.getInvite_team().replace("\\n", "\n"));
            inviteTeamImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            earnCommissionImg.setImageResource(R.mipmap.share_unselected_icon);
        } else if (s.equals("2")) {
            copyContent.setText(earnCommissionText);
            earnCommissionImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            inviteTeamImg.setImageResource(R.mipmap.share_unselected_icon);
        } else {
            copyContent.setText(mSharingCopywriters.getInvite_team().replace("\\n", "\n"));
        }
        // The download runs off the main thread because Android rejects network I/O on the main
        // thread; the result is assigned to the field from that worker thread.
        new Thread(() -> bitmap = returnBit(mData.getImage())).start();

        // Removes every 赚 character from the commission string before prefixing the label.
        headMonryTv.setText("奖励收益预估可赚：" + mData.getCommission().replace("赚", ""));
        guize1.setText(mcommissionRules.getGuize1());
        guize2.setText(mcommissionRules.getGuize2());

        setGridView();

    }

    /**
     * Lays the grid out as a single horizontal row. At density 2.0 with three images, the width is
     * 104*3*2 = 624 px and each column is 200 px. The three columns plus two 5 px gaps take 610
     * px, so they fit.
     */
    private void setGridView() {
        int size = mData.getSmall_images().size(); //图片数量
        int allWidth = (int) (104 * size * getActivity().getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        gv.setLayoutParams(params);

        gv.setColumnWidth((int) (100 * getActivity().getResources().getDisplayMetrics().density));

        // This value is in pixels, not scaled by density like the widths above.
        gv.setHorizontalSpacing(5);

        gv.setStretchMode(GridView.NO_STRETCH);

        gv.setNumColumns(size); //列数为图片总数，单行横向排列

        // Tapping an item's toggle flips that bean's select flag, then passes the same list back
        // so the adapter redraws it.
        shareCopywritingAdapter = new ShareCopywritingAdapter(getContext(), beans, new ShareCopywritingAdapter.ShareCallback() {
            @Override
            public void btn1(int position) {
                if (beans.get(position).getSelect()) {
                    beans.get(position).setSelect(false);
                } else {
                    beans.get(position).setSelect(true);
                }

                shareCopywritingAdapter.setData(beans);
            }

        });
        gv.setAdapter(shareCopywritingAdapter);

        // Tapping the image itself opens a full-screen preview at that position over all small
        // images, whether or not they are selected.
        gv.setOnItemClickListener((parent, view, position, id) -> ImagePreview.getInstance().setContext(getActivity()).setFolderName("TelsaLix/Download").setIndex(position).setImageList(mData.getSmall_images()).setEnableDragClose(true).start());

    }

    @OnClick({R2.id.copy_word, R2.id.copy_tv, R2.id.more, R2.id.wechat, R2.id.invite_team, R2.id.earn_commission, R2.id.rule_tv, R2.id.qq, R2.id.preservation})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.invite_team) {
            copyContent.setText(mSharingCopywriters.getInvite_team().replace("\\n", "\n"));
            inviteTeamImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            earnCommissionImg.setImageResource(R.mipmap.share_unselected_icon);
            // Saving the choice lets initView restore the same template and icon state on the next
            // open.
            SharePreferenceUitls.put(mContext, ApplicationKeys.COPYWRITING.name(), "1");
        } else if (id == R.id.earn_commission) {
            copyContent.setText(earnCommissionText);
            earnCommissionImg.setImageResource(R.mipmap.dx_share_img_icon_sel);
            inviteTeamImg.setImageResource(R.mipmap.share_unselected_icon);
            SharePreferenceUitls.put(mContext, ApplicationKeys.COPYWRITING.name(), "2");
        } else if (id == R.id.more) {
            // Runs on an IO thread because Glide's submit().get() blocks until the bitmap is
            // loaded.
            ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
                @Nullable
                @Override
                public Object doInBackground() {
                    uris = new ArrayList<>();

                    // A failed load is caught and skipped, so the list keeps selection order: with
                    // images 0 and 2 selected, uris holds two entries, image 0 first.
                    for (int i = 0; i < beans.size(); i++) {
                        try {
                            if (beans.get(i).getSelect()) {
                                Bitmap bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();
                                // insertImage stores the bitmap as a new MediaStore image and
                                // returns its content URI as a string, so every share adds new
                                // gallery entries.
                                uris.add(Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null)));

                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Only the last setAction takes effect, so the intent is ACTION_SEND_MULTIPLE,
                    // which reads the URI list from EXTRA_STREAM.
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/png");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    startActivity(Intent.createChooser(intent, "分享到"));
                    return null;
                }

                @Override
                public void onSuccess(@Nullable Object result) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {

                }
            });
        } else if (id == R.id.wechat) {
            // Loads images the same way as the more button, but sends them to a fixed package and
            // activity through shareWechatFriend.
            ThreadPoolUtils.executeByIo((new ThreadPoolUtils.Task<Object>() {
                @Nullable
                @Override
                public Object doInBackground() {
                    uris = new ArrayList<>();

                    for (int i = 0; i < beans.size(); i++) {
                        try {
                            if (beans.get(i).getSelect()) {
                                Bitmap bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();
                                uris.add(Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null)));

                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // shareWechatFriend also sends a share record to the server before starting
                    // the intent.
                    shareWechatFriend("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", uris);
                    return null;
                }

                @Override
                public void onSuccess(@Nullable Object result) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {

                }
            }));
        } else if (id == R.id.copy_tv) {
            // copy_tv copies the full text currently shown; copy_word copies only decode.
            copyContent(1);
        } else if (id == R.id.copy_word) {
            copyContent(2);
        } else if (id == R.id.rule_tv) {
            // Shows the rules text guize0 in a centered toast.
            ToastUtils.center(getContext(), mcommissionRules.getGuize0());
        } else if (id == R.id.preservation) {

            // Saves each selected image to the gallery one by one through PreservationUtil; no URI
            // list or share intent is built.
            ThreadPoolUtils.executeByIo((new ThreadPoolUtils.Task<Object>() {
                @Nullable
                @Override
                public Object doInBackground() {
                    for (int i = 0; i < beans.size(); i++) {
                        try {

                            if (beans.get(i).getSelect()) {
                                Bitmap _bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();

                                PreservationUtil.saveBitmap2Gallery(getActivity(), _bitmap, false);
                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                    return null;
                }

                @Override
                public void onSuccess(@Nullable Object result) {
                    // The dialog confirms the save and offers a single button that only closes it.
                    AlertDialog alertDialog = new AlertDialog.Builder(ShareCopywritingFragment.this.getActivity()).setMessage("海报已经保存到相册，赶快去分享给好友吧！")
                            .setPositiveButton("确定", (dialog1, which) -> {

                            }).create();
                    alertDialog.show();

                    // getButton gives the button only after show(), so these layout changes must
                    // come after that call. They make the button red, full width and centered.
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    button.setTextColor(Color.RED);
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    button.setLayoutParams(layoutParams);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {

                }
            }));

        } else if (id == R.id.qq) {
            // Same loading loop as the other share buttons, with a different package and activity
            // as the target.
            ThreadPoolUtils.executeByIo((new ThreadPoolUtils.Task<Object>() {
                @Nullable
                @Override
                public Object doInBackground() {
                    uris = new ArrayList<>();

                    for (int i = 0; i < beans.size(); i++) {
                        try {

                            if (beans.get(i).getSelect()) {
                                Bitmap bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();

                                uris.add(Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null)));
                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    shareWechatFriend("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", uris);
                    return null;
                }

                @Override
                public void onSuccess(@Nullable Object result) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {

                }
            }));
        }
    }

    private void setSharingRecords() {
        // Sends a GET to the base URL with the session and the request map built for
        // dd_Sharing_records.lg; tagging it with the activity lets OkGo cancel it by that tag. The
        // response body is not read.
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(getActivity()).params("BSphpSeSsL", session).params(ReqBean.toMap("dd_Sharing_records.lg"), true).execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {

                if (!hasExist()) {
                    return;
                }
            }
        });
    }

    /**
     * Records the share first, then sends the URI list to the named component, wrapped in a
     * chooser with a title.
     */
    private void shareWechatFriend(String source, String targetName, ArrayList<Uri> uris) {
        setSharingRecords();

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(source, targetName);
        intent.setComponent(componentName);
        intent.setAction(Intent.ACTION_SEND);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(intent, "分享"));

    }

    /**
     * Mode 1 copies the displayed text and any other value copies decode; both store the copied
     * text under COPY_PASSWORD, and the toast appears even if no clipboard service was found.
     */
    private void copyContent(int _cp) {

        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData;
        if (_cp == 1) {
            SharePreferenceUitls.put(mContext, ApplicationKeys.COPY_PASSWORD.name(), copyContent.getText().toString());

            mClipData = ClipData.newPlainText(null, copyContent.getText().toString());
        } else {
            SharePreferenceUitls.put(mContext, ApplicationKeys.COPY_PASSWORD.name(), decode);

            mClipData = ClipData.newPlainText(null, decode);
        }

        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }

        ToastUtils.makeText(mContext, "复制成功！", Toast.LENGTH_SHORT);
    }

    /**
     * Returns null for a malformed URL. It also returns null on an I/O error or when BitmapFactory
     * cannot decode the stream, since decodeStream returns null for data it cannot read.
     */
    private Bitmap returnBit(String url) {
        URL imageUrl = null;
        Bitmap bitmap = null;
        try {
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            if (is != null)
                is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
