/*
 * Builds a share screen for one product, with a copywriting page and a poster page, once a chain
 * of requests has succeeded. If the intent carries a ShopBean under DATA, the chain starts at
 * getCopywriters; otherwise getData first loads the product by shopId. The chain runs
 * getCopywriters, then getTkUrl, then getCommissionRules, then initView, and each step stores its
 * result in a field that initView reads later. A loading dialog opens at the start of
 * getCopywriters and is dismissed either after initView or on the failure branches that show a
 * toast and close the screen. Every request is tagged with the activity, and onDestroy cancels
 * them and releases the share API.
 */
package com.telsalix.index.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.DdShopInfoBean;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.ShopBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.adapter.detail.ShareDetailAdapter;
import com.telsalix.index.module.bean.index1.DdGetTkUrlBean;
import com.telsalix.index.module.bean.share.CommissionRulesBean;
import com.telsalix.index.module.bean.share.SharingCopywritersBean;
import com.telsalix.index.module.ui.ShareCopywritingFragment;
import com.telsalix.index.module.ui.SharePosterFragment;
import com.telsalix.utils.module.BaiChuanUtil;
import com.telsalix.utils.module.DensityUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.PermisionUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tao.jd.hdcp.main.R;

/**
 * 分享文案
 */
@Route(path = "/share/activity")
public class ShareDetailActivity extends BaseActivity {


    @BindView(R.id.back_tv)
    IconFontTextview backTv;
    @BindView(R.id.stb)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * The product being shared; it is null until the intent or getData supplies it, and
     * getCopywriters and getTkUrl both read its id.
     */
    private ShopBean mData;
    /**
     * Used only when the intent carries no ShopBean.
     */
    private String shopId;
    /**
     * The order must match the order in which initView adds the fragments, because the segment
     * tabs and the pager share positions.
     */
    private String[] mTitles = {"分享文案", "分享海报"};

