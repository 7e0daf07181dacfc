/*
 * Loads one web page into an AgentWeb view hosted inside the commonProblemWb container. initData
 * reads the address from the intent. The private initView then colours the toolbar and status bar
 * from the saved theme, appends the saved session when the address points at the API host, swaps
 * in a custom settings object by reflection and starts loading. The chrome client copies page
 * titles into the toolbar, and the toolbar buttons either close the screen or reload the page.
 */
package com.telsalix.me.module.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.telsalix.me.module.R2;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;

import java.lang.reflect.Field;

import tao.jd.hdcp.main.R;

/**
 * Shows a web page inside AgentWeb. The page address comes from the "url" intent extra and the
 * toolbar title follows the page title. It is also the Taobao authorisation page (/taobaoempower/activity).
 */
@Route(path = "/taobaoempower/activity")
public class H5Activity extends BaseActivity {

    @BindView(R.layout.item_linear_image)
    TextView backTv;
    @BindView(R.id.common_problem_wb)
    LinearLayout commonProblemWb;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.share)
    LinearLayout share;
    /**
     * onDestroy tears this down only when it is non-null; the reload button reaches the page
     * through mAgentWeb instead.
     */
    WebView mWebView;
    private AgentWeb mAgentWeb;
    /**
     * Holds the address from the "url" extra; initView may extend it with the saved session before
     * loading.
     */
    private String url;
    /**
     * Link handling defers to AgentWeb's default. onPageStarted has an empty body and does not
     * call super, so the base page-start handling is skipped.
     */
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
            // A null or empty title leaves the previous toolbar text in place, so a page without a
            // title keeps the last title shown.
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource to BaseActivity; the private no-argument initView below is
        // a separate method that builds the page.
        return com.telsalix.me.module.R.layout.common_problem_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Read before initView, which calls url.contains without a null check, so the extra is
        // required.
        url = getIntent().getStringExtra("url");
        initView();
    }

    private void initView() {
        // With no saved theme, the toolbar keeps its layout colours and the status bar mode is
        // left unchanged. Color.parseColor throws IllegalArgumentException on a colour string it
        // cannot parse.
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // Style "0" selects light mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // The session is appended to the end of the whole string, so it becomes the parameter's
        // value only when "session=" closes the URL. For example, an API-host address ending in
        // ?session= gets the saved session placed directly after the equals sign. Addresses on
        // other hosts load unchanged.
        if(url.contains("session=") && isSessionHost(url)){
            url= url+ SharePreferenceUitls.getSession();
        }
        AgentWeb.AgentBuilder builder = AgentWeb.with(this);
        Class<?> clazz = builder.getClass();
        try {
            // Writes the builder's private mAgentWebSettings field so that createAgentWeb uses
            // IAgentWebSettingsImpl. If the field is missing or inaccessible, the stack trace is
            // printed and the builder is left as it was.
            Field declaredField = clazz.getDeclaredField("mAgentWebSettings");
            declaredField.setAccessible(true);
            declaredField.set(builder, new IAgentWebSettingsImpl());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // -1 is MATCH_PARENT for both dimensions, so the web view fills commonProblemWb. go(url)
        // loads the possibly session-extended address.
        mAgentWeb = builder.setAgentWebParent(commonProblemWb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator() //设置默认进度条，
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);

    }

    private boolean isSessionHost(String target) {
        // getHost returns null for an address without a host, which yields false; the comparison
        // ignores case, so hosts differing only in letter case match.
        String host = Uri.parse(target).getHost();
        String baseHost = Uri.parse(ReqBean.getBaseUrl()).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    @OnClick({R2.id.go_back_main, R2.id.share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.telsalix.me.module.R.id.go_back_main) {
            finish();
        } else if (id == com.telsalix.me.module.R.id.share) {
            // The share button reloads the current page in AgentWeb's WebView rather than sharing
            // anything.
            mAgentWeb.getWebCreator().getWebView().reload();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // isDestroyed exists from API 17 on. Once the activity is destroyed, the super call is
        // skipped; on older versions it always runs.
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed())
                return;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is removed from its parent first. Loading then stops and JavaScript is
            // disabled before history, content and child views are cleared. destroy() comes last
            // because the WebView must not be used after it.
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
        }
    }

    /**
     * Settings injected into the AgentWeb builder by reflection; its only change from the base
     * class is in setDownloader.
     */
    class IAgentWebSettingsImpl extends AbsAgentWebSettings {
        private AgentWeb mSettingAgentWeb = null;

        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {
            // Keeps the AgentWeb so setDownloader can read its permission interceptor;
            // setDownloader dereferences it, so this binding must happen first.
            this.mSettingAgentWeb = agentWeb;
        }

        @Override
        public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
            // With no listener given, a default downloader is built from this activity, the
            // WebView and the bound AgentWeb's permission interceptor; a supplied listener passes
            // through unchanged.
            if (downloadListener == null) {
                downloadListener = DefaultDownloadImpl.create(H5Activity.this, webView, mSettingAgentWeb.getPermissionInterceptor());
            }
            return super.setDownloader(webView, downloadListener);
        }
    }
}
