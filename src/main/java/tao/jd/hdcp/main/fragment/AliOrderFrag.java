/*
 * Fragment that inflates the webview_main layout and binds its WebView into orderWv through
 * ButterKnife. The binding is made in onCreateView and released in onDestroy, so orderWv is only
 * non-null between those two callbacks.
 */
package tao.jd.hdcp.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;

import tao.jd.hdcp.main.R;

public class AliOrderFrag extends Fragment {
    private View view;
    @Bind(R.id.webView)
    WebView orderWv;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        view = View.inflate(getActivity(), R.layout.webview_main,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    public void init(){
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "YOUR_TAOKE_PID", null);
        AlibcMyOrdersPage testPage = new AlibcMyOrdersPage(0, true);
        OpenType openType = OpenType.Native;
        AlibcShowParams showParams = new AlibcShowParams(openType, false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets orderWv to null, so the fragment no longer holds
        // the WebView.
        ButterKnife.unbind(this);
    }
}
