/*
 * Shows a paged list of daily sharing posters and copywriting. Each item can be shared as an image
 * or as text, its text copied, its poster saved, or an image previewed. initData binds the adapter
 * first and then calls getLoginImg, because getLoginImg may hand the invite QR code straight to
 * the adapter. The QR code is held in qrCodeWithLogo and pushed to the adapter through setQrCode.
 * Paging uses page and type the same way as the consultation list: refresh and onResume reload
 * page 1 and replace the list, load-more appends, and page advances only after a successful,
 * non-empty reply.
 */
package com.telsalix.appbusinessschool.module.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.adapter.DailySharingFragmentAdapter;
import com.telsalix.appbusinessschool.module.bean.DailySharingBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.BitMap;
import com.telsalix.utils.module.PreservationUtil;
import com.telsalix.utils.module.QRCodeUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailySharingFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;


    /**
     * QR code built by QRCodeUtil.createQRCodeWithLogo from url and a logo bitmap. getLoginImg
     * writes it, possibly from a background thread, and hands it to the adapter on the UI thread.
     */
    Bitmap qrCodeWithLogo;
    DailySharingFragmentAdapter adapter;
    private int page = 1;
    private int type = 0;
    /**
     * Invite link encoded into the QR code; getLoginImg sets it from the saved user info.
     */
    private String url = "";
    /**
     * Logo image address from the saved user info. A value of "" makes getLoginImg build the QR
     * code from the bundled share_logo_icon.
     */
    private String loginImg = "";
    private int width;
    private UMShareListener umShareListener;
    private String session;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.daily_sharing_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        session = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SEESION.name(), "");
        initView();
        getLoginImg();

        initOnclick();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // qrCodeWithLogo is still null the first time this runs, because getLoginImg runs after
        // initView; the finished code reaches the adapter later through setQrCode.
        adapter = new DailySharingFragmentAdapter(mContext, new ArrayList<>(), new DailySharingFragmentAdapter.ShareCallback() {

            @Override
            public void sharebtn(DailySharingBean bean, Bitmap qrCode) {
                // By default the extra board button copies the text. When the item has a poster
                // image (save_img is not ""), the button switches to saving the poster. The label
                // is also passed as the button keyword that onclick matches below.
                String saave1 = "保存文案";
                String saved2 = "copy_copywriting";
                if (!bean.getSave_img().equals("")) {
                    saave1 = "保存海报";
                    saved2 = "save_poster";
                }
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .addButton(saave1, saave1, saved2, saved2).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The three platforms go through share(). The extra button is recognised
                        // by its keyword, which addButton set to the same label string.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            share(bean, qrCode, SHARE_MEDIA.WEIXIN);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            share(bean, qrCode, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            share(bean, qrCode, SHARE_MEDIA.QQ);
                        } else if (snsPlatform.mKeyword.equals("保存文案")) {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText(null, bean.getSave_Copywriting());
                            // 将ClipData内容放到系统剪贴板里。
                            if (cm != null) {
                                cm.setPrimaryClip(mClipData);
                            }
                            // Besides going to the system clipboard, the text is stored in
                            // preferences under COPY_PASSWORD, replacing any earlier copy.
                            SharePreferenceUitls.put(mContext, ApplicationKeys.COPY_PASSWORD.name(), bean.getSave_Copywriting());
                            ToastUtils.makeText(mContext, "保存成功！", Toast.LENGTH_SHORT);
                        } else if (snsPlatform.mKeyword.equals("保存海报")) {
                            // Saves the bitmap that the adapter passed for this item to the
                            // gallery.
                            PreservationUtil.saveBitmap2Gallery(getActivity(), qrCode, true);
                        }
                    }
                }).open();
            }

            @Override
            public void showImage(Bitmap bitmap) {
                // ImagePreview is given a file URL, so the bitmap is written to a file first. If
                // that fails or the fragment has no activity, nothing is shown.
                File file = PreservationUtil.compressImage(getActivity(), bitmap);
                if (getActivity() == null || file == null) {
                    return;
                }
                try {
                    // Opens a single-image preview at index 0 that can be dragged closed and has a
                    // download button saving into "ShareApp/Download".
                    ImagePreview.getInstance()
                            .setContext(getActivity())
                            .setFolderName("ShareApp/Download")
                            .setIndex(0)
                            .setEnableDragClose(true)
                            .setShowDownButton(true)
                            .setImage(String.valueOf(file.toURI().toURL()))
                            .start();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            //处理 复制到剪贴板
            @Override
            public void copytext(String text) {

                // Board for a text item, with only WeChat and a copy button. WeChat receives the
                // raw text, and the button copies it in the same way as the poster board's copy
                // button.
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN).addButton("保存文案", "保存文案", "copy_copywriting", "copy_copywriting").setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(getActivity())
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withText(text)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (snsPlatform.mKeyword.equals("保存文案")) {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText(null, text);
                            // 将ClipData内容放到系统剪贴板里。
                            if (cm != null) {
                                cm.setPrimaryClip(mClipData);
                            }
                            SharePreferenceUitls.put(mContext, ApplicationKeys.COPY_PASSWORD.name(), text);
                            ToastUtils.makeText(mContext, "保存成功！", Toast.LENGTH_SHORT);
                        }
                    }
                }).open();
            }
        }, qrCodeWithLogo);
        rv.setAdapter(adapter);
    }

    private void share(DailySharingBean bean, Bitmap qrCode, SHARE_MEDIA media) {
        // Items without a poster image share only their copywriting as plain text, through
        // SHARE_MEDIA.WEIXIN.
        if (bean.getSave_img().equals("")) {
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText(bean.getSave_Copywriting())
                    .setCallback(umShareListener)
                    .share();
            return;
        }
        //图片分享
        UMImage image = new UMImage(mContext, qrCode);
        image.setThumb(image);
        new ShareAction(getActivity())
                .setPlatform(media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 获取登陆信息
     */
    private void getLoginImg() {
        // ME_INFO holds the logged-in user as JSON. When it is empty, the invite url gets no
        // invitation code and loginImg keeps its current value.
        String loginResult = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ME_INFO.name(), "");
        if (!loginResult.equals("")) {
            StateBean stateBean = new Gson().fromJson(loginResult, StateBean.class);
            // The user's invitation code is appended as the value of the yq query parameter.
            url = "https://api.invite-host.example/yq/index.html?yq=" + stateBean.getUser_Invitation();
            loginImg = stateBean.getLogoImg();
        } else {
            url = "https://api.invite-host.example/yq/index.html?yq=";
        }
        //返回一个二维码
        if (!loginImg.equals("")) {
            final Resources resources = getResources();
            new Thread(() -> {
                Bitmap bitmap = BitMap.getInstance().returnBitMap(loginImg);
                // Logo fallback order: first a fresh download, which is also cached in
                // preferences; then the cached copy under QRCODE_BITMAP; then the bundled
                // share_logo_icon.
                if (bitmap != null) {
                    SharePreferenceUitls.put(mContext, ApplicationKeys.QRCODE_BITMAP.name(), bitmap);
                } else if ((Bitmap) SharePreferenceUitls.get(mContext, ApplicationKeys.QRCODE_BITMAP.name(), null) != null) {
                    bitmap = (Bitmap) SharePreferenceUitls.get(mContext, ApplicationKeys.QRCODE_BITMAP.name(), null);
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, R.mipmap.share_logo_icon, null);
                }
                qrCodeWithLogo = QRCodeUtil.createQRCodeWithLogo(url, 500, bitmap);
                // The thread may finish after the fragment has left its activity. In that case the
                // code stays in qrCodeWithLogo but is not pushed to the adapter.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setQrCode(qrCodeWithLogo);
                        }
                    });
                }
            }).start();
        } else {
            // With no remote logo, the QR code is built synchronously on the calling thread and
            // pushed straight to the adapter, so the adapter must already exist.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo_icon, null);
            qrCodeWithLogo = QRCodeUtil.createQRCodeWithLogo(url, 500, bitmap);
            adapter.setQrCode(qrCodeWithLogo);
        }
    }


    /**
     * Compresses a bitmap as JPEG until it is no more than about 500 KB, writes it to external
     * storage under a timestamp name and returns the File, even when writing failed.
     */
    public static File compressImage(Bitmap image) {
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //第一个参数：图片的格式
        //第二个参数：图片的压缩质量（0-100，100压缩值最小）
        //第三个参数：在flush（）,或者close()方法前写入OutputStream的压缩数据（一般为字节数组流）
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Size is checked in whole KB by integer division, so 512,999 bytes counts as 500 and ends
        // the loop. Each pass lowers quality by 10, going 100, 90, 80 and so on until the output
        // fits.
        while (baos.toByteArray().length / 1024 > 500) {
            // 重置baos即清空baos
            baos.reset();
            options -= 10;
            // 这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int length = baos.toByteArray().length;
        }
        // The name uses the pattern yyyyMMddHHmmss, so two calls within the same second write to
        // the same file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = sdf.format(new Date(System.currentTimeMillis()));
        //数据压缩好之后，把他写到指定路径
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        try {
            // Write errors are only printed, and the caller still receives the File.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //把ByteArrayOutputStream的内容写入到指定的文件FileOutputStream中去
                fos.write(baos.toByteArray());
                //把流里面的数据全部提交到文件里面
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Snapshots type and page so the callback uses the values this request was sent with.
        final int reqType = type;
        final int reqPage = page;
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .params("page", page)
                .params(ReqBean.toMap("dd_Share_Poster.lg"), true)
                .execute(new JsonCallback<RespBean>() {

                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        //防止找不到fragment,空指针
                        if (!hasExist()) {
                            return;
                        }
                        rv.setVisibility(View.VISIBLE);
                        noNetwork.setVisibility(View.GONE);
                        RespBean.fromJsonArr(response, DailySharingBean.class, new ICallBack<RespBaseBean, DailySharingBean>() {
                            @Override
                            public void callback(RespBaseBean baseBean, List<DailySharingBean> htmlDataList) {
                                // Only a code-1 reply with a non-empty list changes the list and
                                // advances page, so an empty page leaves both as they are.
                                if (baseBean.getCode() == 1 && htmlDataList != null && htmlDataList.size() > 0) {
                                    if (reqType == 0) {
                                        adapter.setDataSource(htmlDataList);
                                        page = reqPage + 1;
                                    } else if (reqType == 1) {
                                        adapter.addDataSource(htmlDataList);
                                        page = reqPage + 1;
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        if (!hasExist()) {
                            return;
                        }
                        // On failure the list is hidden and the noNetwork panel is shown; paging
                        // state is kept.
                        rv.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initOnclick() {

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh also rebuilds the invite QR code, so changed user info or a new logo appears
            // without reopening the screen.
            getLoginImg();
            type = 0;
            page = 1;
            getData();
            smartRefreshLayout.finishRefresh();
        });
        // Load-more keeps the page that the last successful load advanced to. finishLoadMore runs
        // before the reply arrives.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            type = 1;
            getData();
            smartRefreshLayout.finishLoadMore();
        });
        noNetwork.setOnClickListener(v -> {
            // autoRefresh fires the refresh listener, which also rebuilds the QR code.
            smartRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and replaces the shown list.
        type = 0;
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
