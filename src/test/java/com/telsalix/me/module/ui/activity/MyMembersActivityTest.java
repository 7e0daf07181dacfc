package com.telsalix.me.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J28: the member centre with its promoted goods, and one page of goods per category. */
@RunWith(RobolectricTestRunner.class)
public class MyMembersActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * Signed-in centre: a VIP member with 350 of 1000 growth points, two categories, and one
     * promoted product with stock 50 and growth 20.
     */
    static final String CENTRE = "{\"code\":1,\"list\":{\"userall_LogoImg\":\"\",\"userall_Nickname\":\"小明\",\"is_vip\":1,"
            + "\"vip_spot\":\"1000\",\"growth_value\":\"350\",\"text1\":\"每消费1元得1成长值\",\"img\":[\"http://img.example/b1.png\"],"
            + "\"explain\":\"https://help.example/vip\",\"Equity\":\"https://help.example/equity\","
            + "\"fenxiang\":{\"title\":\"开通会员\",\"zi_title\":\"一起省钱\",\"img\":\"http://img.example/s.png\",\"fx_dizhi\":\"https://share.example/vip\"},"
            + "\"fl_list\":[{\"text\":\"女装\",\"cid\":\"1\"},{\"text\":\"美食\",\"cid\":\"2\"}],"
            + "\"tg_list\":[{\"id\":\"11\",\"save_Master_graph\":\"\",\"save_title\":\"会员专享好物\",\"svae_This_mouth\":\"19.90\","
            + "\"save_Original_price\":\"39.90\",\"save_Sales_volume\":\"120\",\"chengzhang\":\"20\",\"save_Stock\":\"50\"}]}}";
    /**
     * One product served for any category page, with 123456 monthly sales.
     */
    static final String GOODS = "{\"list\":[{\"id\":\"21\",\"image\":\"\",\"title\":\"连衣裙\",\"tmall\":\"1\",\"Post_coupon_price\":\"59.00\","
            + "\"Original_price\":\"99.00\",\"Monthly_sales\":\"123456\",\"chengzhang\":\"30\"}]}";

    @Before
    public void setUp() {
        ClickUtil.isFastDoubleClick(0); // the clock starts again in each test: the next tap is not a repeat of one before
    }

    private MyMembersActivity open() {
        // The activity is built from the intent the route navigation produced.
        ARouter.getInstance().build("/mymembers/activity").navigation();
        Intent started = Routes.expect("/mymembers/activity");
        return Robolectric.buildActivity(MyMembersActivity.class, started).setup().get();
    }

    private MyMembersActivity openSignedIn() throws Exception {
        // The signed-in flag lets the centre load. Without it, the case in
        // aSignedOutUserIsSentToSignIn applies.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.LOGIN.name(), true);
        backend.put("membership_center", CENTRE);
        backend.put("vip_sp_list", GOODS);
        MyMembersActivity a = open();
        // An adapter on noSrcList marks the centre response as shown.
        Backend.waitFor(() -> a.noSrcList.getAdapter() != null);
        return a;
    }

    private static RecyclerView goods(MyMembersActivity a) {
        // The first category's page is measured and laid out by hand at 720×2000 so the
        // RecyclerView creates its rows. Child 0 is the sort bar, so more than one child means a
        // product is shown.
        RecyclerView rv = a.view_pager.getChildAt(0).findViewById(R.id.rv);
        Backend.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 2000);
            return rv.getChildCount() > 1;
        });
        return rv;
    }

    /** The values of param in the requests for the first category's goods, in order. */
    private List<String> goodsRequests(String param) {
        // Filtering on cid "1" leaves out the second category's requests.
        return backend.requests().stream().filter(r -> "vip_sp_list".equals(r.get("api")) && "1".equals(r.get("cid")))
                .map(r -> r.get(param)).collect(Collectors.toList());
    }

    @Test
    public void showsTheMemberItsProgressTheGoodsAndTheFirstCategory() throws Exception {
        MyMembersActivity a = openSignedIn();
        // The centre request carries the session.
        assertTrue(backend.request("membership_center").containsKey("BSphpSeSsL"));
        assertEquals("小明", a.nickname.getText().toString());
        // is_vip 1 shows my_members_icon2.
        assertEquals(R.mipmap.my_members_icon2, shadowOf(a.vip.getDrawable()).getCreatedFromResId());
        assertEquals("350", a.growthValue2.getText().toString());
        // vip_spot "1000" fills both the upgrade line and the equity title.
        assertEquals("达到1000成长值即可升级", a.growthValue3.getText().toString());
        assertEquals("每消费1元得1成长值", a.planTitle.getText().toString());
        assertEquals("1000成长值尊享VIP权益", a.equityTitle.getText().toString());
        // The two entries in fl_list become two tabs, in order.
        assertEquals(2, a.tab.getTabCount());
        assertEquals("美食", a.tab.getTitleView(1).getText().toString());

        View promoted = a.noSrcList.getAdapter().getView(0, null, a.noSrcList);
        assertEquals("会员专享好物", ((TextView) promoted.findViewById(R.id.title)).getText().toString());
        assertEquals("库存50", ((TextView) promoted.findViewById(R.id.stock)).getText().toString());
        assertEquals("成长值+20", ((TextView) promoted.findViewById(R.id.growth_value)).getText().toString());

        Backend.waitFor(() -> !goodsRequests("page").isEmpty());
        assertEquals("1", goodsRequests("page").get(0));
        // The first category loads page 1 with sort 0.
        assertEquals("0", goodsRequests("sort").get(0));
        RecyclerView rv = goods(a);
        View cell = rv.getChildAt(1);
        // The expected title starts with one ideographic space and two plain spaces.
        assertEquals("\u3000  连衣裙", ((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("￥59.00", ((TextView) cell.findViewById(R.id.coupon_price)).getText().toString());
        // The 123456 sales are counted in ten thousands, rounded down: 12万+.
        assertEquals("月销量12万+", ((TextView) cell.findViewById(R.id.tv_sales)).getText().toString());
        assertEquals("成长值+30", ((TextView) cell.findViewById(R.id.growth_value)).getText().toString());
    }

    @Test
    public void theSortBarAsksAgainFromPageOne_andLoadingMoreAsksForTheNextPage() throws Exception {
        MyMembersActivity a = openSignedIn();
        RecyclerView rv = goods(a);
        View bar = rv.getChildAt(0);
        // Price, price again, then tv_name2. Each tap must add exactly one request before the next
        // tap.
        for (int id : new int[] {R.id.ll_price, R.id.ll_price, R.id.tv_name2}) {
            int before = goodsRequests("sort").size();
            bar.findViewById(id).performClick();
            Backend.waitFor(() -> goodsRequests("sort").size() == before + 1);
            Backend.settle();
        }
        // Sort goes 0 for the first load, 3 for the first price tap, 2 for the second price tap,
        // and 1 for tv_name2.
        assertEquals(Arrays.asList("0", "3", "2", "1"), goodsRequests("sort"));
        // Every change of sort starts again at page 1.
        assertEquals(Arrays.asList("1", "1", "1", "1"), goodsRequests("page"));

        a.view_pager.getChildAt(0).<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.srl).autoLoadMore();
        Backend.waitFor(() -> goodsRequests("page").size() == 5);
        // Loading more keeps the last sort, 1, and asks for page 2.
        assertEquals("2", goodsRequests("page").get(4));
        assertEquals("1", goodsRequests("sort").get(4));
    }

    @Test
    public void explanationAndMoreBenefitsOpenTheirPages_andShareSendsTheCentresLink() throws Exception {
        MyMembersActivity a = openSignedIn();
        a.explain.performClick();
        // explain opens the centre's explain url.
        assertEquals("https://help.example/vip", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        a.more.performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), more.getComponent().getClassName());
        assertEquals("https://help.example/equity", more.getStringExtra("url"));

        // Cleared so that the last entry is this share.
        ShareAction.REQUESTS.clear();
        a.share.performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 on the share board sends to WeChat, with the link and title taken from fenxiang.
        shadowOf(board).clickOnItem(0);
        ShareAction sent = ShareAction.REQUESTS.get(ShareAction.REQUESTS.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, sent.platform);
        assertEquals("https://share.example/vip", ((UMWeb) sent.media).url);
        assertEquals("开通会员", ((UMWeb) sent.media).title);
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() throws Exception {
        // The centre answer is ready, yet LOGIN is unset.
        backend.put("membership_center", CENTRE);
        MyMembersActivity a = open();
        Routes.expect("/login/activity");
        assertTrue(a.isFinishing());
        // Settles first, so that any centre request would already have gone out before checking
        // that none did.
        Backend.settle();
        assertFalse(backend.requests().stream().anyMatch(r -> "membership_center".equals(r.get("api"))));
    }
}
