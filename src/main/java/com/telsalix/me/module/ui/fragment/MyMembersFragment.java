/*
 * Shows a paged, two-column grid of member-shop items below a sticky type selector, all in one
 * RecyclerView driven by a vlayout DelegateAdapter. initData builds the layout, resets paging and
 * sort, and calls getData for the first page. getData requests page p for the category in itemNum
 * and the current sort. The reply replaces the grid on page 1 and appends on later pages, and p
 * advances only when items arrive. Choosing a type in the selector restarts from page 1 with the
 * new sort key, and load-more asks for the next page with the same category and sort.
 */
package com.telsalix.me.module.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.members.MyMembersListAdapter;
import com.telsalix.me.module.adapter.members.MyMembersTypeAdapter;
import com.telsalix.me.module.bean.members.MyMembersShopBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MyMembersFragment extends BaseFragment {
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.srl)
    SmartRefreshLayout srl;
    private String session;
    private String itemNum;
    private String titleName;
    private static ViewPager vp;
    private MyMembersListAdapter myMembersListAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Next page to request, 1-based; it moves up by one only after a page comes back with at least
     * one item.
     */
    private int p=1;
    boolean isSelectTouch=false;
    Float startY,moveY;
    Float startX,moveX;
    /**
     * Sort key sent with every request: "0" on first load, then whatever string the type selector
     * passes to selectInfo.
     */
    private String sort="0";
    /**
     * The pager goes into a static field, so the last call sets it for every instance; nothing is
     * put in the arguments, so the category and title come only from setItemNum.
     */
    public static MyMembersFragment newInstance(ViewPager viewPager) {
        MyMembersFragment tab1Fragment = new MyMembersFragment();
        vp=viewPager;
        return tab1Fragment;
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.my_members_item4;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh is off, so only load-more fetches further pages; p and sort are reset so
        // a repeated initData starts again from page 1 with sort "0".
        srl.setEnableRefresh(false);
        initView();
        p=1;
        sort="0";
        getData();
    }
    private void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.isAutoMeasureEnabled();
        rv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // The pool shared by both sub-adapters keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // Two columns, with margins of 15 left, 25 top, 0 right and 25 bottom.
        gridLayoutHelper.setMargin(15, 25, 0, 25);
        // Picking a type restarts paging at 1 with the new sort key and refetches, then scrolls to
        // the top so the replaced first page is what shows.
        MyMembersTypeAdapter myMembersTypeAdapter = new MyMembersTypeAdapter(new StickyLayoutHelper(), new MyMembersTypeAdapter.SelectType() {
            @Override
            public void selectInfo(String info) {
                p=1;
                sort=info;
                getData();
                rv.scrollToPosition(0);
            }
        });
        myMembersListAdapter = new MyMembersListAdapter(mContext,gridLayoutHelper,new ArrayList<>());
        // The order of addAdapter is the display order: the sticky selector first, then the grid.
        delegateAdapter.addAdapter(myMembersTypeAdapter);
        delegateAdapter.addAdapter(myMembersListAdapter);
        rv.setAdapter(delegateAdapter);

        // finishLoadMore runs as soon as the request is sent, so the footer stops before the reply
        // arrives; the reply then appends the page on its own.
        srl.setOnLoadMoreListener(refreshLayout -> {
            getData();
            srl.finishLoadMore();
        });
    }

    /**
     * itemNum is sent as cid, so this must run before initData for the first request to carry the
     * category.
     */
    public void setItemNum(String itemNum,String titleName) {
        this.itemNum = itemNum;
        this.titleName=titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * p and sort are read when the request is built, so changing them while a request is in flight
     * only affects the next request.
     */
    private void getData(){
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params("page", p)
                .params("cid", itemNum)
                .params("sort", sort)
                .params(ReqBean.toMap("vip_sp_list"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        MyMembersShopBean myMembersShopBean = RespBean.fromJson(response, MyMembersShopBean.class);
                        // A missing bean or an empty list leaves both the grid and p unchanged, so
                        // the next load-more asks for the same page again.
                        if (myMembersShopBean!=null&&myMembersShopBean.getList().size()>0){
                            // Example: with p=1 and 10 items, the list is replaced and p becomes
                            // 2; the next load-more sends page 2, appends, and p becomes 3.
                            if (p==1){
                                myMembersListAdapter.setData(myMembersShopBean.getList());
                                p++;
                            }else {
                                myMembersListAdapter.addData(myMembersShopBean.getList());
                                p++;
                            }
                            myMembersListAdapter.notifyDataSetChanged();
                            // Both the sub-adapter and the DelegateAdapter are notified so the
                            // composite layout recounts its rows.
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
