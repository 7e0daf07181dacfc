/*
 * Shows a product-sharing screen. It takes a ShopBean from the launching intent, lays its small
 * images out in a one-row grid where each image can be selected, and chains three server requests
 * that fill in the promotion link, the share text and the commission rules. initData starts the
 * chain with getPddUrl, and each success callback starts the next step. The loading dialog opened
 * in getPddUrl is closed in getCommissionRules, where a failed rules reply also closes the screen.
 * The click handler uses the shared state these steps fill (url, invite_team, earn_commission,
 * commissionRulesBean, beans) to copy text, switch the share text, save the selected images, or
 * insert them into the media store and hand their URIs to a share intent.
 */
package com.telsalix.index.module.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.ShopBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.share.ShareCopywritingAdapter;
import com.telsalix.index.module.bean.index1.DdGetTkUrlBean;
import com.telsalix.index.module.bean.share.CommissionRulesBean;
import com.telsalix.index.module.bean.share.ShareImageBean;
import com.telsalix.index.module.bean.share.SharingCopywritersBean;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.PreservationUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ThreadPoolUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import tao.jd.hdcp.main.R;

public class PDDShareDetailActivity extends BaseActivity {
    @BindView(R.id.copy_content)
    TextView copyContent;
    @BindView(R.id.head_monry_tv)
    TextView headMonryTv;
    @BindView(R.id.gv)
    GridView gv;
    private ShopBean mData;
    /**
     * Holds one entry per small image of mData, in the same order, so index i in beans and in
     * mData.getSmall_images() names the same picture. The select flag decides which images the
     * share and save actions use.
     */
    private List<ShareImageBean> beans;
    private ShareCopywritingAdapter shareCopywritingAdapter;
    @BindView(R.id.earn_commission_img)
    ImageView earnCommissionImg;
    @BindView(2131428005)
    RelativeLayout toolbar;
    @BindView(2131428006)
    TextView toolbarTitle;
    @BindView(R.id.back_tv)
    IconFontTextview backTv;
    private String earn_commission;
    private String invite_team;
    /**
     * Starts true and flips on each earn_commission click, choosing which of the two share texts
     * that click writes and which icon it shows.
     */
    private boolean isInvitationCode = true;
    @BindView(R2.id.preservation)
    TextView preservation;
    /**
     * Media store URIs of the images prepared by the last share action. Each share click rebuilds
     * the list from empty on the IO thread.
     */
    private ArrayList<Uri> uris;
    /**
     * Promotion link from the pdd_tuiguang reply. It replaces the #url# placeholder in both share
     * texts and is what the copy-link action puts on the clipboard, so it is set before
     * getCopywriters runs.
     */
    private String url;
    private CommissionRulesBean commissionRulesBean;
    @BindView(R2.id.question_mark_tv)
    IconFontTextview questionMarkTv;
    private String search_id;
    @BindView(R2.id.question_mark)
    LinearLayout questionMark;
    /**
     * Help page address from the theme array bean. The question mark entry is made visible only
     * when this is non-empty, and the same value is passed to H5Activity.
     */
    private String url2="";
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.index.module.R.layout.pdd_share_detail_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        url2 = ThemeUtils.getArrayBean(this).getUrl2();
        if(!(url2.equals(""))){
            questionMark.setVisibility(View.VISIBLE);
        }
        // The caller must put a ShopBean under the ApplicationKeys.DATA name, because almost every
        // method below reads mData. search_id is forwarded unchanged to the copywriting request.
        mData = (ShopBean) getIntent().getSerializableExtra(ApplicationKeys.DATA.name());
        search_id = getIntent().getStringExtra("search_id");
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // Theme colors are applied only when a theme bean exists; otherwise the layout's own
        // colors stay.
        if (themeBean != null) {
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));//背景颜色修改
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            questionMarkTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                //状态栏样式改成黑色
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        preservation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        toolbarTitle.setText("商品分享");
        // Every 赚 character is removed from the commission string before it is appended to the
        // label, e.g. "赚3.50" becomes "3.50".
        headMonryTv.setText("奖励收益预估可赚：" + mData.getCommission().replace("赚", ""));
        beans = new ArrayList<ShareImageBean>();//集合数据保存商品图
        // Every image starts selected, so a share or save done right after opening uses all of
        // them.
        for (int i = 0; i < mData.getSmall_images().size(); i++) {
            ShareImageBean bean = new ShareImageBean();
            bean.setImg(mData.getSmall_images().get(i));
            bean.setSelect(true);
            beans.add(bean);
        }
        // The grid is built before the network chain starts, so the images are laid out while the
        // loading dialog is up.
        setGridView();
        getPddUrl();
    }

    /**
     * @Description : 获取商品推广链接
     */
    private void getPddUrl() {
        // The dialog opened here is dismissed in getCommissionRules, the last step of the chain.
        DialogUtil.getInstance().diaLogShow(this, "加载中....");
        ReqBean reqBean = new ReqBean();
        // request bean
        reqBean.setApi("pdd_tuiguang.lg");
        reqBean.setId(mData.getId());
        reqBean.setBSphpSeSsL(SharePreferenceUitls.getSession());
        (OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this))
                .params(ReqBean.toMap(reqBean), true)
                .execute(new JsonCallback<RespBean>() {

                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        DdGetTkUrlBean bean = RespBean.fromJson(response, DdGetTkUrlBean.class);
                        // A null parse result closes the screen. On success the link is stored
                        // first, because the share text fetched next has its #url# placeholder
                        // filled from it.
                        if (bean != null) {
                            url = bean.getOurl();
                            getCopywriters();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * @Description : 获取分享文案
     */
    private void getCopywriters() {

        ReqBean reqBean = new ReqBean();
        // request bean
        reqBean.setApi("pdd_Sharing_Copywriters.lg");
        reqBean.setId(mData.getId());
        reqBean.setSearch_id(search_id);
        reqBean.setBSphpSeSsL(SharePreferenceUitls.getSession());
        (OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this))
                .params(ReqBean.toMap(reqBean), true)
                .execute(new JsonCallback<RespBean>() {

                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        SharingCopywritersBean bean = RespBean.fromJson(response, SharingCopywritersBean.class);
                        if (bean != null) {
                            invite_team = bean.getList().getInvite_team();
                            earn_commission = bean.getList().getEarn_commission();
                            // The invite_team text is shown first. Its #url# placeholder becomes
                            // the promotion link, and each two-character backslash-n sequence sent
                            // by the server becomes a real line break.
                            copyContent.setText(invite_team.replace("#url#", url).replace("\\n", "\n"));
                            // The rules request is sent only after the text has arrived; its
                            // callback closes the loading dialog.
                            getCommissionRules();
                        }
                    }
                });
    }


    /**
     * @Description : 设置GridView
     */
    private void setGridView() {
        // Each image gets its own column, so the grid is a single row whose width grows with the
        // number of images.
        int size = mData.getSmall_images().size();
        //获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 按屏幕密度设置GridView宽度
        float density = dm.density;//屏幕密度（0.75 / 1.0 / 1.5）像素点的大小
        // Each column takes 100 dp plus 4 dp of room, converted to pixels by the screen density.
        // For 3 images at density 2.0, the grid is 3 × 104 × 2 = 624 px wide and each column is
        // 200 px.
        int gridviewWidth = (int) (size * (100 + 4) * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);//设置布局参数
        gv.setLayoutParams(params);//设置GridView所占LinearLayout的位置
        int itemWidth = (int) (100 * density);//计算条目空间
        gv.setColumnWidth(itemWidth); // 设置列表项宽
        // The spacing is given in raw pixels and is not scaled by density.
        gv.setHorizontalSpacing(5); // 设置条目间距
        gv.setStretchMode(GridView.NO_STRETCH);//条目大小固定
        gv.setNumColumns(size); // 设置列数量=条目数=列表项数
        shareCopywritingAdapter = new ShareCopywritingAdapter(this, beans, new ShareCopywritingAdapter.ShareCallback() {
            @Override
            public void btn1(int position) {
                // Flips the tapped item's select flag and hands the same list back to the adapter
                // to redraw; the image list itself does not change.
                if (beans.get(position).getSelect()) {
                    beans.get(position).setSelect(false);
                } else {
                    beans.get(position).setSelect(true);
                }
                shareCopywritingAdapter.setData(beans);
            }
        });
        gv.setAdapter(shareCopywritingAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> {
            // Opens a full-size preview of all the small images, starting at the tapped position,
            // with downloads going to the TelsaLix/Download folder.
            ImagePreview.getInstance().setContext(PDDShareDetailActivity.this)
                    .setFolderName("TelsaLix/Download")
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(position)
                    // 需要预览图片的大图url
                    .setImageList(mData.getSmall_images())
                    .setEnableDragClose(true)
                    .start();
        });
    }

    @OnClick({R2.id.go_back_main, R2.id.wechat, R2.id.qq, R2.id.earn_commission, R2.id.rule_tv, R2.id.preservation,
            R2.id.more, R2.id.copy_word, R2.id.copy_tv,R2.id.question_mark})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.telsalix.index.module.R.id.go_back_main) {
            finish();//返回
        } else if (id == com.telsalix.index.module.R.id.wechat) {
            // Runs on an IO thread because Glide's submit().get() blocks until each bitmap has
            // loaded.
            ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
                @Nullable
                @Override
                public Object doInBackground() {
                    uris = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        try {
                            // Only selected images are loaded, and i indexes both beans and
                            // mData.getSmall_images(). A load that throws is logged and skipped,
                            // so uris can hold fewer entries than there are selected images.
                            if (beans.get(i).getSelect()) {
                                Bitmap bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();
                                // insertImage writes the bitmap into the shared image store and
                                // returns its content URI as a string, which the receiving app can
                                // then open.
                                String file = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                                uris.add(Uri.parse(file));
                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sends the URIs to the activity named by this package and class pair through
                    // shareWechatFriend, which also reports the share to the server.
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
            });
        } else if (id == com.telsalix.index.module.R.id.qq) {
            ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
                @Nullable
                @Override
                public Object doInBackground() {
                    uris = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        try {
                            if (beans.get(i).getSelect()) {
                                Bitmap bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();
                                String file = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                                uris.add(Uri.parse(file));
                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Follows the same flow as the wechat branch; only the target package and
                    // class differ.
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
            });
        } else if (id == com.telsalix.index.module.R.id.earn_commission) {
            // Clicks alternate between two states. A true flag writes the invite_team text and the
            // selected icon; a false flag writes the earn_commission text and the unselected icon.
            // Because invite_team is already on screen after getCopywriters, the first click
            // changes only the icon.
            if (isInvitationCode) {
                copyContent.setText(invite_team.replace("#url#", url).replace("\\n", "\n"));//设置分享文本
                earnCommissionImg.setImageResource(com.telsalix.index.module.R.mipmap.dx_share_img_icon_sel);
                isInvitationCode = false;
            } else {
                copyContent.setText(earn_commission.replace("#url#", url).replace("\\n", "\n"));//设置分享文本
                earnCommissionImg.setImageResource(com.telsalix.index.module.R.mipmap.share_unselected_icon);
                isInvitationCode = true;
            }
        } else if (id == com.telsalix.index.module.R.id.copy_word) {//复制链接
            // Type 2 copies the bare promotion link, while copy_tv below uses type 1 to copy the
            // displayed share text.
            copyContent(2);
        } else if (id == com.telsalix.index.module.R.id.more) {//更多
            ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
                @Nullable
                @Override
                public Object doInBackground() {
                    uris = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        try {
                            if (beans.get(i).getSelect()) {
                                Bitmap bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();
                                String file = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                                uris.add(Uri.parse(file));
                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The second setAction replaces the first, so the intent carries
                    // ACTION_SEND_MULTIPLE with the URI list as EXTRA_STREAM. No component is set,
                    // so the chooser offers any app that accepts it, and unlike the wechat and qq
                    // branches no share record is sent.
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/png");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//读写权限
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
        } else if (id == com.telsalix.index.module.R.id.copy_tv) {
            copyContent(1);
        } else if (id == com.telsalix.index.module.R.id.rule_tv) {
            // Shows the guize0 text from the rules parsed in getCommissionRules.
            ToastUtils.center(this, commissionRulesBean.getCommission_rules().getGuize0());
        } else if (id == com.telsalix.index.module.R.id.preservation) {//保存
            ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
                @Override
                @Nullable
                public Object doInBackground() {
                    // Loads the same selected images as the share branches but writes them through
                    // PreservationUtil instead of insertImage, so no URI list is built.
                    for (int i = 0; i < beans.size(); i++) {
                        try {
                            if (beans.get(i).getSelect()) {
                                Bitmap bitmap = Glide.with(mContext).asBitmap().load(mData.getSmall_images().get(i)).submit().get();
                                PreservationUtil.saveBitmap2Gallery(PDDShareDetailActivity.this, bitmap, false);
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
                    // The confirmation is shown from onSuccess, after doInBackground has returned,
                    // so it appears once every selected image has been tried, including any whose
                    // load threw.
                    AlertDialog dialog = new AlertDialog.Builder(PDDShareDetailActivity.this).setMessage("海报已经保存到相册，赶快去分享给好友吧！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
                    dialog.show();
                    // The button is restyled after show(), because AlertDialog creates its buttons
                    // only when shown. The cast takes the button's layout params to be
                    // LinearLayout params, which are then set to full width, centered, with red
                    // text.
                    Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)  b.getLayoutParams();
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    b.setTextColor(Color.RED);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    b.setLayoutParams(params);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFail(Throwable t) {
                }
            });

        }else if (id == com.telsalix.index.module.R.id.question_mark) {//打开说明页面
            // Opens the help page, passing url2 under the "h5" extra.
            Intent intent = new Intent(mContext, H5Activity.class);
            intent.putExtra("h5", url2);
            mContext.startActivity(intent);
        }
    }

    /**
     * @Description ：佣金规则说明接口
     */
    private void getCommissionRules() {
        (OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this))
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params(ReqBean.toMap("dd_Commission_rules.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The reply's data string is parsed with Gson into CommissionRulesBean,
                        // and a code of 1 counts as success.
                        String data = response.body().getResponse().getData();
                        Gson gson = new Gson();
                        commissionRulesBean = gson.fromJson(data, CommissionRulesBean.class);
                        // Both branches dismiss the loading dialog. On failure the server's msg is
                        // toasted, or a fixed failure text when parsing gave null, and the screen
                        // finishes.
                        if (commissionRulesBean != null && commissionRulesBean.getCode() == 1) {
                            DialogUtil.getInstance().diaLogDismiss();
                        } else {
                            DialogUtil.getInstance().diaLogDismiss();
                            ToastUtils.makeText(PDDShareDetailActivity.this, commissionRulesBean != null ? commissionRulesBean.getMsg() : "加载失败", Toast.LENGTH_SHORT);
                            finish();
                        }
                    }
                });
    }

    /**
     * Type 1 copies the displayed share text, and any other value copies url. Either way the
     * copied value is also saved under COPY_PASSWORD before it goes to the clipboard, so the saved
     * value and the clipboard match.
     */
    private void copyContent(int type) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData;
        if (type == 1) {
            SharePreferenceUitls.put(mContext, ApplicationKeys.COPY_PASSWORD.name(), copyContent.getText().toString());
            mClipData = ClipData.newPlainText(null, copyContent.getText().toString());
        } else {
            SharePreferenceUitls.put(mContext, ApplicationKeys.COPY_PASSWORD.name(), url);
            mClipData = ClipData.newPlainText(null, url);
        }
        // 将ClipData内容放到系统剪贴板里。
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        ToastUtils.makeText(mContext, "复制成功！", Toast.LENGTH_SHORT);
    }

    /**
     * Reports a share to the server using the stored session and ignores the reply.
     * shareWechatFriend is the only caller.
     */
    private void setSharingRecords() {
        (OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this))
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params(ReqBean.toMap("dd_Sharing_records.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {

                    }
                });
    }

    //指定目标应用分享
    private void shareWechatFriend(String packname, String classname, ArrayList<Uri> uris) {
        // The record request is sent before the intent starts, whether or not the user goes on to
        // complete the share.
        setSharingRecords();
        Intent intent = new Intent();
        ComponentName comp;
        comp = new ComponentName(packname, classname);
        // The component fixes the receiving activity by package and class name. The action ends as
        // ACTION_SEND_MULTIPLE because the second setAction replaces the first, and the intent is
        // then wrapped in createChooser with a title.
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//读写权限
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(intent, "分享"));
    }
}
