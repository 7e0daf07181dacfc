package com.telsalix.me.module.ui.activity.myservice;

import static com.telsalix.me.module.ServiceScreens.next;
import static com.telsalix.me.module.ServiceScreens.requests;
import static com.telsalix.me.module.ServiceScreens.row;
import static com.telsalix.me.module.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.telsalix.appgroupbuying.module.ui.activity.SubmissionOrderActivity;
import com.telsalix.http.module.bean.AddressInfo;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ServiceScreens;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J39: the shipping addresses: list, set default, pin, delete, edit, add, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagementActivityTest {
    /**
     * Shared with AddNewAddressActivityTest. Id 11 is the default address and is not pinned.
     */
    static final String HOME = "{\"id\":\"11\",\"user_name\":\"张三\",\"user_user\":\"13800000001\",\"Receiving_area\":\"广东省深圳市南山区\","
            + "\"Detailed_address\":\"科技园1号\",\"Default_address\":\"1\",\"Roof_placement\":\"0\",\"Address_tag\":\"2\"}";
    /**
     * The second address, id 12, is not the default but is pinned (Roof_placement "1").
     */
    private static final String ADDRESSES = "{\"code\":1,\"list\":[" + HOME + ",{\"id\":\"12\",\"user_name\":\"李四\","
            + "\"user_user\":\"13900000002\",\"Receiving_area\":\"北京市朝阳区\",\"Detailed_address\":\"望京2号\","
            + "\"Default_address\":\"0\",\"Roof_placement\":\"1\",\"Address_tag\":\"1\"}]}";

    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ServiceScreens.signedIn();
        backend.put("dd_address.lg", ADDRESSES);
        backend.put("dd_set_address.lg", "{\"code\":1}");
    }

    /** Opens the list as its caller's Intent does, once the addresses have shown. */
    private AddressManagementActivity open(Intent intent) {
        AddressManagementActivity a = Robolectric.buildActivity(AddressManagementActivity.class, intent).setup().get();
        // The adapter is set only once the addresses have loaded, so it serves as the sign that
        // the list has shown.
        Backend.waitFor(() -> a.rv.getAdapter() != null);
        return a;
    }

    /** As the me tab's grid cell opens it. */
    private AddressManagementActivity manage() {
        // The flag matches the me tab's launch; the list does not depend on it for its rows.
        return open(new Intent(app, AddressManagementActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A change of an address: waits for its request and the list reloaded after it. */
    private Map<String, String> change(View button) {
        // The counts are taken before the click, so the waits below are for the new request and
        // the reload after it, not earlier ones.
        int changes = requests(backend, "dd_set_address.lg").size();
        int loads = requests(backend, "dd_address.lg").size();
        button.performClick();
        Map<String, String> sent = next(backend, "dd_set_address.lg", changes);
        next(backend, "dd_address.lg", loads);
        return sent;
    }

    @Test
    public void eachAddressShows_theDefaultAndThePinnedMarked() {
        AddressManagementActivity a = manage();
        assertEquals("收货地址管理", a.toolbarTitle.getText().toString());
        assertEquals("s-42", backend.request("dd_address.lg").get("BSphpSeSsL"));
        View first = row(a.rv, 0);
        assertEquals("张三", text(first, R.id.name_tv));
        assertEquals("13800000001", text(first, R.id.phone_tv));
        assertEquals("地址:广东省深圳市南山区科技园1号", text(first, R.id.address_tv));
        // The default address is marked by a red label and the selected icon.
        assertEquals(Color.RED, ((TextView) first.findViewById(R.id.default_tv)).getCurrentTextColor());
        assertEquals(R.mipmap.dx_share_img_icon_sel, shadowOf(((ImageView) first.findViewById(R.id.default_img)).getDrawable()).getCreatedFromResId());
        // The button names the action: an unpinned address offers 置顶, and a pinned one offers
        // 取消置顶.
        assertEquals("置顶", text(first, R.id.roof_placement_tv));
        assertEquals("取消置顶", text(row(a.rv, 1), R.id.roof_placement_tv));
        assertEquals(View.GONE, a.noAddress.getVisibility());
    }

    @Test
    public void noAddressesShowThePlaceholder() throws Exception {
        backend.put("dd_address.lg", "{\"code\":1,\"list\":[]}");
        AddressManagementActivity a = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent(app, AddressManagementActivity.class)).setup().get();
        Backend.waitFor(() -> a.noAddress.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.rv.getVisibility());
    }

    @Test
    public void defaultPinAndDelete_sendTheToggledFlagOfTheirAddress_andReloadTheList() {
        AddressManagementActivity a = manage();
        // Type 4 sends the opposite of the row's Default_address. Row 1 (not default) sends "1",
        // and row 0 (default) sends "0". The reload returns the same stub, so the rows keep their
        // flags.
        Map<String, String> sent = change(row(a.rv, 1).findViewById(R.id.set_default));
        assertEquals("4", sent.get("type"));
        assertEquals("12", sent.get("address_id"));
        assertEquals("1", sent.get("Default_address"));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());

        sent = change(row(a.rv, 0).findViewById(R.id.set_default));
        assertEquals("0", sent.get("Default_address"));

        // Pinning is type 3 with the flag toggled the same way: pinned row 1 sends "0".
        sent = change(row(a.rv, 1).findViewById(R.id.roof_placement_tv));
        assertEquals("3", sent.get("type"));
        assertEquals("0", sent.get("Roof_placement"));
        assertEquals("置顶成功！", ShadowToast.getTextOfLatestToast());

        // Delete first asks for confirmation. Only the positive button sends type 5 with the row's
        // id.
        row(a.rv, 0).findViewById(R.id.delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除地址？", shadowOf(confirm).getMessage().toString());
        sent = change(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("5", sent.get("type"));
        assertEquals("11", sent.get("address_id"));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedAddressIsEdited_andNewAddressOpensAnEmptyForm() {
        AddressManagementActivity a = manage();
        row(a.rv, 0).findViewById(R.id.address_cv).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), edit.getComponent().getClassName());
        // A tap on the card or on the edit button opens the form with "edit" 2 and the address as
        // "bean".
        assertEquals(2, edit.getIntExtra("edit", 0));
        assertEquals("11", ((AddressInfo) edit.getSerializableExtra("bean")).getId());

        row(a.rv, 1).findViewById(R.id.edit).performClick();
        assertEquals("12", ((AddressInfo) shadowOf(a).getNextStartedActivity().getSerializableExtra("bean")).getId());

        a.new_address.performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), add.getComponent().getClassName());
        // The new-address button passes no "bean", so the form opens empty.
        assertTrue(add.getExtras() == null || !add.hasExtra("bean"));
    }

    @Test
    public void pickedForAnOrder_theTappedAddressGoesBackToTheOrderForm() throws Exception {
        backend.put("dd_address.lg_1", "{\"code\":-1}");
        // The goods details are stubbed so the order form loads; its title appearing shows it is
        // ready.
        backend.put("dd_Mall_goods_details.lg", "{\"code\":1,\"list\":{\"id\":\"7\",\"save_title\":\"团购茶具\",\"save_img\":[],"
                + "\"save_Master_graph\":\"\",\"save_Original_price\":\"99.00\",\"save_Stock\":\"10\",\"save_Sales_volume\":\"5\","
                + "\"svae_This_mouth\":\"12.50\",\"save_Free_shipping\":\"0\",\"statement\":\"\",\"chengzhang\":\"8\"}}");
        Intent order = new Intent(app, SubmissionOrderActivity.class).putExtra("shopId", "7");
        SubmissionOrderActivity form = Robolectric.buildActivity(SubmissionOrderActivity.class, order).setup().get();
        Backend.waitFor(() -> text(form.getWindow().getDecorView(), com.telsalix.appgroupbuying.module.R.id.shoptitle_tv).length() > 0);
        form.findViewById(com.telsalix.appgroupbuying.module.R.id.address_cv).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();

        AddressManagementActivity picker = open(asked.intent);
        // When opened for a result, a tapped card is returned with RESULT_OK and the list closes,
        // instead of opening the edit form.
        row(picker.rv, 1).findViewById(R.id.address_cv).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result is handed back by hand, because Robolectric does not deliver it.
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        View chosen = form.getWindow().getDecorView();
        assertEquals("李四", text(chosen, com.telsalix.appgroupbuying.module.R.id.address_name));
        assertEquals("13900000002", text(chosen, com.telsalix.appgroupbuying.module.R.id.address_phone));
        // The order form joins area and detailed address with no separator.
        assertEquals("北京市朝阳区望京2号", text(chosen, com.telsalix.appgroupbuying.module.R.id.address_tv));
    }
}
