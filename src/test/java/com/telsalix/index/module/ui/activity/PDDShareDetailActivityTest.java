package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.telsalix.http.module.bean.DdShopInfoBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;

/** Index J17: sharing a Pinduoduo product: its promotion link in the share text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PDDShareDetailActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The share screen reads the theme; its url2 is where the question mark leads.
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), Index1ContentDetailActivityTest.THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "S1");
    }

    /** The screen as the detail page of a Pinduoduo product opens it. */
    private PDDShareDetailActivity open() {
        String info = Index1ContentDetailActivityTest.shopInfo("100", "5", "[]");
        Intent intent = new Intent(app, PDDShareDetailActivity.class).putExtra("search_id", "s9")
                .putExtra(ApplicationKeys.DATA.name(), new Gson().fromJson(info, DdShopInfoBean.class).getList());
        return Robolectric.buildActivity(PDDShareDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theShareTextCarriesThePromotionLink_andCopiesIt() throws Exception {
        backend.put("pdd_tuiguang.lg", "{\"url\":\"https://mobile.yangkeduo.com/g?id=100\",\"ourl\":\"https://p.example/100\"}");
        // "\\\\n" in the source is "\\n" in the JSON, so the text holds backslash-n. The screen
        // shows it as a line break, and #url# becomes ourl, not url.
        backend.put("pdd_Sharing_Copywriters.lg", "{\"code\":1,\"list\":{\"Invite_team\":\"拼团好物\\\\n#url#\","
                + "\"Earn_commission\":\"赚佣好物 #url#\",\"share\":\"\"}}");
        backend.put("dd_Commission_rules.lg", ShareDetailActivityTest.RULES);
        PDDShareDetailActivity share = open();
        assertEquals("100", backend.request("pdd_tuiguang.lg").get("id"));
        Map<String, String> asked = backend.request("pdd_Sharing_Copywriters.lg");
        assertEquals("s9", asked.get("search_id"));
        assertEquals("S1", asked.get("BSphpSeSsL"));
        Backend.waitFor(() -> "拼团好物\nhttps://p.example/100".equals(share.copyContent.getText().toString()));
        backend.request("dd_Commission_rules.lg");
        assertEquals("商品分享", share.toolbarTitle.getText().toString());
        // 1.20 comes from Commission in the shop info.
        assertEquals("奖励收益预估可赚：1.20", share.headMonryTv.getText().toString());
        assertEquals(2, share.gv.getAdapter().getCount());

        share.findViewById(R.id.earn_commission).performClick();
        Backend.settle();
        share.findViewById(R.id.earn_commission).performClick();
        assertEquals("赚佣好物 https://p.example/100", share.copyContent.getText().toString());
        Backend.settle();
        share.findViewById(R.id.copy_word).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts only the promotion link on the clipboard, not the whole share text.
        assertEquals("https://p.example/100", cm.getPrimaryClip().getItemAt(0).getText().toString());
        Backend.settle();
        share.findViewById(R.id.rule_tv).performClick();
        // The rule text comes from ShareDetailActivityTest.RULES.
        Backend.waitFor(() -> "分享后好友下单即得佣金".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.VISIBLE, share.questionMark.getVisibility());
        share.questionMark.performClick();
        assertEquals("https://help.example/pdd", shadowOf(app).getNextStartedActivity().getStringExtra("h5"));
    }

    @Test
    public void aFailedRulesAnswerClosesTheScreen() throws Exception {
        backend.put("pdd_tuiguang.lg", "{\"url\":\"https://mobile.yangkeduo.com/g?id=100\",\"ourl\":\"https://p.example/100\"}");
        backend.put("pdd_Sharing_Copywriters.lg", "{\"code\":1,\"list\":{\"Invite_team\":\"#url#\",\"Earn_commission\":\"#url#\"}}");
        // Code 0 on the rules request closes the screen and toasts its msg.
        backend.put("dd_Commission_rules.lg", "{\"code\":0,\"msg\":\"规则未配置\"}");
        PDDShareDetailActivity share = open();
        Backend.waitFor(share::isFinishing);
        assertEquals("规则未配置", ShadowToast.getTextOfLatestToast());
    }
}
