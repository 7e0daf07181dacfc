package com.telsalix.me.module.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.blankj.rxbus.RxBus;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;

/**
 * What the login tests share: the state the app is in when a login screen opens (the splash's theme, the
 * session the main page set), the sticky events the main page would get, and the steps a user takes.
 */
final class LoginScreens {
    /**
     * The session every login request must carry as BSphpSeSsL.
     */
    static final String SESSION = "s-41";
    /** The server's login info for the signed-in user (dd_GetLoginInfo.lg), in full as the me tab reads it. */
    static final String LOGIN_INFO = "{\"Mobile\":\"13800138000\",\"Nickname\":\"小明\",\"LogoImg\":\"\",\"is_vip\":0,"
            + "\"user_Invitation\":\"ABC123\",\"sunmoney\":\"0.00\",\"Settlement_this_month\":\"0.00\",\"Last_month_settlement\":\"0.00\","
            + "\"rmb\":\"0.00\",\"Successful_withdrawals\":\"0.00\",\"Cash_in\":\"0.00\",\"entrance\":[],\"privacy\":\"0\","
            + "\"tb_authorization\":\"0\",\"YaoUid\":\"\",\"WeiXin\":0,\"userall_taobao_special_id\":\"sp-1\",\"userall_taobao_qdid\":\"rel-1\"}";
    /** The sticky RxBus events posted since setUp. */
    static final List<String> EVENTS = new ArrayList<>();
    /**
     * One subscriber object, so it can be unregistered in the next setUp.
     */
    private static final Object HOST = new Object();

    private LoginScreens() {}

    static void setUp(String loginPage) {
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(),
                "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_textcolor\":\"#FFFFFF\","
                        + "\"theme_nav_imgtitle_color\":\"#FFFFFF\",\"theme_statusbarstyle\":\"1\","
                        + "\"button_back\":\"#FF2D55\",\"button_text\":\"#FFFFFF\"}}");
        // These are the values the main page sets before any login screen opens.
        TelsaLixUtils.getInstance().set(ApplicationKeys.SEESION, SESSION);
        TelsaLixUtils.getInstance().set(ApplicationKeys.LOGIN_PAGE, loginPage);
        ClickUtil.isFastDoubleClick(0); // no earlier test's tap counts as this one's first
        EVENTS.clear();
        // The earlier test's callback is dropped before subscribing again, so it can't also add to
        // EVENTS.
        RxBus.getDefault().unregister(HOST);
        RxBus.getDefault().removeSticky("", ""); // an earlier test's event, which the main page would have taken
        // A sticky subscription receives whatever sticky event is still held, which is why the old
        // one is removed first.
        RxBus.getDefault().subscribeSticky(HOST, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                EVENTS.add(event);
            }
        });
    }

    /** Opens the screen an Intent names, as the system would. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent must name the screen being built, so a next() result is opened as the class
        // it names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent of the next screen started. */
    static Intent next() {
        // The one-slot array lets the lambda hand the intent out. getNextStartedActivity takes the
        // intent off the queue, so each call returns a new one.
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * A finger's tap (a view set not clickable ignores it), more than a second after the last one (ClickUtil
     * drops quicker ones).
     */
    static void tap(Activity screen, int id) {
        // 1100 ms is more than ClickUtil's one-second window. Idling also runs anything posted to
        // the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View view = screen.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // Real touches are used instead of performClick, so a view set not clickable ignores the
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // This lets the server's reply be handled before the test reads the result.
        Backend.settle();
    }

    /** The login is stored as the app reads it, with the session the main page set, and these events posted. */
    static void assertLoggedIn(String authentication, String... events) {
        assertTrue(loggedIn());
        assertEquals(authentication, stored(ApplicationKeys.AUTHENTICATION));
        assertEquals(SESSION, stored(ApplicationKeys.SEESION));
        // The events must match in order. Giving no events means none may have been posted.
        assertEquals(Arrays.asList(events), EVENTS);
    }

    static boolean loggedIn() {
        // A login never stored reads as false.
        return (Boolean) SharePreferenceUitls.get(RuntimeEnvironment.getApplication(), ApplicationKeys.LOGIN.name(), false);
    }

    static String stored(ApplicationKeys key) {
        return (String) SharePreferenceUitls.get(RuntimeEnvironment.getApplication(), key.name(), "");
    }
}
