/*
 * Shows a scrolling page made of three stacked sections: a five-column grid of title entries
 * fetched once by image name, a sticky filter bar, and a paged goods list fetched by search text,
 * filter type and price order. initData(Bundle) reads the arguments, builds the sections, attaches
 * listeners, then starts both requests. The sections must exist first because the response
 * callbacks find them by position 0 and 2 in the DelegateAdapter. Pull-to-refresh, load-more, the
 * filter bar and the no-network panel all end in getData, sharing mPageNumber, type2 and mList
 * with it. mList is handed to whichever list section sits at position 2, so switching between grid
 * and linear layout reuses the loaded items.
 */
package com.telsalix.index.module.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.index2.GoodsListAdapter;
import com.telsalix.index.module.adapter.index2.Index2GridHelperAdapter;
import com.telsalix.index.module.adapter.index2.Index2GridHelperAdapter2;
import com.telsalix.index.module.adapter.index2.LinearAdapter;
import com.telsalix.index.module.bean.Type;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.index.module.bean.index2.Index2TitleBean;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Index2Fragment extends BaseFragment {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.no_network)
    RelativeLayout noNetwork;

    private String imgName;
    private String titleNames;
    private int itemNum;
    /**
     * Page last requested; reset to 1 by a refresh or a filter change, and raised by one before
     * each load-more request.
     */
    private int mPageNumber = 1;
    DelegateAdapter adapters;
    /**
     * Filter sent with every refresh and load-more; replaced by any filter bar selection whose
     * type is not "3", so later pages keep the chosen filter.
     */
    private Type type2 = new Type("0","0",true,"0");;
    /**
     * Set from the response's xid whenever the response code is 1.
     */
    private String xid = "0";

    /**
     * Items for the list section at position 2; replaced on replace-mode loads, extended on
     * appends, and passed to the new section when the layout is toggled.
     */
    private List<DdIndexListContentBean> mList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_index_2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The arguments supply itemNum (passed to each GoodsListAdapter), itemName (the search
        // text sent as q) and imgName (sent with the title request).
        itemNum = getArguments().getInt("itemNum");
        titleNames = getArguments().getString("itemName");
        imgName = getArguments().getString("imgName");

        // Order matters: the adapters and listeners are created before any request starts, since
        // both response callbacks look up sections by index in adapters.
        initView();
        initOnclick();

        initData();
        // First page in replace mode (0) with the default filter in type2.
        getData( mPageNumber, 0,type2);
    }

    private void initData() {
        // Parameters from ReqBean.toMap for this endpoint name are added after img_name.
        Map<String, String> maps = ReqBean.toMap("dd_index_two.lger");
        GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl());
        getRequest.params("img_name", imgName);
        getRequest.params(maps, true);
        getRequest.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                // When hasExist() is false the response is dropped and no view is touched.
                if (!hasExist()) {
                    return;
                }
                RespBean.fromJsonArr(response, Index2TitleBean.class, new ICallBack<RespBaseBean, Index2TitleBean>() {
                    @Override
                    public void callback(RespBaseBean bean, List<Index2TitleBean> list) {
                        // A null or empty list leaves the title grid empty as created; otherwise
                        // section 0 is cast to Index2GridHelperAdapter and given the list.
                        if (list != null && list.size() > 0) {
                            Index2GridHelperAdapter adapter = (Index2GridHelperAdapter) adapters.findAdapterByIndex(0);
                            adapter.setmData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }


    private void initOnclick() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more that starts while a refresh is running is closed without a request
                // and mPageNumber is left unchanged, so the two requests do not overlap.
                if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishLoadMore();
                } else {
                    mPageNumber++;
                    getData(mPageNumber, 1,type2);

                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Likewise a refresh during a load-more is closed at once and page 1 is not
                // requested.
                if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    mPageNumber = 1;
                    getData(mPageNumber, 0,type2);
                }
            }
        });

        // Tapping the no-network panel starts a refresh, which goes through onRefresh and reloads
        // page 1.
        noNetwork.setOnClickListener(view -> smartRefreshLayout.autoRefresh());
    }


    private void initView() {

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvList.setRecycledViewPool(viewPool);
        // Keeps up to 10 views of item type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);


        //recyclerView使用的layoutmanager是VirtualLayoutManager
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        rvList.setLayoutManager(virtualLayoutManager);

        //加载各种的adapter展示数据
        adapters = new DelegateAdapter(virtualLayoutManager, true);


        //区域一
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        //设置底色
        gridLayoutHelper.setBgColor(Color.parseColor("#ffffff"));
        // Five weights of 20 out of 100 give five equal columns.
        gridLayoutHelper.setWeights(new float[]{20, 20, 20, 20, 20});

        List<Index2TitleBean> s = new ArrayList<>();
        // Starts with an empty list; the title request fills it later.
        Index2GridHelperAdapter indexGridHelperAdapter = new Index2GridHelperAdapter(getContext(), s, gridLayoutHelper);
        adapters.addAdapter(indexGridHelperAdapter);

        //区域二


        adapters.addAdapter(new Index2GridHelperAdapter2(getContext(), new StickyLayoutHelper(), new Index2GridHelperAdapter2.SelectType() {
            @Override
            public void selectInfo(Type type) {
                // A selection of type "3" only swaps the layout of section 2 and keeps the stored
                // filter; any other type becomes the new filter and reloads.
                if(type == null){
                    return;
                }
                if(!"3".equals(type.type)){
                    type2 = type;
                }
                if("3".equals(type.type)){
                    // Section 2 is removed and a new one appended; with three sections the new one
                    // lands back at index 2, where getData looks for it.
                    DelegateAdapter.Adapter adapter = adapters.findAdapterByIndex(2);
                    if(adapter instanceof GoodsListAdapter){
                        adapters.removeAdapter(2);
                        LinearLayoutHelper helper1 = new LinearLayoutHelper(0);
                        // One item per row with a 30 top margin, built on mList so the items
                        // already loaded stay visible.
                        helper1.setMarginTop(30);
                        adapters.addAdapter(new LinearAdapter(getContext(), mList, helper1));
                    }else if(adapter instanceof LinearAdapter){
                        adapters.removeAdapter(2);
                        // Back to two equal columns with the same padding as the initial section
                        // below.
                        GridLayoutHelper gridLayoutHelper12 = new GridLayoutHelper(2);
                        gridLayoutHelper12.setPadding(8, 30, 8, 0);
                        gridLayoutHelper12.setWeights(new float[]{50, 50});

                        adapters.addAdapter(new GoodsListAdapter(getContext(), mList, gridLayoutHelper12, itemNum));
                    }
                }else {
                    // This reloads page 1 and resets mPageNumber, so a following load-more
                    // continues the new filter from page 2.
                    mPageNumber = 1;
                    getData(mPageNumber, 0, type);
                }

            }
        },false));



        //区域三
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(2);
        // Padding of 8 left, 30 top, 8 right and 0 bottom around the grid.
        gridLayoutHelper1.setPadding(8, 30, 8, 0);
        gridLayoutHelper1.setWeights(new float[]{50, 50});

        // Section 2 starts as the two-column goods grid with an empty list; getData fills it.
        adapters.addAdapter(new GoodsListAdapter(getContext(), new ArrayList<>(), gridLayoutHelper1, itemNum));
        rvList.setAdapter(adapters);
    }



    /**
     * Requests page pageNum of search results for titleNames with the filter in type1 and puts
     * them in section 2; type chooses replace (0) or append (1). For example a load-more after
     * page 1 calls getData(2, 1, type2) and adds page 2 to mList, while a refresh calls getData(1,
     * 0, type2) and replaces it.
     */
    public void getData(int pageNum, int type,Type type1) {
        try {
            Map<String, String> maps = ReqBean.toMap("new_dd_SoSoInte.lg");
            GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl());
            getRequest.params("q", titleNames);
            getRequest.params("page", pageNum);
            getRequest.params("type", type1.type);
            getRequest.params("typePriceOrder", type1.typePriceOrder);
            getRequest.params(maps, true);
            getRequest.execute(new JsonCallback<RespBean>() {
                @Override
                public void onSuccess(Response<RespBean> response) {
                    if (!hasExist()) {
                        return;
                    }
                    // A successful response shows the list, hides the no-network panel and ends
                    // whichever refresh or load-more animation is running.
                    rvList.setVisibility(View.VISIBLE);
                    noNetwork.setVisibility(View.GONE);
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh();
                        } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    RespBean.fromJsonArr(response, DdIndexListContentBean.class, new ICallBack<RespBaseBean, DdIndexListContentBean>() {
                        @Override
                        public void callback(RespBaseBean bean, List<DdIndexListContentBean> list) {
                            if (bean.getCode() == 1) {
                                xid = bean.getXid()+"";
                            }
                            // An empty page in append mode leaves the current items as they are, so
                            // a last page with no results just ends the load-more. In replace mode
                            // an empty page clears them.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (list.size()>=1 || type == 0) {
                                DelegateAdapter.Adapter adapter = adapters.findAdapterByIndex(2);
                                // The instanceof checks follow whichever layout section 2 holds
                                // now; an adapter of any other type is left as it is.
                                if(adapter instanceof GoodsListAdapter){
                                    GoodsListAdapter adapter2 = (GoodsListAdapter) adapter;
                                    if (type == 0) {
                                        // mList now refers to the response list, so the next
                                        // append extends these items.
                                        mList = list;

                                        adapter2.setmData(list);

                                    } else if (type == 1) {
                                        mList.addAll(list);
                                    }
                                    adapter2.notifyDataSetChanged();
                                }else if(adapter instanceof LinearAdapter){
                                    LinearAdapter adapter2 = (LinearAdapter) adapter;
                                    if (type == 0) {
                                        mList = list;
                                        adapter2.setData(list);
                                    } else if (type == 1) {
                                        mList.addAll(list);
                                    }
                                    adapter2.notifyDataSetChanged();
                                }

                                // Both the child section and the outer DelegateAdapter are
                                // notified, so the whole list is rebound.
                                adapters.notifyDataSetChanged();
                            }
                        }
                    });
                }

                @Override
                public void onError(Response<RespBean> response) {
                    // On failure the running animation ends with success false, then the list is
                    // hidden and the no-network panel shown; these view changes happen only when
                    // smartRefreshLayout is not null.
                    super.onError(response);
                    if (!hasExist()) {
                        return;
                    }
                    if (smartRefreshLayout != null) {
                        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                            smartRefreshLayout.finishRefresh(false);
                        } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                            smartRefreshLayout.finishLoadMore(false);
                        }
                        rvList.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed; refresh
            // state and views stay as they were.
            e.printStackTrace();
        }
    }


}
