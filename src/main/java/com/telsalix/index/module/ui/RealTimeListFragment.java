/*
 * Shows a paged single-column list for one category id in a RecyclerView, with rcTv as the
 * empty-state text. initData builds a one-section DelegateAdapter, reads the session from
 * preferences and sets the listeners. onLazyLoad, refresh and load-more set p and type and call
 * getData, which sends the session, page and cid. requestSeq numbers each request so only the
 * newest response changes the list or clears loading.
 */
package com.telsalix.index.module.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.index1.RealTimeListItemAdapter;
import com.telsalix.index.module.bean.realtimelist.RealTimelListBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseLazyLoadFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RealTimeListFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.rc_tv)
    TextView rcTv;



    /**
     * Next page to request; refresh and lazy load reset it to 1, and it is incremented after a
     * non-empty page is applied.
     */
    private int p = 1;
    private String session;
    private List<RealTimelListBean> detailsBean = new ArrayList<>();
    private String itemNum;
    private DelegateAdapter delegateAdapter;
    /**
     * 0 replaces page 1 and 1 appends; the response reads the field as it is when the reply
     * arrives.
     */
    private int type = 0;
    private String titleName;
    /**
     * Raised by one per request; a response carrying an older number is dropped.
     */
    private int requestSeq;
    private boolean loading;

    public RealTimeListFragment() {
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

    private void initView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        rv.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        RealTimeListItemAdapter homeFragItemAdapter = new RealTimeListItemAdapter(getContext(), new ArrayList<RealTimelListBean>(), layoutHelper);

        delegateAdapter = new DelegateAdapter(manager, true);
        delegateAdapter.addAdapter(homeFragItemAdapter);
        rv.setAdapter(delegateAdapter);

    }

    private void getData() {
        // Example: refresh issues seq 4 while load-more seq 3 is pending. Seq 3's onSuccess
        // returns early, and its onFinish leaves loading set until seq 4 finishes.
        final int seq = ++requestSeq;
        loading = true;
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("page", p)
                .params("cid", itemNum)
                .params(ReqBean.toMap("dd_Real_time_list.lg"),true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // Stops before touching views when hasExist() reports false.
                        if (!hasExist()) return;
                        if (seq != requestSeq) return;

                        RespBean.fromJsonArr(response, RealTimelListBean.class, (resp,data)->{
                            // An empty first page hides the list and shows rcTv; an empty
                            // later page leaves the list as it is.
                            if (data != null && data.size() > 0) {
                                rcTv.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                                DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByIndex(0);
                                if (adapter instanceof RealTimeListItemAdapter) {
                                    RealTimeListItemAdapter homeFragItemAdapter = (RealTimeListItemAdapter) adapter;
                                    // Replace happens only for a refresh at page 1. Lazy load uses
                                    // type 1, so the first page goes through addData onto the
                                    // empty adapter: p=1 becomes 2.
                                    if (type == 0 && p == 1) {
                                        detailsBean = data;
                                        homeFragItemAdapter.setData(data);
                                        p++;
                                    } else if (type == 1) {
                                        homeFragItemAdapter.addData(data);
                                        p++;
                                    }
                                    homeFragItemAdapter.notifyDataSetChanged();
                                }
                                delegateAdapter.notifyDataSetChanged();
                            } else if (p == 1) {
                                rcTv.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);


                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (seq == requestSeq) loading = false;
                    }

                });

    }

    /**
     * Call before loading: itemNum is sent as cid.
     */
    public void setItemNum(String itemNum, String titleName) {
        this.itemNum = itemNum;
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    private void initOnclick() {
        //下拉刷新和加载
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            p = 1;
            type = 0;
            getData();
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Skipped while a request is in flight; finishLoadMore runs either way so the footer
            // stops.
            if (!loading) {
                type = 1;
                getData();
            }
            smartRefreshLayout.finishLoadMore();
        });


    }

    @Override
    public void onLazyLoad() {
        // Uses type 1 with p=1, so the first page is appended to the adapter's initially empty
        // list.
        p = 1;
        type = 1;
        getData();
    }
}
