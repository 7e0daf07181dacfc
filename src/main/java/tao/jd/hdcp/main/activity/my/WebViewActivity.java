package tao.jd.hdcp.main.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.constants.HttpConstants;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.ShareData;

/**
 * A page of the site; callers set type first: 1 惠豆, 2 集分宝, 3 积分, 4 an order's details (extra orderId),
 * 5 the order rewards' help, 7 exchanging points for 集分宝. Extra title, where given, names the page.
 */
public class WebViewActivity extends FatherActivity1 {
    /**
     * Static: callers must set it before starting the screen, and it keeps its value for later
     * opens. Any value without a case, including 6 or 0, opens the points exchange page.
     */
    public static int type;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title;
        String url;
        switch (type) {
            case 1:
                title = "惠豆";
                url = HttpConstants.DOUDOU;
                break;
            case 2:
                title = "集分宝";
                url = HttpConstants.JFB;
                break;
            case 3:
                title = "积分";
                url = HttpConstants.JIFEN;
                break;
            case 4:
                title = "订单详情";
                // The orderId extra is appended to the query without encoding.
                url = HttpConstants.ORDER + "?orderId=" + getIntent().getStringExtra("orderId");
                break;
            case 5:
                title = "订单奖励说明";
                url = HttpConstants.ORDER;
                break;
            default:
                title = "积分兑换";
                // The saved session, under the key sission, is appended straight after the
                // exchange base address.
                url = HttpConstants.JIFEN_DUIHUAN + ShareData.getShareStringData("sission");
                break;
        }
        // A title extra overrides the title chosen by type.
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        WebView webView = (WebView) findViewById(R.id.webView);
        // JavaScript is enabled, and a plain WebViewClient keeps followed links inside this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
