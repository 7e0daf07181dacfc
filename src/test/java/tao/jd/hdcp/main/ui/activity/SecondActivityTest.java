package tao.jd.hdcp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.blankj.rxbus.RxBus;
import com.telsalix.appgroupbuying.module.GroupBuyingFragment;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Core job N2: a tapped vendor notification opens the page its openbox names. */
@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    @Rule public Backend backend = new Backend();

    private SecondActivity open(String openbox, String openid) {
        Intent intent = new Intent().putExtra("title", "t").putExtra("summary", "s")
                .putExtra("extraMap", "{\"openbox\":\"" + openbox + "\",\"openid\":\"" + openid + "\"}");
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    @Test
    public void eachOpenboxOpensItsPage() {
        // Each row holds the openbox, the route it must open, and the extra that must carry
        // openid; null means no extra is checked.
        String[][] cases = {
                {"taoke-shopid", "/detail/activity", "shopId"}, {"taoke-shopid-b", "/detail/activity", "shopId"},
                {"tuangou-shopid", "/shopdetail/activity", "shopId"}, {"tuangou-order", "/order/activity", ApplicationKeys.ORDER_NUMBER.name()},
                {"openurl", "/h5/activity", "h5"}, {"push-myteam", "/team/activity", null},
                {"push-myorder", "/promotionorder/activity", ApplicationKeys.ORDER_NUMBER.name()},
                {"push-news", "/bsh5/activity", "h5"}, {"something-else", "/main/activity", null}};
        for (String[] c : cases) {
            // Every case uses openid 42, so the extra check below compares against "42".
            SecondActivity a = open(c[0], "42");
            assertTrue(c[0], a.isFinishing());
            Intent started = Routes.expect(c[1]);
            if (c[2] != null) {
                assertEquals(c[0], "42", started.getStringExtra(c[2]));
            }
            // Every route except main and order must get isAuxiliary set to 1.
            if (!c[1].equals("/main/activity") && !c[1].equals("/order/activity")) {
                assertEquals(c[0], 1, started.getIntExtra("isAuxiliary", 0));
            }
        }
    }

    @Test
    public void groupBuyingIndexAndUpdateOpenTheMainPageWithTheirEvent() {
        List<String> events = new ArrayList<>();
        // Collects string events from the bus. They are unregistered and the sticky ones removed
        // at the end, so later tests never see them.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                events.add(s);
            }
        });
        open("tuangou-index", "");
        // HomeActivity is started from the routed intent, so the tab it shows comes from that
        // intent.
        FragmentManager tabs = Robolectric.buildActivity(HomeActivity.class, Routes.expect("/main/activity")).setup().get()
                .getSupportFragmentManager();
        Backend.waitFor(() -> tabs.findFragmentByTag("团购") != null && tabs.findFragmentByTag("团购").isVisible());
        for (Fragment tab : tabs.getFragments()) {
            // Only the group buying tab may be visible.
            assertEquals(tab.getTag(), tab instanceof GroupBuyingFragment, tab.isVisible());
        }
        open("update", "");
        Routes.expect("/main/activity");
        // The two opens must post "order" and "updata".
        Backend.waitFor(() -> events.contains("order") && events.contains("updata"));
        RxBus.getDefault().unregister(this);
        RxBus.getDefault().removeSticky("order", "");
        RxBus.getDefault().removeSticky("updata", "");
    }

    @Test
    public void withoutOpenboxThePageStays() {
        // Without an openbox, nothing is routed and the page does not finish.
        Intent intent = new Intent().putExtra("extraMap", "{\"openid\":\"1\"}");
        assertFalse(Robolectric.buildActivity(SecondActivity.class, intent).setup().get().isFinishing());
    }
}
