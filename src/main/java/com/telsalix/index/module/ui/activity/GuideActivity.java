/*
 * Shows a three-page onboarding guide and then opens the main screen. On start it reads a guide
 * configuration JSON from shared preferences, parses it with Gson and fills three stacked image
 * views. Each view gets a remote image when the config gives a non-empty URL, or a bundled
 * drawable otherwise. A click anywhere on the root frame hides the current image and shows the
 * next one, and the third click routes to /main/activity and finishes this screen.
 */
package com.telsalix.index.module.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.GuideBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseActivity;
import com.smarx.notchlib.NotchScreenManager;

import tao.jd.hdcp.main.R;

@Route(path = "/guide/activity")
public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide)
    FrameLayout guide;
    @BindView(R.id.skip)
    TextView skip;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;

    /**
     * Which guide page is showing: 0 for img, 1 for img2, 2 for img3. Only the click listener
     * changes it, and it never goes past 2 because the step after 2 leaves the screen.
     */
    private int number=0;

    private GuideBean guideBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        NotchScreenManager.getInstance().setDisplayInNotch(this);
          return R.layout.guide_pager_item1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        getGuideUi();
        // Starting at 0, the first click shows img2 and sets 1, the second shows img3 and sets 2,
        // and the third navigates away, so three clicks reach the main screen.
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number==0){
                    img.setVisibility(View.GONE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.GONE);
                    number=1;
                }else if (number==1){
                    img.setVisibility(View.GONE);
                    img2.setVisibility(View.GONE);
                    img3.setVisibility(View.VISIBLE);
                    number=2;
                }else if (number==2){
                    ARouter.getInstance().build("/main/activity").navigation();
                    finish();
                }
            }
        });

    }



    private void getGuideUi() {
        String guideJson = (String) SharePreferenceUitls.get(this, ApplicationKeys.GUIDE_CONFIG_JSON.name(), "");
        // With no stored JSON nothing is parsed and no image is loaded, so the three views keep
        // whatever visibility and content the layout gives them.
        if (guideJson!=null && !guideJson.equals("")){
            guideBean = new Gson().fromJson(guideJson, GuideBean.class);
            // Only the first page starts visible, which matches number's initial value of 0.
            img.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
            if (guideBean.getList().getYd_img_yi()!=null&&!guideBean.getList().getYd_img_yi().equals("")){
                // SIZE_ORIGINAL asks Glide for the image at its own pixel size rather than the
                // view's size, and DiskCacheStrategy.ALL keeps both source and resized data on
                // disk for later launches.
                Glide.with(this)
                        .load(guideBean.getList().getYd_img_yi())
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img);
            }else{
                GlideUtils.load(this,R.mipmap.teach_bg,img);
            }

            if (guideBean.getList().getYd_img_er()!=null&&!guideBean.getList().getYd_img_er().equals("")){
                Glide.with(this)
                        .load(guideBean.getList().getYd_img_er())
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img2);
            }else{
                GlideUtils.load(this,R.mipmap.teach_bg2,img2);
            }

            if (guideBean.getList().getYd_img_san()!=null&&!guideBean.getList().getYd_img_san().equals("")){
                Glide.with(this)
                        .load(guideBean.getList().getYd_img_san())
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img3);
            }else{
                // The third page falls back to the same bundled drawable as the second page.
                GlideUtils.load(this,R.mipmap.teach_bg2,img3);
            }

        }
    }
}
