/*
 * Shows a paged, pull-to-refresh list of flash-sale items in a lazily loaded fragment. Setup
 * installs the list with an empty adapter, and initOnclick wires the refresh and load-more
 * gestures. The lazy-load hook and pull-to-refresh reset page to 1 and call getData(0), which
 * replaces the adapter's items, while load-more calls getData(1), which appends. Each request
 * sends the shared page counter and the value given to setItemNum, and the counter advances only
 * after a non-empty list arrives. Adapter timers are cancelled when the view is destroyed.
 */
package com.telsalix.index.module.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.index1.LinearFlashSaleAdapter2;
import com.telsalix.index.module.bean.index1.FlashSaleBean;
import com.telsalix.index.module.bean.index1.FlashSaleMainBean;
import com.telsalix.widget.module.base.BaseLazyLoadFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rebate_cebter_rv)
    RecyclerView rebateCebterRv;
    /**
     * Next page to request: reset to 1 before each full load and raised by one after each
     * non-empty response.
     */
    private int page = 1;
    private LinearFlashSaleAdapter2 linearFlashSaleAdapter2;
    /**
     * Sent as the "t" query parameter and stays null until setItemNum is called.
     */
    private String itemNum;
    private List<FlashSaleMainBean> saleMainBeans;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.flash_sale_main_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initOnclick();
    }

    private void initView() {
        rebateCebterRv.setLayoutManager(new LinearLayoutManager(FlashSaleFragment.this.getContext()));
         linearFlashSaleAdapter2 = new LinearFlashSaleAdapter2(getContext(),
                new ArrayList<>());
        rebateCebterRv.setAdapter(linearFlashSaleAdapter2);
    }

    /**
     * A type of 0 replaces the list and 1 appends to it; any other value only triggers a redraw
     * after a non-empty response.
     */
    private void getData(final int type) {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(FlashSaleFragment.this.getActivity())
                .params("page", page)
                .params("t", itemNum)
                .params(ReqBean.toMap("dd_Flash_sale.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // Returns early when hasExist() is false, so a response that arrives late
                        // leaves the adapter untouched.
                        if (!hasExist()) return;
                        String data = response.body().getResponse().getData();
                        FlashSaleBean bean = new Gson().fromJson(data, FlashSaleBean.class);
                        // An empty or missing list changes neither the adapter nor page, so
                        // load-more past the end asks for the same page again next time.
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                            if (type == 0) {
                                linearFlashSaleAdapter2.setDataSource(bean.getList());
                                // After the first load page goes from 1 to 2, so the next
                                // load-more requests page 2.
                                page = page + 1;
                            }else {
                                if (type == 1){
                                    linearFlashSaleAdapter2.addData(bean.getList());
                                    page = page + 1;
                                }
                            }
                            linearFlashSaleAdapter2.notifyDataSetChanged();
                        }
                    }
                });
    }


    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    private void initOnclick() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset before the request so the refresh always fetches page 1.
            page = 1;
            getData(0);
            // Called right after the request is sent, so the spinner stops before the data
            // arrives.
            smartRefreshLayout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(1);
            smartRefreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onLazyLoad() {

        //获取数据
        page = 1;
        getData(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (linearFlashSaleAdapter2 != null) {
            // Null check covers a view destroyed before initView created the adapter.
            linearFlashSaleAdapter2.cancelAllTimers();
        }
    }
}
