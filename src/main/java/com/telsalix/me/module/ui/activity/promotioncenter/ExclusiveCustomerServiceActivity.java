/*
 * Shows a web page in a themed screen, with the toolbar title following the page's own title. The
 * URL comes from the launching intent's "url" extra and is loaded into an AgentWeb view placed
 * inside commonProblemWb. initData runs in a fixed order: status bar setup, then reading the URL,
 * then view setup. View setup applies theme colours before building the web view. Before building,
 * the AgentWeb builder has its settings object swapped by reflection for an inner class that
 * supplies a default download handler.
 */
package com.telsalix.me.module.ui.activity.promotioncenter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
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

@Route(path = "/customerservice/activity")
public class ExclusiveCustomerServiceActivity extends BaseActivity {
    @BindView(R2.id.common_problem_wb)
    LinearLayout commonProblemWb;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.back_tv)
    TextView backTv;
    WebView mWebView;
    private AgentWeb mAgentWeb;
    private String url;
    /**
     * URL loading falls back to the default handling, and onPageStarted has an empty body, so no
     * work happens when a page starts.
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
    /**
     * Replaces the fixed toolbar title with each non-empty title the page reports;
     * TextUtils.isEmpty also covers null, so missing titles leave the current text in place.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            }
        }
    };
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen; the bound views below come from it.
        return R.layout.exclusive_customer_service_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // May be null when the extra is absent; it is handed unchanged to go() at the end of
        // initView.
        url = getIntent().getStringExtra("url");
        initView();
    }

    private void initView() {
        // Loads the icon font through getAssets, which this class overrides to return the
        // resources' asset manager.
        backTv.setTypeface(Typeface.createFromAsset(ExclusiveCustomerServiceActivity.this.getAssets(), "iconfont.ttf"));
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(ExclusiveCustomerServiceActivity.this);

        // Without a theme the layout's own colours stay. Color.parseColor throws
        // IllegalArgumentException for a string that is not a colour.
        if (themeBean != null) {
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));

            // A status bar style of "0" selects light mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(ExclusiveCustomerServiceActivity.this);
            } else {
                StatusBarUtil.setDarkMode(ExclusiveCustomerServiceActivity.this);
            }
        }

        // Fixed title shown until the page reports its own title through mWebChromeClient.
        toolbarTitle.setText("专属客服");

        AgentWeb.AgentBuilder builder = AgentWeb.with(this);//传入Activity or Fragment
        // 通过反射替换构建器内部的 WebSettings 实现
        Class clazz = builder.getClass();
        try {
            // The swap must happen before createAgentWeb so the built instance uses
            // IAgentWebSettingsImpl. If the field is missing or inaccessible, the stack trace is
            // printed and the builder keeps its own settings.
            Field field = clazz.getDeclaredField("mAgentWebSettings");
            field.setAccessible(true);
            field.set(builder,new IAgentWebSettingsImpl());

        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
              // -1 is MATCH_PARENT for both width and height, so the web view fills
              // commonProblemWb. The chain builds the instance, readies it, then loads url.
              mAgentWeb = builder.setAgentWebParent(commonProblemWb, new LinearLayout.LayoutParams(-1,-1))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @OnClick({R2.id.go_back_main})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_back_main) {
            finish();
        }
    }

    /**
     * Settings object placed into the builder by the reflective swap. It keeps the AgentWeb handed
     * to bindAgentWebSupport so setDownloader can reach that instance's permission interceptor.
     */
    class IAgentWebSettingsImpl extends AbsAgentWebSettings {
        private AgentWeb mSettingAgentWeb = null;

        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {
            this.mSettingAgentWeb = agentWeb;
        }

        @Override
        public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
            // A DefaultDownloadImpl is created only when no listener was given. It reads
            // mSettingAgentWeb, so bindAgentWebSupport must have run first.
            if (downloadListener == null) {
                downloadListener = DefaultDownloadImpl.create(ExclusiveCustomerServiceActivity.this, webView, mSettingAgentWeb.getPermissionInterceptor());
            }
            return super.setDownloader(webView, downloadListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // isDestroyed exists from API 17. Once the activity is destroyed, the superclass detach
        // handling is skipped.
        if (Build.VERSION.SDK_INT >= 17) {
            boolean isDestroy = isDestroyed();
            if (isDestroy) {
                return;
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed from its parent first, then stopped, stripped of JavaScript and
        // history, and destroyed.
        if (mWebView != null) {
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

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }


}
