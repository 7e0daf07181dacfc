/*
 * Shows a paged coupon goods list for one category, stacking a banner, a sticky type bar and a
 * list section in a single RecyclerView through a DelegateAdapter. initData builds the three
 * sections in that order, reads the session and sets the refresh and load-more listeners.
 * onLazyLoad and pull-to-refresh fetch page 1 and replace the list; load-more appends the next
 * page. Picking type "3" in the type bar swaps the list section between a two-column grid and a
 * linear list over mList, and any other type refetches from page 1. setItemNum must come first
 * with a numeric itemNum, since the list adapters parse it.
 */
package com.telsalix.index.module.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.largecoupons.LargeCouponsGoodsListAdapter;
import com.telsalix.index.module.adapter.largecoupons.LargeCouponsLinearAdapter;
import com.telsalix.index.module.adapter.largecoupons.LargeCouponsTypeAdapter;
import com.telsalix.index.module.adapter.largecoupons.SingleLayoutAdapter2;
import com.telsalix.index.module.bean.LargeCouponsBean;
import com.telsalix.index.module.bean.Type;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseLazyLoadFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LargeCouponsFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.rc_tv)
    TextView rcTv;

    /**
     * Next page to request; set back to 1 for replace fetches and incremented only after a
     * non-empty page lands in the list section.
     */
    private int mPageNumber = 1;
    private String session;
    /**
     * Filter sent with every request; selectInfo replaces it when a type other than "3" is picked,
     * and refresh and load-more reuse it.
     */
    private Type type2 = new Type("0", "0", true, "0");
    /**
     * Items shown in the list section; it is handed to the new adapter when the layout is toggled,
     * so the shown items carry over.
     */
    private List<LargeCouponsBean.LargeCouponsInfo> mList = new ArrayList<>();
    private String itemNum;
    private DelegateAdapter delegateAdapter;
    /**
     * 0 means replace and 1 means append; refresh, load-more and lazy load set it before calling
     * getData.
     */
    private int type = 0;
    private String titleName;
    /**
     * Lets only the first successful replace fetch fill the banner; onActivityCreated sets it back
     * to true.
     */
    private boolean isRefresh = true;
    /**
     * True while a request is in flight; load-more skips its fetch while it is set.
     */
    private boolean loading;

    public LargeCouponsFragment() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.real_time_list_main_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        session = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SEESION.name(), "");
        initOnclick();
    }

    /**
     * Section order is fixed: index 0 banner, 1 type bar, 2 list. selectInfo and getData find
     * adapters by these indexes, so adding a section in between would break both.
     */
    private void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        //banner
        SingleLayoutAdapter2 singleLayoutAdapter = new SingleLayoutAdapter2(getContext(), singleLayoutHelper, new ArrayList<>());
        delegateAdapter.addAdapter(singleLayoutAdapter);

        StickyLayoutHelper linearLayoutHelper = new StickyLayoutHelper();
        LargeCouponsTypeAdapter largeCouponsTypeAdapter = new LargeCouponsTypeAdapter(getContext(), linearLayoutHelper, new LargeCouponsTypeAdapter.SelectType() {
            @Override
            public void selectInfo(Type type) {
                if (type == null) {
                    return;
                }
                // Type "3" toggles the list layout instead of fetching. removeAdapter(2) then
                // addAdapter appends, and with three sections the new adapter lands back at index
                // 2.
                if ("3".equals(type.type)) {
                    DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByIndex(2);
                    if (adapter instanceof LargeCouponsGoodsListAdapter) {
                        delegateAdapter.removeAdapter(2);
                        // 30 px between rows plus 30 px side margins for the linear form.
                        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(30);
                        linearLayoutHelper.setMargin(30, 0, 30, 0);
                        LargeCouponsLinearAdapter adapter1 = new LargeCouponsLinearAdapter(getContext(), mList, linearLayoutHelper);
                        delegateAdapter.addAdapter(adapter1);
                    } else if (adapter instanceof LargeCouponsLinearAdapter) {
                        delegateAdapter.removeAdapter(2);
                        LargeCouponsGoodsListAdapter largeCouponsGoodsListAdapter = new LargeCouponsGoodsListAdapter(getContext(), mList, new GridLayoutHelper(2), Integer.parseInt(itemNum));
                        delegateAdapter.addAdapter(largeCouponsGoodsListAdapter);

                    }

                } else {
                    // Any other type becomes the current filter, scrolls to the top and reloads
                    // page 1 as a replace fetch.
                    type2 = type;
                    rv.scrollToPosition(0);
                    mPageNumber = 1;
                    getData(0, type);
                }
            }
        });

        delegateAdapter.addAdapter(largeCouponsTypeAdapter);
        //分类数据
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setMargin(7, 0, 7, 0);
        // Equal weights split the two columns evenly across the width.
        gridLayoutHelper.setWeights(new float[]{50.0f, 50.0f});
        LargeCouponsGoodsListAdapter largeCouponsGoodsListAdapter = new LargeCouponsGoodsListAdapter(getContext(), new ArrayList<LargeCouponsBean.LargeCouponsInfo>(), gridLayoutHelper, Integer.parseInt(itemNum));
        delegateAdapter.addAdapter(largeCouponsGoodsListAdapter);

        // 视图显示相关的设置，设置完之后执行setAdapter
        rv.setAdapter(delegateAdapter);
    }

    /**
     * The type parameter (0 replace, 1 append) shadows the field; the callback reads this
     * parameter as it was at call time, so a later change to the field has no effect on a pending
     * response.
     */
    public void getData(int type, Type type1) {
        loading = true;
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("page", mPageNumber)
                .params("type", type1.type)
                .params("typePriceOrder", type1.typePriceOrder)
                .params("cid", itemNum)
                .params(ReqBean.toMap("dd_Large_coupons.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {


                        // Stops before touching adapters when hasExist() reports false.
                        if (!hasExist()) return;
                        String data = response.body().getResponse().getData();

                        LargeCouponsBean bean = new Gson().fromJson(data, LargeCouponsBean.class);
                        // An empty page does not advance mPageNumber. An empty load-more page
                        // leaves the shown list unchanged; an empty replace page clears it.
                        if (bean == null || bean.getList().size() < 1) {
                            if (bean != null && type == 0) {
                                mList.clear();
                                delegateAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        // The banner is filled only on replace fetches while isRefresh is set;
                        // after lazy load fills it, a pull refresh leaves it alone until
                        // onActivityCreated resets the flag.
                        if (type == 0) {
                            DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByIndex(0);
                            if (adapter instanceof SingleLayoutAdapter2&&isRefresh) {
                                SingleLayoutAdapter2 singleLayoutAdapter2 = (SingleLayoutAdapter2) adapter;
                                singleLayoutAdapter2.mSetData(bean.getCarouselList());
                                ((SingleLayoutAdapter2) adapter).notifyDataSetChanged();
                                isRefresh = false;
                            }
                        }


                        // The page goes to whichever list adapter sits at index 2. Example: lazy
                        // load takes page 1, so mList becomes that page and mPageNumber 2;
                        // load-more then adds page 2 and mPageNumber becomes 3.
                        DelegateAdapter.Adapter adapter1 = delegateAdapter.findAdapterByIndex(2);
                        if (adapter1 instanceof LargeCouponsGoodsListAdapter) {
                            LargeCouponsGoodsListAdapter largeCouponsGoodsListAdapter = (LargeCouponsGoodsListAdapter) adapter1;
                            if (type == 0) {
                                // mList is repointed to the new page so a later layout toggle
                                // shows these items.
                                mList = bean.getList();
                                largeCouponsGoodsListAdapter.setmData(bean.getList());

                            } else if (type == 1) {
                                mList.addAll(bean.getList());
                            }
                            mPageNumber++;
                            largeCouponsGoodsListAdapter.notifyDataSetChanged();

                        } else if (adapter1 instanceof LargeCouponsLinearAdapter) {
                            LargeCouponsLinearAdapter adapter = (LargeCouponsLinearAdapter) adapter1;
                            if (type == 0) {
                                mList = bean.getList();
                                adapter.setData(bean.getList());

                            } else if (type == 1) {
                                mList.addAll(bean.getList());
                            }
                            mPageNumber++;
                            adapter.notifyDataSetChanged();

                        }

                        // Notifies the whole delegate so every section redraws.
                        delegateAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after success or error, so loading is cleared even
                        // when a request fails.
                        loading = false;
                    }

                });

    }

    /**
     * Call before initData runs: itemNum is sent as cid and parsed as an int by both list
     * adapters.
     */
    public void setItemNum(String itemNum, String titleName) {
        this.itemNum = itemNum;
        this.titleName = titleName;
    }


    private void initOnclick() {
        //下拉刷新和加载
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNumber = 1;
            type = 0;
            getData(type, type2);
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Skipped while a request is in flight so one page is not fetched twice;
            // finishLoadMore runs either way so the footer stops.
            if (!loading) {
                type = 1;
                getData(type, type2);
            }
            smartRefreshLayout.finishLoadMore();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLazyLoad() {
        mPageNumber = 1;
        type=0;
        getData(type, type2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
            // Lets the next successful replace fetch fill the banner again each time
            // onActivityCreated runs.
            isRefresh = true;
    }
}
