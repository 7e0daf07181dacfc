/*
 * Builds a home-screen feed out of seven vlayout sub-adapters stacked in one RecyclerView: a
 * banner, a category grid, an ad image, an image block, a hot list, a picks section and a paged
 * two-column recommendation list. Each sub-adapter starts empty and is later found by its position
 * in the DelegateAdapter, so the order they are added in must match the indices used to fill them.
 * The banner and grid are cached in SharedPreferences under a version key read from TelsaLixUtils
 * and are refetched only when that key changes. The recommendation list is paged through
 * SmartRefreshLayout's refresh and load-more callbacks, each successful reply is cached, and a
 * failed refresh replays that cache.
 */
package com.telsalix.index.module.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.DdIndexBean;
import com.telsalix.http.module.bean.ListBean;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.R;
import com.telsalix.index.module.adapter.index1.GoodThingAdapter;
import com.telsalix.index.module.adapter.index1.LinearAdapter2;
import com.telsalix.index.module.adapter.index1.LinearGridAdapter;
import com.telsalix.index.module.adapter.index1.LinearImageAdapter;
import com.telsalix.index.module.adapter.index1.LinearRecommendedAdapter;
import com.telsalix.index.module.adapter.index1.LinearSellWellAdapter;
import com.telsalix.index.module.adapter.index1.SingleLayoutAdapter;
import com.telsalix.index.module.api.OnPageChanged;
import com.telsalix.index.module.bean.RotationChartOrClassifyBean;
import com.telsalix.index.module.bean.index1.BoxBean;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.index.module.bean.realtimelist.RealTimelListBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose content comes from the static ListBean given to newInstance plus several network
 * requests started from initView and the refresh callbacks.
 */
public class Index1Fragment extends BaseFragment {

    private static final String TAG = "Index1Fragment";

    /**
     * Last recommendation page added to the list; load-more asks for the page after it, and
     * loadData uses it to drop a repeated page.
     */
    private int currentPageId = 1;

