package tao.jd.hdcp.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tao.jd.hdcp.main.constants.HttpConstants;

/**
 * JD page: the JD affiliate link in a web view.
 */
public class JingDongFrag extends Fragment {

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The WebView is built in code with no layout and is itself the fragment's whole view.
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links followed from the JD page inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpConstants.JINGDONG);
        return webView;
    }
}
