/*
 * Shows a novice guide page whose background image and tutorial video come from a JSON config kept
 * in shared preferences, parsed with Gson into a GuideBean. Only when that config is non-empty
 * does initData load the background and call initView. initView sets up the video player with a
 * cover image, callbacks and a fullscreen button. OrientationUtils rotation starts disabled, is
 * switched on once the video is prepared, and is off while the player is locked. Lifecycle methods
 * pause, resume and release the player, and back first leaves window fullscreen before closing.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.GuideBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.myservice.NoviceTutorialListAdapter;
import com.telsalix.me.module.bean.NoviceTutorialBean;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.NoScrollListview;
import com.telsalix.widget.module.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

@Route(path = "/novice/guide/activity")
public class NoviceGuideActivity extends BaseActivity {
    @BindView(R2.id.go_back_main)
    RelativeLayout goBackMainImg;
    @BindView(R2.id.bg)
    ImageView bg;
    @BindView(R2.id.sc)
    ScrollView sc;
    @BindView(R2.id.no_scrol_lv)
    NoScrollListview noScrolLv;
    @BindView(R2.id.videoPlayer)
    StandardGSYVideoPlayer videoPlayer;

    private GuideBean guideBean;
    private List<NoviceTutorialBean> beans;
    private NoviceTutorialListAdapter adapter;
    /**
     * Created only in initView, so it stays null when no config was found; later uses check for
     * null.
     */
    OrientationUtils orientationUtils;
    /**
     * Set once playback is prepared; onDestroy releases the player only when this is true.
     */
    private boolean isPlay;
    private boolean isPause;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.novice_guidance_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        initData();
    }

    private void initData() {
        String config = (String) SharePreferenceUitls.get(this, ApplicationKeys.GUIDE_CONFIG_JSON.name(), "");
        // An absent or empty config skips all setup, leaving the player unconfigured and
        // orientationUtils null.
        if (config != null && !config.equals("")) {
            guideBean = new Gson().fromJson(config, GuideBean.class);
            GlideUtils.load(this, guideBean.getList().getImg(), bg);

            initView();
        }
    }

    private void initView() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty cover address falls back to the bundled cover image; otherwise the cover is
        // loaded through GlideUtils.
        if (guideBean.getList().getVideo_map().equals("")) {
            imageView.setImageResource(R.mipmap.me_teach_fengmian_pic);
        } else {
            GlideUtils.load(this, guideBean.getList().getVideo_map(), imageView);
        }

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures on, auto rotation and landscape lock off, no fullscreen animation, the
        // lock button offered in fullscreen, and the stream played without caching.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(guideBean.getList().getVideo_url())
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // When fullscreen is left, the screen is turned back to portrait.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the player disables rotation so the orientation stays fixed
                        // while locked; unlocking enables it again.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }).build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(NoviceGuideActivity.this, true, true);
            }
        });
        //初始化显示位置在最上方
        sc.postDelayed(() -> sc.scrollTo(0, 0), 100);
    }

    @OnClick(R2.id.go_back_main)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.go_back_main) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getCurrentPlayer returns the fullscreen player when one is showing, so pause reaches
        // whichever player is visible.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release only after onPrepared has run, as tracked by isPlay.
        if (isPlay) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Runs before the fullscreen check so the device is back in portrait first.
            orientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it has closed a window fullscreen player; that back
        // press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
