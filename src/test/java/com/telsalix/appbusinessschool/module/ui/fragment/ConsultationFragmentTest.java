package com.telsalix.appbusinessschool.module.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.bean.ConsultationBean;
import com.telsalix.appbusinessschool.module.ui.SchoolTab;
import com.telsalix.appbusinessschool.module.ui.activity.H5Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Core job N8: the news page of the business-school tab ("dd_Novice_guide.lg"); a card opens its article. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationFragmentTest {
    /**
     * Two cards, so reading position 1 shows that each row binds its own item and not the first
     * one.
     */
    static final String NEWS = "{\"code\":1,\"list\":[{\"save_title\":\"新手必读\",\"save_content\":\"三步学会领券\",\"add_time\":\"2026-12-01\","
            + "\"save_img\":\"\",\"url\":\"https://news.example/1\"},{\"save_title\":\"推广技巧\",\"save_content\":\"朋友圈怎么发\","
            + "\"add_time\":\"2026-12-02\",\"save_img\":\"\",\"url\":\"https://news.example/2\"}]}";
    @Rule public Backend backend = new Backend();

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Only this page's list requests, in the order they were sent.
     */
    private List<Map<String, String>> asked() {
        return backend.requests().stream().filter(r -> "dd_Novice_guide.lg".equals(r.get("api"))).collect(Collectors.toList());
    }

    @Test
    public void newsCards_aCardOpensItsArticle() throws Exception {
        backend.put("dd_Novice_guide.lg", NEWS);
        HomeActivity home = SchoolTab.open();
        ConsultationFragment news = SchoolTab.page(home, 0, ConsultationFragment.class);
        Map<String, String> asked = backend.request("dd_Novice_guide.lg");
        assertEquals("1", asked.get("page"));
        Backend.waitFor(() -> news.rv.getAdapter().getItemCount() == 2);
        Backend.settle();
        View second = news.rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("推广技巧", text(second, R.id.course_title));
        assertEquals("朋友圈怎么发", text(second, R.id.course_content));
        assertEquals("2026-12-02", text(second, R.id.course_time));

        // The card passes its whole bean as the Serializable extra "bean"; the URL of item 2 shows
        // the right one went along.
        second.findViewById(R.id.cv).performClick();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.example/2", ((ConsultationBean) article.getSerializableExtra("bean")).getUrl());
    }

    @Test
    public void anEmptyPageKeepsThePage_noAnswerShowsTheRetryPlaceholder() throws Exception {
        // No answer is set, so the first load fails and the retry placeholder takes the list's
        // place.
        HomeActivity home = SchoolTab.open();
        ConsultationFragment news = SchoolTab.page(home, 0, ConsultationFragment.class);
        Backend.waitFor(() -> news.noNetwork.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.rv.getVisibility());

        // An empty list still counts as success: the list shows, the placeholder hides, and there
        // are zero rows.
        backend.put("dd_Novice_guide.lg", "{\"code\":1,\"list\":[]}");
        news.noNetwork.performClick();
        Backend.waitFor(() -> news.rv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.noNetwork.getVisibility());
        assertEquals(0, news.rv.getAdapter().getItemCount());

        // Requests so far are the failed load and the retry. Load more is the third, and it still
        // asks for page 1, so an empty page does not advance the counter.
        news.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> asked().size() == 3);
        assertEquals("1", asked().get(2).get("page"));
    }
}
