/*
 * Drives a group-buying shop screen: a styled header (banner, category image, sort-tab colours and
 * an order-list button) above a paged goods list in a vlayout RecyclerView. getImage decides
 * whether to fetch the header styling from the network or reuse JSON cached in shared preferences.
 * getShopData loads goods pages for the sort held in type2. The sort tabs, pull-to-refresh on
 * smartRefreshLayout, load-more on srl2 and the visibility hint all reset or advance the shared
 * page counter p before calling getShopData. Goods go only to the first adapter inside the
 * DelegateAdapter, replaced for page 1 and appended for later pages.
 */
package com.telsalix.appgroupbuying.module;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.telsalix.appgroupbuying.module.adapter.ShopLinearLayoutAdapter;
import com.telsalix.appgroupbuying.module.beans.DdIndexBean;
import com.telsalix.appgroupbuying.module.beans.ShopBean;
import com.telsalix.appgroupbuying.module.beans.ShopDetailsBean;
import com.telsalix.appgroupbuying.module.image.GlideImageLoader;
import com.telsalix.appgroupbuying.module.image.SmoothTransformer;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.Type;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingFragment extends BaseFragment {
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.classification)
    LinearLayout classification;
    @BindView(R2.id.comprehensive_tv)
    TextView comprehensiveTv;
    @BindView(R2.id.popularity_tv)
    TextView popularityTv;
    @BindView(R2.id.price_tv)
    TextView priceTv;
    @BindView(R2.id.price_img)
    ImageView priceImg;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.srl2)
    SmartRefreshLayout srl2;
    @BindView(R2.id.popularity_layout)
    LinearLayout popularityLayout;
    @BindView(R2.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R2.id.comprehensive_layout)
    LinearLayout comprehensiveLayout;
    @BindView(R2.id.comprehensive_view)
    TextView comprehensiveView;
    @BindView(R2.id.popularity_view)
    TextView popularityView;
    @BindView(R2.id.price_view)
    TextView priceView;
    @BindView(R2.id.to_order_list)
    ImageView toOrderList;
    @BindView(R2.id.to_order_list_tips)
    TextView toOrderListTips;
    @BindView(R2.id.type_img)
    ImageView typeImg;
    @BindView(R2.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Current sort sent as sort_type, set by the tab clicks: "0" for the comprehensive tab, "1"
     * for popularity, "2" for price.
     */
    private String type = "0";
    private String session;
    /**
     * Receives the list from each replacing page-1 load and is cleared on pull-to-refresh.
     */
    private List<ShopDetailsBean> detailsBean = new ArrayList<>();
    /**
     * The sort currently in force. Each tab click builds a new instance, and getShopData compares
     * responses against it by reference, so a replacing load for a sort the user has since left is
     * discarded.
     */
    private Type type2 = new Type("0","0");
    /**
     * Price direction sent as PriceOrder_type: "0" while price is not the active sort, then
     * alternating "1" and "2" on each tap of the price tab.
     */
    private final String[] priceOrder = {"0"};
    /**
     * Next page for load-more; reset to 1 whenever the list is to be replaced and incremented
     * after each successful, non-empty load.
     */
    private int p = 1;
    /**
     * Counts the first two setUserVisibleHint calls; only from the third call on can a visible
     * hint reload the list.
     */
    private int isOne = 1;

    public static GroupBuyingFragment newInstance() {
        return new GroupBuyingFragment();
    }
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_group_buying_main;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The outer layout handles only pull-to-refresh and the inner srl2 only load-more, so each
        // gesture has exactly one owner.
        smartRefreshLayout.setEnableLoadMore(false);
        srl2.setEnableRefresh(false);
        session = (String) SharePreferenceUitls.get(mContext,ApplicationKeys.SEESION.name(),"");
        getImage();
        // initView has to run before getShopData so that delegateAdapter exists when the response
        // arrives.
        initView();
        getShopData(1,0,type2);
        initOnclick();
    }


    private void getImage (){
        // ui is the marker held in TelsaLixUtils and img is the marker saved after the last cached
        // styling fetch. A request is made when ui is empty or the two differ; otherwise the
        // cached JSON is applied with no request.
        String ui = TelsaLixUtils.getInstance().get(ApplicationKeys.APP_GROUP_UI,"");
        String img = (String) SharePreferenceUitls.get(mContext,ApplicationKeys.APP_GROUP_UI.name(),"");
        if (ui.equals("")|| !ui.equals(img)){
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .params("type","app_group_ui")
                    .params(ReqBean.toMap("AppStyle_details"),true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            if (!hasExist()) {
                                return;
                            }
                            // Parses the data payload into DdIndexBean; nothing is styled unless
                            // the banner list is non-empty.
                            DdIndexBean bean = new Gson().fromJson(response.body().getResponse().getData(), DdIndexBean.class);
                            if (bean != null) {
                                if (bean.getList().getGroup_purchase_above().size()>0){
                                    banner.setImageLoader(new GlideImageLoader());
                                    banner.setBannerAnimation(SmoothTransformer.class);
                                    banner.setDelayTime(5000);
                                    banner.setImages(bean.getList().getGroup_purchase_above());
                                    banner.start();
                                    // An empty category image falls back to a white background on
                                    // typeImg.
                                    if (!bean.getList().getLanmu_img().equals("")){
                                        GlideUtils.load(getContext(),bean.getList().getLanmu_img(),typeImg);
                                    }else{
                                        typeImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    }
                                    // Both colours go through Color.parseColor, so the server must
                                    // send a form it accepts, such as "#RRGGBB"; any other string
                                    // makes it throw.
                                    if (!bean.getList().getColor().equals("")){
                                        comprehensiveTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                                        priceTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                                        popularityTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                                        if (!bean.getList().getUnderlineviewcolor().equals("")){
                                            // Each underline view's background is cast to
                                            // GradientDrawable, so the layout must give these
                                            // views a shape drawable background.
                                            GradientDrawable popularityViewDrawable = (GradientDrawable) popularityView.getBackground();
                                            popularityViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                            GradientDrawable priceViewDrawable = (GradientDrawable) priceView.getBackground();
                                            priceViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                            GradientDrawable comprehensiveViewDrawable = (GradientDrawable) comprehensiveView.getBackground();
                                            comprehensiveViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                            GlideUtils.load(getContext(),bean.getList().getTz_anniu(),toOrderList);
                                            // The marker and raw JSON are cached only here, after
                                            // every nested check has passed. A response missing
                                            // banners or either colour is therefore never cached,
                                            // and the next visit fetches again.
                                            SharePreferenceUitls.put(mContext,ApplicationKeys.APP_GROUP_UI.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.APP_GROUP_UI,""));
                                            SharePreferenceUitls.put(mContext,ApplicationKeys.APP_GROUP_UI_JSON.name(), response.body().getResponse().getData());
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<RespBean> response) {
                            super.onError(response);
                            // On a failed fetch the last cached JSON, if any, is applied through
                            // the same checks. This path does not switch to the no-network view.
                            String json = (String) SharePreferenceUitls.get(mContext,ApplicationKeys.APP_GROUP_UI_JSON.name(),"");
                            if (!json.equals("")){
                                DdIndexBean bean = new Gson().fromJson(json, DdIndexBean.class);
                                if (bean != null) {
                                    if (bean.getList().getGroup_purchase_above().size()>0){
                                        banner.setImageLoader(new GlideImageLoader());
                                        banner.setBannerAnimation(SmoothTransformer.class);
                                        banner.setDelayTime(5000);
                                        banner.setImages(bean.getList().getGroup_purchase_above());
                                        banner.start();
                                        if (!bean.getList().getLanmu_img().equals("")){
                                            GlideUtils.load(getContext(),bean.getList().getLanmu_img(),typeImg);
                                        }else{
                                            typeImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        }
                                        if (!bean.getList().getColor().equals("")){
                                            comprehensiveTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                                            priceTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                                            popularityTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                                            if (!bean.getList().getUnderlineviewcolor().equals("")){
                                                GradientDrawable popularityViewDrawable = (GradientDrawable) popularityView.getBackground();
                                                popularityViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                                GradientDrawable priceViewDrawable = (GradientDrawable) priceView.getBackground();
                                                priceViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                                GradientDrawable comprehensiveViewDrawable = (GradientDrawable) comprehensiveView.getBackground();
                                                comprehensiveViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                                GlideUtils.load(getContext(),bean.getList().getTz_anniu(),toOrderList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }else{
            // Marker unchanged: styling comes only from the cached JSON, and an empty cache leaves
            // the header unstyled.
            String json = (String) SharePreferenceUitls.get(mContext,ApplicationKeys.APP_GROUP_UI_JSON.name(),"");
            if (!json.equals("")){
                DdIndexBean bean = new Gson().fromJson(json, DdIndexBean.class);
                if (bean != null) {
                    if (bean.getList().getGroup_purchase_above().size()>0){
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setBannerAnimation(SmoothTransformer.class);
                        banner.setDelayTime(5000);
                        banner.setImages(bean.getList().getGroup_purchase_above());
                        banner.start();
                        if (!bean.getList().getLanmu_img().equals("")){
                            GlideUtils.load(getContext(),bean.getList().getLanmu_img(),typeImg);
                        }else{
                            typeImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                        if (!bean.getList().getColor().equals("")){
                            comprehensiveTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                            priceTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                            popularityTv.setTextColor(Color.parseColor(bean.getList().getColor()));
                            if (!bean.getList().getUnderlineviewcolor().equals("")){
                                GradientDrawable popularityViewDrawable = (GradientDrawable) popularityView.getBackground();
                                popularityViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                GradientDrawable priceViewDrawable = (GradientDrawable) priceView.getBackground();
                                priceViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                GradientDrawable comprehensiveViewDrawable = (GradientDrawable) comprehensiveView.getBackground();
                                comprehensiveViewDrawable.setColor(Color.parseColor(bean.getList().getUnderlineviewcolor()));
                                GlideUtils.load(getContext(),bean.getList().getTz_anniu(),toOrderList);
                            }
                        }
                    }
                }
            }
        }
    }

    protected void initView() {
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        // The list gets its own RecycledViewPool rather than sharing one with other RecyclerViews.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        ShopLinearLayoutAdapter customAdapter = new ShopLinearLayoutAdapter(getContext(), new ArrayList<>(), linearLayoutHelper);
        // The DelegateAdapter holds a single ShopLinearLayoutAdapter, and getShopData finds it at
        // index 0. Adding another adapter ahead of it would make that lookup miss, and goods would
        // no longer reach the list.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        delegateAdapter.addAdapter(customAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * page is the page number sent, and type chooses the mode (0 replaces, 1 appends). sort
     * supplies sort_type and PriceOrder_type. The request always also sends type 3.
     */
    private void getShopData(final int page,final int type,final Type sort){
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .params("type",3)
                .params("sort_type",sort.type)
                .params("PriceOrder_type",sort.typePriceOrder)
                .params("page", page)
                .params(ReqBean.toMap("dd_Mall_goods.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (!hasExist()) {
                            return;
                        }
                        mRecyclerView.setVisibility(View.VISIBLE);
                        noNetwork.setVisibility(View.GONE);
                        ShopBean bean = RespBean.fromJson(response, ShopBean.class);
                        // A code other than 1, or an empty list, leaves the adapter and p
                        // unchanged.
                        if (bean.getCode() == 1) {
                            if (bean.getList() != null && bean.getList().size() > 0) {
                                DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByIndex(0);
                                if (adapter instanceof ShopLinearLayoutAdapter) {
                                    ShopLinearLayoutAdapter shopLinearLayoutAdapter = (ShopLinearLayoutAdapter) adapter;
                                    // A replacing load is applied only while p is still 1 and sort
                                    // is the very Type object held in type2. Example: tap price,
                                    // then popularity quickly. The price response carries the old
                                    // Type, fails the == check and is dropped. The popularity
                                    // response replaces the list and moves p to 2, so a duplicate
                                    // page-1 response arriving later is dropped too.
                                    if (bean.getList() != null && type ==0 && GroupBuyingFragment.this.p == 1 && sort == GroupBuyingFragment.this.type2){
                                        detailsBean  = bean.getList();
                                        shopLinearLayoutAdapter.setData(bean.getList());
                                        GroupBuyingFragment.this.p++;
                                    }else if(bean.getList() != null && type ==1){
                                        shopLinearLayoutAdapter.addData(bean.getList());
                                        GroupBuyingFragment.this.p++;
                                    }
                                    shopLinearLayoutAdapter.notifyDataSetChanged();
                                }
                                // The outer adapter is notified as well, so vlayout re-lays out
                                // around the changed item count.
                                delegateAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        // Any failure hides the list and shows the no-network view; tapping that
                        // view triggers a pull-to-refresh that reloads page 1.
                        mRecyclerView.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick({R2.id.comprehensive_layout, R2.id.price_layout, R2.id.popularity_layout, R2.id.to_order_list,R2.id.no_network})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each sort tab resets p to 1, stores a fresh Type in type2 and requests page 1. It then
        // scrolls to the top so the replaced list starts in view.
        if (id == R.id.comprehensive_layout) {
            priceOrder[0] = "0";
            comprehensiveView.setVisibility(View.VISIBLE);
            priceImg.setImageResource(R.mipmap.gb_original_state);
            popularityView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            // Comprehensive sort: type "0" with price order reset to "0", and the price arrow
            // returns to its neutral image.
            type = "0";
            p=1;
            type2 = new Type(type,priceOrder[0]);
            getShopData(1,0,type2);
            mRecyclerView.scrollToPosition(0);

        } else if (id == R.id.price_layout) {
            // The price tab cycles direction. From another sort ("0") or from "2" it moves to "1",
            // and from "1" it moves to "2". Example: the first tap sends PriceOrder_type 1, the
            // second 2 and the third 1 again, each time reloading page 1.
            if ("0".equals(priceOrder[0]) || "2".equals(priceOrder[0])) {
                priceOrder[0] = "1";
                priceImg.setImageResource(R.mipmap.gb_backward_sequence);
                comprehensiveView.setVisibility(View.GONE);
                popularityView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
                type = "2";
                p=1;
                type2 = new Type(type,priceOrder[0]);
                getShopData(1,0,type2);
                mRecyclerView.scrollToPosition(0);

            } else if ("1".equals(priceOrder[0])) {
                priceOrder[0] = "2";
                priceImg.setImageResource(R.mipmap.gb_positive_sequence);
                comprehensiveView.setVisibility(View.GONE);
                popularityView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
                type = "2";
                p=1;
                type2 = new Type(type,priceOrder[0]);
                getShopData(1,0,type2);
                mRecyclerView.scrollToPosition(0);
            }
        } else if (id == R.id.popularity_layout) {
            // Popularity sort: type "1" with price order reset to "0".
            priceOrder[0] = "0";
            popularityView.setVisibility(View.VISIBLE);
            priceImg.setImageResource(R.mipmap.gb_original_state);
            priceView.setVisibility(View.GONE);
            comprehensiveView.setVisibility(View.GONE);
            type = "1";
            p=1;
            type2 = new Type(type,priceOrder[0]);
            getShopData(1,0,type2);
            mRecyclerView.scrollToPosition(0);

        } else if (id == R.id.to_order_list) {
            // The stored login flag counts as false when absent. A logged-out user is sent to the
            // login route, with LOGIN_PAGE set to "order". A logged-in user goes straight to the
            // list route.
            boolean isLogin = (Boolean) SharePreferenceUitls.get(mContext, ApplicationKeys.LOGIN.name(), false);
            if (!isLogin) {
                ARouter.getInstance()
                        .build("/login/activity")
                        .navigation();
                TelsaLixUtils.getInstance().set(ApplicationKeys.LOGIN_PAGE, "order");
            } else {
                ARouter.getInstance()
                       .build("/list/activity")
                       .navigation();
            }
        }else if (id==R.id.no_network){
            // autoRefresh fires the refresh listener set in initOnclick, which reloads page 1 of
            // the current sort.
            smartRefreshLayout.autoRefresh();
        }
    }

    private void initOnclick() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state other than idle (0) hides the order-list tip; nothing in this
                // class shows it again.
                if (0!=newState){
                    toOrderListTips.setVisibility(View.GONE);
                }
            }
        });
        // Refresh reloads page 1 with the current sort in type2, so load-more continues in the
        // same order.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing detailsBean and resetting p before the request lets the page-1 response
            // pass the p == 1 check in getShopData.
            detailsBean.clear();
            p = 1;
            getShopData(1,0,type2);
            smartRefreshLayout.finishRefresh();
        });
        srl2.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for page p, the page after the last one loaded, and appends it;
            // finishLoadMore runs at once without waiting for the response.
            getShopData(p,1,type2);
            srl2.finishLoadMore();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: isOne goes from 1 to 2 on the first call and from 2 to 3 on the second,
        // whatever the visibility. From then on each visible call reloads page 1 of the current
        // sort, and hidden calls do nothing.
        if(isVisibleToUser&&isOne == 3){
            p = 1;
            getShopData(1,0,type2);
        }else if (isOne == 1||isOne==2){
            isOne++;
        }
    }
}
