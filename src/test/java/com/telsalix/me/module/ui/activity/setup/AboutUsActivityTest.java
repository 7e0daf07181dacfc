package com.telsalix.me.module.ui.activity.setup;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telsalix.me.module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Me job J19: about us shows the app's version. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheVersion() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The version this test build is expected to show. A version bump changes this line.
        assertEquals("V9.4", ((TextView) a.findViewById(R.id.about_us_version)).getText().toString());
    }
}
