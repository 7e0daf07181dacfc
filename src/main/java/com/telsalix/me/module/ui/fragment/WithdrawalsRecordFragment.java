/*
 * Shows one category of withdrawal records as a paged list inside a pull-to-refresh layout. A lazy
 * first load or a pull-down clears the list, resets the page counter to 1 and fetches. A pull-up
 * fetches the page the counter points to. Each successful response appends its records to the
 * shared list, hands the list back to the adapter and advances the counter. The session token from
 * shared preferences and the category from setItemNum go with every request.
 */
package com.telsalix.me.module.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.WithdrawalsRecordFragmentAdapter;
import com.telsalix.me.module.bean.WithdrawalsRecordBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseLazyLoadFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:提现记录
 */
public class WithdrawalsRecordFragment extends BaseLazyLoadFragment {
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rebate_cebter_rv)
    RecyclerView rebateCebterRv;
    @BindView(R2.id.no_record1)
    LinearLayout noRecord1;
    private WithdrawalsRecordFragmentAdapter adapter;
    /**
     * Read once in initData and sent as the BSphpSeSsL parameter, so a session saved later is not
     * picked up until the fragment initialises again.
     */
    private String session;
    private List<WithdrawalsRecordBean.DetailsBean> beanList = new ArrayList<>();
    /**
     * One-based number of the next page to request. It is reset to 1 by refresh and lazy load and
     * advanced only after a non-empty response.
     */
    private int p=1;
    /**
     * Sent as the "type" parameter. It stays 0 unless setItemNum is called before the first load.
     */
    private int itemNum;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.rebate_center_fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter and layout manager are set before the listeners are attached, so a refresh
        // never reaches a RecyclerView without an adapter.
        initView();
        session = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SEESION.name(), "");
        initOnclick();
    }


    private void initView() {
        rebateCebterRv.setLayoutManager(new LinearLayoutManager(mContext));
        rebateCebterRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new WithdrawalsRecordFragmentAdapter(mContext, beanList);
        rebateCebterRv.setAdapter(adapter);
    }

    /**
     * Takes the one-based page but sends paga - 1, so page 1 goes out as p=0. The tag lets OkGo
     * requests be cancelled by this fragment.
     */
    private void getData(int paga) {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .tag(this)
                .params("type", itemNum)
                .params("p", paga - 1)
                .params(ReqBean.toMap("bs_setTiXianLog.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // Skips the response when hasExist() is false, so no bound views are
                        // touched.
                        if (!hasExist()) {
                            return;
                        }
                        WithdrawalsRecordBean withdrawalsRecordBean = RespBean.fromJson(response, WithdrawalsRecordBean.class);
                        // The first page hides the empty placeholder and shows the list. For
                        // example, after a refresh (p=1), a reply of 10 records fills the list and
                        // sets p to 2, so the next pull-up sends p=1.
                        if (withdrawalsRecordBean != null && withdrawalsRecordBean.getList() != null && withdrawalsRecordBean.getList().size() > 0 && p == 1) {
                            noRecord1.setVisibility(View.GONE);
                            rebateCebterRv.setVisibility(View.VISIBLE);
                            beanList.addAll(withdrawalsRecordBean.getList());
                            adapter.setDataSource(beanList);
                            p++;
                        } else if (withdrawalsRecordBean != null && withdrawalsRecordBean.getList() != null && withdrawalsRecordBean.getList().size() != 0) {
                            beanList.addAll(withdrawalsRecordBean.getList());
                            adapter.setDataSource(beanList);
                            p++;
                        }
                    }

                });
    }

    public void setItemNum(int itemNums) {
        itemNum = itemNums;
    }

    private void initOnclick(){

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is cleared and p reset before the request, so the reply replaces the
                // old records instead of adding to them.
                beanList.clear();
                p=1;
                getData(p);
                smartRefreshLayout.setEnableLoadMore(true);
                // finishRefresh runs as soon as the asynchronous request is queued, not when its
                // reply arrives.
                smartRefreshLayout.finishRefresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData(p);
                // As with refresh, the spinner stops before the page has loaded.
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Same reset as pull-to-refresh, without touching the refresh layout.
        beanList.clear();
        p=1;
        getData(p);
    }
}
