package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.DdShopInfoBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.ui.ShareCopywritingFragment;
import com.telsalix.index.module.ui.SharePosterFragment;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Index J14-J16: the share screen of a product with its copy-text and poster tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShareDetailActivityTest {
    /** The invitation text: the code follows "码】" and ends 16 characters before the last "-". */
    static final String COPYWRITERS = "{\"code\":1,\"msg\":\"ok\",\"list\":{"
            + "\"Invite_team\":\"好物分享\\\\n【邀请码】ABC123，复制打开APP领取专属优惠券！-\","
            + "\"Earn_commission\":\"#tk#\\\\n领券地址：#url#\",\"share\":\"https://app.example/download\"}}";
    static final String TK_URL = "{\"code\":1,\"msg\":\"ok\",\"url\":\"https://s.example/c\",\"ourl\":\"https://s.example/item\","
            + "\"TKmodel\":\"%EF%BF%A5AbC123%EF%BF%A5\"}";
    static final String RULES = "{\"code\":1,\"msg\":\"ok\",\"Commission_rules\":{\"guize0\":\"分享后好友下单即得佣金\","
            + "\"guize1\":\"规则一\",\"guize2\":\"规则二\"}}";
    static final String SHARE_UI = "{\"list\":{\"text_yi\":\"显示品牌\",\"text_er\":\"显示淘宝\",\"yam_bj_color\":\"#FF8A00\","
            + "\"img_yi\":\"\",\"img_er\":\"\"}}";
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), Index1ContentDetailActivityTest.THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "S1");
        SharePreferenceUitls.put(app, ApplicationKeys.SHARE_UI_JSON.name(), SHARE_UI); // as the main page caches it
    }

    @After
    public void tearDown() {
        System.clearProperty("baichuan.user");
    }

    /** The share screen as the detail page opens it, with the product it shows. */
    private ShareDetailActivity open() {
        String info = Index1ContentDetailActivityTest.shopInfo("100", "5", "[]");
        Intent intent = new Intent(app, ShareDetailActivity.class)
                .putExtra(ApplicationKeys.DATA.name(), new Gson().fromJson(info, DdShopInfoBean.class).getList());
        return Robolectric.buildActivity(ShareDetailActivity.class, intent).setup().get();
    }

    private void putChain() throws Exception {
        backend.put("dd_Sharing_Copywriters.lg", COPYWRITERS);
        backend.put("dd_GetTkUrl.lg", TK_URL);
        backend.put("dd_Commission_rules.lg", RULES);
    }

    /** The view of the share screen's tab of the class given, once it is shown. */
    private static View tab(ShareDetailActivity share, Class<? extends Fragment> page) {
        Fragment[] found = new Fragment[1];
        Backend.waitFor(() -> {
            for (Fragment f : share.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theRequestChainBuildsTheCopyTextAndPosterTabs() throws Exception {
        putChain();
        ShareDetailActivity share = open();
        assertEquals("100", backend.request("dd_Sharing_Copywriters.lg").get("id"));
        assertEquals("S1", backend.request("dd_GetTkUrl.lg").get("BSphpSeSsL"));
        assertEquals("S1", backend.request("dd_Commission_rules.lg").get("BSphpSeSsL"));
        Backend.waitFor(() -> share.viewPager.getAdapter() != null);
        assertEquals(2, share.viewPager.getAdapter().getCount());
        assertEquals("分享海报", share.viewPager.getAdapter().getPageTitle(1));
        assertEquals(View.VISIBLE, share.questionMark.getVisibility());

        ((ViewGroup) share.segmentTabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, share.viewPager.getCurrentItem());
        shadowOf(share).getNextStartedActivity(); // the storage permission's request
        share.questionMark.performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.example/share", help.getStringExtra("h5"));
    }

    @Test
    public void copyTextTab_switchesTemplates_andCopiesTheTextOrTheCode() throws Exception {
        putChain();
        View copy = tab(open(), ShareCopywritingFragment.class);
        assertEquals("奖励收益预估可赚：1.20", text(copy, R.id.head_monry_tv));
        assertEquals("规则一", text(copy, R.id.guize1));
        assertEquals("好物分享\n【邀请码】ABC123，复制打开APP领取专属优惠券！-", text(copy, R.id.copy_content));

        copy.findViewById(R.id.earn_commission).performClick();
        assertEquals("￥AbC123￥\n领券地址：https://s.example/c", text(copy, R.id.copy_content));
        assertEquals("2", SharePreferenceUitls.get(app, ApplicationKeys.COPYWRITING.name(), ""));
        Backend.settle();
        copy.findViewById(R.id.copy_tv).performClick();
        assertEquals("￥AbC123￥\n领券地址：https://s.example/c", clipboard());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        copy.findViewById(R.id.copy_word).performClick();
        assertEquals("￥AbC123￥", clipboard());
        assertEquals("￥AbC123￥", SharePreferenceUitls.get(app, ApplicationKeys.COPY_PASSWORD.name(), ""));
    }

    @Test
    public void posterTab_showsTheProductWithItsCodeAndQrCode_andSharesTheImage() throws Exception {
        putChain();
        View poster = tab(open(), SharePosterFragment.class);
        assertEquals("商品100", text(poster, R.id.shop_title));
        assertEquals("邀请码 ABC123", text(poster, R.id.invitation_code));
        assertEquals("5元券", text(poster, R.id.coupon));
        assertEquals("￥24.90", text(poster, R.id.price2));
        assertEquals("显示品牌", text(poster, R.id.show_telsalix_tv));
        ImageView qr = poster.findViewById(R.id.qr_code);
        Backend.waitFor(() -> qr.getDrawable() != null);

        poster.findViewById(R.id.hide_invitation_code).performClick();
        assertEquals(View.GONE, poster.findViewById(R.id.invitation_code).getVisibility());
        assertEquals("2", SharePreferenceUitls.get(app, ApplicationKeys.SHOW_INVITATION_CODE.name(), ""));
        Backend.settle();
        poster.findViewById(R.id.taobao_link).performClick();
        assertEquals(View.VISIBLE, poster.findViewById(R.id.prompt_box1).getVisibility());
        assertEquals("1", SharePreferenceUitls.get(app, ApplicationKeys.SHOW_QR_CODE.name(), ""));

        Backend.settle();
        int before = ShareAction.REQUESTS.size();
        poster.findViewById(R.id.wechat).performClick();
        ShareAction shared = ShareAction.REQUESTS.get(before);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertTrue(((UMImage) shared.media).source instanceof Bitmap);
        assertEquals("S1", backend.request("dd_Sharing_records.lg").get("BSphpSeSsL"));
    }

    @Test
    public void openedByIdTheProductIsFetchedFirst() throws Exception {
        putChain();
        backend.put("new_dd_ShopInfo.lg", Index1ContentDetailActivityTest.shopInfo("100", "5", "[]"));
        ARouter.getInstance().build("/share/activity").withString("shopId", "100").navigation();
        ShareDetailActivity share = Robolectric.buildActivity(ShareDetailActivity.class, Routes.expect("/share/activity")).setup().get();
        assertEquals("100", backend.request("new_dd_ShopInfo.lg").get("id"));
        assertEquals("100", backend.request("dd_Sharing_Copywriters.lg").get("id"));
        Backend.waitFor(() -> share.viewPager.getAdapter() != null);
    }

    @Test
    public void aFailedAnswerClosesTheScreen_andALinkRefusedForTaobaoAuthorisationSignsIn() throws Exception {
        backend.put("dd_Sharing_Copywriters.lg", "{\"code\":0,\"msg\":\"暂无文案\"}");
        ShareDetailActivity share = open();
        Backend.waitFor(share::isFinishing);
        assertEquals("暂无文案", ShadowToast.getTextOfLatestToast());

        putChain();
        backend.put("dd_GetTkUrl.lg", "{\"code\":10000,\"msg\":\"请授权\",\"url\":\"https://auth.example/taobao\"}");
        System.setProperty("baichuan.user", "买家");
        ShareDetailActivity again = open();
        shadowOf(app).clearNextStartedActivities(); // the storage permission's request
        assertEquals("https://auth.example/taobao", Routes.expect("/taobaoempower/activity").getStringExtra("url"));
        assertTrue(again.isFinishing());
    }
}
