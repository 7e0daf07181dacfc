package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.R;
import com.telsalix.index.module.ui.HomeTab;
import com.telsalix.index.module.ui.IndexFragment;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;

/** Index J5: the search input reached from the home tab's search bar: history, hot words, suggestions, submit. */
@RunWith(RobolectricTestRunner.class)
public class SearchQueryActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TelsaLixUtils.getInstance().set(ApplicationKeys.APP_INDEX, "");
        TelsaLixUtils.getInstance().set(ApplicationKeys.NAVIGATION, "");
        backend.put("dd_soso_hot.lg", "{\"code\":\"1\",\"list\":[\"零食\",\"手机壳\"]}");
    }

    private SearchQueryActivity open(Intent intent) {
        SearchQueryActivity search = Robolectric.buildActivity(SearchQueryActivity.class, intent).setup().get();
        Backend.settle();
        return search;
    }

    /** The screen a search opened, with the query it carries. */
    private String resultsOpened(SearchQueryActivity search) {
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("searchInfo");
    }

    private static String tagText(View flow, int i) {
        return ((android.widget.TextView) ((android.view.ViewGroup) flow).getChildAt(i)).getText().toString();
    }

    @Test
    public void homeSearchBar_historyHotWordsAndSuggestions_aSuggestionOpensTheResults() throws Exception {
        HomeTab.putAll(backend);
        SharePreferenceUitls.setDataList(app, "history", Collections.singletonList("连衣裙"));
        backend.put("dd_Intelligent_completion.lg", "{\"code\":1,\"list\":[\"零食大礼包\",\"零食 坚果\"]}");
        IndexFragment home = HomeTab.start();
        home.getView().findViewById(R.id.rl_input_query).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchQueryActivity.class.getName(), intent.getComponent().getClassName());

        SearchQueryActivity search = open(intent);
        assertEquals(View.VISIBLE, search.mLlHistory.getVisibility());
        assertEquals("连衣裙", tagText(search.mHistoryFlowLayout, 0));
        assertEquals(2, search.mHotFlowLayout.getChildCount());
        assertEquals("手机壳", tagText(search.mHotFlowLayout, 1));

        search.etInputKeys.setText("零食");
        assertEquals("零食", backend.request("dd_Intelligent_completion.lg").get("q"));
        Backend.waitFor(() -> search.tipsRv.getVisibility() == View.VISIBLE && search.tipsRv.getChildCount() == 2);
        assertEquals(View.GONE, search.mLlHot.getVisibility());
        assertEquals(View.GONE, search.mLlHistory.getVisibility());
        assertEquals(View.VISIBLE, search.cleanImg.getVisibility());

        search.tipsRv.getChildAt(1).performClick();
        assertEquals("零食 坚果", resultsOpened(search));
        assertEquals(new HashSet<>(Arrays.asList("连衣裙", "零食 坚果")), new HashSet<>(SharePreferenceUitls.getDataList(app, "history")));

        search.cleanImg.performClick();
        assertEquals("", search.etInputKeys.getText().toString());
        assertEquals(View.GONE, search.tipsRv.getVisibility());
        assertEquals(View.VISIBLE, search.mLlHot.getVisibility());
        assertEquals(View.VISIBLE, search.mLlHistory.getVisibility());
    }

    @Test
    public void submittingSavesTheQueryOnce_aTagSearchesItsWord_andClearingWipesTheHistory() throws Exception {
        SearchQueryActivity search = open(new Intent(app, SearchQueryActivity.class));
        assertEquals(View.GONE, search.mLlHistory.getVisibility());

        search.etInputKeys.setText("T恤");
        search.tvSearch.performClick();
        assertEquals("T恤", resultsOpened(search));
        search.etInputKeys.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("T恤", resultsOpened(search));
        assertEquals(Collections.singletonList("T恤"), SharePreferenceUitls.getDataList(app, "history"));

        search.mHotFlowLayout.getChildAt(0).performClick();
        assertEquals("零食", resultsOpened(search));
        assertEquals("零食", search.etInputKeys.getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("T恤", "零食")), new HashSet<>(SharePreferenceUitls.getDataList(app, "history")));

        search.mTvClearHistory.performClick();
        assertEquals(View.GONE, search.mLlHistory.getVisibility());
        assertTrue(SharePreferenceUitls.getDataList(app, "history").isEmpty());
        SearchQueryActivity again = open(new Intent(app, SearchQueryActivity.class));
        assertEquals(View.GONE, again.mLlHistory.getVisibility());
    }

    @Test
    public void anEmptyQueryIsRefused_byTheButtonAndTheKeyboard() {
        SearchQueryActivity search = open(new Intent(app, SearchQueryActivity.class));
        search.tvSearch.performClick();
        assertEquals("输入框不能为空！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search.etInputKeys.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入框不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(SharePreferenceUitls.getDataList(app, "history").isEmpty());
    }

    @Test
    public void aQueryHandedBackIsKeptInTheBox_andSaved_withoutAskingForHotWords() throws Exception {
        SearchQueryActivity search = open(new Intent(app, SearchQueryActivity.class).putExtra("searchInfo", "口红"));
        assertEquals("口红", search.etInputKeys.getText().toString());
        assertEquals(Collections.singletonList("口红"), SharePreferenceUitls.getDataList(app, "history"));
        for (java.util.Map<String, String> r : backend.requests()) {
            assertTrue(r.toString(), !"dd_soso_hot.lg".equals(r.get("api")));
        }
    }
}
