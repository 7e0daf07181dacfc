package tao.jd.hdcp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Core job N1: the splash fetches the theme, asks for permissions and routes by POLICY. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Permissions are granted first so the splash does not stop to ask for them.
     */
    private WelcomeActivity start() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private String theme() {
        return (String) SharePreferenceUitls.get(app, ApplicationKeys.THEME_BEAN.name(), "");
    }

    @Test
    public void themeWithCode1IsStored_andFirstRunGoesToPrivacy() throws Exception {
        // The whole response text is stored verbatim, and the assertion below compares it to this
        // string.
        String json = "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_statusbarstyle\":\"0\"}}";
        backend.put("appThemeColor", json);
        WelcomeActivity a = start();
        Map<String, String> req = backend.request("appThemeColor");
        // The theme request must carry m and date; their values are not checked.
        assertTrue(req.containsKey("m") && req.containsKey("date"));
        // The theme is stored asynchronously, so the test waits before reading it.
        Backend.waitFor(() -> !theme().isEmpty());
        assertEquals(json, theme());
        assertTrue(a.isFinishing());
        // POLICY was never set, so the first run goes to the privacy page.
        assertEquals(PrivacyActivity.class.getName(), Routes.expect("/privacy/activity").getComponent().getClassName());
    }

    @Test
    public void themeWithOtherCodeIsNotStored_andPolicyGoesToMain() throws Exception {
        SharePreferenceUitls.put(app, ApplicationKeys.POLICY.name(), true);
        // Any code other than 1 stores nothing, so the theme stays at the "" default.
        backend.put("appThemeColor", "{\"code\":-1}");
        WelcomeActivity a = start();
        backend.request("appThemeColor");
        // Settle first so a late store would still show up in the check below.
        Backend.settle();
        assertEquals("", theme());
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), Routes.expect("/main/activity").getComponent().getClassName());
    }

    @Test
    public void withoutPermissionsItAsksAndGoesOnWhateverTheAnswer() {
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Without permissions the splash asks with request code 1 and waits.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertTrue(!a.isFinishing());
        // The answer is delivered by hand as a denial, -1. The splash goes on even then.
        a.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {-1});
        assertTrue(a.isFinishing());
    }
}
