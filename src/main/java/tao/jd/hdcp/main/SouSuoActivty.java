package tao.jd.hdcp.main;

import tao.jd.hdcp.main.FatherActivity1;

/**
 * Placeholder so the older main screen compiles: the search input screen (started with extra "dara" = MainHomeObj). Issue 17/18 brings the screen itself.
 */
public class SouSuoActivty extends FatherActivity1 {
    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
