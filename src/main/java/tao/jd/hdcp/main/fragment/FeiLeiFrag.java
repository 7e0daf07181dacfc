/*
 * Shows the category page in a WebView and turns category picks made inside the page into a search
 * screen launch. Page script calls search through the "js" interface, which starts
 * SouSuoResultActivity with the keyword. The WebView client shows or hides an error panel
 * depending on whether the load reported an error, and the refresh text reloads the same address
 * when the network is available. Touches that start within the top dHeight pixels keep parent
 * views from intercepting the gesture.
 */
package tao.jd.hdcp.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.utils.ClickUtils;
import tao.jd.hdcp.main.utils.CommonUtils;

public class FeiLeiFrag extends Fragment {

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.error_rl)
    RelativeLayout errorRl;
    @Bind(R.id.refresh_tv)
    TextView refreshTv;
    /**
     * Height in raw screen pixels of the top band where a touch stays with the WebView;
     * zhuangTaiHeight sets it, and 0 turns the check off.
     */
    private int dHeight;
    private String url="";
    /**
     * Becomes false when the current load reports an error and is reset when a new page starts;
     * onPageFinished reads it to decide whether to hide the error panel.
     */
    private boolean isLoad=true;

    public void zhuangTaiHeight(int top) {
        dHeight=top;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=View.inflate(getActivity(), R.layout.frag_fenlei,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void init(){
        // JavaScript must be on for page script to reach the "js" interface added next, which
        // exposes this fragment's @JavascriptInterface methods.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(this, "js");
        // 设置WebView客户端
        webView.setWebViewClient(webViewClient);
        url = "http://api.shop.example/Plug/webapp/classification.php";
        webView.loadUrl(url);
        // 设置WebView滑动事件处理
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On ACTION_DOWN with dHeight 300, a press at raw y 120 keeps the gesture in the
                // WebView, while one at 500 lets parents intercept again. Returning false lets the
                // WebView still handle the touch itself.
                float y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (dHeight > 0) {
                            if (y > 0 && y < dHeight) {
                                webView.requestDisallowInterceptTouchEvent(true);
                            } else {
                                webView.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            isLoad=true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.i("error", "error");
            isLoad=false;
            errorRl.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("onPageFinished", "onPageFinished");
            // If onReceivedError fired during this load, isLoad is false here and the error panel
            // stays visible; a later successful load hides it.
            if(isLoad){
                errorRl.setVisibility(View.GONE);
            }
        }
    };

    @OnClick(R.id.refresh_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv://刷新

                // Rapid repeat clicks, as judged by ClickUtils, are ignored; otherwise it reloads
                // url when online or shows a network toast.
                if (!ClickUtils.isFastClick()) {
                    if (CommonUtils.isNetworkAvailable(getActivity())) {
                        if (webView != null) {
                            webView.loadUrl(url);
                        }
                    } else {
                        Toast.makeText(getActivity(), "连接失败，请检查您的网络", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    @JavascriptInterface
    public void search(String keyWord, String title) {
        // An empty keyword is ignored; any other keyword starts a search with save set to false.
        if (!keyWord.equals("")) {
            startSou(keyWord, false);
        }
    }

    /**
     * Text that CommonUtils.isNUll accepts only shows a toast. Otherwise the text goes in as both
     * search and title, the save argument goes in under the INNer key, and the save extra is
     * always true.
     */
    public void startSou(String search, boolean save) {
        if (CommonUtils.isNUll(search)) {
            CommonUtils.showToast("获取分类失败", getActivity());
        } else {
            Intent intent = new Intent();
            intent.putExtra("search", search);
            intent.putExtra("title", search);
            intent.putExtra("save", true);
            intent.putExtra("INNer", save);
            intent.setClass(getActivity(), SouSuoResultActivity.class);
            startActivity(intent);
        }
    }

    private String pageName=this.getClass().getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    /**
     * Tracking is reported here only after resume; before that, onResume reports it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod){
        if(isVisibleToUser){
            if(pageName!=null){
                MobclickAgent.onPageStart(pageName);
                Log.i("UmengPageTrack", pageName + " - display - " + (isHappenedInSetUserVisibleHintMethod  ? "setUserVisibleHint" : "onResume"));
            }
        }else{
            if(pageName!=null){
                MobclickAgent.onPageEnd(pageName);
                Log.w("UmengPageTrack", pageName + " - hidden - " + (isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onPause"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy rather than onDestroyView, so the fields keep their views
        // until the fragment itself is destroyed.
        ButterKnife.unbind(this);
    }
}
