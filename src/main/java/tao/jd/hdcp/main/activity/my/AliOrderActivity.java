package tao.jd.hdcp.main.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.CommonUtils;

/**
 * The user's Taobao orders or cart (extra title 淘宝订单 / 淘宝购物车), shown by Baichuan in the web view.
 */
public class AliOrderActivity extends FatherActivity1 {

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
        // A missing title leaves the title bar empty.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Only the exact title 淘宝购物车 opens the cart. Any other title, or none, opens the orders
        // page.
        AlibcBasePage page = "淘宝购物车".equals(title) ? new AlibcMyCartsPage() : new AlibcMyOrdersPage(0, true);
        // The SDK shows the page inside this screen's WebView with plain clients and the given
        // Taoke params. A failure is toasted with the SDK's message, and a success does nothing
        // here.
        AlibcTrade.show(this, (WebView) findViewById(R.id.webView), new WebViewClient(), new WebChromeClient(), page,
                new AlibcShowParams(OpenType.Auto, false), new AlibcTaokeParams("YOUR_TAOKE_PID", "YOUR_TAOKE_PID", null),
                null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        CommonUtils.showToast(msg, AliOrderActivity.this);
                    }
                });
    }

    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
