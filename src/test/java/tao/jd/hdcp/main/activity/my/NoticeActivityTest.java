package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.support.v7.widget.RecyclerView;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;

/** Core O20: the user's notices, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NoticeActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void listsTheNotices_andLoadsTheNextPageAtTheEnd() throws Exception {
        // One page of 12 notices. The day digit is i % 9 + 1, so i = 0 gives 1 and i = 9 wraps
        // back to 1.
        StringBuilder page = new StringBuilder("{\"error\":\"1\",\"list\":[");
        for (int i = 0; i < 12; i++) {
            page.append(i == 0 ? "" : ",").append("{\"info\":\"返利到账 ").append(i).append("\",\"date\":\"2017-05-0").append(i % 9 + 1).append("\"}");
        }
        my.backend.put("Plug_app_userlog.php", page.append("]}").toString());
        my.open(true);
        NoticeActivity a = my.tap(R.id.notice_rl, NoticeActivity.class);
        assertEquals("消息中心", text(a.getWindow().getDecorView(), R.id.tv_title));
        // The first request carries session S1 and page p = 0.
        assertEquals("S1 0", notices(1).get(0).get("session") + " " + notices(1).get(0).get("p"));
        RecyclerView list = OldMyPage.list(a.getWindow().getDecorView(), R.id.recyle_rv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 12 && list.getChildCount() > 0);
        assertEquals("返利到账 0 2017-05-01", text(list.getChildAt(0), R.id.info_tv) + " " + text(list.getChildAt(0), R.id.time_tv));

        // Scrolling far past the end asks for the next page. The backend repeats the same 12
        // notices, so the count grows to 24.
        list.scrollBy(0, 10000);
        assertEquals("1", notices(2).get(1).get("p"));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 24);
    }

    /**
     * Waits until at least n notice requests have been made, then returns all of them in request
     * order.
     */
    private List<Map<String, String>> notices(int n) {
        Backend.waitFor(() -> notices().size() >= n);
        return notices();
    }

    private List<Map<String, String>> notices() {
        return my.backend.requests().stream().filter(r -> r.get("path").equals("/Plug/app/userlog.php")).collect(Collectors.toList());
    }
}
