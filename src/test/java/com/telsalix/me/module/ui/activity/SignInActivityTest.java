package com.telsalix.me.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.fragment.SignInDialogFragment;
import com.telsalix.me.module.ui.fragment.SignInExplainDialogFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me jobs J47-J49: the daily sign-in screen, its result dialog and its rules dialog. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * The record the server answers with: two days in a row, 8 points, and one claimable task (id
     * 7) before one already claimed (id 8). The Java "\\\\n" arrives as a backslash and an n,
     * which the screen shows as a line break.
     */
    private static String record(String today) {
        return "{\"Check_in_instruction\":\"连续签到奖励\\\\n连续签到3天奖励积分20积分\",\"participants\":\"1831\","
                + "\"Check_in\":\"2\",\"integral\":\"8\",\"Jintian_sign_in\":\"" + today + "\",\"test\":\"来签到领积分\","
                + "\"Tips\":\"每日签到领积分\",\"riqi\":[\"28\",\"29\",\"30\",\"1\",\"2\",\"3\",\"4\"],\"renwu\":["
                + "{\"id\":\"7\",\"img\":\"\",\"renwu_title\":\"邀请首次好友\",\"renwu_Number\":\"1/1\",\"reward\":\"10\",\"status\":\"领取奖励\"},"
                + "{\"id\":\"8\",\"img\":\"\",\"renwu_title\":\"分享商品\",\"renwu_Number\":\"1/1\",\"reward\":\"5\",\"status\":\"已领取\"}]}";
    }

    /** Opens the screen from its route, as the home tab does, once the record has shown. */
    private SignInActivity open() {
        // The screen is reached through its route. The intent the router produced is taken back
        // and used to start it.
        ARouter.getInstance().build("/signin/activity").navigation();
        Intent started = Routes.expect("/signin/activity");
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class, started).setup().get();
        // The task list's adapter is only set once the record has loaded, so its presence marks
        // the first answer.
        Backend.waitFor(() -> a.renwuLv.getAdapter() != null);
        return a;
    }

    /**
     * Counts the record loads. A count of 2 shows the screen reloaded after an action.
     */
    private static int attendanceRequests(Backend backend) {
        return (int) backend.requests().stream().filter(r -> "Attendance_record".equals(r.get("api"))).count();
    }

    /**
     * Dialogs are committed after the click returns, so this waits until one of the class is
     * attached.
     */
    private static <T extends Fragment> T dialog(SignInActivity a, Class<T> cls) {
        Backend.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(cls::isInstance));
        return cls.cast(a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    @Test
    public void showsTheWeekTheScoreAndTheTasks() throws Exception {
        backend.put("Attendance_record", record("0"));
        SignInActivity a = open();
        assertEquals("8", a.totalScore.getText().toString());
        assertEquals("已连续签到2天", a.checkIn.getText().toString());
        assertEquals("1831人已参与", a.participants.getText().toString());
        assertEquals("每日签到领积分", a.mainTipsTv.getText().toString());
        assertEquals("立即签到", a.signInTv.getText().toString());
        assertEquals("28", a.day1Tv.getText().toString());
        assertEquals("4", a.day7Tv.getText().toString());
        // "Check_in" 2 marks the first two days as signed and leaves the third unsigned.
        assertEquals(R.mipmap.me_sign_in_selected_icon, shadowOf(a.day2Img.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.me_sign_in_unselected_icon, shadowOf(a.day3Img.getDrawable()).getCreatedFromResId());
        assertEquals(2, a.renwuLv.getAdapter().getCount());
        // Even the first load carries the session key.
        assertTrue(backend.request("Attendance_record").containsKey("BSphpSeSsL"));
    }

    @Test
    public void signingInShowsTheResult_whoseWeChatShareReportsNoWeChat() throws Exception {
        backend.put("Attendance_record", record("0"));
        // The message holds the same escaped break, so the dialog shows it on two lines.
        backend.put("SingIn.lg", "{\"code\":1,\"msg\":\"签到成功\\\\n获得5积分\"}");
        SignInActivity a = open();
        a.signInTv.performClick();
        SignInDialogFragment d = dialog(a, SignInDialogFragment.class);
        Backend.waitFor(() -> d.getView() != null);
        assertEquals("签到成功\n获得5积分", ((TextView) d.getView().findViewById(R.id.tips_tv)).getText().toString());
        // A successful sign-in loads the record a second time.
        Backend.waitFor(() -> attendanceRequests(backend) == 2);
        d.getView().findViewById(R.id.share_btn).performClick();
        // The test device has no WeChat. The share reports that and still dismisses the dialog.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(d.getDialog().isShowing());
    }

    @Test
    public void signingInAgainIsAnsweredWithTheServersMessage() throws Exception {
        // "Jintian_sign_in" 1 labels the button 已签到, yet a tap still asks the server.
        backend.put("Attendance_record", record("1"));
        backend.put("SingIn.lg", "{\"code\":-1,\"msg\":\"您今天已经签到过了\"}");
        SignInActivity a = open();
        assertEquals("已签到", a.signInTv.getText().toString());
        a.signInTv.performClick();
        Backend.waitFor(() -> "您今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any late dialog or reload happen before asserting there was none.
        Backend.settle();
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
        assertEquals(1, attendanceRequests(backend));
    }

    @Test
    public void onlyATaskWithAClaimableRewardIsClaimed_andAClaimReloadsTheRecord() throws Exception {
        backend.put("Attendance_record", record("0"));
        backend.put("Receive_task_reward", "{\"code\":1,\"msg\":\"领取成功\"}");
        SignInActivity a = open();
        ListView list = a.renwuLv;
        // Row 1 is already claimed, so its button sends nothing.
        list.getAdapter().getView(1, null, list).findViewById(R.id.complete_tv).performClick();
        Backend.settle();
        assertTrue(backend.requests().stream().noneMatch(r -> "Receive_task_reward".equals(r.get("api"))));

        // Row 0 is claimable. The claim sends its id, and success reloads the record.
        list.getAdapter().getView(0, null, list).findViewById(R.id.complete_tv).performClick();
        assertEquals("7", backend.request("Receive_task_reward").get("id"));
        Backend.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> attendanceRequests(backend) == 2);
    }

    @Test
    public void aRefusedClaimShowsTheMessageAndKeepsTheRecord() throws Exception {
        backend.put("Attendance_record", record("0"));
        backend.put("Receive_task_reward", "{\"code\":-1,\"msg\":\"任务未完成\"}");
        SignInActivity a = open();
        // A refused claim shows the server's message and does not reload the record.
        a.renwuLv.getAdapter().getView(0, null, a.renwuLv).findViewById(R.id.complete_tv).performClick();
        Backend.waitFor(() -> "任务未完成".equals(ShadowToast.getTextOfLatestToast()));
        Backend.settle();
        assertEquals(1, attendanceRequests(backend));
    }

    @Test
    public void theRulesDialogShowsTheInstructionAndCloses() throws Exception {
        backend.put("Attendance_record", record("0"));
        SignInActivity a = open();
        a.signInExplain.performClick();
        SignInExplainDialogFragment d = dialog(a, SignInExplainDialogFragment.class);
        Backend.waitFor(() -> d.getView() != null);
        // The rules text keeps its escaped break shown as a real line break.
        assertEquals("连续签到奖励\n连续签到3天奖励积分20积分",
                ((TextView) d.getView().findViewById(R.id.explain_tv)).getText().toString());
        d.getView().findViewById(R.id.img_close).performClick();
        assertFalse(d.getDialog().isShowing());
    }
}
