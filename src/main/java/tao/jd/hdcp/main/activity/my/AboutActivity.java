package tao.jd.hdcp.main.activity.my;

import tao.jd.hdcp.main.FatherActivity1;

/**
 * Placeholder so the older main screen compiles: the about screen. Issue 17/18 brings the screen itself.
 */
public class AboutActivity extends FatherActivity1 {
    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
