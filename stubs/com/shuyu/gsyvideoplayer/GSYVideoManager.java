/* Stand-in for GSYVideoPlayer's GSYVideoManager: closes a player's full-screen copy in the given activity. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /** True when a full-screen player was showing and has been closed. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = StandardGSYVideoPlayer.activityOf(context);
        View full = activity == null ? null
                : activity.findViewById(android.R.id.content).findViewWithTag(StandardGSYVideoPlayer.FULL_SCREEN_TAG);
        if (full instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) full).quitFullscreen();
            return true;
        }
        return false;
    }
}
