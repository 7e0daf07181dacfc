/*
 * Hosts a web page in an AgentWeb view under a themed toolbar. initData first colours the toolbar
 * and status bar from the stored theme and reads the URL from the h5 extra. It then lets hdtitle,
 * hdcolor and hdback parameters inside that URL override the title and colours. Finally it builds
 * the web view, replacing its settings object by reflection and exposing a JavaScript bridge named
 * android. Key events go to AgentWeb first, and when the screen was opened with isAuxiliary 1,
 * back navigation restarts the main screen in a fresh task.
 */
package com.telsalix.index.module.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.index.module.WebAppInterface;
import com.telsalix.utils.module.APPUtil;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;

import tao.jd.hdcp.main.R;

@Route(path = "/h5/activity")
public class H5Activity extends BaseActivity {
    private String h5;
    @BindView(R.id.common_problem_wb)
    LinearLayout commonProblemWb;
    @BindView(R.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R.id.share)
    LinearLayout share;

    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.back_tv)
    IconFontTextview backTv;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Set to 1 when launched as an auxiliary entry, in which case onBackPressed reopens the main
     * screen. Defaults to 0 when the extra is absent.
     */
    private int isAuxiliary;
    /**
     * Title taken from the URL's hdtitle parameter. While it stays empty, page titles from the web
     * content fill the toolbar instead.
     */
    private String text = "";

    private AgentWeb mAgentWeb;
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are skipped, leaving the current toolbar text in place.
            if (!TextUtils.isEmpty(title)) {
                if (text.equals("")) {
                    mTitle.setText(title);
                }
            }
        }
    };

    WebView mWebView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.taobao_h5_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean!=null){
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so the
            // theme colours must be valid colour strings such as #RRGGBB.
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            mTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // A statusbarstyle of "0" selects light mode, and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }

        }

        h5 = getIntent().getStringExtra("h5");

        // The colour overrides apply only when a title is present, and they replace the theme
        // colours set above. As written, the hdcolor and hdback patterns need a following &, while
        // the hdtitle pattern runs to the end of the string.
        if (APPUtil.getMatcherStr1(h5, "hdtitle=(.+)") != null && !APPUtil.getMatcherStr1(h5, "hdtitle=(.+)").equals("")) {
            text = APPUtil.getMatcherStr1(h5, "hdtitle=(.+)");
            mTitle.setText(text);
            String color = APPUtil.getMatcherStr1(h5, "hdcolor=(.+?)&");
            if (!TextUtils.isEmpty(color)) {
                mTitle.setTextColor(Color.parseColor(color));
                backTv.setTextColor(Color.parseColor(color));
            }
            String hdback = APPUtil.getMatcherStr1(h5, "hdback=(.+?)&");
            if (!TextUtils.isEmpty(hdback)) {
                toolbar.setBackgroundColor(Color.parseColor(hdback));
            }


        }
        isAuxiliary = getIntent().getIntExtra("isAuxiliary", 0);

        // Must run after h5 is read, because the web view starts loading that URL while it is
        // being built.
        initView();

    }

    private void initView() {


        AgentWeb.AgentBuilder agentBuilder = AgentWeb.with(this);
        Class mClass = agentBuilder.getClass();

        // Swap in custom web settings via reflection, the builder offers no setter for them
        Field field;
        // If the field is not found or cannot be written, the exception is printed and the builder
        // is used without the replacement settings.
        try {
            field = mClass.getDeclaredField("mAgentWebSettings");
            field.setAccessible(true);
            field.set(agentBuilder, new IAgentWebSettingsImpl());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // The web view is placed inside commonProblemWb at full size, and go(h5) starts loading
        // the URL at once.
        mAgentWeb = agentBuilder.setAgentWebParent(commonProblemWb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(h5);

        // Registers WebAppInterface under the JavaScript name android, so page scripts reach its
        // methods through window.android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new WebAppInterface(mAgentWeb, this));

    }







    /**
     * AgentWeb hands this settings object the built AgentWeb through bindAgentWebSupport. That
     * call must come before setDownloader, which reads mSettingAgentWeb.
     */
    class IAgentWebSettingsImpl extends AbsAgentWebSettings {

        private AgentWeb mSettingAgentWeb = null;


        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {
            this.mSettingAgentWeb = agentWeb;

        }

        /**
         * Called when the web page starts a download.
         */
        @Override
        public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
            // When no listener is supplied, a default download handler is built for this activity,
            // using AgentWeb's permission interceptor.
            if (downloadListener == null) {
                downloadListener = DefaultDownloadImpl.create(H5Activity.this, webView, mSettingAgentWeb.getPermissionInterceptor());
            }
            return super.setDownloader(webView, downloadListener);

        }

    }

    @OnClick({R.id.go_back_main, R.id.share})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler and it tells them apart by view id: go_back_main
        // closes the screen, and share reloads the current page in the web view.
        switch (view.getId()) {
            case R.id.go_back_main:
               finish();
                break;
            case R.id.share:
                mAgentWeb.getWebCreator().getWebView().reload();
                break;
        }
    }


    /**
     * Skips the detach handling once the activity has been destroyed.
     */
    @Override
    public void onDetachedFromWindow() {
        // isDestroyed exists only from API 17, so older devices always fall through to the default
        // detach handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to step back through page history. When it
        // returns false, the activity handles the key normally.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // For auxiliary launches, the main screen is started with CLEAR_TASK and NEW_TASK, which
        // empties the current task so that the main screen becomes its only activity.
        if (isAuxiliary == 1) {
            ARouter.getInstance().build("/main/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMeng share API's resources tied to this activity.
        UMShareAPI.get(this).release();
    }
}
