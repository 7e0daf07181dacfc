/*
 * Lists notification messages of one type, page by page, with pull-to-refresh and load-more.
 * initData sets up the list, reads the session, then registers the refresh listeners and starts an
 * automatic refresh, which loads the first page. Every page is added to beanList, which the
 * adapter also holds. The page counter p advances only on non-empty replies, and an empty reply
 * turns load-more off until the next refresh. setItemNum must supply the message type before the
 * first refresh, since it is sent with each request.
 */
package com.telsalix.me.module.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.myservice.MyServiceFragmentAdapter;
import com.telsalix.me.module.bean.myservice.NotificationMessageBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessageFragment extends BaseFragment {

    private String session;
    /**
     * Message type sent as the type parameter; set only through setItemNum.
     */
    private int itemNum;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rebate_cebter_rv)
    RecyclerView rebateCebterRv;
    @BindView(R2.id.no_message)
    LinearLayout noMessage;
    /**
     * Messages gathered across pages; the adapter is given this same list, which is cleared on
     * refresh and grows with each page.
     */
    private List<NotificationMessageBean.JournalBean> beanList = new ArrayList<>();
    private MyServiceFragmentAdapter adapter;
    private String titleName;
    /**
     * Next page to load, 1-based; getData sends one less, so the server sees zero-based pages.
     */
    private int p = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notification_message_fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // The session has to be read before initOnclick, because its autoRefresh immediately sends
        // a request that carries it; an empty string is used when nothing is stored.
        session = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SEESION.name(), "");
        initOnclick();
    }

    private void initView() {
        rebateCebterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyServiceFragmentAdapter(getContext(), beanList);
        rebateCebterRv.setAdapter(adapter);
    }

    /**
     * The argument only sets the page sent; the reply handler checks and advances the field p.
     * Example: with p=1, page 0 is sent, and a non-empty reply makes p 2, so the next load-more
     * sends page 1.
     */
    private void getData(int p) {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(getActivity())
                .params("BSphpSeSsL", session)
                .params("type", itemNum)
                .params("p", p - 1)
                .params(ReqBean.toMap("dd_log.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // When hasExist() is false, the reply is dropped and no view is touched.
                        if (!hasExist())
                            return;
                        NotificationMessageBean bean = RespBean.fromJson(response, NotificationMessageBean.class);
                        // The first-page branch also hides the empty-state view and shows the
                        // list; later pages only append and advance p.
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0 && NotificationMessageFragment.this.p == 1) {
                            noMessage.setVisibility(View.GONE);
                            beanList.addAll(bean.getList());
                            rebateCebterRv.setVisibility(View.VISIBLE);
                            adapter.setDataSource(beanList);
                            NotificationMessageFragment.this.p++;
                        } else if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
                            beanList.addAll(bean.getList());
                            adapter.setDataSource(beanList);
                            NotificationMessageFragment.this.p++;
                        } else {
                            if (smartRefreshLayout != null)
                                smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }

    public String getTitleName() {
        return titleName;
    }

    public void setItemNum(int itemNum, String titleName) {
        this.itemNum = itemNum;
        this.titleName = titleName;
    }

    private void initOnclick() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before page 1 is requested; p is reset only after the
                // request is sent, and the reply handler reads the field when it arrives.
                beanList.clear();
                getData(1);
                p = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(p);
                // The footer is finished as soon as the request is sent, not when the reply
                // arrives.
                smartRefreshLayout.finishLoadMore();
            }
        });
        // autoRefresh fires the refresh listener above, which loads the first page.
        smartRefreshLayout.autoRefresh();
    }

}
