/*
 * Displays one web page under a themed toolbar, with a share board and a left-edge swipe to close.
 * The page data, a ConsultationBean with title, URL, image and text, comes either from a network
 * fetch keyed by the "h5" extra or directly from the serialized "bean" extra; only after it is set
 * does initView build the WebView, load the URL and create the share listener. Share clicks turn
 * the bean into a web link for the chosen platform, onDestroy tears the WebView down, and back
 * navigation may restart the main screen depending on the isAuxiliary extra.
 */
package com.telsalix.appbusinessschool.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telsalix.appbusinessschool.module.bean.ConsultationBean;
import com.telsalix.appbusinessschool.module.bean.ConsultationDetailsBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.utils.module.ThemeUtils;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import tao.jd.hdcp.main.R;

/**
 * Other modules open this screen through ARouter by this path.
 */
@Route(path = "/bsh5/activity")
public class H5Activity extends SwipeBackActivity {

    @BindView(R.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(2131427893)
    TextView toolbarTitle;
    @BindView(2131427892)
    RelativeLayout toolbar;
    @BindView(R.id.back_tv)
    TextView backTv;

    /**
     * Not bound from the layout: initView creates it and adds it to commonProblemWb, so it is null
     * until the bean is available, which is why onDestroy checks it.
     */
    WebView mWebView;
    @BindView(R.id.common_problem_wb)
    LinearLayout commonProblemWb;

    private SwipeBackLayout mSwipeBackLayout;

    private ConsultationBean bean;
    private UMShareListener umShareListener;

    private int isAuxiliary;//判断  0  不需要返回首页 1 跳首页的话  需要返回首页的Tab
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSwipeBackEnable(true);
        // Only a drag that starts within the left edge zone, sized 200, closes the screen.
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        mSwipeBackLayout.setEdgeSize(200);

        setContentView(com.telsalix.appbusinessschool.module.R.layout.h5_layout);
        // Binding has to follow setContentView because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        // API 19 to 22 get a status bar alpha of 150; all other levels, including those below 19,
        // get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 150, null);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }

        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // A status bar style of "0" selects light mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }


        // Defaults to 0 when the extra is absent; only 1 changes back navigation.
        isAuxiliary = getIntent().getIntExtra("isAuxiliary",0);
        //请求
        if (getIntent().getStringExtra("h5") != null && !getIntent().getStringExtra("h5").equals("")) {
            // Fetches the page details by the "h5" id, with the request tagged by this activity;
            // the bean is filled only when the response arrives.
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("id", getIntent().getStringExtra("h5"))
                    .params(ReqBean.toMap(" dd_go_to_news.lg"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // The response can arrive after the activity is gone; isDestroyed
                            // needs API 17, so older levels check the fragment manager's destroyed
                            // flag instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (isDestroyed()) {
                                    return;
                                }
                            } else {
                                if (getSupportFragmentManager().isDestroyed()) {
                                    return;
                                }
                            }
                            // The data field carries JSON text that Gson parses a second time; its
                            // getList() result is the ConsultationBean used for display and
                            // sharing.
                            String result = response.body().getResponse().getData();
                            ConsultationDetailsBean bean = new Gson().fromJson(result, ConsultationDetailsBean.class);

                            // bean stays null until this runs, so share clicks before loading are
                            // ignored.
                            H5Activity.this.bean = bean.getList();
                            initView();
                        }
                    });
        } else {
            // Without an "h5" id the caller supplies the bean directly, so the view is built at
            // once.
            bean = (ConsultationBean) getIntent().getSerializableExtra("bean");
            initView();
        }
    }

    private void initView() {
        toolbarTitle.setText(bean.getSave_title());
        // Created in code with the application context and attached to the container below.
        mWebView = new WebView(getApplicationContext());
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);

        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Maps densityDpi to a default zoom: 240, 320 and 213 give FAR, 120 gives CLOSE, and 160
        // or any other value gives MEDIUM; for example a density of 480 falls through to MEDIUM.
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }


        mWebView.loadUrl(bean.getUrl());

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());

        commonProblemWb.addView(mWebView);

        // Only a successful share gives feedback, a toast with the platform name; start, error and
        // cancel do nothing.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(H5Activity.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
    }


    /**
     * The handler tells the two views apart by comparing getId() with the module's go_back_main
     * and share_layout ids.
     */
    @OnClick({2131427602, 2131427804})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.telsalix.appbusinessschool.module.R.id.go_back_main) {
            finish();
        } else if (i == com.telsalix.appbusinessschool.module.R.id.share_layout) {
            // The board lists only the WEIXIN, WEIXIN_CIRCLE and QQ platforms, and the chosen one
            // is passed straight to share().
            new ShareAction(H5Activity.this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            if (bean == null) {
                                return;
                            }
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                share(bean, SHARE_MEDIA.WEIXIN);
                            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                share(bean, SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else if (share_media == SHARE_MEDIA.QQ) {
                                share(bean, SHARE_MEDIA.QQ);
                            }
                        }
                    }).open();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // From API 17 on, the superclass callback is skipped once the activity is destroyed; on
        // older levels it always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * 分享
     */
    private void share(ConsultationBean bean, SHARE_MEDIA shareMedia) {
        //小图片
        UMImage image = new UMImage(H5Activity.this, bean.getSave_img());
        // The image serves as its own thumbnail and uses the QUALITY compress style.
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        // The shared link is the URL the WebView loaded, titled and described from the bean.
        UMWeb web = new UMWeb(bean.getUrl());
        //标题：
        web.setTitle(bean.getSave_title());
        web.setThumb(image);  //缩略图
        web.setDescription(bean.getSave_content());
        // Each share builds a new ShareAction aimed at a single platform, reporting to the
        // listener created in initView.
        new ShareAction(H5Activity.this).setPlatform(shareMedia).withMedia(web).setCallback(umShareListener).share();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its container before being stopped, cleared and
            // destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();

            // Share resources are released only inside this branch, that is only when initView has
            // run.
            UMShareAPI.get(H5Activity.this).release();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, an isAuxiliary of 1 starts the main route in a new task
        // that clears the existing one, leaving it as the only screen.
        if (isAuxiliary == 1) {
            ARouter.getInstance()
                    .build("/main/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
            finish();
        }
    }
}
