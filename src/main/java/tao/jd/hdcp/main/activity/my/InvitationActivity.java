/*
 * Loads the invitation page in a WebView, passing the stored session value, and exposes this
 * activity to the page's JavaScript as "js". When the page calls invitation with a link, the link
 * is kept in url. An InvitationBus event then moves the work to the main thread, where the
 * presenter picks a share type. When updateUI is called with Constants.SHARE, it shares the title,
 * the text and that stored url.
 */
package tao.jd.hdcp.main.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.event.InvitationBus;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.presenter.InvitationPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.ShareData;

public class InvitationActivity extends FatherActivity1 {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.image_back)
    ImageView backIv;
    @Bind(R.id.tv_title)
    TextView titleTv;

    String url = "";
    private InvitationPre pre;

    /**
     * JavascriptInterface methods run on a WebView background thread. This event carries the
     * request back to the main thread before the presenter touches the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEventBus(InvitationBus events) {
        pre.selectShareType(webView, InvitationActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        ButterKnife.bind(this);
        pre = new InvitationPre(this, this);
        // Registered only after pre is built, since the event handler calls straight into pre.
        EventBus.getDefault().register(this);
        init();
    }

    public void init() {
        titleTv.setText("邀请好友奖励");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(this, "js");
        String url = "http://api.shop.example/Plug/app/share/index.php?session=" + ShareData.getShareStringData("sission");
        webView.loadUrl(url);
    }

    @OnClick({R.id.image_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }

    }

    /**
     * Strings without "http:" or "https:" are ignored, so a call such as invitation("done") leaves
     * url unchanged and posts no event.
     */
    @JavascriptInterface
    public void invitation(String str) {
        Log.i("str==", str);
        if (str.contains("https:") || str.contains("http:")) {
            url = str;
            EventBus.getDefault().post(new InvitationBus(""));
        }
    }

    @Override
    public void updateUI(int what, int i, Object obj) {
        switch (what) {
            case Constants.SHARE:
                pre.shareContent(obj, this, getString(R.string.share_invitation_title), getString(R.string.share_invitation_content), url);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
