/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: video decoding is a device part not rebuilt here, so this
 * view shows the cover view it is given and the video's address, takes play requests and answers that the video
 * can't be played; it opens and leaves a full-screen copy of itself as the player does.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final String FULL_SCREEN_TAG = "gsy_full_screen_player";

    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private final TextView lockButton;
    private View thumbView;
    private String url;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;
    private boolean needLockFull;
    private boolean locked;
    private StandardGSYVideoPlayer fullPlayer;
    private StandardGSYVideoPlayer origin;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));
        titleView = label(context, "", Gravity.TOP | Gravity.START);
        startButton = label(context, "▶ 播放", Gravity.CENTER);
        fullscreenButton = label(context, "全屏", Gravity.BOTTOM | Gravity.END);
        lockButton = label(context, "锁定", Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setVisibility(GONE);
        startButton.setOnClickListener(v -> startPlayLogic());
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setText(locked ? "解锁" : "锁定");
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
    }

    private TextView label(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x66000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(-2, -2, gravity));
        return view;
    }

    public void setThumbImageView(View view) {
        if (thumbView != null) {
            thumbContainer.removeView(thumbView);
        }
        thumbView = view;
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(-1, -1));
        }
    }

    /**
     * cacheWithPlay is ignored here; in the library it caches the video while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title != null && title.length() > 0 ? title : url);
        return true;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /** A play request: it is logged and answered on screen, as there is no decoder to prepare the video. */
    public void startPlayLogic() {
        Log.i("GSYVideoPlayer", "play requested: " + url);
        startButton.setText(url == null || url.length() == 0 ? "没有视频地址" : "无法播放此视频");
    }

    // Nothing ever plays, so there is nothing to pause or resume.
    public void onVideoPause() {
    }

    public void onVideoResume(boolean seek) {
    }

    /**
     * Only resets the label here; the library also releases its media player.
     */
    public void release() {
        startButton.setText("▶ 播放");
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    /** Shows a copy of this player over the whole window, hiding the status bar (and action bar) if asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null || fullPlayer != null) {
            return fullPlayer;
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.setTag(FULL_SCREEN_TAG);
        full.origin = this;
        full.setUp(url, false, titleView.getText().toString());
        full.setThumbImageView(thumbView);
        full.callBack = callBack;
        full.lockClickListener = lockClickListener;
        full.lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        full.fullscreenButton.setText("退出全屏");
        full.fullscreenButton.setOnClickListener(v -> full.quitFullscreen());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full, new LayoutParams(-1, -1));
        fullPlayer = full;
        return full;
    }

    /** Called on the full-screen copy: removes it, gives the cover back and tells the callback. */
    public void quitFullscreen() {
        StandardGSYVideoPlayer owner = origin;
        if (owner == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        Activity activity = activityOf(getContext());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        owner.fullPlayer = null;
        owner.setThumbImageView(thumbView);
        origin = null;
        if (callBack != null) {
            callBack.onQuitFullscreen(url);
        }
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
