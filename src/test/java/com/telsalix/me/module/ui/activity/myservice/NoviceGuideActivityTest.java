package com.telsalix.me.module.ui.activity.myservice;

import static com.telsalix.me.module.ServiceScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ServiceScreens;
import com.telsalix.utils.module.SharePreferenceUitls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tao.jd.hdcp.main.Routes;

/** Me job J42: the beginner guide video from the stored guide configuration, with its cover. */
@RunWith(RobolectricTestRunner.class)
public class NoviceGuideActivityTest {

    @Test
    public void theGuideVideoShowsTheBundledCoverWhenTheConfigurationHasNone() {
        Application app = ServiceScreens.signedIn();
        // The configuration has an empty img and video_map but a video url. The player must then
        // fall back to the bundled cover image.
        SharePreferenceUitls.put(app, ApplicationKeys.GUIDE_CONFIG_JSON.name(),
                "{\"list\":{\"img\":\"\",\"video_map\":\"\",\"video_url\":\"https://video.example/guide.mp4\"}}");
        ARouter.getInstance().build("/novice/guide/activity").navigation();
        Intent started = Routes.expect("/novice/guide/activity");
        NoviceGuideActivity a = Robolectric.buildActivity(NoviceGuideActivity.class, started).setup().get();

        StandardGSYVideoPlayer player = a.findViewById(R.id.videoPlayer);
        ImageView cover = find(player, ImageView.class);
        assertNotNull(cover);
        assertEquals(R.mipmap.me_teach_fengmian_pic, shadowOf(cover.getDrawable()).getCreatedFromResId());
        // The player's text view shows the configured video url.
        assertEquals("https://video.example/guide.mp4", find(player, TextView.class).getText().toString());

        // Going full screen swaps the current player for one tagged FULL_SCREEN_TAG.
        player.getFullscreenButton().performClick();
        assertEquals(player.getCurrentPlayer().getTag(), StandardGSYVideoPlayer.FULL_SCREEN_TAG);
    }
}
