package com.telsalix.appgroupbuying.module.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * 物流信息: the tracking page of an order (extra LOGISTICS_URL, from dd_Delivery_status.lg) in a web
 * view; links open in the same view.
 */
@Route(path = "/logistics/activity")
public class LogisticsActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Back closes the page rather than stepping back through the web view's own history.
        findViewById(R.id.back_tv).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, following a link would hand the address to another app. With
        // one, the link loads in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(ApplicationKeys.LOGISTICS_URL.name()));
    }
}
