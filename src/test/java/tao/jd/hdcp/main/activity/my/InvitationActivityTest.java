package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tao.jd.hdcp.main.OldMyPage.click;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.webkit.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;

/** Core O19: the invitation page of the user's session; its script's link is shared where the user picks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InvitationActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void loadsTheUsersInvitation_andSharesTheLinkItsScriptGives() throws Exception {
        my.open(true);
        InvitationActivity a = my.tap(R.id.invitation_rl, InvitationActivity.class);
        assertEquals("邀请好友奖励", text(a.getWindow().getDecorView(), R.id.tv_title));
        WebView web = a.findViewById(R.id.webView);
        // The invitation page URL carries the stored session, S1 here.
        assertEquals("http://api.shop.example/Plug/app/share/index.php?session=S1", shadowOf(web).getLastLoadedUrl());
        // The share list is static and may already hold entries, so the count taken here lets the
        // checks below look only at the request this test adds.
        int shared = ShareAction.REQUESTS.size();

        InvitationActivity js = (InvitationActivity) shadowOf(web).getJavascriptInterface("js");
        // A value that is not a link must open no share picker; the null check below proves that
        // nothing was shown.
        js.invitation("no link");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        js.invitation("https://invite.example/u/7");
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.liner_weixin));
        assertEquals(shared + 1, ShareAction.REQUESTS.size());
        ShareAction share = ShareAction.REQUESTS.get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        // Link and title are joined so one assertion checks both parts of the shared web media.
        assertEquals("https://invite.example/u/7 " + a.getString(R.string.share_invitation_title),
                ((UMWeb) share.media).url + " " + ((UMWeb) share.media).title);
    }
}
