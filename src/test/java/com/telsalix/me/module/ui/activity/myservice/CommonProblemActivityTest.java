package com.telsalix.me.module.ui.activity.myservice;

import static com.telsalix.me.module.ServiceScreens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ServiceScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Me job J45: the FAQ page the me tab's grid cell opens with its url. */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemActivityTest {

    /**
     * The toolbar title comes from the page, not the activity: a title passed through the
     * WebView's chrome client must replace the toolbar text.
     */
    @Test
    public void theGridCellsUrlIsLoaded() {
        // The "url" extra is the only input, and the same string must reach the WebView unchanged.
        Intent intent = new Intent(ServiceScreens.signedIn(), CommonProblemActivity.class)
                .putExtra("url", "https://help.example/faq").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonProblemActivity a = Robolectric.buildActivity(CommonProblemActivity.class, intent).setup().get();
        WebView web = find(a.findViewById(R.id.common_problem_wb), WebView.class);
        assertEquals("https://help.example/faq", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "常见问题");
        assertEquals("常见问题", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
