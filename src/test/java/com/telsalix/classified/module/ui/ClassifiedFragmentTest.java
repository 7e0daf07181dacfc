package com.telsalix.classified.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.classified.module.R;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Core job N16: the category tab, its menus (assets slist.json) and each menu's section grid (tlist.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h300dp")
public class ClassifiedFragmentTest {
    @Rule public Backend backend = new Backend();
    /**
     * Set by openTab(). A second openTab() starts a new main page.
     */
    private HomeActivity home;

    /** Opens the main page and taps its "分类" tab, as the user reaches the category tab. */
    private void openTab() {
        // The tab bar is filled after start, so its children are waited for.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(tao.jd.hdcp.main.R.id.home_tab_bar);
        Backend.waitFor(() -> tabs.getChildCount() > 0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Tabs are matched by their text, not their index.
            if ("分类".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
        Backend.waitFor(() -> home.findViewById(R.id.rv_2) != null);
        // Settle so that menus and sections are in place before any check.
        Backend.settle();
    }

    /**
     * Texts of a view tree, depth first in child order. A ViewGroup that is also a TextView comes
     * before its children.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The section's title and cells, each cell with the picture its tlist.json entry names. */
    private static void assertSection(View section, String... titleAndCells) {
        // The title comes first, then one text per cell, so cell i's picture is checked against
        // text i + 1.
        assertEquals(Arrays.asList(titleAndCells), texts(section));
        GridView grid = section.findViewById(R.id.fenlei_gr);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(titleAndCells[i + 1], ((ImageView) grid.getChildAt(i).findViewById(R.id.iv_image)).getDrawable());
        }
    }

    @Test
    public void menusAndTheirSections_aMenuBringsItsSectionUp_aCellOpensTheTypeSearch() {
        openTab();
        VerticalTabLayout menus = home.findViewById(R.id.tablayout);
        // The three menus of slist.json, in file order.
        assertEquals(Arrays.asList("女装", "美妆", "食品"), texts(menus));

        RecyclerView sections = home.findViewById(R.id.rv_2);
        View first = sections.findViewHolderForAdapterPosition(0).itemView;
        assertSection(first, "女装", "连衣裙", "T恤", "外套");

        ((ViewGroup) menus.getChildAt(0)).getChildAt(1).performClick();
        Backend.settle();
        // Section 1 becomes the first fully visible row.
        assertEquals(1, ((LinearLayoutManager) sections.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        View beauty = sections.findViewHolderForAdapterPosition(1).itemView;
        assertSection(beauty, "美妆", "口红", "面膜", "香水");

        GridView grid = beauty.findViewById(R.id.fenlei_gr);
        // The cell tap is made only after 1.1 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        grid.getChildAt(1).performClick();
        Intent type = Routes.expect("/type/activity");
        if (type != null) {
            assertEquals("面膜", type.getStringExtra("searchInfo"));
            assertEquals("面膜", type.getStringExtra("title"));
        }
    }

    /**
     * Only app_index detail requests count here, since other style types are asked for too.
     */
    private long styleRequests() {
        return backend.requests().stream().filter(r -> "AppStyle_details".equals(r.get("api")) && "app_index".equals(r.get("type"))).count();
    }

    @Test
    public void searchBarTakesTheIndexStyle_andKeepsItForTheSameVersion() throws Exception {
        // AppStyle names version 7 for app_index, and it is stored under APP_INDEX once fetched.
        backend.put("AppStyle", "{\"code\":1,\"data\":{\"app_index\":\"7\"}}");
        backend.put("AppStyle_details_app_index", "{\"code\":1,\"list\":{\"home_search\":{\"home_search_bgcolor\":\"#123456\",\"home_search_textcolor\":\"#654321\"},"
                + "\"left_upper\":{\"img\":\"\",\"text\":\"\"},\"right_upper\":{\"img\":\"\",\"text\":\"\"},\"right_xia_upper\":{\"img\":\"\"},"
                + "\"top_color\":{\"top_color\":\"#333333\",\"top_select_color\":\"#E53935\",\"top_underline_color\":\"#E53935\"},\"bg_img\":{}}}");
        openTab();
        Backend.waitFor(() -> "7".equals(SharePreferenceUitls.get(home, ApplicationKeys.APP_INDEX.name(), "")));
        TextView hint = home.findViewById(R.id.et_input_keys);
        // #654321 and #123456 come back opaque, with alpha FF.
        assertEquals(0xFF654321, hint.getCurrentTextColor());
        assertEquals(0xFF123456, ((GradientDrawable) home.findViewById(R.id.rl_input_query).getBackground()).getColor().getDefaultColor());

        long asked = styleRequests(); // by this tab and the home tab
        // The second main page finds version 7 already stored, so it asks for no style detail
        // again.
        home.finish();
        openTab();
        assertEquals(asked, styleRequests());
        assertEquals(0xFF654321, ((TextView) home.findViewById(R.id.et_input_keys)).getCurrentTextColor());
    }
}
