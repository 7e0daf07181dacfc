package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.EVENTS;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.SESSION;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.PhotoActivity;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me jobs J10, J11: after a first login the inviter's code is set, typed or scanned; the scan is shown. */
@RunWith(RobolectricTestRunner.class)
public class SetInvitationCodeActivityTest {
    @Rule public Backend backend = new Backend();

    private SetInvitationCodeActivity screen;

    /** As the login opens it, with the session it has just stored. */
    @Before
    public void setUp() {
        // The "me" given here is the single event expected after setting or skipping the code.
        LoginScreens.setUp("me");
        // Stores the session under the SEESION name, as the login does before opening this screen,
        // so dd_setMyTop.lg carries it.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.SEESION.name(), SESSION);
        // The "text" extra labels the skip button, as the skip test checks. An empty "recode" is
        // passed the way the login passes it.
        screen = open(SetInvitationCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetInvitationCodeActivity.class)
                .putExtra("recode", "").putExtra("text", "跳过"));
    }

    @After
    public void tearDown() {
        // The scan test sets this property; clearing it keeps a later scanner run from returning
        // the old result.
        System.clearProperty("scan.result");
    }

    @Test
    public void aGoodCodeIsSet_andTheAskingPageIsShown() throws Exception {
        backend.put("dd_setMyTop.lg", "{\"code\":1,\"msg\":\"设置成功\"}");
        // Surrounding spaces are trimmed: " AB1234 " is sent as "AB1234".
        type(screen, R.id.login_invitation_code_et, " AB1234 ");
        tap(screen, R.id.next_tv);
        Map<String, String> req = backend.request("dd_setMyTop.lg");
        assertEquals("AB1234", req.get("topuser"));
        assertEquals(SESSION, req.get("BSphpSeSsL"));
        Backend.waitFor(screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the screen and records one "me" event, the same as skipping.
        assertEquals(Collections.singletonList("me"), EVENTS);
    }

    @Test
    public void aShortCodeOrOneWithSymbols_isRefused_andARefusalKeepsTheScreen() throws Exception {
        // Four characters fails the minimum of five, and "AB#123" fails for its symbol. Both are
        // refused before any request.
        type(screen, R.id.login_invitation_code_et, "AB12");
        tap(screen, R.id.next_tv);
        assertEquals("邀请码长度不能小于5", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.login_invitation_code_et, "AB#123");
        tap(screen, R.id.next_tv);
        assertEquals("邀请码不能含有特殊符号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());

        // A server refusal shows its message, keeps the screen open and records no event.
        backend.put("dd_setMyTop.lg", "{\"code\":-1,\"msg\":\"邀请码不存在\"}");
        type(screen, R.id.login_invitation_code_et, "ZZ999");
        tap(screen, R.id.next_tv);
        backend.request("dd_setMyTop.lg");
        Backend.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(EVENTS.isEmpty());
    }

    @Test
    public void skipping_showsTheAskingPage() {
        assertEquals("跳过", ((TextView) screen.findViewById(R.id.skip_code)).getText().toString());
        tap(screen, R.id.skip_code);
        assertTrue(screen.isFinishing());
        assertEquals(Collections.singletonList("me"), EVENTS);
    }

    @Test
    public void aScannedCode_isShownOnItsOwnScreen() {
        // Without the camera permission the first tap only asks for it. The scanner opens on the
        // tap after it is granted.
        tap(screen, R.id.qr_code_scanning);
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scanner run below returns this property's value as its result.
        System.setProperty("scan.result", "https://invite.example/AB1234.png");
        tap(screen, R.id.qr_code_scanning);
        Intent scan = next();
        // Robolectric does not deliver activity results, so the scanner is run by hand and its
        // result is handed back to the screen.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(screen).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        PhotoActivity photo = open(PhotoActivity.class, next());
        assertEquals("https://invite.example/AB1234.png", ((TextView) photo.findViewById(R.id.photo_url)).getText().toString());
        // The scanned value opens PhotoActivity and is not copied into the code field.
        assertEquals("", ((EditText) screen.findViewById(R.id.login_invitation_code_et)).getText().toString());
    }
}
