package tao.jd.hdcp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.Routes;

/** Core job N5: the consent page shown while POLICY is false. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Rule public Backend backend = new Backend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Reads false while POLICY has never been stored.
     */
    private boolean policy() {
        return (Boolean) SharePreferenceUitls.get(app, ApplicationKeys.POLICY.name(), false);
    }

    @Test
    public void agreeingStoresPolicyAndOpensTheMainPage_soTheNextStartSkipsConsent() {
        PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        a.findViewById(R.id.privacy_agree).performClick();
        assertTrue(policy());
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), Routes.expect("/main/activity").getComponent().getClassName());

        // Permissions are granted so the splash routes straight on instead of stopping at the
        // request.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        // With POLICY now true, the next start skips consent and goes to the main page.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), Routes.expect("/main/activity").getComponent().getClassName());
    }

    @Test
    public void decliningLeavesWithoutConsent_andThePolicyLinkOpensThePolicyPage() {
        PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        a.findViewById(R.id.privacy_policy).performClick();
        Routes.expect("/policy/activity");
        // Declining finishes the page but stores no consent and starts nothing.
        a.findViewById(R.id.privacy_disagree).performClick();
        assertTrue(a.isFinishing());
        assertFalse(policy());
        // Settle first so a late start would still be caught by the null check.
        Backend.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
