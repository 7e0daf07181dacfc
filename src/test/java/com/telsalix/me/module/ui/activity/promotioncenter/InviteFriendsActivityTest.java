package com.telsalix.me.module.ui.activity.promotioncenter;

import static com.telsalix.me.module.ServiceScreens.requests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.ServiceScreens;
import com.telsalix.me.module.ui.activity.H5Activity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J36: the invite poster with the user's code, a QR code of the invite link, copy, save and help. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {
    /**
     * The QR code encodes this link, and the copy button copies it.
     */
    private static final String LINK = "https://invite.example/reg?code=ABC123";
    /**
     * img is left empty, so the url is the only field these tests depend on.
     */
    private static final String CONFIG = "{\"code\":1,\"list\":{\"img\":\"\",\"url\":\"" + LINK + "\"}}";

    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = ServiceScreens.signedIn();
        // This is the stored configuration version. The second test raises it to 4 to force a
        // fresh fetch.
        TelsaLixUtils.getInstance().set(ApplicationKeys.INVITE_CONFIGURATION, "3");
    }

    /** Opens the poster as the me tab's grid cell does, with the user's invitation code. */
    private InviteFriendsActivity open() {
        Intent intent = new Intent(app, InviteFriendsActivity.class).putExtra("invitationCode", "ABC123")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class, intent).setup().get();
        // The QR code is drawn only after the configuration arrives, which happens off the test
        // thread. So wait for a drawable before returning.
        Backend.waitFor(() -> a.qrCode.getDrawable() != null);
        return a;
    }

    /**
     * The test reads the QR code back with ZXing, so it checks the encoded link and not just that
     * some image was set. The drawable must be a BitmapDrawable, or the cast throws.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void posterShowsTheCodeAndTheLinksQrCode_theLinkCopies_thePosterSaves_andHelpOpens() throws Exception {
        backend.put("AppStyle_details", CONFIG);
        InviteFriendsActivity a = open();
        // The configuration is asked for by type, not by version.
        assertEquals("invite_configuration", backend.request("AppStyle_details").get("type"));
        assertEquals("邀请好友", a.toolbarTitle.getText().toString());
        assertEquals("我的邀请码：ABC123", a.uidTv.getText().toString());
        assertEquals(LINK, decode(a.qrCode));

        a.copyConnection.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        // Drain pending main-thread work first, so the latest toast belongs to the save and not
        // the copy.
        shadowOf(Looper.getMainLooper()).idle();
        a.saveToAlbum.performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, a.questionMark.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        a.questionMark.performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), help.getComponent().getClassName());
        // The help url is not in CONFIG, so this expectation does not follow the backend's answer.
        assertEquals("https://help.example/invite", help.getStringExtra("url"));
    }

    @Test
    public void theConfigurationIsFetchedOncePerVersion() throws Exception {
        backend.put("AppStyle_details", CONFIG);
        // The first screen is finished before reopening. The second open must reuse the
        // configuration already fetched for version 3.
        open().finish();
        InviteFriendsActivity again = open();
        assertEquals(LINK, decode(again.qrCode));
        // One request in total means the reopen fetched nothing.
        assertEquals(1, requests(backend, "AppStyle_details").size());

        TelsaLixUtils.getInstance().set(ApplicationKeys.INVITE_CONFIGURATION, "4");
        open();
        // With the version changed, a second fetch must follow. It is async, so wait instead of
        // asserting.
        Backend.waitFor(() -> requests(backend, "AppStyle_details").size() == 2);
    }
}
