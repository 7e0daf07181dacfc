/*
 * Shows a paged list of recommended commodities in a pull-to-refresh RecyclerView, fetched from
 * the shared base URL with the stored session. Refresh and resume reset to page 1 and replace the
 * adapter's data, while load-more appends the next page. The page and type fields are the state
 * shared between the listeners and getData. A failed request swaps the list for a no-network view,
 * and tapping that view starts a refresh.
 */
package com.telsalix.appbusinessschool.module.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.R2;
import com.telsalix.appbusinessschool.module.adapter.RecommendingShopFragmentAdapter;
import com.telsalix.appbusinessschool.module.bean.RecommendingCommoditiesBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendShopFragment extends BaseFragment {
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.no_network)
    RelativeLayout noNetwork;
    private RecommendingShopFragmentAdapter adapter;
    private String session;
    /**
     * Next page to request; starts at 1 and moves up by one only after a successful, non-empty
     * page.
     */
    private int page = 1;
    /**
     * Set by the listeners just before getData: 0 makes the next response replace the list, 1
     * makes it append.
     */
    private int type = 0;
    private UMShareListener umShareListener;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.recommend_shop_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // Read once here and sent as a parameter with every request; a missing value yields an
        // empty string rather than null.
        session = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SEESION.name(), "");
        initOnclick();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecommendingShopFragmentAdapter(mContext,new ArrayList<>());
        rv.setAdapter(adapter);
    }

    private void getData() {
        // Snapshot the mode and page at send time, so the callback acts on what this request asked
        // for even if a later refresh or load-more changes the fields before it returns.
        final int reqType = type;
        final int reqPage = page;
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .params("page", page)
                .params(ReqBean.toMap("dd_Pick_of_the_week.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // When hasExist() reports false the response is ignored and no view is
                        // touched.
                        if (!hasExist()) {
                            return;
                        }
                        rv.setVisibility(View.VISIBLE);
                        noNetwork.setVisibility(View.GONE);
                        RespBean.fromJsonArr(response, RecommendingCommoditiesBean.class, new ICallBack<RespBaseBean, RecommendingCommoditiesBean>() {
                            @Override
                            public void callback(RespBaseBean baseBean, List<RecommendingCommoditiesBean> list) {
                                if (baseBean.getCode() == 1) {
                                    // An empty or failed page leaves both the list and page
                                    // unchanged, so the next load-more asks for the same page
                                    // again. Example: after pages 1 and 2 load, page is 3; if page
                                    // 3 comes back empty, page stays 3.
                                    if (list != null && list.size() > 0) {
                                        if (reqType == 0) {
                                            adapter.setDataSource(list);
                                            page = reqPage + 1;
                                        } else if (reqType == 1) {
                                            adapter.addDataSource(list);
                                            page = reqPage + 1;
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        if (!hasExist()) {
                            return;
                        }
                        rv.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initOnclick() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            type = 0;
            page = 1;
            getData();
            // finishRefresh runs right after the request is sent, so the indicator closes without
            // waiting for the response.
            smartRefreshLayout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps the current page, which already points past the last page loaded.
            type = 1;
            getData();
            smartRefreshLayout.finishLoadMore();
        });
        noNetwork.setOnClickListener(v -> smartRefreshLayout.autoRefresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and replaces the whole list.
        type = 0;
        page = 1;
        getData();
    }
}
