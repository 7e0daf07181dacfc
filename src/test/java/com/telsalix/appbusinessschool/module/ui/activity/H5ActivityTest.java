package com.telsalix.appbusinessschool.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.bean.ConsultationBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Core job N11: the article page (/bsh5/activity), from a news card or from a push naming the article. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    /**
     * The same article serves as the card's intent extra and as the pushed article's server
     * answer; its url is both loaded and shared.
     */
    static final String ARTICLE = "{\"save_title\":\"新手必读\",\"save_content\":\"三步学会领券\",\"add_time\":\"2026-12-01\","
            + "\"save_img\":\"\",\"url\":\"https://news.example/1\"}";
    @Rule public Backend backend = new Backend();

    @Test
    public void articleFromACard_showsItsPage_andSharesItsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("bean", new Gson().fromJson(ARTICLE, ConsultationBean.class));
        // setup runs the activity through to resumed, so the title and the page load are already
        // done.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("新手必读", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://news.example/1", shadowOf(page.mWebView).getLastLoadedUrl());

        page.findViewById(R.id.share_layout).performClick();
        // The first item of the share dialog is WeChat, as the assertion below checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The most recent share request is the one just made.
        ShareAction shared = ShareAction.REQUESTS.get(ShareAction.REQUESTS.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        UMWeb web = (UMWeb) shared.media;
        assertEquals("https://news.example/1", web.url);
        assertEquals("新手必读", web.title);
        assertEquals("三步学会领券", web.description);
    }

    @Test
    public void articleFromAPush_isFetchedById_andBackGoesToTheMainPage() throws Exception {
        backend.put("dd_go_to_news.lg", "{\"code\":1,\"list\":" + ARTICLE + "}");
        // From a push, only the id is known: it goes in "h5" with isAuxiliary 1, and the page
        // fetches the article by id.
        ARouter.getInstance().build("/bsh5/activity").withString("h5", "42").withInt("isAuxiliary", 1).navigation();
        Intent started = Routes.expect("/bsh5/activity");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, started).setup().get();
        assertEquals("42", backend.request(" dd_go_to_news.lg").get("id"));
        // The fetch answers asynchronously, so this waits until the title shows.
        Backend.waitFor(() -> "新手必读".contentEquals(((TextView) page.findViewById(R.id.toolbar_title)).getText()));

        page.onBackPressed();
        Intent main = Routes.expect("/main/activity");
        // Masked, because the intent may carry other flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
