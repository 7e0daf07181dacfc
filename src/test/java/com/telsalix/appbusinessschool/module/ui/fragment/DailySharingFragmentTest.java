package com.telsalix.appbusinessschool.module.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.ui.SchoolTab;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Core job N9: daily posters ("dd_Share_Poster.lg") carrying the user's invitation QR code; their copy text can be kept. */
@RunWith(RobolectricTestRunner.class)
public class DailySharingFragmentTest {
    /**
     * The first poster has an image and QR placement (x 100, y 250, size 40). The second has an
     * empty image and empty placement, so it acts as a text-only post.
     */
    static final String POSTERS = "{\"code\":1,\"list\":[{\"save_title\":\"每日素材\",\"add_time\":\"2026-12-03\",\"img\":\"\","
            + "\"save_Copywriting\":\"扫码领券\",\"save_img\":\"android.resource://tao.jd.hdcp.main/drawable/zhanweitu_ba\","
            + "\"width\":\"300\",\"height\":\"400\",\"x\":\"100\",\"y\":\"250\",\"code_size\":\"40\"},"
            + "{\"save_title\":\"每日文案\",\"add_time\":\"2026-12-04\",\"img\":\"\",\"save_Copywriting\":\"早安！\",\"save_img\":\"\","
            + "\"width\":\"\",\"height\":\"\",\"x\":\"\",\"y\":\"\",\"code_size\":\"\"}]}";
    @Rule public Backend backend = new Backend();

    /**
     * Reads the bitmap back with ZXing, so the check covers what the code encodes rather than its
     * pixels.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void postersWithTheUsersQrCode_aTextPostKeepsItsCopy() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The invite code comes from the stored user info; the QR link ends in yq= followed by
        // user_Invitation, ABC123 here.
        SharePreferenceUitls.put(app, ApplicationKeys.ME_INFO.name(), "{\"user_Invitation\":\"ABC123\",\"LogoImg\":\"\"}");
        backend.put("dd_Share_Poster.lg", POSTERS);
        HomeActivity home = SchoolTab.open();
        DailySharingFragment posters = SchoolTab.page(home, 1, DailySharingFragment.class);
        Backend.waitFor(() -> posters.rv.getAdapter().getItemCount() == 2);
        Backend.settle();
        assertEquals("https://api.invite-host.example/yq/index.html?yq=ABC123", decode(posters.qrCodeWithLogo));

        View poster = posters.rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("每日素材", ((TextView) poster.findViewById(R.id.shop_name)).getText().toString());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.share_img).getVisibility());
        // The QR view is offset by x and y exactly as given, 100 and 250, with no scaling against
        // width and height.
        assertEquals(100f, poster.findViewById(R.id.qr_code_img).getTranslationX(), 0f);
        assertEquals(250f, poster.findViewById(R.id.qr_code_img).getTranslationY(), 0f);

        // Scrolling makes the RecyclerView bind the second row before it is looked up.
        posters.rv.scrollToPosition(1);
        Backend.settle();
        View text = posters.rv.findViewHolderForAdapterPosition(1).itemView;
        // An empty save_img hides the picture, which makes this a text post.
        assertEquals(View.GONE, text.findViewById(R.id.share_img).getVisibility());
        text.findViewById(R.id.share_layout).performClick();
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The order of the items matters, since 保存文案 is clicked as item 3.
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "保存文案"), Arrays.asList(board.getItems()).stream().map(CharSequence::toString).collect(java.util.stream.Collectors.toList()));
        board.clickOnItem(3);
        // Saving the copy fills the clipboard and also stores the text under COPY_PASSWORD.
        assertEquals("早安！", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("早安！", SharePreferenceUitls.get(app, ApplicationKeys.COPY_PASSWORD.name(), ""));
    }
}
