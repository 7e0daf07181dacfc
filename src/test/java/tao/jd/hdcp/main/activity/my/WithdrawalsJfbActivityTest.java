package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tao.jd.hdcp.main.OldMyPage.click;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.view.View;
import android.widget.EditText;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;

/**
 * Core O29, O17: withdrawal shows the user's 集分宝 and points, binds the Alipay account that receives them, and asks
 * for the withdrawal of the amount entered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WithdrawalsJfbActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void opensWithTheUsersPoints_andShowsTheAccountBoundForIt() throws Exception {
        my.open(true);
        WithdrawalsJfbActivity a = my.tap(R.id.tixian_rl, WithdrawalsJfbActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals("可提现集分宝：12.5 积分：30", text(root, R.id.jfb_tv) + " " + text(root, R.id.jifen_tv));

        EditText money = a.findViewById(R.id.money_et);
        money.setText("10");
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请先绑定收款账户", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.account_tv));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        BindingAccountActivity binding = my.next(a, BindingAccountActivity.class);
        assertEquals("绑定收款账户", text(binding.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) binding.findViewById(R.id.zhifubao_et)).setText("xiaoming@mail.example ");
        ((EditText) binding.findViewById(R.id.name_et)).setText("小明");
        click(binding.findViewById(R.id.submit_rl));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("支付宝：xiaoming@mail.example 姓    名：小明", text(confirm, R.id.tv_zhanghu) + " " + text(confirm, R.id.tv_name));
        my.backend.put("Plug_app_setpay.php", "{\"error\":0,\"info\":\"绑定失败\"}");
        click(confirm.findViewById(R.id.tv_yes));
        Backend.waitFor(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(binding.isFinishing());
        assertEquals(0, shadowOf(binding).getResultCode());

        click(binding.findViewById(R.id.submit_rl));
        my.backend.put("Plug_app_setpay.php", "{\"error\":1,\"info\":\"绑定成功\"}");
        click(confirm.findViewById(R.id.tv_yes));
        Map<String, String> bind = my.backend.request("/Plug/app/setpay.php");
        assertEquals("S1 xiaoming@mail.example 小明", bind.get("session") + " " + bind.get("zhifubao_id") + " " + bind.get("zhifubao_name"));
        Backend.waitFor(binding::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(binding).getResultCode());

        shadowOf(a).receiveResult(asked.intent, shadowOf(binding).getResultCode(), shadowOf(binding).getResultIntent());
        assertEquals("支付宝：xiaoming@mail.example（小明）", text(root, R.id.account_tv));

        money.setText(" ");
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertFalse(my.backend.requests().toString().contains("tixian.php"));
        money.setText("10");
        my.backend.put("Plug_app_tixian.php", "{\"error\":1,\"info\":\"提现申请已提交\"}");
        click(a.findViewById(R.id.submit_tv));
        Map<String, String> tixian = my.backend.request("/Plug/app/tixian.php");
        assertEquals("S1 10 xiaoming@mail.example 小明",
                tixian.get("session") + " " + tixian.get("money") + " " + tixian.get("zhifubao_id") + " " + tixian.get("zhifubao_name"));
        Backend.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
    }
}