    /**
     * Stores the ListBean in a static field rather than in arguments, so every instance reads the
     * most recently supplied bean; the xid argument is not stored.
     */
    public static Index1Fragment newInstance(ListBean listBean, String xid, OnPageChanged onPageChanged) {
        Index1Fragment index1Fragment = new Index1Fragment();
        mListBean = listBean;
        index1Fragment.onPageChanged = onPageChanged;
        return index1Fragment;
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the seven sub-adapters in a fixed order; positions 0 to 6 are the indices that
     * findAdapterByIndex is called with below.
     */
    DelegateAdapter adapters;
    private boolean isShow;
    /**
     * Overwritten from each recommendation reply in loadData.
     */
    private int xid = 0;
    /**
     * Static, so it is shared by all instances and is replaced whenever newInstance or reFresh
     * runs.
     */
    private static ListBean mListBean;
    private OnPageChanged onPageChanged;

    /**
     * Supplies the layout resource that BaseFragment inflates and binds before initData runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_index_1;
    }

    /**
     * Builds the empty sectioned list, wires the refresh and scroll listeners, then fills the
     * sections through initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Sets per-view-type limits on a shared pool; type 0 is raised to 20 and then lowered to
        // 10 by the later call.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 20);
        recycledViewPool.setMaxRecycledViews(1, 10);
        recycledViewPool.setMaxRecycledViews(2, 10);
        recycledViewPool.setMaxRecycledViews(3, 10);
        recycledViewPool.setMaxRecycledViews(4, 10);
        rvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 10);

        // VirtualLayoutManager lets each sub-adapter lay out its own items with its own layout
        // helper inside the one RecyclerView.
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        adapters = new DelegateAdapter(manager, true);
        // Index 0, the banner section, laid out as a single full-width block with no margin.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMargin(0, 0, 0, 0);
        SingleLayoutAdapter goodThingAdapter = new SingleLayoutAdapter(getContext(), singleLayoutHelper, new ArrayList<>());
        adapters.addAdapter(goodThingAdapter);

        // Index 1, the category grid, using a linear helper whose argument sets the gap between
        // items.
        LinearGridAdapter linearGridAdapter = new LinearGridAdapter(getContext(), new ArrayList<>(), "", new LinearLayoutHelper(10));
        adapters.addAdapter(linearGridAdapter);

        // Index 2, the ad image section, starting from an empty ImgBean until initView supplies
        // the real one.
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        linearLayoutHelper2.setMargin(0, 0, 0, 0);
        LinearImageAdapter linearImageAdapter = new LinearImageAdapter(getContext(), new ListBean.ImgBean(), "", linearLayoutHelper2);
        adapters.addAdapter(linearImageAdapter);

        // Index 3, the image block filled from the liutu and santu lists.
        LinearAdapter2 linearAdapter2 = new LinearAdapter2(getContext(), new ArrayList<>(), "", new ArrayList<>(), new LinearLayoutHelper());
        adapters.addAdapter(linearAdapter2);

        // Index 4, the hot list, filled asynchronously by getHotList.
        LinearSellWellAdapter linearSellWellAdapter = new LinearSellWellAdapter(getContext(), new ArrayList<>(), new LinearLayoutHelper());
        adapters.addAdapter(linearSellWellAdapter);

        // Index 5, the picks section filled from getSelected_img.
        GoodThingAdapter goodThingAdapter2 = new GoodThingAdapter(getContext(), "", new LinearLayoutHelper(0));
        adapters.addAdapter(goodThingAdapter2);

        // Index 6, the recommendation list: a two-column grid with 7 units of margin on the left
        // and right, the only section that is cleared and appended to by paging.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setMargin(7, 0, 7, 0);
        LinearRecommendedAdapter linearRecommendedAdapter = new LinearRecommendedAdapter(getContext(), new ArrayList<>(), gridLayoutHelper);
        adapters.addAdapter(linearRecommendedAdapter);

        // The delegate must be attached before initView, because initView looks up and notifies
        // the sub-adapters through it.
        rvList.setAdapter(adapters);

        RxBus.getDefault().subscribe(this, "my tag", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String o) {
            }
        });

        // Must run after every sub-adapter is added, since each fill step casts
        // findAdapterByIndex(n) to the type added at position n.
        initView();

        // Refresh and load-more both reuse getContentList; each one backs off while the other is
        // running so two page requests never overlap.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A refresh is in progress, so the load-more spinner is stopped at once rather
                // than requesting a page that the refresh will replace.
                if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishLoadMore();
                } else {
                    // Asks for the next page; currentPageId only advances once loadData accepts
                    // the reply, so a failed request leaves it unchanged and the next pull asks
                    // for the same page again.
                    getContentList(currentPageId + 1, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A load-more is in progress, so this refresh is ended immediately instead of
                // clearing the list under it.
                if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Refresh always restarts at page 1, which tells loadData to clear the
                    // recommendation list first.
                    getContentList(1, true);
                }
            }
        });

        // Load-more is enabled only when the user has scrolled to the very end of the list.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // With 25 items the last position is 24, so load-more is enabled only when item 24
                // is completely visible and disabled on any other scroll position.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Fills sections 0 to 5 from the cached ListBean or from the network, then requests
     * recommendation page 1. Nothing happens when no ListBean has been supplied.
     */
    private void initView() {
        if (mListBean != null) {
            // The banner is taken from cache only when the version string held by TelsaLixUtils is
            // non-empty and equal to the one stored with the cached JSON; an empty or changed
            // version always triggers a fetch.
            String rotatitonChart = TelsaLixUtils.getInstance().get(ApplicationKeys.ROTATION_CHART, "");
            String rotatitonChartSP = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ROTATION_CHART.name(), "");

            if (!rotatitonChart.equals("") && rotatitonChart.equals(rotatitonChartSP)) {

                // Reads back the banner JSON saved by the success branch of the fetch below.
                String rotatitonChartJson = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ROTATION_CHART_JSON.name(), "");
                RotationChartOrClassifyBean rotationChartOrClassifyBean = new Gson().fromJson(rotatitonChartJson, RotationChartOrClassifyBean.class);

                // The source of each non-null BoxBean becomes one banner image, while the full
                // list, null entries included, is also passed to the adapter.
                List<BoxBean> list = rotationChartOrClassifyBean.getList();
                if (list != null) {
                    List<String> imgResourceIds = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        BoxBean boxBean = list.get(i);
                        if (boxBean != null) {
                            imgResourceIds.add(boxBean.getSrc());
                        }
                    }

                    // Index 0 is the SingleLayoutAdapter added first in initData.
                    SingleLayoutAdapter goodThingAdapter = (SingleLayoutAdapter) adapters.findAdapterByIndex(0);
                    goodThingAdapter.mSetData(imgResourceIds,list, mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                    goodThingAdapter.notifyDataSetChanged();
                }

            } else {
                // Requests the banner data and, on success, both shows it and stores the JSON with
                // the current version string for the next launch.
                OkGo.<RespBean>get(ReqBean.getBaseUrl())
                        .params("type", "rotation_chart")
                        .params(ReqBean.toMap("AppStyle_details"), true)
                        .execute(new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                // Stops when hasExist() reports false, so nothing is written into
                                // the adapters or the cache after that point.
                                if (!hasExist()) {
                                    return;
                                }

                                // The data field of the reply is itself a JSON string that is
                                // parsed into the banner bean.
                                String rotatitonChartJson = response.body().getResponse().getData();
                                RotationChartOrClassifyBean rotationChartOrClassifyBean = new Gson().fromJson(rotatitonChartJson, RotationChartOrClassifyBean.class);
                                List<BoxBean> list = rotationChartOrClassifyBean.getList();
                                if (list != null) {
                                    List<String> imgResourceIds = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        BoxBean boxBean = list.get(i);
                                        if (boxBean != null) {
                                            imgResourceIds.add(boxBean.getSrc());
                                        }
                                    }

                                    SingleLayoutAdapter goodThingAdapter = (SingleLayoutAdapter) adapters.findAdapterByIndex(0);
                                    goodThingAdapter.mSetData(imgResourceIds,list,  mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                                    goodThingAdapter.notifyDataSetChanged();
                                }
                                // The version string and the JSON are saved together so that the
                                // cache check above matches them on the next call.
                                SharePreferenceUitls.put(mContext, ApplicationKeys.ROTATION_CHART.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.ROTATION_CHART, ""));
                                SharePreferenceUitls.put(mContext, ApplicationKeys.ROTATION_CHART_JSON.name(), response.body().getResponse().getData());
                            }

                            @Override
                            public void onError(Response<RespBean> response) {
                                // On failure the last saved banner JSON is shown, whatever version
                                // it was saved under; with nothing saved the banner stays empty.
                                super.onError(response);

                                String rotatitonChartJson = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ROTATION_CHART_JSON.name(), "");
                                if (!rotatitonChartJson.equals("")) {
                                    RotationChartOrClassifyBean rotationChartOrClassifyBean = new Gson().fromJson(rotatitonChartJson, RotationChartOrClassifyBean.class);
                                    List<BoxBean> list = rotationChartOrClassifyBean.getList();
                                    if (list != null) {

                                        List<String> imgResourceIds = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            BoxBean boxBean = list.get(i);
                                            if (boxBean != null) {
                                                imgResourceIds.add(boxBean.getSrc());
                                            }
                                        }

                                        SingleLayoutAdapter goodThingAdapter = (SingleLayoutAdapter) adapters.findAdapterByIndex(0);
                                        goodThingAdapter.mSetData(imgResourceIds, list, mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                                        goodThingAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
            }
            // The category grid follows the same version-checked cache as the banner, with its own
            // pair of keys.
            String classifyGrid = TelsaLixUtils.getInstance().get(ApplicationKeys.CLASSIFY_GRID, "");
            String classifyGridSP = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.CLASSIFY_GRID.name(), "");
            if (!classifyGrid.equals("") && classifyGrid.equals(classifyGridSP)) {
                String classifyGridJson = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.CLASSIFY_GRID_JSON.name(), "");
                RotationChartOrClassifyBean rotationChartOrClassifyBean = new Gson().fromJson(classifyGridJson, RotationChartOrClassifyBean.class);

                List<BoxBean> list = rotationChartOrClassifyBean.getList();

                if (list != null) {
                    LinearGridAdapter linearGridAdapter = (LinearGridAdapter) adapters.findAdapterByIndex(1);
                    // The grid gets index_sg_img as its background, or an empty string when that
                    // field is null.
                    if (mListBean.getBg_img().getIndex_sg_img() != null) {
                        linearGridAdapter.setData(list, mListBean.getBg_img().getIndex_sg_img(), mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                    } else {
                        linearGridAdapter.setData(list, "", mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                    }

                    linearGridAdapter.notifyDataSetChanged();
                }
            } else {
                // Fetches the grid with type "shige", shows it, and saves the JSON together with
                // the current grid version.
                OkGo.<RespBean>get(ReqBean.getBaseUrl())
                        .params("type", "shige")
                        .params(ReqBean.toMap("AppStyle_details"), true)
                        .execute(new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                if (!hasExist()) {
                                    return;
                                }
                                String classifyGridJson = response.body().getResponse().getData();
                                RotationChartOrClassifyBean rotationChartOrClassifyBean = new Gson().fromJson(classifyGridJson, RotationChartOrClassifyBean.class);

                                List<BoxBean> list = rotationChartOrClassifyBean.getList();

                                if (list != null) {
                                    LinearGridAdapter linearGridAdapter = (LinearGridAdapter) adapters.findAdapterByIndex(1);
                                    if (mListBean.getBg_img().getIndex_sg_img() != null) {
                                        linearGridAdapter.setData(list, mListBean.getBg_img().getIndex_sg_img(), mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                                    } else {
                                        linearGridAdapter.setData(list, "", mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                                    }
                                    linearGridAdapter.notifyDataSetChanged();
                                }
                                SharePreferenceUitls.put(mContext, ApplicationKeys.CLASSIFY_GRID.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.CLASSIFY_GRID, ""));
                                SharePreferenceUitls.put(mContext, ApplicationKeys.CLASSIFY_GRID_JSON.name(), response.body().getResponse().getData());
                            }

                            // Falls back to the last saved grid JSON when the request fails,
                            // showing nothing if none was saved.
                            @Override
                            public void onError(Response<RespBean> response) {
                                super.onError(response);
                                String classifyGridJson = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.CLASSIFY_GRID_JSON.name(), "");
                                if (!classifyGridJson.equals("")) {
                                    RotationChartOrClassifyBean rotationChartOrClassifyBean = new Gson().fromJson(classifyGridJson, RotationChartOrClassifyBean.class);

                                    List<BoxBean> list = rotationChartOrClassifyBean.getList();

                                    if (list != null) {
                                        LinearGridAdapter linearGridAdapter = (LinearGridAdapter) adapters.findAdapterByIndex(1);
                                        if (mListBean.getBg_img().getIndex_sg_img() != null) {
                                            linearGridAdapter.setData(list, mListBean.getBg_img().getIndex_sg_img(), mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                                        } else {
                                            linearGridAdapter.setData(list, "", mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                                        }
                                        linearGridAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
            }

            // The ad section is filled only when the bean carries an ad image; otherwise it keeps
            // the empty ImgBean from initData.
            ListBean.ImgBean adImg = mListBean.getIndex_ad_img();

            if (adImg != null) {
                LinearImageAdapter linearImageAdapter = (LinearImageAdapter) adapters.findAdapterByIndex(2);
                linearImageAdapter.setData(adImg, mListBean.getBg_img().getIndex_ad_bimg(), mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                linearImageAdapter.notifyDataSetChanged();
            }

            // santu is handed over together with liutu, but the section is filled only when liutu
            // is non-null.
            List<ListBean.ImgBean> liutu = mListBean.getLiutu();
            List<ListBean.ImgBean> santu = mListBean.getSantu();
            if (liutu != null) {
                LinearAdapter2 linearAdapter2 = (LinearAdapter2) adapters.findAdapterByIndex(3);
                linearAdapter2.setData(liutu, mListBean.getBg_img().getIndex_jiu_img(), santu, mListBean.getReal_time_navigation(), mListBean.getLarge_navigation());
                linearAdapter2.notifyDataSetChanged();
            }

            // The hot list loads asynchronously and fills index 4 whenever its reply arrives.
            getHotList();

            // The picks section is updated only when getSelected_img is non-null.
            if (mListBean.getSelected_img() != null) {
                GoodThingAdapter goodThingAdapter = (GoodThingAdapter) adapters.findAdapterByIndex(5);
                goodThingAdapter.setData(mListBean.getSelected_img());
                goodThingAdapter.notifyDataSetChanged();
            }

            // The first recommendation page is loaded as a refresh, so the list starts out empty.
            getContentList(1, true);

        }
    }

    /**
     * Fetches one page of the recommendation list. On success the reply is saved as a cache and
     * passed to loadData. On a failed refresh the last cached reply is replayed as page 1; a failed
     * load-more leaves the list as it is.
     */
    private void getContentList(int pageId, boolean isReFresh) {
        // The page number is sent as a string inside the ReqBean.
        ReqBean reqBean = new ReqBean();
        reqBean.setApi("new_dd_Recommend.lg");
        reqBean.setPage(String.valueOf(pageId));
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params(ReqBean.toMap(reqBean), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (!hasExist()) {
                            return;
                        }
                        // Whichever spinner is running is stopped before the reply is parsed, so
                        // it stops even when the callback below is not reached.
                        if (smartRefreshLayout != null) {
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        }
                        // Parses the reply into a base bean and a list of content items and calls
                        // back with both.
                        RespBean.fromJsonArr(response, DdIndexListContentBean.class, new ICallBack<RespBaseBean, DdIndexListContentBean>() {
                            @Override
                            public void callback(RespBaseBean bean, List<DdIndexListContentBean> list) {
                                Gson gson = new Gson();

                                String resp = gson.toJson(bean);
                                String li = gson.toJson(list);

                                // Every accepted page, load-more pages included, overwrites both
                                // cache keys, so the cache holds the most recently fetched page.
                                SharePreferenceUitls.put(mContext, ApplicationKeys.INDEX1_CACHE_1.name(), resp);
                                SharePreferenceUitls.put(mContext, ApplicationKeys.INDEX1_CACHE_2.name(), li);
                                // pageId and isReFresh are captured from this call, so the reply
                                // is applied to the page it was requested for.
                                loadData(pageId, isReFresh, bean, list);

                            }
                        });

                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        if (!hasExist()) {
                            return;
                        }
                        if (smartRefreshLayout != null) {
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        }
                        // A failed load-more keeps what is already shown and changes no state.
                        if (!isReFresh) {
                            return;
                        }
                        //缓存
                        LinearRecommendedAdapter linearRecommendedAdapter = (LinearRecommendedAdapter) adapters.findAdapterByIndex(6);
                        // The list is emptied before the cache is read, so a refresh that fails
                        // with no cache ends with an empty recommendation section.
                        linearRecommendedAdapter.clear();
                        adapters.notifyDataSetChanged();
                        // Both cache keys must be present; if either is missing or empty, the list
                        // stays cleared.
                        String resp = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.INDEX1_CACHE_1.name(), "");
                        if (resp == null || "".equals(resp)) {
                            return;
                        }

                        String li = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.INDEX1_CACHE_2.name(), "");
                        if (li == null || "".equals(li)) {
                            return;
                        }

                        // Parsing errors in the cached JSON are printed and otherwise ignored,
                        // which leaves the list empty.
                        try {
                            RespBaseBean bean = new Gson().fromJson(resp, RespBaseBean.class);
                            Type listType = new TypeToken<List<DdIndexListContentBean>>() {
                            }.getType();
                            List<DdIndexListContentBean> list = new Gson().fromJson(li, listType);


                            // Gson gives null for empty input, so a null result is also treated as
                            // having no cache.
                            if (bean == null || list == null) {
                                return;
                            }
                            // pageId is 1 here because only a refresh reaches this point, so the
                            // cached items are added as a fresh first page.
                            loadData(pageId, isReFresh, bean, list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Loads page 1 of the hot list once and fills index 4 only when at least one item comes back;
     * no error handling is attached, so a failed request leaves the section empty.
     */
    private void getHotList() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("page", 1)
                .params(ReqBean.toMap("dd_Hot_list.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (!hasExist()) {
                            return;
                        }
                        // An empty or null list leaves the hot section as it was.
                        RespBean.fromJsonArr(response, RealTimelListBean.class, (bean, list) -> {
                            if (list != null && list.size() > 0) {
                                LinearSellWellAdapter linearSellWellAdapter = (LinearSellWellAdapter) adapters.findAdapterByIndex(4);
                                linearSellWellAdapter.setData(list, mListBean.getReal_time_navigation());
                                linearSellWellAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }


    /**
     * Applies one recommendation reply to index 6: clears the list on refresh, records xid, and
     * appends the items unless that page was already added.
     */
    private void loadData(int pageId, boolean isReFresh, RespBaseBean respBaseBean, List<DdIndexListContentBean> list) {
        // The clear happens before the repeated-page check; page 1 can never match that check, so
        // a refresh always reaches the append below.
        if (isReFresh) {
            LinearRecommendedAdapter linearRecommendedAdapter = (LinearRecommendedAdapter) adapters.findAdapterByIndex(6);
            linearRecommendedAdapter.clear();
        }
        // Taken from every reply, including one whose list is null.
        xid = respBaseBean.getXid();
        if (list != null) {
            // Drops a repeated page above 1: with currentPageId 3, a reply for page 3 is ignored
            // while page 4 is appended and moves currentPageId to 4. Page 1 is always accepted.
            if ((currentPageId > 1) && (currentPageId == pageId)) {
                return;
            }

            // currentPageId only moves once items are actually added, so the next load-more asks
            // for pageId + 1.
            currentPageId = pageId;
            LinearRecommendedAdapter linearRecommendedAdapter = (LinearRecommendedAdapter) adapters.findAdapterByIndex(6);
            linearRecommendedAdapter.addData(list);
            linearRecommendedAdapter.notifyDataSetChanged();
            // The sub-adapter and the delegate are both notified so the delegate recomputes item
            // counts across all sections.
            adapters.notifyDataSetChanged();

        }
    }

    /**
     * Reloads the top-level index bean and, if the reply code is 1, replaces the static ListBean
     * and reloads recommendation page 1. The sections already filled by initView are not rebuilt
     * here.
     */
    private void reFresh() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params(ReqBean.toMap("dd_index.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {

                        if (!hasExist()) {
                            return;
                        }

                        DdIndexBean bean = RespBean.fromJson(response, DdIndexBean.class);
                        // Any other code, or a reply that cannot be parsed, ends the call with
                        // nothing changed.
                        if (bean != null && bean.getCode() == 1) {
                            mListBean = bean.getList();

                        } else {
                            return;
                        }
                        getContentList(1, true);
                    }
                });
    }

    /**
     * Public entry for refreshing the feed: it does nothing before the views are bound, and
     * otherwise scrolls to the top and starts the pull-to-refresh animation, which runs the
     * onRefresh callback set in initData.
     */
    public void OnRefresh() {
        if (smartRefreshLayout != null) {
            // Scrolling to position 0 first puts the refresh header in view for the animation.
            rvList.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Records whether the fragment is currently visible to the user in isShow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShow = isVisibleToUser;
        } else {
            isShow = isVisibleToUser;
        }
    }


}