    /**
     * Read once from shared preferences, with "" as the default, and sent as the BSphpSeSsL
     * parameter by each request in the chain after getData.
     */
    private String session;
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.question_mark)
    LinearLayout questionMark;

    @BindView(R.id.question_mark_tv)
    IconFontTextview questionMarkTv;
    /**
     * Help page address read in initView; the question-mark button is shown only when it is
     * non-empty.
     */
    private String url3 = "";

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.index.module.R.layout.activity_share_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        setStatusBar();
        StatusBarUtil.setLightMode(this);
        // The storage permission check runs before any data is loaded.
        PermisionUtil.verifyStoragePermissions(this);

        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");

        // The branch decides where the request chain starts: a product passed in goes straight to
        // the share texts, and otherwise the product is fetched first.
        mData = (ShopBean) getIntent().getSerializableExtra(ApplicationKeys.DATA.name());
        if (mData == null) {
            shopId = getIntent().getStringExtra("shopId");
            getData();
        } else {
            getCopywriters();
        }
        // Listeners are attached at once, before the tabs and pages exist, because they only
        // forward positions between the tab bar and the pager.
        initListener();

    }


    /**
     * Requires copywritersBean, ddGetTkUrlBean and commissionRulesBean all to be loaded, so it is
     * called only from the success branch of getCommissionRules.
     */
    private void initView() {
        segmentTabLayout.setTabData(mTitles);
        // Extracts the text from just after the marker "码】" up to 16 characters before the last
        // "-". For example, with the marker at index 10 and the last "-" at index 40, this is
        // substring(12, 24). If the end comes out smaller than the start, substring throws.
        String substring = copywritersBean.getList().getInvite_team().substring(copywritersBean.getList().getInvite_team().indexOf("码】") + 2, copywritersBean.getList().getInvite_team().lastIndexOf("-") - 16);

        // The copywriting page receives the whole commission rules object, while the poster page
        // receives only guize0 plus the extracted text.
        mFragments.add(ShareCopywritingFragment.newInstance(mData, copywritersBean.getList(), ddGetTkUrlBean, commissionRulesBean.getCommission_rules()));
        mFragments.add(SharePosterFragment.newInstance(mData, copywritersBean.getList(), ddGetTkUrlBean, commissionRulesBean.getCommission_rules().getGuize0(), substring));


        viewPager.setAdapter(new ShareDetailAdapter(getSupportFragmentManager(), mFragments, mTitles));
        viewPager.setCurrentItem(0);


        // requireNonNull throws when no array bean is available, and url3 must be non-null for the
        // equals check below.
        url3 = Objects.requireNonNull(ThemeUtils.getArrayBean(this)).getUrl3();
        if (!url3.equals("")) {
            questionMark.setVisibility(View.VISIBLE);
        }
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            // The tab bar background must be a GradientDrawable; it takes a 1dp stroke in the
            // theme button colour, and the selected text uses the button text colour.
            GradientDrawable segmentTabLayoutBackground = (GradientDrawable) segmentTabLayout.getBackground();
            segmentTabLayoutBackground.setStroke(DensityUtil.dp2px(1), Color.parseColor(themeBean.getButton_back()));
            segmentTabLayout.setTextUnselectColor(Color.parseColor("#666666"));
            segmentTabLayout.setTextSelectColor(Color.parseColor(themeBean.getButton_text()));
            segmentTabLayout.setIndicatorColor(Color.parseColor(themeBean.getButton_back()));
        }
    }

    /**
     * Keeps the segment tabs and the pager in sync in both directions: a tab tap moves the pager,
     * and a swipe moves the tab highlight.
     */
    private void initListener() {
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);


            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.invite_team, R.id.go_back_main, R.id.earn_commission, R.id.question_mark})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            // The back control simply closes the screen.
            case R.id.go_back_main:
                finish();

                break;
            case R.id.question_mark:
                // Opens the help page, passing url3 under the "h5" key.
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("h5", url3);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 获取单个商品数据
     */
    private void getData() {
        // Requests one product's details by shopId; only a decoded result with code 1 and a
        // non-null list stores mData and continues the chain, and any other result ends it with
        // nothing further done.
        ReqBean reqBean = new ReqBean();
        reqBean.setApi("new_dd_ShopInfo.lg");
        reqBean.setId(shopId);

        // The activity tag lets onDestroy cancel this request.
        GetRequest<RespBean> params = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap(reqBean), true);
        params.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                String dataJson = response.body().getResponse().getData();
                Gson gson = new Gson();
                DdShopInfoBean ddShopInfoBean = gson.fromJson(dataJson, DdShopInfoBean.class);
                if (ddShopInfoBean != null) {
                    if (ddShopInfoBean.getCode() == 1) {
                        ShopBean shopBean = ddShopInfoBean.getList();
                        if (shopBean != null) {
                            mData = shopBean;
                            getCopywriters();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取分享文案
     */
    private SharingCopywritersBean copywritersBean;

    /**
     * Shows the loading dialog that later steps dismiss; mData must be non-null because its id is
     * sent.
     */
    private void getCopywriters() {
        DialogUtil.getInstance().diaLogShow(this, "加载中....");
        GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("id", mData.getId());
        getRequest
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_Sharing_Copywriters.lg"), true);

        getRequest.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                String dataJson = response.body().getResponse().getData();
                Gson gson = new Gson();
                copywritersBean = gson.fromJson(dataJson, SharingCopywritersBean.class);


                // On code 1, the chain continues with the dialog still open; otherwise the dialog
                // is dismissed, the server message or a generic text is shown, and the screen
                // closes.
                if (copywritersBean != null && copywritersBean.getCode() == 1) {

                    getTkUrl();
                } else {
                    DialogUtil.getInstance().diaLogDismiss();

                    ToastUtils.makeText(ShareDetailActivity.this, copywritersBean != null ? copywritersBean.getMsg() : "加载失败", 0);
                    finish();

                }

            }
        });


    }

    /**
     * 获取返利参数
     */

    private CommissionRulesBean commissionRulesBean;

    /**
     * The last request in the chain; only its success branch builds the pages.
     */
    private void getCommissionRules() {

        GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this);

        getRequest
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_Commission_rules.lg"), true);

        getRequest.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                String dataJson = response.body().getResponse().getData();
                Gson gson = new Gson();
                commissionRulesBean = gson.fromJson(dataJson, CommissionRulesBean.class);

                // initView runs before the dialog is dismissed, so the pages are in place when the
                // loading indicator disappears.
                if (commissionRulesBean != null && commissionRulesBean.getCode() == 1) {
                    initView();
                    DialogUtil.getInstance().diaLogDismiss();
                } else {

                    DialogUtil.getInstance().diaLogDismiss();

                    ToastUtils.makeText(ShareDetailActivity.this, commissionRulesBean != null ? commissionRulesBean.getMsg() : "加载失败", 0);
                    finish();

                }

            }
        });

    }

    /**
     * 获取淘口令
     */

    private DdGetTkUrlBean ddGetTkUrlBean;

    /**
     * Has three outcomes: code 1 continues to the commission rules, code 10000 passes the returned
     * url to BaiChuanUtil.login and closes the screen, and anything else shows an error and closes
     * the screen.
     */
    private void getTkUrl() {

        GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("id", mData.getId());
        getRequest.params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_GetTkUrl.lg"), true);
        getRequest.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                ddGetTkUrlBean = RespBean.fromJson(response, DdGetTkUrlBean.class);
                if (ddGetTkUrlBean != null && ddGetTkUrlBean.getCode() == 1) {

                    getCommissionRules();

                } else if (ddGetTkUrlBean != null && ddGetTkUrlBean.getCode() == 10000) {
                    BaiChuanUtil.login(ddGetTkUrlBean.getUrl());
                    finish();
                } else {
                    DialogUtil.getInstance().diaLogDismiss();

                    // Reached also when ddGetTkUrlBean is null, in which case a generic message is shown.
                    ToastUtils.makeText(ShareDetailActivity.this, ddGetTkUrlBean != null ? ddGetTkUrlBean.getMsg() : "加载失败", 0);
                    finish();

                }

            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all pending chain requests tagged with this activity and releases the UMShareAPI
        // instance held for this context.
        OkGo.getInstance().cancelTag(this);
        UMShareAPI.get(this).release();
    }
}
