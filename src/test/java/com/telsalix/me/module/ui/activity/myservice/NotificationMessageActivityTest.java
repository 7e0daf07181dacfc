package com.telsalix.me.module.ui.activity.myservice;

import static com.telsalix.me.module.ServiceScreens.next;
import static com.telsalix.me.module.ServiceScreens.requests;
import static com.telsalix.me.module.ServiceScreens.row;
import static com.telsalix.me.module.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ServiceScreens;
import com.telsalix.me.module.ui.activity.H5Activity;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tao.jd.hdcp.main.Backend;

/** Me job J41: the message centre, one page of messages per tab (type 0..5), paged. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMessageActivityTest {
    /**
     * Each page holds two messages, so one load-more takes the list from 2 to 4 rows.
     */
    private static final String PAGE = "{\"list\":[{\"leixing\":\"订单\",\"test\":\"您的订单已结算\",\"date\":\"2026-12-01\"},"
            + "{\"leixing\":\"提现\",\"test\":\"提现10元已到账\",\"date\":\"2026-12-02\"}]}";

    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = ServiceScreens.signedIn();
    }

    /** Opens the centre as the me tab's message button does. */
    private NotificationMessageActivity open() {
        return Robolectric.buildActivity(NotificationMessageActivity.class, new Intent(app, NotificationMessageActivity.class))
                .setup().get();
    }

    /**
     * For a position the pager already holds, instantiateItem hands back that fragment, so this is
     * the live page.
     */
    private static View page(NotificationMessageActivity a, int position) {
        return ((Fragment) a.viewPager.getAdapter().instantiateItem(a.viewPager, position)).getView();
    }

    private Map<String, String> request(String type) {
        Backend.waitFor(() -> requests(backend, "dd_log.lg").stream().anyMatch(r -> type.equals(r.get("type"))));
        return requests(backend, "dd_log.lg").stream().filter(r -> type.equals(r.get("type"))).findFirst().get();
    }

    @Test
    public void eachTabAsksForItsType_andPagesOnWhileThereAreMessages() throws Exception {
        backend.put("dd_log.lg", PAGE);
        NotificationMessageActivity a = open();
        assertEquals("消息中心", a.toolbarTitle.getText().toString());
        assertEquals(6, a.tabLayout.getTabCount());
        assertEquals("积分", a.tabLayout.getTabAt(5).getText().toString());
        // Message paging starts at p "0", unlike the order list's page "1".
        assertEquals("0", request("0").get("p"));
        View all = page(a, 0);
        RecyclerView rv = all.findViewById(R.id.rebate_cebter_rv);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.no_message).getVisibility());
        View first = row(rv, 0);
        assertEquals("订单", text(first, R.id.leixing_tv));
        assertEquals("您的订单已结算", text(first, R.id.test_tv));
        assertEquals("2026-12-01", text(first, R.id.date_tv));

        SmartRefreshLayout refresh = all.findViewById(R.id.smart_refresh_layout);
        // Counted so next(...) returns only the request made by the following load-more.
        int before = requests(backend, "dd_log.lg").size();
        refresh.autoLoadMore();
        assertEquals("1", next(backend, "dd_log.lg", before).get("p"));
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 4);

        // From here every page is empty. The next load asks for p "2", adds nothing, and stops
        // further loading, so autoLoadMore then returns false.
        backend.put("dd_log.lg", "{\"list\":[]}");
        Backend.settle();
        refresh.autoLoadMore();
        assertEquals("2", next(backend, "dd_log.lg", before + 1).get("p"));
        Backend.settle();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // Another tab keeps its own paging and starts again at p "0" with its type.
        a.viewPager.setCurrentItem(3);
        assertEquals("0", request("3").get("p"));
    }

    @Test
    public void aTabWithoutMessagesShowsThePlaceholder_andHelpOpensTheMessagesPage() throws Exception {
        backend.put("dd_log.lg", "{\"list\":[]}");
        NotificationMessageActivity a = open();
        request("0");
        Backend.settle();
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.no_message).getVisibility());

        // Help is shown and opens H5Activity with the messages page url.
        assertEquals(View.VISIBLE, a.questionMark.getVisibility());
        a.questionMark.performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.example/messages", help.getStringExtra("url"));
    }
}
