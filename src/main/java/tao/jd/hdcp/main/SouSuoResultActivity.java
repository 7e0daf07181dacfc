package tao.jd.hdcp.main;

import tao.jd.hdcp.main.FatherActivity1;

/**
 * Placeholder so the older main screen compiles: the search results screen (extras search, title, save, INNer, SHAI). Issue 17/18 brings the screen itself.
 */
public class SouSuoResultActivity extends FatherActivity1 {
    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
