package com.telsalix.me.module.ui.activity.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me jobs J34-J35: the two commission split screens, their live totals and what they send. */
@RunWith(RobolectricTestRunner.class)
public class SetScaleActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * Grid split: partner 40 + user_3 20 + Recommend_1 10 + Recommend_2 5 = 75. Member split:
     * captain 30 + business 10 + 20 + 10 + 5 = 75. SetScaleActivity2 uses partner and
     * distribution, or translate and partner.
     */
    static final String SPLIT = "{\"code\":1,\"list\":{\"partner\":\"40\",\"captain\":\"30\",\"business\":\"10\",\"user_2\":\"15\","
            + "\"user_3\":\"20\",\"Recommend_1\":\"10\",\"Recommend_2\":\"5\",\"distribution\":\"50\",\"translate\":\"35\"}}";

    @Before
    public void setUp() {
        ClickUtil.isFastDoubleClick(0); // the clock starts again in each test: the next tap is not a repeat of one before
    }

    /** Opened as the partner centre's grid opens it ("set_111"/"set_222") or as a team member's button does. */
    private static SetScaleActivity open(String set, String type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetScaleActivity.class).putExtra("set", set);
        // Without a type the screen is on the grid path, and no id is sent.
        if (type != null) {
            intent.putExtra("type", type).putExtra("id", id);
        }
        SetScaleActivity a = Robolectric.buildActivity(SetScaleActivity.class, intent).setup().get();
        // vipUsers fills only when the fetched split arrives.
        Backend.waitFor(() -> a.vipUsers.getText().length() > 0);
        return a;
    }

    private static SetScaleActivity2 open2(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetScaleActivity2.class)
                .putExtra("type", type).putExtra("set", "c9").putExtra("id", "9");
        SetScaleActivity2 a = Robolectric.buildActivity(SetScaleActivity2.class, intent).setup().get();
        // et2 fills only when the fetched split arrives.
        Backend.waitFor(() -> a.et2.getText().length() > 0);
        return a;
    }

    @Test
    public void thePartnersSplitFromTheGrid_countsAllButOrdinaryUsersAndSendsThePartnerShare() throws Exception {
        // This theme has no "array", and button_text colours the confirm button.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(),
                "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_textcolor\":\"#FFFFFF\",\"theme_nav_imgtitle_color\":\"#FFFFFF\","
                        + "\"theme_statusbarstyle\":\"1\",\"button_back\":\"#FF2D55\",\"button_text\":\"#FFFFFF\"}}");
        backend.put("get_proportion", SPLIT);
        backend.put("set_proportion", "{\"code\":1,\"msg\":\"设置成功\"}");
        SetScaleActivity a = open("set_111", null, null);
        assertEquals("set_111", backend.request("get_proportion").get("set"));
        assertEquals("设置比例", a.toolbarTitle.getText().toString());
        assertEquals(Color.parseColor("#FFFFFF"), a.confirmSetInviter.getCurrentTextColor());
        assertEquals("合伙人比例", a.tv1.getText().toString());
        // layout2 is hidden on the grid path and shown when a type is given.
        assertEquals(View.GONE, a.layout2.getVisibility());
        assertEquals("40", a.leader.getText().toString());
        assertEquals("15", a.ordinaryUsers.getText().toString());
        // 40 + 20 + 10 + 5: the ordinary users' share is shown but not counted
        assertEquals("75%", a.assignedTv.getText().toString());
        assertEquals("25%", a.surplusTv.getText().toString());

        a.leader.setText("60");
        a.ordinaryUsers.setText("50");
        // 60 + 20 + 10 + 5 = 95. user_2 is now 50 but still not counted, and the surplus is 100 -
        // 95.
        assertEquals("95%", a.assignedTv.getText().toString());
        assertEquals("5%", a.surplusTv.getText().toString());

        a.confirmSetInviter.performClick();
        Map<String, String> sent = backend.request("set_proportion");
        assertEquals("60", sent.get("partner"));
        // The grid path sends the partner share and no captain share.
        assertFalse(sent.containsKey("captain"));
        assertEquals("50", sent.get("user_2"));
        assertEquals("20", sent.get("user_3"));
        assertEquals("10", sent.get("Recommend_1"));
        assertEquals("5", sent.get("Recommend_2"));
        // Success finishes the screen, and the server's message is shown.
        Backend.waitFor(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMembersSplit_countsCaptainAndPromoter_goesBelowZeroUnclamped_andARefusalKeepsTheForm() throws Exception {
        backend.put("get_proportion", SPLIT);
        backend.put("set_proportion", "{\"code\":-1,\"msg\":\"比例之和不能超过100\"}");
        // A type and id put the screen on the member path. Both "set" and "id" go with
        // get_proportion.
        SetScaleActivity a = open("c8", "set11", "8");
        Map<String, String> asked = backend.request("get_proportion");
        assertEquals("c8", asked.get("set"));
        assertEquals("8", asked.get("id"));
        assertEquals(View.VISIBLE, a.layout2.getVisibility());
        assertEquals("30", a.leader.getText().toString());
        assertEquals("10", a.promoter.getText().toString());
        assertEquals("75%", a.assignedTv.getText().toString());

        a.promoter.setText("60");
        // 30 + 60 + 20 + 10 + 5 = 125. The surplus goes to -25 and is not clamped at zero.
        assertEquals("125%", a.assignedTv.getText().toString());
        assertEquals("-25%", a.surplusTv.getText().toString());
        // An emptied field counts as 0 (125 - 5 = 120) and is sent as "".
        a.indirectInvitee.setText("");
        assertEquals("120%", a.assignedTv.getText().toString());

        a.confirmSetInviter.performClick();
        Map<String, String> sent = backend.request("set_proportion");
        assertEquals("30", sent.get("captain"));
        assertEquals("60", sent.get("business"));
        assertEquals("", sent.get("Recommend_2"));
        assertEquals("8", sent.get("id"));
        // A refusal shows the server's message and leaves the form open.
        Backend.waitFor(() -> "比例之和不能超过100".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void thePartnerAndCaptainSplit_setsTheKeptAndTheDistributableShare() throws Exception {
        backend.put("get_proportion", SPLIT);
        backend.put("set_proportion", "{\"code\":1,\"msg\":\"设置成功\"}");
        SetScaleActivity2 a = open2("set22");
        assertEquals("合伙人保留分红比例", a.tv1.getText().toString());
        assertEquals("团长可分配比例", a.tv2.getText().toString());
        assertEquals("40", a.et1.getText().toString());
        assertEquals("50", a.et2.getText().toString());
        // 40 + 50 = 90, leaving 10.
        assertEquals("90%", a.assignedTv.getText().toString());
        assertEquals("10%", a.surplusTv.getText().toString());

        a.et2.setText("45");
        // 40 + 45 = 85.
        assertEquals("85%", a.assignedTv.getText().toString());
        assertEquals("15%", a.surplusTv.getText().toString());
        a.confirmSetInviter.performClick();
        Map<String, String> sent = backend.request("set_proportion");
        assertEquals("40", sent.get("partner"));
        assertEquals("45", sent.get("distribution"));
        assertEquals("c9", sent.get("set"));
        Backend.waitFor(a::isFinishing);
    }

    @Test
    public void theCompanyAndPartnerSplit_setsTheCompanysAndThePartnersShare() throws Exception {
        backend.put("get_proportion", SPLIT);
        backend.put("set_proportion", "{\"code\":-1,\"msg\":\"无权设置\"}");
        SetScaleActivity2 a = open2("set33");
        assertEquals("公司保留分红比例", a.tv1.getText().toString());
        assertEquals("35", a.et1.getText().toString());
        assertEquals("40", a.et2.getText().toString());
        assertEquals("75%", a.assignedTv.getText().toString());

        a.et1.setText("");
        // The empty company share counts as 0, so 0 + 40 = 40.
        assertEquals("40%", a.assignedTv.getText().toString());
        assertEquals("60%", a.surplusTv.getText().toString());
        a.confirmSetInviter.performClick();
        Map<String, String> sent = backend.request("set_proportion");
        // set33 sends translate and partner but not distribution, and the empty field is sent as
        // "".
        assertEquals("", sent.get("translate"));
        assertEquals("40", sent.get("partner"));
        assertFalse(sent.containsKey("distribution"));
        Backend.waitFor(() -> "无权设置".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }
}
