package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static tao.jd.hdcp.main.OldMyPage.text;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.utils.Tools;

/** Core O27: about us shows the app and its version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AboutActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void showsTheAppsVersion() throws Exception {
        my.open(true);
        AboutActivity a = my.tap(R.id.guanyu_rl, AboutActivity.class);
        // The expected version is read the same way as the screen's, so it follows the build.
        // Title and version are joined so one assertion checks both.
        assertEquals("关于我们 " + a.getString(R.string.app_name) + " v" + Tools.getVersionName(a),
                text(a.getWindow().getDecorView(), R.id.tv_title) + " " + text(a.getWindow().getDecorView(), R.id.version_tv));
    }
}
