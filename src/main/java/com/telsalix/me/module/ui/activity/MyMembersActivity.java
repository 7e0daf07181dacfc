/*
 * Builds the membership centre screen for a logged-in user from one server response. initData
 * sends users who are not logged in to the login route. Otherwise it starts getData, unlocks
 * dragging of the collapsing header and installs the click, page and tab listeners. Each
 * successful response replaces myMembersBean and reruns initView, which fills the profile header,
 * growth progress, benefit list, banner, one fragment page per category tab and the share board.
 * Tab titles are styled by hand: tabLastPosition records the bold tab, and the pager and tab
 * listeners both keep it in step.
 */
package com.telsalix.me.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.telsalix.me.module.R2;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.adapter.members.MyMembersPagerAdapter;
import com.telsalix.me.module.adapter.members.NoScrollListAdapter;
import com.telsalix.me.module.bean.members.MyMembersBean;
import com.telsalix.me.module.image.GlideRoundTransform;
import com.telsalix.me.module.image.TaskProgressView;
import com.telsalix.me.module.ui.fragment.MyMembersFragment;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.GlideImageLoader2;
import com.telsalix.widget.module.NoScrollListview;
import com.telsalix.widget.module.SmoothTransformer;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;

@Route(path = "/mymembers/activity")
public class MyMembersActivity extends BaseActivity {

