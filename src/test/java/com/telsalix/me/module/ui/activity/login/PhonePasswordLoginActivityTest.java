package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.telsalix.me.module.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Me job J4: the phone number step of the phone login, opened from the login entry. */
@RunWith(RobolectricTestRunner.class)
public class PhonePasswordLoginActivityTest {
    private PhonePasswordLoginActivity screen;

    @Before
    public void setUp() {
        // Not signed in; this screen makes no backend calls of its own.
        LoginScreens.setUp("");
        screen = open(PhonePasswordLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhonePasswordLoginActivity.class));
    }

    @Test
    public void elevenCharacters_goOnToTheCode_withTheNumber() {
        // Eleven characters is what makes next_tv clickable. The number goes on as the "phone"
        // extra of CodeLoginActivity.
        type(screen, R.id.login_phone_et, "13800138000");
        assertTrue(screen.findViewById(R.id.next_tv).isClickable());
        tap(screen, R.id.next_tv);
        Intent code = next();
        assertEquals(CodeLoginActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("13800138000", code.getStringExtra("phone"));
    }

    @Test
    public void anEmptyOrShortNumber_goesNowhere() {
        // The button is unclickable while the field is empty, and still so at ten digits
        // ("1380013800"), one short.
        assertFalse(screen.findViewById(R.id.next_tv).isClickable());
        type(screen, R.id.login_phone_et, "1380013800");
        assertFalse(screen.findViewById(R.id.next_tv).isClickable());
        // Even a forced tap on the unclickable view must start no activity.
        tap(screen, R.id.next_tv);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
