package com.telsalix.me.module.ui.activity.myservice;

import static com.telsalix.me.module.ServiceScreens.next;
import static com.telsalix.me.module.ServiceScreens.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.AddressInfo;
import com.telsalix.me.module.ServiceScreens;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J40: the address form: its checks, the region picked from city_code.json, adding and editing. */
@RunWith(RobolectricTestRunner.class)
public class AddNewAddressActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = ServiceScreens.signedIn();
    }

    /** The empty form, as the list's "new address" button opens it. */
    private AddNewAddressActivity add() {
        return Robolectric.buildActivity(AddNewAddressActivity.class, new Intent(app, AddNewAddressActivity.class)).setup().get();
    }

    /** Taps save (once the last tap's debounce is over) and returns the toast it gave, null for none. */
    private static String save(AddNewAddressActivity a) {
        Backend.settle();
        int before = ShadowToast.shownToastCount();
        a.preservationBtn.performClick();
        return ShadowToast.shownToastCount() > before ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** Turns the region picker's wheels to the names given, as a user does, and confirms. */
    private static void pick(AddNewAddressActivity a, String... names) {
        Backend.settle();
        a.locationEt.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        TextView submit = null;
        for (View view : views) {
            if (view instanceof NumberPicker) {
                wheels.add((NumberPicker) view);
            } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                submit = (TextView) view;
            }
        }
        for (int i = 0; i < names.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(names[i]);
            wheel.setValue(index);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
        }
        submit.performClick();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void eachFieldIsCheckedInTurn_andNothingIsSentUntilAllPass() {
        AddNewAddressActivity a = add();
        assertEquals("收货人不能为空", save(a));
        a.consigneeEt.setText("  ");
        assertEquals("收货人不能为空", save(a));
        a.consigneeEt.setText("王五");
        assertEquals("手机号不能为空", save(a));
        a.phoneEt.setText("12345678901");
        assertEquals("手机号格式不正确", save(a));
        a.phoneEt.setText("1381234567");
        assertEquals("手机号格式不正确", save(a));
        a.phoneEt.setText("13812345678");
        assertEquals("详细地址不能为空", save(a));
        a.detailedAddressEt.setText("人民路8号");
        assertEquals("所在地区不能为空", save(a));
        Backend.settle();
        assertTrue(requests(backend, "dd_set_address.lg").isEmpty());
    }

    @Test
    public void aNewAddressIsSavedWithItsPickedRegionTagAndDefault() throws Exception {
        backend.put("dd_set_address.lg", "{\"code\":1}");
        AddNewAddressActivity a = add();
        assertEquals("新增收货地址", a.toolbarTitle.getText().toString());
        pick(a, "北京市", "北京市", "朝阳区");
        assertEquals("北京市朝阳区", a.locationEt.getText().toString());
        pick(a, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", a.locationEt.getText().toString());
        a.consigneeEt.setText("王五");
        a.phoneEt.setText("13812345678");
        a.detailedAddressEt.setText("科技园8号");
        a.homeTv.performClick();
        Backend.settle();
        a.companyTv.performClick();
        a.switchButton.performClick();
        backend.put("dd_set_address.lg", "{\"code\":-1}");
        save(a);
        Dialog refused = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> !refused.isShowing());
        backend.put("dd_set_address.lg", "{\"code\":1}");
        save(a);
        Map<String, String> sent = next(backend, "dd_set_address.lg", 0);
        assertEquals("1", sent.get("type"));
        assertEquals("王五", sent.get("user_name"));
        assertEquals("13812345678", sent.get("user_user"));
        assertEquals("广东省深圳市南山区", sent.get("Receiving_area"));
        assertEquals("科技园8号", sent.get("Detailed_address"));
        assertEquals("2", sent.get("Address_tag"));
        assertEquals("1", sent.get("Default_address"));
        assertEquals("s-42", sent.get("BSphpSeSsL"));
        Backend.waitFor(a::isFinishing);
    }

    @Test
    public void anEditedAddressIsPrefilled_andSavedUnderItsId_theFormStayingOpenUntilTheServerAccepts() throws Exception {
        AddressInfo home = new Gson().fromJson(AddressManagementActivityTest.HOME, AddressInfo.class);
        Intent intent = new Intent(app, AddNewAddressActivity.class).putExtra("bean", home).putExtra("edit", 2);
        AddNewAddressActivity a = Robolectric.buildActivity(AddNewAddressActivity.class, intent).setup().get();
        assertEquals("张三", a.consigneeEt.getText().toString());
        assertEquals("13800000001", a.phoneEt.getText().toString());
        assertEquals("广东省深圳市南山区", a.locationEt.getText().toString());
        assertEquals("科技园1号", a.detailedAddressEt.getText().toString());
        assertTrue(a.switchButton.isChecked());
        a.detailedAddressEt.setText("科技园2号");

        backend.put("dd_set_address.lg", "{\"code\":-1}");
        save(a);
        Dialog saving = ShadowDialog.getLatestDialog();
        Map<String, String> sent = next(backend, "dd_set_address.lg", 0);
        assertEquals("2", sent.get("type"));
        assertEquals("11", sent.get("address_id"));
        assertEquals("科技园2号", sent.get("Detailed_address"));
        assertEquals("2", sent.get("Address_tag"));
        assertEquals("1", sent.get("Default_address"));
        Backend.waitFor(() -> !saving.isShowing());
        Backend.settle();
        assertFalse(a.isFinishing());

        backend.put("dd_set_address.lg", "{\"code\":1}");
        save(a);
        next(backend, "dd_set_address.lg", 1);
        Backend.waitFor(a::isFinishing);
    }
}