    @BindView(R.layout.item_good_thing)
    AppBarLayout appBarLayout;
    @BindView(R2.id.head_portrait)
    ImageView headPortrait;
    @BindView(R2.id.nickname)
    TextView nickname;
    @BindView(R2.id.vip)
    ImageView vip;
    @BindView(R2.id.tpv)
    TaskProgressView tpv;
    @BindView(R2.id.growth_value2)
    TextView growthValue2;
    @BindView(R2.id.growth_value3)
    TextView growthValue3;
    @BindView(R2.id.tab)
    SlidingTabLayout tab;
    @BindView(R2.id.view_pager)
    ViewPager view_pager;
    @BindView(R2.id.no_src_list)
    NoScrollListview noSrcList;
    @BindView(com.telsalix.me.module.R.layout.text_view_with_line_height_from_layout)
    TextView equityTitle;
    @BindView(R2.id.plan_title)
    TextView planTitle;
    @BindView(R2.id.explain)
    TextView explain;
    @BindView(R2.id.more)
    TextView more;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMain;
    @BindView(R2.id.share)
    LinearLayout share;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.layout.item_sell_well_layout)
    Banner banner;
    /**
     * Last successfully parsed response; null until the first success, and each click handler that
     * reads it checks for null first.
     */
    private MyMembersBean myMembersBean;
    /**
     * Index of the tab currently shown bold at 16. Both listeners compare against it and update
     * it, and initView resets it to 0 whenever the tabs are rebuilt.
     */
    private int tabLastPosition = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for BaseActivity; the private no-argument initView is a separate method
        // that fills the views with data.
        return com.telsalix.me.module.R.layout.my_members_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The stored login flag defaults to false when absent. A user who is not logged in has
        // this screen finished and the login route opened, and return skips the fetch and listener
        // setup.
        if (!(Boolean) SharePreferenceUitls.get(TelsaLixUtils.getInstance().getContext(), ApplicationKeys.LOGIN.name(), false)) {
            finish();
            ARouter.getInstance().build("/login/activity").navigation();
            return;
        }
        setStatusBar();
        // Asynchronous, so the views stay empty until onSuccess calls initView.
        getData();

        // Posted so the lookup runs after the AppBarLayout is laid out inside its
        // CoordinatorLayout; with no behavior attached, the default drag handling is left alone.
        appBarLayout.post(() -> {
            // 获取AppBarLayout的Behavior
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior != null) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                // 设置新的监听 返回为true 允许拖动
                appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
        // The listeners are installed before any data arrives. The explain, more and share handlers
        // do nothing while myMembersBean is still null.
        initListener();
    }

    private void initView() {
        // Runs on every successful fetch, so the list adapter, banner, fragments, pager adapter
        // and share listener are all rebuilt from the newest data.
        if (myMembersBean != null) {
            // A null or empty logo URL falls back to the bundled default head image; both paths
            // use the same round transform with a white colour.
            if (myMembersBean.getList().getUserall_LogoImg() != null && !myMembersBean.getList().getUserall_LogoImg().equals("")) {
                GlideUtils.load(mContext, myMembersBean.getList().getUserall_LogoImg()
                        , new RequestOptions().transform(new GlideRoundTransform(mContext, 2, Color.parseColor("#ffffff"))), headPortrait);
            } else {
                GlideUtils.load(mContext, com.telsalix.me.module.R.mipmap.me_head_defult_img
                        , new RequestOptions().transform(new GlideRoundTransform(mContext, 2, Color.parseColor("#ffffff"))), headPortrait);

            }
            noSrcList.setAdapter(new NoScrollListAdapter(this, myMembersBean.getList().getTg_list()));
            nickname.setText(myMembersBean.getList().getUserall_Nickname());
            // Only is_vip == 1 shows my_members_icon2; any other value shows my_members_icon1.
            if (myMembersBean.getList().getIs_vip() == 1) {
                vip.setImageResource(com.telsalix.me.module.R.mipmap.my_members_icon2);
            } else {
                vip.setImageResource(com.telsalix.me.module.R.mipmap.my_members_icon1);
            }
            // vip_spot is the total and growth_value the current count, both parsed with
            // Integer.parseInt, which throws NumberFormatException on empty or non-numeric text.
            // For example, vip_spot "1000" and growth_value "250" give a bar at 250 of 1000 and
            // the line 达到1000成长值即可升级.
            tpv.setTotalAndCurrentCount(Integer.parseInt(myMembersBean.getList().getVip_spot()), Integer.parseInt(myMembersBean.getList().getGrowth_value()));
            growthValue2.setText(myMembersBean.getList().getGrowth_value());
            growthValue3.setText("达到" + myMembersBean.getList().getVip_spot() + "成长值即可升级");
            planTitle.setText(myMembersBean.getList().getText1());
            equityTitle.setText(myMembersBean.getList().getVip_spot() + "成长值尊享VIP权益");

            // Loader, animation, delay, images and click listener are all set before start().
            // Pages advance every 5000 ms, and the click handler does nothing.
            banner.setImageLoader(new GlideImageLoader2(12));
            banner.setBannerAnimation(SmoothTransformer.class);
            banner.setDelayTime(5000);
            //设置图片集合
            banner.setImages(myMembersBean.getList().getImg());
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
            banner.start();

            // titles and fragments are filled in step from fl_list, so index i of each refers to
            // the same category; each fragment receives the ViewPager plus that category's cid and
            // title.
            String[] titles = new String[myMembersBean.getList().getFl_list().size()];
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < myMembersBean.getList().getFl_list().size(); i++) {
                titles[i] = myMembersBean.getList().getFl_list().get(i).getText();
                MyMembersFragment myMembersFragment = MyMembersFragment.newInstance(view_pager);//实例化Fragment对象,对其赋值
                myMembersFragment.setItemNum(myMembersBean.getList().getFl_list().get(i).getCid(), titles[i]);  //将动态传递的值赋值
                fragments.add(myMembersFragment);
            }
            // A new adapter replaces the previous one on every refresh, discarding the old
            // fragment list.
            MyMembersPagerAdapter adapter = new MyMembersPagerAdapter(getSupportFragmentManager(),
                    fragments, titles);
            view_pager.setAdapter(adapter);
            // Reaches into SlidingTabLayout's view tree: its first child holds the tab containers
            // and each tab's first child is the title text. This depends on that structure and
            // casts, and it is skipped when there are no tabs (setViewPager refuses empty titles).
            if (titles.length > 0) {
                tab.setViewPager(view_pager, titles);
                // Matches the first tab made bold just below, so the listeners restore the right
                // tab on the next change.
                tabLastPosition = 0;
                RelativeLayout linearLayout = (RelativeLayout) ((LinearLayout) tab.getChildAt(0)).getChildAt(0);
                TextView tabTextView2 = (TextView) linearLayout.getChildAt(0);
                tabTextView2.setTextSize(16);
                tabTextView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        // Set outside the null check, so the button responds before data arrives; the handler
        // ignores the tap while myMembersBean is null or when a fast double click is detected.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastDoubleClick() && myMembersBean != null) {
                    // The share data is read once when the board opens; every platform choice uses
                    // the same link, title, subtitle and image.
                    MyMembersBean.ListBean.ShareBean fenxiang = myMembersBean.getList().getFenxiang();
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setIndicatorVisibility(false);
                    // The board offers four platforms and hides its page indicator; each branch
                    // below passes the tapped platform to share().
                    new ShareAction(MyMembersActivity.this)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                                    SHARE_MEDIA.QZONE)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    if (share_media == SHARE_MEDIA.WEIXIN) {
                                        share(fenxiang.getFx_dizhi(), fenxiang.getTitle(), fenxiang.getZi_title(), fenxiang.getImg(), SHARE_MEDIA.WEIXIN);
                                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                        share(fenxiang.getFx_dizhi(), fenxiang.getTitle(), fenxiang.getZi_title(), fenxiang.getImg(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    } else if (share_media == SHARE_MEDIA.QQ) {
                                        share(fenxiang.getFx_dizhi(), fenxiang.getTitle(), fenxiang.getZi_title(), fenxiang.getImg(), SHARE_MEDIA.QQ);
                                    } else if (share_media == SHARE_MEDIA.QZONE) {
                                        share(fenxiang.getFx_dizhi(), fenxiang.getTitle(), fenxiang.getZi_title(), fenxiang.getImg(), SHARE_MEDIA.QZONE);
                                    }
                                }
                            }).open(config);
                }
            }
        });
    }

    private void initListener() {
        // getData returns at once, so finishRefresh stops the refresh animation before the
        // response arrives, and only a successful response updates the screen.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                smartRefreshLayout.finishRefresh();
            }
        });
        // Both links open H5Activity with an address from the response: explain for this button
        // and equity for the more button. H5Activity adds the session when the address targets the
        // API host.
        explain.setOnClickListener(view -> {
            if (myMembersBean == null) {
                return;
            }
            Intent intent = new Intent(MyMembersActivity.this, H5Activity.class);
            intent.putExtra("url", myMembersBean.getList().getExplain());
            startActivity(intent);
        });
        more.setOnClickListener(view -> {
            if (myMembersBean == null) {
                return;
            }
            Intent intent = new Intent(MyMembersActivity.this, H5Activity.class);
            intent.putExtra("url", myMembersBean.getList().getEquity());
            startActivity(intent);
        });
        goBackMain.setOnClickListener(view -> {
            finish();
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restores the previous tab to 14 and normal, then makes the new one 16 and bold.
                // For example, moving from page 0 to page 2 resets tab 0, styles tab 2 and stores
                // 2 in tabLastPosition.
                if (position != tabLastPosition) {
                    // Relies on the same SlidingTabLayout child structure as initView: the tab
                    // container is the first child, and the title text is first inside each tab.
                    RelativeLayout linearLayout2 = (RelativeLayout) ((LinearLayout) tab.getChildAt(0)).getChildAt(tabLastPosition);
                    TextView tabTextView = (TextView) linearLayout2.getChildAt(0);
                    tabTextView.setTextSize(14);
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    RelativeLayout linearLayout = (RelativeLayout) ((LinearLayout) tab.getChildAt(0)).getChildAt(position);
                    TextView tabTextView2 = (TextView) linearLayout.getChildAt(0);
                    tabTextView2.setTextSize(16);
                    tabTextView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabLastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Same restyling as onPageSelected. If both listeners fire for one change, the
                // second finds position already equal to tabLastPosition and does no unbolding.
                if (position != tabLastPosition) {
                    RelativeLayout linearLayout2 = (RelativeLayout) ((LinearLayout) tab.getChildAt(0)).getChildAt(tabLastPosition);
                    TextView tabTextView = (TextView) linearLayout2.getChildAt(0);
                    tabTextView.setTextSize(14);
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    RelativeLayout linearLayout = (RelativeLayout) ((LinearLayout) tab.getChildAt(0)).getChildAt(position);
                    TextView tabTextView2 = (TextView) linearLayout.getChildAt(0);
                    tabTextView2.setTextSize(16);
                    tabTextView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabLastPosition = position;
                } else {
                    // Selecting the tab that is already current just reapplies the bold style to
                    // it.
                    RelativeLayout linearLayout = (RelativeLayout) ((LinearLayout) tab.getChildAt(0)).getChildAt(position);
                    TextView tabTextView2 = (TextView) linearLayout.getChildAt(0);
                    tabTextView2.setTextSize(16);
                    tabTextView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    private void share(String shareUrl, String shareTitle, String shareDesc, String shareImag, SHARE_MEDIA share_media) {
        // The remote image serves as its own thumbnail and is compressed for quality. The web card
        // is sent straight to the given platform without opening the board again.
        UMImage imgae = new UMImage(this, shareImag);//网络图片
        imgae.setThumb(imgae);
        imgae.compressStyle = UMImage.CompressStyle.QUALITY;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(imgae);  //缩略图
        web.setDescription(shareDesc);//描述
        new ShareAction(this)
                .setPlatform(share_media)//传入平台
                .withMedia(web)
                .share();
    }

    private void getData() {
        // Sends a GET to the base API address with the saved session under BSphpSeSsL and the
        // parameters ReqBean builds for membership_center. Only onSuccess is handled here.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params(ReqBean.toMap("membership_center"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The parsed bean replaces the previous one before initView redraws, and
                        // the click handlers read this field.
                        myMembersBean = RespBean.fromJson(response, MyMembersBean.class);
                        initView();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }
}
