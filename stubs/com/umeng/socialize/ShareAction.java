/*
 * Plain stand-in for the Umeng share SDK's ShareAction (sharing needs the platforms' apps, not had here): each
 * request is kept in REQUESTS; a share starts and is then reported failed; the board is a list dialog.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    public static final List<ShareAction> REQUESTS = new ArrayList<>();
    public static final String NOT_AVAILABLE = "Sharing is not available here";

    private final Activity activity;
    public final List<SnsPlatform> board = new ArrayList<>();
    public SHARE_MEDIA platform;
    public String text;
    public Object media;
    public boolean boardOpened;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) {
            board.add(new SnsPlatform(p.name(), p.label, p));
        }
        return this;
    }

    /**
     * Both icons are ignored, so the board shows only the label; the real board draws the named
     * icon.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(keyword, showWord, null));
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void share() {
        REQUESTS.add(this);
        final UMShareListener listener = callback;
        final SHARE_MEDIA p = platform;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onStart(p);
                listener.onError(p, new Throwable(NOT_AVAILABLE));
            });
        }
    }

    public void open() {
        open(null);
    }

    /**
     * The config is ignored here; the real board takes its look from it.
     */
    public void open(ShareBoardConfig config) {
        boardOpened = true;
        REQUESTS.add(this);
        String[] labels = new String[board.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = board.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(labels, (dialog, which) -> {
            SnsPlatform chosen = board.get(which);
            if (boardListener != null) {
                boardListener.onclick(chosen, chosen.mPlatform);
            } else if (chosen.mPlatform != null) {
                setPlatform(chosen.mPlatform).share();
            }
        }).show();
    }
}
