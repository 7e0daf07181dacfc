package com.telsalix.me.module.ui.activity;

import static com.telsalix.me.module.ServiceScreens.next;
import static com.telsalix.me.module.ServiceScreens.requests;
import static com.telsalix.me.module.ServiceScreens.shown;
import static com.telsalix.me.module.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ServiceScreens;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J44: the favourites: products collected, opened, picked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {
    /**
     * The favourites list is checked against the footprint's two products, PRODUCTS.
     */
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ServiceScreens.signedIn();
        backend.put("dd_Collection.lg", FootPrintActivityTest.PRODUCTS);
    }

    /** Opens the favourites as the me tab's grid cell does, once its products have shown. */
    private CollectionListActivity open() {
        Intent intent = new Intent(app, CollectionListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CollectionListActivity a = Robolectric.buildActivity(CollectionListActivity.class, intent).setup().get();
        // PRODUCTS holds two products, so a count of 2 means the first page has been bound.
        Backend.waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        return a;
    }

    private static RecyclerView list(CollectionListActivity a) {
        return a.findViewById(R.id.rv);
    }

    private static void tap(CollectionListActivity a, int id) {
        Backend.settle();
        a.findViewById(id).performClick();
    }

    @Test
    public void theCollectedProductsShow_pageByPage_andATapOpensOne() {
        CollectionListActivity a = open();
        assertEquals("我的收藏", text(a.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("1", backend.request("dd_Collection.lg").get("page"));
        View first = shown(list(a), 0);
        // The title is expected with two leading ideographic spaces.
        assertEquals("　　保温杯", text(first, R.id.tv_title));
        assertEquals("赚:￥1.20", text(first, R.id.tv_commission));

        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // Loading more asks for page 2 in the second list request.
        assertEquals("2", next(backend, "dd_Collection.lg", 1).get("page"));
        // Page two brings the same two products, so four rows in all.
        Backend.waitFor(() -> list(a).getAdapter().getItemCount() == 4);

        first.performClick();
        Intent detail = Routes.expect("/detail/activity");
        // The first row holds product id 3, which goes to the detail screen as shopId.
        assertEquals("3", detail.getStringExtra("shopId"));
    }

    @Test
    public void pickedProductsAreDeletedTogether_andTheListReloads() throws Exception {
        backend.put("dd_del_Collection.lg", "{\"code\":1,\"msg\":\"ok\"}");
        CollectionListActivity a = open();
        TextView delete = a.findViewById(R.id.delete_tv);
        // The delete icon enters edit mode and shows the bottom bar.
        tap(a, R.id.delete_img);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_layout).getVisibility());
        shown(list(a), 0).performClick();
        // Picking one row enables delete.
        assertTrue(delete.isEnabled());
        // Select all, then unselect all, leaves nothing picked and delete disabled. The third tap
        // picks both again.
        tap(a, R.id.is_all_img);
        tap(a, R.id.is_all_img);
        assertFalse(delete.isEnabled());
        tap(a, R.id.is_all_img);

        tap(a, R.id.delete_tv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The picked ids are joined with "|" in list order after select-all: 3, then 7.
        assertEquals("3|7", backend.request("dd_del_Collection.lg").get("id"));
        // A successful delete reloads the list, which shows as a second list request.
        next(backend, "dd_Collection.lg", 1);
        Backend.waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Edit mode ends and the bottom bar hides.
        assertEquals(View.GONE, a.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void aRefusedDeleteShowsTheServersMessage_andLeavingEditUnpicksAll() throws Exception {
        backend.put("dd_del_Collection.lg", "{\"code\":-1,\"msg\":\"删除失败\"}");
        CollectionListActivity a = open();
        tap(a, R.id.delete_img);
        shown(list(a), 1).performClick();
        tap(a, R.id.delete_tv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A single pick sends its id with no separator.
        assertEquals("7", backend.request("dd_del_Collection.lg").get("id"));
        Backend.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete does not reload the list, so there is still only the first load.
        assertEquals(1, requests(backend, "dd_Collection.lg").size());

        // Pick again, leave edit with complete_tv, and re-enter: nothing stays picked.
        tap(a, R.id.delete_img);
        shown(list(a), 1).performClick();
        tap(a, R.id.complete_tv);
        tap(a, R.id.delete_img);
        assertFalse(((TextView) a.findViewById(R.id.delete_tv)).isEnabled());
    }

    @Test
    public void noFavouritesShowThePlaceholder() throws Exception {
        backend.put("dd_Collection.lg", "{\"code\":1,\"list\":[]}");
        // Built directly, because open() waits for two rows and an empty list never shows them.
        CollectionListActivity a = Robolectric.buildActivity(CollectionListActivity.class, new Intent(app, CollectionListActivity.class)).setup().get();
        Backend.waitFor(() -> a.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(a).getVisibility());
    }
}
