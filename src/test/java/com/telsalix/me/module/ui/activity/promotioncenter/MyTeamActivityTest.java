package com.telsalix.me.module.ui.activity.promotioncenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.me.module.R;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;
import tao.jd.hdcp.main.ui.activity.SecondActivity;

/** Me job J30: my fans, the team counts above the list of fans. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * One fan entry per name, with fixed team counts in list_two. With no names, list is an empty
     * array.
     */
    private static String page(String... names) {
        StringBuilder fans = new StringBuilder();
        for (String name : names) {
            fans.append(fans.length() == 0 ? "" : ",").append("{\"img\":\"\",\"nickname\":\"").append(name)
                    .append("\",\"User_Grade\":\"白银会员\",\"love\":\"爱心值8\",\"addtime\":\"2020-05-01\"}");
        }
        return "{\"code\":1,\"list_two\":{\"user_one\":\"3\",\"user_two\":\"2\",\"user_three\":\"1\",\"whole\":\"6\","
                + "\"direct_invitation\":\"4\",\"recommend\":\"2\"},\"list\":[" + fans + "]}";
    }

    private static MyTeamActivity open(Intent started) {
        MyTeamActivity a = Robolectric.buildActivity(MyTeamActivity.class, started).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Item 0 is the head with the counts, so more than one item means at least one fan has
        // arrived.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        return a;
    }

    /** The texts of the list's rows: the head's counts, then one line a fan. */
    private static String rows(MyTeamActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // The list has no child views until it is measured and laid out. 4000 pixels is tall
        // enough for every row these tests load.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        StringBuilder out = new StringBuilder();
        View head = rv.getChildAt(0);
        // These ids are read in the order of the expected text, "3 2 1 6人 4人 2人". The first three
        // counts are shown bare, and the last three get 人.
        for (int id : new int[] {R.id.new_user, R.id.accurate_user, R.id.formal_user, R.id.whole_team, R.id.direct_invitation, R.id.recommend}) {
            out.append(((TextView) head.findViewById(id)).getText()).append(' ');
        }
        // Start at 1 to skip the head.
        for (int i = 1; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.append('|').append(((TextView) row.findViewById(R.id.nick_name)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.user_grade)).getText());
        }
        return out.toString();
    }

    private List<Map<String, String>> pages() {
        return backend.requests().stream().filter(r -> "dd_FenSiList.lg".equals(r.get("api"))).collect(Collectors.toList());
    }

    @Test
    public void showsTheCountsAndTheFans_andLoadingMoreAddsTheNextPage() throws Exception {
        backend.put("dd_FenSiList.lg", page("小红", "小刚"));
        ARouter.getInstance().build("/team/activity").navigation();
        MyTeamActivity a = open(Routes.expect("/team/activity"));
        assertEquals("我的粉丝", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // Paging starts at page 0.
        assertEquals("0", backend.request("dd_FenSiList.lg").get("p"));
        assertTrue(backend.request("dd_FenSiList.lg").containsKey("BSphpSeSsL"));
        assertEquals("3 2 1 6人 4人 2人 |小红 白银会员|小刚 白银会员", rows(a));

        backend.put("dd_FenSiList.lg", page("小美"));
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // Four items are the head, the two earlier fans and the one new fan, so the page is
        // appended.
        Backend.waitFor(() -> pages().size() == 2 && ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount() == 4);
        assertEquals("1", pages().get(1).get("p"));
        assertEquals("3 2 1 6人 4人 2人 |小红 白银会员|小刚 白银会员|小美 白银会员", rows(a));

        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // Refresh goes back to page 0 and replaces the list. Head plus one fan gives 2.
        Backend.waitFor(() -> pages().size() == 3 && ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        assertEquals("0", pages().get(2).get("p"));
        assertEquals("3 2 1 6人 4人 2人 |小美 白银会员", rows(a));
    }

    @Test
    public void eachCountsQuestionMarkExplainsIt() throws Exception {
        backend.put("dd_FenSiList.lg", page("小红"));
        ARouter.getInstance().build("/team/activity").navigation();
        MyTeamActivity a = open(Routes.expect("/team/activity"));
        // Called only for its layout, so the head view exists before it is clicked.
        rows(a);
        View head = ((RecyclerView) a.findViewById(R.id.rv)).getChildAt(0);
        head.findViewById(R.id.accurate_user_img).performClick();
        assertEquals("准用户：有绑定微信和收款信息的用户", ShadowToast.getTextOfLatestToast());
        head.findViewById(R.id.recommend_img).performClick();
        assertEquals("粉丝推荐：您的直邀粉丝邀请的粉丝，也就是间邀的粉丝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedFromAPushLeavingGoesToTheMainPage() throws Exception {
        backend.put("dd_FenSiList.lg", page("小红"));
        // The push extra sends the app to the team route. Back then has to go to the main page.
        Robolectric.buildActivity(SecondActivity.class, new Intent().putExtra("extraMap", "{\"openbox\":\"push-myteam\"}")).setup();
        MyTeamActivity a = open(Routes.expect("/team/activity"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Routes.expect("/main/activity");
    }
}
