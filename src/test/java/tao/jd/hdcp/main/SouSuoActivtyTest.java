package tao.jd.hdcp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.db.DbManager;
import tao.jd.hdcp.main.obj.SouSuoHistoryData;
import tao.jd.hdcp.main.utils.Tools;

/**
 * Core O22 and O11: the search input as the old main screen's search box opens it (main started by an Intent as
 * LoginPre.backStageLogin starts it), its suggestions, hot words, history and search source.
 */
@RunWith(RobolectricTestRunner.class)
public class SouSuoActivtyTest {
    @Rule public Backend backend = new Backend();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        newHistory();
    }

    /** The history's database is kept for the process; each test's application has its own. */
    static void newHistory() throws Exception {
        // Setting the singleton field "instace" to null makes the next getIntance build a new
        // database for this application.
        Field instance = DbManager.class.getDeclaredField("instace");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The search input as the main screen's search box opens it, once the home data (with hot words) came. */
    private SouSuoActivty openFromMain() throws Exception {
        // The index answer's android version equals the app's own. Its soso words become the
        // hot-word grid.
        backend.put("Plug_coupon_hg.php_index", "{\"android\":\"" + Tools.getVersionName(app) + "\",\"soso\":[\"连衣裙\",\"凉鞋\"],"
                + "\"imges\":[],\"ad_list\":[{\"label\":\"品牌\"},{\"label\":\"热门\"}],\"onemoney\":[],\"tejia\":[],\"pingpai\":[],\"hot\":[],\"bottom\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        Field home = MainActivity.class.getDeclaredField("mainHomeObj");
        home.setAccessible(true);
        // Hot words are shown only once the home data has been stored in mainHomeObj.
        Backend.waitFor(() -> get(home, main) != null);
        main.findViewById(R.id.edt_search).performClick();
        return Robolectric.buildActivity(SouSuoActivty.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Object get(Field f, Object target) {
        // This wraps the checked IllegalAccessException so the lookup can run inside a waitFor
        // lambda.
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> shown(AdapterView<?> list) {
        List<String> items = new ArrayList<>();
        // Each adapter item is the shown word as a String.
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add((String) list.getAdapter().getItem(i));
        return items;
    }

    static void tap(AdapterView<?> list, int position) {
        // There is no row view, and the position doubles as the item id.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the results the input asked for, as the system would. */
    static SouSuoResultActivity results(SouSuoActivty input) {
        return Robolectric.buildActivity(SouSuoResultActivity.class, shadowOf(input).getNextStartedActivity()).setup().get();
    }

    @Test
    public void keyword_showsItsSuggestions_hotWordsAndHistory_andSearchesTheOneChosen() throws Exception {
        // The suggestion answer is JSONP wrapped in jQuery1(...). Each pair holds a word and a
        // count, and only the word is shown.
        backend.put("sug", "jQuery1({\"result\":[[\"连衣裙\",\"9000\"],[\"连衣裙女夏\",\"3000\"]]})");
        SouSuoActivty input = openFromMain();
        assertEquals("[连衣裙, 凉鞋]", shown(input.findViewById(R.id.grid_hot)).toString());
        ListView history = input.findViewById(R.id.lv_history);
        assertTrue(shown(history).isEmpty());

        ((EditText) input.findViewById(R.id.edt_search)).setText("连衣");
        // Each text change asks /sug with the text as q.
        assertEquals("连衣", backend.request("/sug").get("q"));
        ListView suggestions = input.findViewById(R.id.lv_association);
        Backend.waitFor(() -> suggestions.getAdapter().getCount() == 2);
        assertEquals("[连衣裙, 连衣裙女夏]", shown(suggestions).toString());
        // The history is hidden while suggestions show.
        assertEquals(View.GONE, input.findViewById(R.id.liner_history).getVisibility());

        tap(suggestions, 1);
        Intent search = shadowOf(input).getNextStartedActivity();
        assertEquals(SouSuoResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙女夏 连衣裙女夏 true true", search.getStringExtra("search") + " " + search.getStringExtra("title") + " "
                + search.getBooleanExtra("save", false) + " " + search.getBooleanExtra("INNer", false));
        // Starting the results saves the word (save is true), which is why it then appears in the
        // history.
        Robolectric.buildActivity(SouSuoResultActivity.class, search).setup();
        ((EditText) input.findViewById(R.id.edt_search)).setText("");
        // Clearing the text shows the history again.
        assertEquals(View.VISIBLE, input.findViewById(R.id.liner_history).getVisibility());
        assertEquals("[连衣裙女夏]", shown(history).toString());

        tap(input.findViewById(R.id.grid_hot), 1);
        assertEquals("凉鞋", shadowOf(input).getNextStartedActivity().getStringExtra("search"));
    }

    @Test
    public void emptyKeyword_asksForOne() throws Exception {
        SouSuoActivty input = Robolectric.buildActivity(SouSuoActivty.class, new Intent(app, SouSuoActivty.class)).setup().get();
        // Opened without home data, the screen hides the hot-word grid.
        assertEquals(View.GONE, input.findViewById(R.id.grid_hot).getVisibility());
        input.findViewById(R.id.tv_sousuo).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // No results screen is started for an empty keyword.
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void history_newestFirst_aWordSearchedAgainMovesUpOnce_andClearEmptiesIt() throws Exception {
        // Entries are ordered by their number, so 防晒霜 (200) comes before 凉鞋 (100).
        DbManager.getIntance(app).saveData(new SouSuoHistoryData("凉鞋", 100));
        DbManager.getIntance(app).saveData(new SouSuoHistoryData("防晒霜", 200));
        SouSuoActivty input = Robolectric.buildActivity(SouSuoActivty.class, new Intent(app, SouSuoActivty.class)).setup().get();
        ListView history = input.findViewById(R.id.lv_history);
        assertEquals("[防晒霜, 凉鞋]", shown(history).toString());

        // 凉鞋 is searched again. It moves to the front and is not listed twice, so two entries
        // remain.
        tap(history, 1);
        results(input);
        assertEquals("[凉鞋, 防晒霜]", shown(history).toString());

        input.findViewById(R.id.tv_clear).performClick();
        assertTrue(shown(history).isEmpty());
        assertTrue(DbManager.getIntance(app).getAllData(SouSuoHistoryData.class).isEmpty());
    }

    @Test
    public void searchSource_intranetUntilTheWholeNetIsChosen_andTheChoiceIsKept() throws Exception {
        SouSuoActivty input = Robolectric.buildActivity(SouSuoActivty.class, new Intent(app, SouSuoActivty.class)).setup().get();
        TextView source = input.findViewById(R.id.tv_source);
        assertEquals("内网", source.getText().toString());
        source.performClick();
        // Idling shows the source popup before its content is reached.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.liner_all).performClick();
        assertEquals("全网", source.getText().toString());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // A new screen reads the kept choice.
        SouSuoActivty again = Robolectric.buildActivity(SouSuoActivty.class, new Intent(app, SouSuoActivty.class)).setup().get();
        assertEquals("全网", ((TextView) again.findViewById(R.id.tv_source)).getText().toString());
        ((EditText) again.findViewById(R.id.edt_search)).setText("凉鞋");
        again.findViewById(R.id.tv_sousuo).performClick();
        // INNer defaults to true here, so a missing extra would also fail this check.
        assertFalse(shadowOf(again).getNextStartedActivity().getBooleanExtra("INNer", true));
    }
}
