package com.telsalix.me.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.rxbus.RxBus;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.setup.AboutUsActivity;
import com.telsalix.me.module.ui.activity.setup.MakeCollectionsAlipayActivity;
import com.telsalix.me.module.ui.activity.setup.MyInviterActivity;
import com.telsalix.me.module.ui.activity.setup.PolicyActivity;
import com.telsalix.me.module.ui.activity.setup.SetInviterActivity;
import com.telsalix.me.module.ui.activity.setup.UnbindWeChatActivity;
import com.telsalix.me.module.ui.activity.setup.UpdataNameActivity;
import com.telsalix.me.module.ui.activity.setup.UpdataPasswordActivity;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.SwitchButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tao.jd.hdcp.main.Backend;

/** Me job J12 (the settings screen, its rows, privacy, cache and log-out) and core N20 (the update check it starts). */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {
    /**
     * Account with no inviter (empty YaoUid), WeChat unbound (WeiXin 0), no zhifubao_id, privacy
     * "1" and tb_authorization "1".
     */
    static final String LOGIN_INFO = "{\"Mobile\":\"13800000000\",\"Nickname\":\"小明\",\"LogoImg\":\"\",\"user_Invitation\":\"ABC123\","
            + "\"privacy\":\"1\",\"tb_authorization\":\"1\",\"YaoUid\":\"\",\"WeiXin\":0,\"entrance\":[]}";

    /** The theme the splash stores; the screens colour their bars and buttons with it. */
    public static final String THEME = "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_textcolor\":\"#333333\","
            + "\"theme_nav_imgtitle_color\":\"#FFFFFF\",\"theme_statusbarstyle\":\"0\",\"button_back\":\"#FF2D55\",\"button_text\":\"#FFFFFF\"}}";

    @Rule public Backend backend = new Backend();
    private Application app;
    private SetUpActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The requests send this stored session, S1, as BSphpSeSsL.
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "S1");
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), THEME);
    }

    private SetUpActivity open(String loginInfo) throws Exception {
        backend.put("dd_GetLoginInfo.lg", loginInfo);
        activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // A filled-in phone row means the login info has been shown.
        Backend.waitFor(() -> "13800000000".contentEquals(text(R.id.login_phone_tv).getText()));
        return activity;
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Intent click(int id) {
        // Drops any activity started earlier, so the returned intent comes from this tap alone.
        // Null means the tap started nothing.
        shadowOf(app).getNextStartedActivity();
        activity.findViewById(id).performClick();
        Backend.settle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsShowTheAccount() throws Exception {
        open(LOGIN_INFO);
        // The login info request carries the stored session.
        assertEquals("S1", backend.request("dd_GetLoginInfo.lg").get("BSphpSeSsL"));
        assertEquals("设置", text(R.id.toolbar_title).getText().toString());
        assertEquals("小明", text(R.id.updata_name).getText().toString());
        assertEquals("ABC123", text(R.id.invitation_code_tv).getText().toString());
        // Empty YaoUid shows 暂无邀请人, WeiXin 0 shows 未绑定, and a missing zhifubao_id shows 未设置.
        assertEquals("暂无邀请人", text(R.id.inviter_tv).getText().toString());
        assertEquals("已授权", text(R.id.taobao_empower_tv).getText().toString());
        assertEquals("未绑定", text(R.id.wechat_login_tv).getText().toString());
        assertEquals("未设置", text(R.id.receivables_zhifubao_tv).getText().toString());
        // The version row shows V9.4; the update check sends the same version as "v9.4".
        assertEquals("当前版本V9.4", text(R.id.edition).getText().toString());
        // An empty cache dir reads 0K.
        assertEquals("0K", text(R.id.cache_tv).getText().toString());
        // privacy "1" starts the switch on.
        assertTrue(((SwitchButton) activity.findViewById(R.id.switch_button)).isChecked());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        open(LOGIN_INFO);
        // The name, the inviter code and the phone from the login info are handed on to their
        // screens.
        Intent name = click(R.id.updata_name_layout);
        assertEquals(UpdataNameActivity.class.getName(), name.getComponent().getClassName());
        assertEquals("小明", name.getStringExtra("oldName"));
        Intent code = click(R.id.set_inviter_layout);
        assertEquals(SetInviterActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("ABC123", code.getStringExtra("code"));
        Intent password = click(R.id.updata_password_layout);
        assertEquals(UpdataPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("13800000000", password.getStringExtra("phone"));
        assertEquals(MyInviterActivity.class.getName(), click(R.id.inviter_layout).getComponent().getClassName());
        assertEquals(MakeCollectionsAlipayActivity.class.getName(), click(R.id.receivables_zhifubao_layout).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), click(R.id.about_us).getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), click(R.id.policy).getComponent().getClassName());
    }

    @Test
    public void rowsAlreadySetSayItInstead() throws Exception {
        // One replacement sets an inviter, binds WeChat and adds an Alipay account.
        open(LOGIN_INFO.replace("\"YaoUid\":\"\",\"WeiXin\":0", "\"YaoUid\":\"88\",\"WeiXin\":1,\"zhifubao_id\":\"pay@example.com\""));
        assertEquals("88", text(R.id.inviter_tv).getText().toString());
        assertEquals("已绑定", text(R.id.wechat_login_tv).getText().toString());
        assertEquals("pay@example.com", text(R.id.receivables_zhifubao_tv).getText().toString());
        // With an inviter set, the row opens nothing and shows a toast instead. The same holds for
        // a bound Alipay account.
        assertNull(click(R.id.inviter_layout));
        assertEquals("您已设置邀请人!", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.receivables_zhifubao_layout));
        assertEquals("您已绑定支付宝!", ShadowToast.getTextOfLatestToast());
        // A bound WeChat row still opens a screen: the unbinding one, with the phone.
        Intent unbind = click(R.id.binding_wechat);
        assertEquals(UnbindWeChatActivity.class.getName(), unbind.getComponent().getClassName());
        assertEquals("13800000000", unbind.getStringExtra("phone"));
    }

    @Test
    public void privacySwitch_onlyTheUsersToggleAsksTheServer() throws Exception {
        backend.put("set_privacy.lg", "{\"code\":1,\"msg\":\"隐私保护已关闭\"}");
        open(LOGIN_INFO);
        // Showing the account turns the switch on but must send no privacy request.
        Backend.settle();
        for (Map<String, String> r : backend.requests()) assertFalse("set_privacy.lg".equals(r.get("api")));
        ((SwitchButton) activity.findViewById(R.id.switch_button)).setChecked(false);
        assertEquals("S1", backend.request("set_privacy.lg").get("BSphpSeSsL"));
        Backend.waitFor(() -> "隐私保护已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearCache_emptySaysSo_elseClearsAfterConfirming() throws Exception {
        open(LOGIN_INFO);
        // Nothing is in the cache dir yet, so the tap gives only a toast and no dialog.
        click(R.id.cache_layout);
        assertEquals("暂时没有缓存哦！", ShadowToast.getTextOfLatestToast());

        // 4096 bytes in the cache dir make the row offer to clear it.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pic.cache"))) {
            out.write(new byte[4096]);
        }
        click(R.id.cache_layout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clearing is confirmed by the dialog's neutral button.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Afterwards the row reads 0K again and the file is gone.
        Backend.waitFor(() -> "0K".contentEquals(text(R.id.cache_tv).getText()));
        assertFalse(new File(app.getCacheDir(), "pic.cache").exists());
    }

    @Test
    public void logOut_clearsTheSignInOnlyWhenTheServerConfirms() throws Exception {
        List<String> bus = new ArrayList<>();
        Object subscriber = new Object();
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
        SharePreferenceUitls.put(app, ApplicationKeys.AUTHENTICATION.name(), "A1");
        // In the first attempt the server refuses with code -1.
        backend.put("dd_remotecancellation.lg", "{\"code\":-1,\"msg\":\"退出失败\"}");
        open(LOGIN_INFO);
        click(R.id.login_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.request("dd_remotecancellation.lg");
        Backend.waitFor(() -> "退出失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused log-out toasts its msg, keeps LOGIN true and leaves the screen open.
        assertEquals(true, SharePreferenceUitls.get(app, ApplicationKeys.LOGIN.name(), false));
        assertFalse(activity.isFinishing());

        // The second attempt succeeds. The bus subscriber is added only now, so any event it sees
        // comes from this log-out.
        backend.put("dd_remotecancellation.lg", "{\"code\":1,\"msg\":\"退出成功!\"}");
        RxBus.getDefault().subscribe(subscriber, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                bus.add(s);
            }
        });
        click(R.id.login_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success finishes the screen, sets LOGIN to false and empties AUTHENTICATION.
        Backend.waitFor(() -> activity.isFinishing());
        assertEquals(false, SharePreferenceUitls.get(app, ApplicationKeys.LOGIN.name(), true));
        assertEquals("", SharePreferenceUitls.get(app, ApplicationKeys.AUTHENTICATION.name(), "A1"));
        // A "main" event goes out on the RxBus.
        Backend.waitFor(() -> bus.contains("main"));
        // Removes the sticky "main" event and the subscriber so that later tests don't receive
        // them.
        RxBus.getDefault().removeSticky("main", "");
        RxBus.getDefault().unregister(subscriber);
    }

    @Test
    public void checkForUpdate_offersTheNewVersionTheServerNames() throws Exception {
        // update "Yes" offers new_version V9.5 and shows update_log.
        backend.put("dd_update.lg", "{\"list\":{\"update\":\"Yes\",\"new_version\":\"V9.5\",\"apk_file_url\":\"https://download.example/app.apk\","
                + "\"update_log\":\"修复已知问题\",\"target_size\":\"12M\"}}");
        open(LOGIN_INFO);
        click(R.id.edition_layout);
        // The current version goes out lower-cased: V9.4 becomes v9.4.
        assertEquals("v9.4", backend.request("dd_update.lg").get("appVersion"));
        // The dialog shows only after the response, so the test waits for its text.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否升级到V9.5版本？"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复已知问题"));
    }

    @Test
    public void checkForUpdate_withoutANewVersionSaysItIsTheLatest() throws Exception {
        // update "No" gives a toast instead of a dialog.
        backend.put("dd_update.lg", "{\"list\":{\"update\":\"No\",\"new_version\":\"V9.4\",\"apk_file_url\":\"\",\"update_log\":\"\",\"target_size\":\"\"}}");
        open(LOGIN_INFO);
        click(R.id.edition_layout);
        backend.request("dd_update.lg");
        Backend.waitFor(() -> "当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Collects the text of every TextView under v, depth first and one per line, so a contains()
     * check can match any of them.
     */
    private static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
