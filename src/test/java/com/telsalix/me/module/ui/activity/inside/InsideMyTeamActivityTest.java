package com.telsalix.me.module.ui.activity.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.fragment.InsideMyTeamFragment;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;

/** Me jobs J32-J33: the partner's team lists by kind, with search, and the actions of each member's button. */
@RunWith(RobolectricTestRunner.class)
public class InsideMyTeamActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * One team member. "text" labels the member's button and an empty one hides it. "jiekou" picks
     * the button's action, and "code" is passed on to that action.
     */
    static String member(String uid, String name, String text, String jiekou) {
        return "{\"userall_uid\":\"" + uid + "\",\"userall_LogoImg\":\"\",\"userall_Nickname\":\"" + name + "\",\"jiji\":\"团长\","
                + "\"time\":\"2020-05-01\",\"text\":\"" + text + "\",\"text2\":\"邀请" + name + "加入内部团？\",\"jiekou\":\"" + jiekou
                + "\",\"code\":\"c" + uid + "\"}";
    }

    /**
     * Actions in row order: invite (set1), set ratio (set11), set dividend (set22), then a member
     * with no button.
     */
    static final String TEAM = "{\"code\":1,\"list\":[" + member("7", "小红", "邀请", "set1") + "," + member("8", "小刚", "设置比例", "set11")
            + "," + member("9", "小美", "设置分红", "set22") + "," + member("10", "小亮", "", "set1") + "]}";

    @Before
    public void setUp() {
        // Every screen here is opened as a signed-in user.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.LOGIN.name(), true);
        ClickUtil.isFastDoubleClick(0); // the clock starts again in each test: the next tap is not a repeat of one before
    }

    /** Opened as the partner centre's grid opens it. */
    private static InsideMyTeamActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsideMyTeamActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(InsideMyTeamActivity.class, intent).setup().get();
    }

    private static List<View> rows(InsideMyTeamActivity a) {
        Backend.waitFor(() -> a.rv.getAdapter().getItemCount() > 0);
        // The list only creates its rows when measured and laid out. 4000 px of height holds all
        // four rows, so none is left out.
        a.rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        a.rv.layout(0, 0, 720, 4000);
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < a.rv.getChildCount(); i++) {
            rows.add(a.rv.getChildAt(i));
        }
        return rows;
    }

    /**
     * The confirmation dialog is attached after the click, so this waits for it.
     */
    private static InsideMyTeamFragment dialog(InsideMyTeamActivity a) {
        Backend.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InsideMyTeamFragment));
        return (InsideMyTeamFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InsideMyTeamFragment).findFirst().get();
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    private List<Map<String, String>> lists() {
        return backend.requests().stream().filter(r -> "team_list".equals(r.get("api"))).collect(Collectors.toList());
    }

    @Test
    public void listsTheKindAsked_andSearchAsksAgainFromTheFirstPage() throws Exception {
        backend.put("team_list", TEAM);
        // Type "1" is the promoters' list. "2" and "0" open the leaders' and the fans' lists.
        InsideMyTeamActivity a = open("1");
        assertEquals("我的推广员", a.toolbarTitle.getText().toString());
        Map<String, String> first = backend.request("team_list");
        assertEquals("1", first.get("type"));
        assertEquals("0", first.get("p"));
        // The first request sends an empty search term.
        assertEquals("", first.get("soso"));
        List<View> rows = rows(a);
        assertEquals(4, rows.size());
        assertEquals("小红", text(rows.get(0), R.id.nick_name).getText().toString());
        assertEquals("团长", text(rows.get(0), R.id.grade).getText().toString());
        assertEquals("邀请", text(rows.get(0), R.id.invitation).getText().toString());
        assertEquals(View.GONE, text(rows.get(3), R.id.invitation).getVisibility());

        // Loading more asks for p=1 of the same list.
        a.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> lists().size() == 2);
        assertEquals("1", lists().get(1).get("p"));

        // The answer is emptied first, so the search result has no rows.
        backend.put("team_list", "{\"code\":1,\"list\":[]}");
        // Typing a search term sends it as "soso" and starts again from p=0.
        a.searchEt.setText("小");
        Backend.waitFor(() -> lists().size() == 3);
        assertEquals("小", lists().get(2).get("soso"));
        assertEquals("0", lists().get(2).get("p"));
        // An empty result shows the no-data view and hides the list.
        Backend.waitFor(() -> a.noTime.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.rv.getVisibility());
    }

    @Test
    public void eachMembersButtonStartsItsAction() throws Exception {
        backend.put("team_list", TEAM);
        InsideMyTeamActivity a = open("2");
        assertEquals("我的团长", a.toolbarTitle.getText().toString());
        List<View> rows = rows(a);

        // set11 opens SetScaleActivity with the member's jiekou, code and uid as extras.
        text(rows.get(1), R.id.invitation).performClick();
        Intent scale = shadowOf(a).getNextStartedActivity();
        assertEquals(SetScaleActivity.class.getName(), scale.getComponent().getClassName());
        assertEquals("set11", scale.getStringExtra("type"));
        assertEquals("c8", scale.getStringExtra("set"));
        assertEquals("8", scale.getStringExtra("id"));

        // ClickUtil drops a tap that follows the last one too closely. Moving the clock on by 1.1
        // s lets the second button's tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        text(rows.get(2), R.id.invitation).performClick();
        Intent scale2 = shadowOf(a).getNextStartedActivity();
        assertEquals(SetScaleActivity2.class.getName(), scale2.getComponent().getClassName());
        assertEquals("set22", scale2.getStringExtra("type"));
        assertEquals("9", scale2.getStringExtra("id"));
    }

    @Test
    public void invitingIntoTheInnerTeamAsksFirst_thenReloadsTheList() throws Exception {
        backend.put("team_list", TEAM);
        backend.put("yao_daili", "{\"code\":1,\"msg\":\"邀请成功\"}");
        InsideMyTeamActivity a = open("0");
        assertEquals("我的粉丝", a.toolbarTitle.getText().toString());
        text(rows(a).get(0), R.id.invitation).performClick();
        InsideMyTeamFragment d = dialog(a);
        assertEquals("邀请", ((TextView) d.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("邀请小红加入内部团？", ((TextView) d.getView().findViewById(R.id.text)).getText().toString());

        // Confirming sends the member's uid and code. On success the list reloads from p=0 and the
        // dialog closes.
        d.getView().findViewById(R.id.determine).performClick();
        Map<String, String> asked = backend.request("yao_daili");
        assertEquals("7", asked.get("id"));
        assertEquals("c7", asked.get("code"));
        Backend.waitFor(() -> lists().size() == 2);
        assertEquals("0", lists().get(1).get("p"));
        Backend.settle();
        assertFalse(d.isAdded());
    }

    @Test
    public void aRefusedInvitationKeepsTheDialog_andCancelClosesIt() throws Exception {
        backend.put("team_list", TEAM);
        backend.put("yao_daili", "{\"code\":-1,\"msg\":\"已是内部成员\"}");
        InsideMyTeamActivity a = open("0");
        text(rows(a).get(0), R.id.invitation).performClick();
        InsideMyTeamFragment d = dialog(a);
        // A refused invitation leaves the dialog open and does not reload the list.
        d.getView().findViewById(R.id.determine).performClick();
        backend.request("yao_daili");
        Backend.settle();
        assertTrue(d.getDialog().isShowing());
        assertEquals(1, lists().size());
        // Cancel closes the dialog without another request.
        d.getView().findViewById(R.id.cancel).performClick();
        Backend.settle();
        assertFalse(d.isAdded());
    }
}
