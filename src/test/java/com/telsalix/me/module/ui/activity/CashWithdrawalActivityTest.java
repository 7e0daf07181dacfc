package com.telsalix.me.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.telsalix.http.module.bean.application.ApplicationKeys;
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

/** Me job J22: withdrawing the balance to the Alipay account, opened from the me tab's balance card. */
@RunWith(RobolectricTestRunner.class)
public class CashWithdrawalActivityTest {
    /**
     * Public so PromotionOrderActivityTest stores the same theme bean.
     */
    public static final String THEME = "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_textcolor\":\"#FFFFFF\","
            + "\"theme_nav_imgtitle_color\":\"#FFFFFF\",\"theme_statusbarstyle\":\"1\",\"button_back\":\"#FF2D55\","
            + "\"button_text\":\"#FFFFFF\"},\"array\":{\"url8\":\"https://help.example/orders\"}}";

    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both values go in before any screen is built; "s-42" is the session every request must
        // carry as BSphpSeSsL.
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "s-42");
    }

    /** The Intent the me tab's balance card builds from the signed-in user's info. */
    private CashWithdrawalActivity open() {
        // All figures travel as strings. The amount field starts filled with the balance, and the
        // shown figures get a "￥" prefix.
        Intent intent = new Intent(app, CashWithdrawalActivity.class)
                .putExtra("name", "张三").putExtra("phone", "138****0000").putExtra("balance", "128.50")
                .putExtra("successfulWithdrawals", "300.00").putExtra("cashIn", "20.00");
        return Robolectric.buildActivity(CashWithdrawalActivity.class, intent).setup().get();
    }

    @Test
    public void aWithdrawalIsSent_thenTheRecordsOpenAndTheFiguresRefresh() throws Exception {
        backend.put("bs_TiXian.lg", "{\"code\":1,\"msg\":\"提现申请已提交\"}");
        // 28.00 is not 128.50 − 100.5, so the checks at the end prove the balance and amount come
        // from this reply and are not worked out on the device.
        backend.put("dd_GetLoginInfo.lg", "{\"rmb\":\"28.00\",\"Successful_withdrawals\":\"300.00\",\"Cash_in\":\"120.50\"}");
        CashWithdrawalActivity a = open();
        assertEquals("张三", a.cashWithdrawalNameTv.getText().toString());
        assertEquals("138****0000", a.cashWithdrawalPhoneTv.getText().toString());
        assertEquals("￥128.50", a.balanceTv.getText().toString());
        assertEquals("128.50", a.cashWithdrawalAmount.getText().toString());
        assertEquals("￥20.00", a.cashIn.getText().toString());

        a.cashWithdrawalAmount.setText("100.5");
        a.determineBtn.performClick();
        Map<String, String> req = backend.request("bs_TiXian.lg");
        assertEquals("tixian", req.get("type"));
        // The amount goes out as typed, "100.5", not padded to two decimals.
        assertEquals("100.5", req.get("money"));
        assertEquals("s-42", req.get("BSphpSeSsL"));
        Backend.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The records open on tab "0", the same tab as the withdrawals-record link.
        Intent records = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawalsRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("0", records.getStringExtra("type"));
        // The refresh lands after the toast, so wait for it before reading the figures.
        Backend.waitFor(() -> "￥28.00".equals(a.balanceTv.getText().toString()));
        assertEquals("28.00", a.cashWithdrawalAmount.getText().toString());
        assertEquals("￥120.50", a.cashIn.getText().toString());
    }

    @Test
    public void aRefusedWithdrawalShowsTheReasonAndStaysPut() throws Exception {
        backend.put("bs_TiXian.lg", "{\"code\":-1,\"msg\":\"余额不足\"}");
        CashWithdrawalActivity a = open();
        a.determineBtn.performClick();
        // Left untouched, the field sends the prefilled balance.
        assertEquals("128.50", backend.request("bs_TiXian.lg").get("money"));
        Backend.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Let pending work run, so the absence checks below cannot pass just because nothing has
        // run yet.
        Backend.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        // A refused withdrawal does not refresh the figures.
        assertTrue(backend.requests().stream().noneMatch(r -> "dd_GetLoginInfo.lg".equals(r.get("api"))));
    }

    @Test
    public void anEmptyAmountIsRefusedBeforeAnyRequest() {
        CashWithdrawalActivity a = open();
        // Blanks alone count as empty.
        a.cashWithdrawalAmount.setText("  ");
        a.determineBtn.performClick();
        assertEquals("金额不能为空！", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertTrue(backend.requests().isEmpty());
    }

    /** The amount field takes digits and one point, two decimals, no leading point, nothing after a lone 0. */
    @Test
    public void theAmountFieldKeepsAMoneyFormat() {
        EditText amount = open().cashWithdrawalAmount;
        amount.setText("");
        // A leading point is refused.
        type(amount, ".");
        assertEquals("", amount.getText().toString());
        type(amount, "0");
        // After a lone 0 only a point may follow, so "5" is dropped.
        type(amount, "5");
        assertEquals("0", amount.getText().toString());
        type(amount, ".");
        // The second point, the letter and the third decimal are each dropped, leaving "0.57".
        type(amount, ".");
        type(amount, "5");
        type(amount, "a");
        type(amount, "7");
        type(amount, "9");
        assertEquals("0.57", amount.getText().toString());

        amount.setText("");
        // 2147483647 is the largest int; one more digit is refused and the text stays as it was.
        type(amount, "2147483647");
        type(amount, "0");
        assertEquals("2147483647", amount.getText().toString());
        // setText goes through the filter too, and a text the format refuses is dropped whole,
        // leaving the field empty.
        amount.setText("1-2");
        assertEquals("", amount.getText().toString());

        // One replacement holding two points is refused whole, not cut down to "1.2".
        type(amount, "1.2.3");   // pasted
        assertEquals("", amount.getText().toString());
        amount.setText("12");
        // The filter judges the text after the replacement: selecting the "2" of "12" and typing
        // "5" gives "15".
        amount.setSelection(1, 2);
        type(amount, "5");
        assertEquals("15", amount.getText().toString());
    }

    @Test
    public void theTwoRecordLinksOpenTheRecordsOnTheirTab() {
        CashWithdrawalActivity a = open();
        a.withdrawalsRecord.performClick();
        Backend.settle();
        // withdrawalsRecord opens tab "0" and predictMonthLayout opens tab "1".
        assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        a.predictMonthLayout.performClick();
        Backend.settle();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
    }

    /** Types over the selection (or at the cursor), as the keyboard does, so the field's filter sees each character. */
    private static void type(EditText field, String text) {
        field.getText().replace(field.getSelectionStart(), field.getSelectionEnd(), text);
    }
}
