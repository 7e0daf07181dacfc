package tao.jd.hdcp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.activity.SecondActivity;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.constants.HttpConstants;
import tao.jd.hdcp.main.fragment.ChaoZhiFrag;
import tao.jd.hdcp.main.fragment.FeiLeiFrag;
import tao.jd.hdcp.main.fragment.HomeFrag;
import tao.jd.hdcp.main.fragment.JingDongFrag;
import tao.jd.hdcp.main.fragment.MyFrag;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.Tools;
import tao.jd.hdcp.main.viewholder.HomeOhers;

/**
 * Core jobs O2-O7, O10, O12, O13, O21: the older main screen, started by an Intent as LoginPre.backStageLogin
 * starts it, with its five pages, bottom bar, scanner, back press and self-update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MainActivityTest {
    private static final String RESULTS = "{\"row\":2,\"list\":[{\"table\":\"牛仔裤\",\"discountPrice\":99,\"moeny\":69,"
            + "\"coupon\":30,\"biz30Day\":1200,\"tmall\":0,\"id\":\"201\"},{\"table\":\"衬衫\",\"discountPrice\":89,\"moeny\":59,"
            + "\"coupon\":30,\"biz30Day\":800,\"tmall\":1,\"id\":\"202\"}]}";

    @Rule public Backend backend = new Backend();
    private Application app;
    private String base;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        base = System.getProperty("base.url");
    }

    @After
    public void tearDown() {
        System.clearProperty("scan.result");
        System.clearProperty("baichuan.user");
        System.clearProperty("baichuan.openId");
    }

    private String home(String version) {
        return "{\"android\":\"" + version + "\",\"android_url\":\"" + base + "app.apk\","
                + "\"jingxuan\":\"精选\",\"imges\":[{\"img\":\"" + base + "b1.jpg\",\"label\":\"男装\"},"
                + "{\"img\":\"" + base + "b2.jpg\",\"label\":\"http://s.click.example/t\"}],"
                + "\"ad_list\":[{\"img\":\"" + base + "a1.jpg\",\"label\":\"品牌\"},{\"img\":\"" + base + "a2.jpg\",\"label\":\"热门\"}],"
                + "\"onemoney\":[{\"table\":\"保温杯\",\"moeny\":9.9,\"coupon\":\"5\",\"id\":\"101\"}],"
                + "\"tejia\":[{\"table\":\"T恤\",\"discountPrice\":\"59\",\"moeny\":29,\"coupon\":\"30\",\"id\":\"102\"}],"
                + "\"pingpai\":[{\"label\":\"李宁\"}],\"hot\":[{\"label\":\"连衣裙\"}],"
                + "\"bottom\":[{\"table\":\"运动鞋\",\"discountPrice\":\"199\",\"biz30Day\":\"1200\",\"moeny\":159,\"coupon\":\"40\",\"id\":\"103\"}]}";
    }

    private ActivityController<MainActivity> host;

    /** Starts the screen as LoginPre.backStageLogin does, with the home data of this app's own version. */
    private MainActivity start() throws Exception {
        backend.put("Plug_coupon_hg.php_index", home(Tools.getVersionName(app)));
        backend.put("Plug_coupon_hg.php_soso", RESULTS);
        host = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity a = host.get();
        backend.request("/Plug/coupon/hg.php");
        return a;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View root, int id) {
        return (T) root.findViewById(id);
    }

    private static <T extends Fragment> T page(MainActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list inside a RefreshRecyclerView. */
    private static RecyclerView list(View root, int id) {
        ViewGroup refresh = root.findViewById(id);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        }
        throw new AssertionError("no list");
    }

    /** The search requests so far (hg.php act=soso), waiting until there are n. */
    private Map<String, String> search(int n) {
        Backend.waitFor(() -> searches().size() >= n);
        return searches().get(n - 1);
    }

    private List<Map<String, String>> searches() {
        List<Map<String, String>> all = backend.requests();
        all.removeIf(r -> !"soso".equals(r.get("act")));
        return all;
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static String started(MainActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("search");
    }

    @Test
    public void homePage_showsFivePagesBarBannerAndSixSections_bannerOpensItsLabel() throws Exception {
        MainActivity a = start();
        assertEquals(5, a.vpMain.getAdapter().getCount());
        assertEquals("京东", ((TextView) a.findViewById(R.id.tv_jingdong)).getText().toString());
        View home = page(a, HomeFrag.class).getView();
        RecyclerView sections = list(home, R.id.recy_refresh);
        Backend.waitFor(() -> sections.getAdapter() != null && sections.getChildCount() == 6);
        assertEquals("保温杯", ((TextView) find(home, R.id.tv_yiyuan_name1)).getText().toString());
        assertEquals("30元购物券", ((TextView) find(home, R.id.tv_tejia_youhui)).getText().toString());
        assertEquals("连衣裙", ((TextView) find(sections.getChildAt(4), R.id.tv_name)).getText().toString());
        assertEquals("运动鞋", ((TextView) find(sections.getChildAt(5), R.id.tv_name)).getText().toString());

        click(find(home, R.id.liner_jingxuan));
        assertEquals(SouSuoResultActivity.class.getName() + " 精选", started(a));

        List<ImageView> pages = new ArrayList<>();
        collect(find(home, R.id.banner_1), ImageView.class, pages);
        assertEquals(2, pages.size());
        for (ImageView page : pages) {
            click(page);
        }
        assertEquals(SouSuoResultActivity.class.getName() + " 男装", started(a));
        assertEquals("http://s.click.example/t", AlibcTrade.OPENED.get(AlibcTrade.OPENED.size() - 1));
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    @Test
    public void searchBox_opensTheSearchWithTheHomeData() throws Exception {
        MainActivity a = start();
        Backend.waitFor(() -> page(a, HomeFrag.class).getView().findViewById(R.id.tv_yiyuan_name1) != null);
        click(a.findViewById(R.id.edt_search));
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SouSuoActivty.class.getName(), search.getComponent().getClassName());
        assertEquals("9.9", String.valueOf(((MainHomeObj) search.getParcelableExtra("dara")).getOnemoney().get(0).getMoeny()));
    }

    @Test
    public void share_picksAPlatformAndSharesTheApp() throws Exception {
        MainActivity a = start();
        click(a.findViewById(R.id.liner_share));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.liner_weixin));
        ShareAction share = ShareAction.REQUESTS.get(ShareAction.REQUESTS.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals(Constants.SHARE_URL, ((UMWeb) share.media).url);
        Backend.settle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeDataThatFails_offersToAskAgain() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        backend.request("/Plug/coupon/hg.php");
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请求失败,重新请求？", ((TextView) ask.findViewById(R.id.tv_tishi)).getText().toString());
        backend.put("Plug_coupon_hg.php_index", home(Tools.getVersionName(app)));
        click(ask.findViewById(R.id.tv_yes));
        Backend.waitFor(() -> backend.requests().stream().filter(r -> "index".equals(r.get("act"))).count() == 2);
        Backend.waitFor(() -> list(page(a, HomeFrag.class).getView(), R.id.recy_refresh).getAdapter() != null);
    }

    @Test
    public void homeTabShownAgainBeforeTheDataAskedAgainArrives_keepsTenHomePages() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        backend.put("Plug_coupon_hg.php_index", home(Tools.getVersionName(app)));
        backend.put("Plug_coupon_hg.php_soso", RESULTS);
        click(a.findViewById(R.id.liner_pinpai));
        ask.findViewById(R.id.tv_yes).performClick();   // asks again; the looper does not run before the home tab is back, so no answer is in yet
        a.findViewById(R.id.liner_shouye).performClick();
        Backend.waitFor(() -> backend.requests().stream().filter(r -> "index".equals(r.get("act"))).count() == 3);
        Backend.settle();
        View home = page(a, HomeFrag.class).getView();
        assertEquals(10, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(10, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tabstrip)).getChildAt(0)).getChildCount());
    }

    @Test
    public void channelPage_sortsFiltersAndSwitchesGridAndList() throws Exception {
        MainActivity a = start();
        HomeFrag homeFrag = page(a, HomeFrag.class);
        Backend.waitFor(() -> homeFrag.getView().findViewById(R.id.tabstrip) != null
                && ((ViewGroup) ((ViewGroup) homeFrag.getView().findViewById(R.id.tabstrip)).getChildAt(0)).getChildCount() == 10);
        click(((ViewGroup) ((ViewGroup) homeFrag.getView().findViewById(R.id.tabstrip)).getChildAt(0)).getChildAt(2));
        Map<String, String> first = search(1);
        assertEquals("男装", first.get("q"));
        assertEquals("0", first.get("type"));
        View channel = ((HomeOhers) ((List<?>) field(homeFrag, "homeOhersList")).get(1)).view;
        RecyclerView results = list(channel, R.id.recy_refresh);
        Backend.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        assertTrue(results.getLayoutManager() instanceof GridLayoutManager);

        click(find(channel, R.id.tv_xiaoliang));
        assertEquals("4", search(2).get("type"));
        click(find(channel, R.id.liner_jiage));
        assertEquals("2", search(3).get("type"));
        click(find(channel, R.id.liner_jiage));
        assertEquals("3", search(4).get("type"));
        click(find(channel, R.id.tv_zonghe));
        assertEquals("0", search(5).get("type"));

        click(find(channel, R.id.liner_shaixuan));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        click(find(popup, R.id.tv2));
        Map<String, String> preset = search(6);
        assertEquals("5 10 20", preset.get("type") + " " + preset.get("aa") + " " + preset.get("b"));
        click(find(channel, R.id.liner_shaixuan));
        popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) find(popup, R.id.edt1)).setText("5");
        ((EditText) find(popup, R.id.edt2)).setText("8");
        click(find(popup, R.id.tv_yes));
        Map<String, String> custom = search(7);
        assertEquals("5 5 8", custom.get("type") + " " + custom.get("aa") + " " + custom.get("b"));

        click(find(channel, R.id.liner_change));
        assertTrue(results.getLayoutManager() instanceof LinearLayoutManager && !(results.getLayoutManager() instanceof GridLayoutManager));
        click(find(channel, R.id.liner_change));
        assertTrue(results.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void brandPage_searchesTheBrandsWithItsBanner_andSwitchesToList() throws Exception {
        MainActivity a = start();
        click(a.findViewById(R.id.liner_pinpai));
        assertEquals("品牌", search(1).get("q"));
        View brand = page(a, ChaoZhiFrag.class).getView();
        assertEquals(R.drawable.banner_pinpai, shadowOf(((ImageView) find(brand, R.id.image)).getDrawable()).getCreatedFromResId());
        RecyclerView results = list(brand, R.id.recy_refresh);
        Backend.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        assertTrue(results.getLayoutManager() instanceof GridLayoutManager);
        click(find(brand, R.id.liner_change));
        assertFalse(results.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, a.findViewById(R.id.head_search_ll).getVisibility());
    }

    @Test
    public void categoryPage_loadsTheWebPage_andItsScriptSearches() throws Exception {
        MainActivity a = start();
        click(a.findViewById(R.id.liner_chaozhi));
        FeiLeiFrag category = page(a, FeiLeiFrag.class);
        WebView web = find(category.getView(), R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/Plug/webapp/classification.php"));
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, category.getView().findViewById(R.id.error_rl).getVisibility());
        category.search("男装", "男装");
        assertEquals(SouSuoResultActivity.class.getName() + " 男装", started(a));
    }

    @Test
    public void jdPage_showsTheJdLinkWithoutTheSearchHeader() throws Exception {
        MainActivity a = start();
        click(a.findViewById(R.id.liner_jingdong));
        assertEquals(View.GONE, a.findViewById(R.id.head_search_ll).getVisibility());
        WebView web = (WebView) page(a, JingDongFrag.class).getView();
        assertEquals(HttpConstants.JINGDONG, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void myPage_loggedOut_asksToLogIn() throws Exception {
        MainActivity a = start();
        click(a.findViewById(R.id.liner_yiyuan));
        View my = page(a, MyFrag.class).getView();
        assertEquals("点击淘宝账号登录", ((TextView) find(my, R.id.name_tv)).getText().toString());
        click(find(my, R.id.order_ll));
        Backend.settle();
        assertEquals("登录失败 ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void myPage_logIn_signsInWithTheServerAndOpensTheMainScreenAgain() throws Exception {
        System.setProperty("baichuan.user", "tb_nick");
        System.setProperty("baichuan.openId", "OPENID0001");
        backend.put("Plug_app_login.php", "{\"error\":\"1011\",\"session\":\"S9\"}");
        MainActivity a = start();
        click(a.findViewById(R.id.liner_yiyuan));
        click(find(page(a, MyFrag.class).getView(), R.id.login));
        assertEquals("tb_nick", backend.request("/Plug/app/login.php").get("tbusername"));
        Backend.waitFor(a::isFinishing);
        assertEquals("S9", ShareData.getShareStringData("sission"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPage_loggedIn_showsTheAccountAndTracksOrders() throws Exception {
        ShareData.setShareBooleanData("login", true);
        ShareData.setShareStringData("sission", "S1");
        backend.put("Plug_app_userinfo.php", "{\"error\":1,\"name\":\"小明\",\"money\":\"12.5\",\"jifen\":\"30\",\"doudou\":\"7\"}");
        MainActivity a = start();
        assertEquals("S1", backend.request("/Plug/app/userinfo.php").get("session"));
        View my = page(a, MyFrag.class).getView();
        Backend.waitFor(() -> "小明".equals(((TextView) find(my, R.id.name_tv)).getText().toString()));
        assertEquals("12.5 30（兑换） 7", ((TextView) find(my, R.id.bao_tv)).getText() + " "
                + ((TextView) find(my, R.id.jifen_tv)).getText() + " " + ((TextView) find(my, R.id.jidou_tv)).getText());
        assertEquals(View.GONE, my.findViewById(R.id.login_ll).getVisibility());
        assertEquals(Constants.ordelUrl, shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void myPage_sessionTheServerNoLongerKnows_logsOut() throws Exception {
        ShareData.setShareBooleanData("login", true);
        ShareData.setShareStringData("sission", "OLD");
        backend.put("Plug_app_userinfo.php", "{\"error\":990114}");
        MainActivity a = start();
        backend.request("/Plug/app/userinfo.php");
        Backend.waitFor(() -> !ShareData.getShareBooleanData("login"));
        assertEquals("", ShareData.getShareStringData("sission"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("点击淘宝账号登录", ((TextView) find(page(a, MyFrag.class).getView(), R.id.name_tv)).getText().toString());
    }

    @Test
    public void scan_asksForTheCamera_thenOpensLinksAndShowsOtherText() throws Exception {
        MainActivity a = start();
        click(a.findViewById(R.id.saoyisao_iv));
        assertEquals(MainActivity.REQUEST_CAMERA_PERM, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        shadowOf(a).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);   // the user allows it; the platform answers
        a.onRequestPermissionsResult(MainActivity.REQUEST_CAMERA_PERM, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.REQUEST_CODE, shadowOf(a).getNextStartedActivityForResult().requestCode);
        shadowOf(a).clearNextStartedActivities();

        System.setProperty("scan.result", "http://shop.example/item?id=1");
        scan(a);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://shop.example/item?id=1", browser.getAction() + " " + browser.getDataString());
        System.setProperty("scan.result", "优惠码 123");
        scan(a);
        assertEquals("解析结果:优惠码 123", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        System.clearProperty("scan.result");
        scan(a);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    /** Taps scan, runs the scanner screen the main screen asked for and hands its answer back. */
    private void scan(MainActivity a) {
        click(a.findViewById(R.id.saoyisao_iv));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.REQUEST_CODE, asked.requestCode);
        assertEquals(SecondActivity.class.getName(), asked.intent.getComponent().getClassName());
        SecondActivity scanner = Robolectric.buildActivity(SecondActivity.class, asked.intent).setup().get();
        shadowOf(a).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void recreated_theHomePageShowsTheHomeDataAgain() throws Exception {
        start();
        host.recreate();
        Backend.waitFor(() -> backend.requests().stream().filter(r -> "index".equals(r.get("act"))).count() == 2);
        Backend.waitFor(() -> list(page(host.get(), HomeFrag.class).getView(), R.id.recy_refresh).getChildCount() == 6);
    }

    @Test
    public void backTwiceWithinTwoSeconds_exits() throws Exception {
        MainActivity a = start();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitedBeforeTheHomeDataAskedAgainArrives_theLateAnswerIsIgnored() throws Exception {
        host = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity a = host.get();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        backend.put("Plug_coupon_hg.php_index", home(Tools.getVersionName(app)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();   // asks again; the looper does not run before the exit, so no answer is in yet
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.pause().stop().destroy();
        Backend.waitFor(() -> backend.requests().stream().filter(r -> "index".equals(r.get("act"))).count() == 2);
        Backend.settle();
    }

    @Test
    public void newerVersion_offersTheUpdate_andShowsItsDownload() throws Exception {
        backend.put("Plug_coupon_hg.php_index", home("99.0"));
        backend.put("app.apk", "not an apk");
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("购物券有新的版本，是否更新?", ((TextView) ask.findViewById(R.id.tv_tishi)).getText().toString());
        click(ask.findViewById(R.id.tv_yes));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().findViewById(R.id.wave_progress_bar) != null);
        assertEquals("/app.apk", backend.request("/app.apk").get("path"));
    }
}
