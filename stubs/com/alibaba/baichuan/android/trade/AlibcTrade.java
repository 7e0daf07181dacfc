/*
 * Plain stand-in for the Baichuan trade SDK's page opener (Taobao is not had here): keeps each address in OPENED
 * and each page description in SHOWN, and reports the page as failed through the callback.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlibcTrade {
    public static final List<String> OPENED = new ArrayList<>();
    public static final List<AlibcBasePage> SHOWN = new ArrayList<>();
    public static final String NOT_AVAILABLE = "Taobao is not available here";

    public static void openByUrl(Activity activity, String pageName, String url, WebView webView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams, final AlibcTradeCallback callback) {
        OPENED.add(url);
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, NOT_AVAILABLE));
    }

    /** SDK 3: shows a Taobao page (my orders, my cart) in the web view. */
    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
            WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> exParams,
            final AlibcTradeCallback callback) {
        SHOWN.add(page);
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, NOT_AVAILABLE));
    }
}
