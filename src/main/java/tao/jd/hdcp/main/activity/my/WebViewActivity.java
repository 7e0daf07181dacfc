package tao.jd.hdcp.main.activity.my;

import tao.jd.hdcp.main.FatherActivity1;

/**
 * Placeholder so the older main screen compiles: the web page screen; the page it shows is chosen by type. Issue 17/18 brings the screen itself.
 */
public class WebViewActivity extends FatherActivity1 {
    public static int type;

    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
