package com.telsalix.index.module.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.index2.Index2GridHelperAdapter2;
import com.telsalix.index.module.adapter.typesearch.TypeSearchGoodsListAdapter;
import com.telsalix.index.module.adapter.typesearch.TypeSearchLinearAdapter;
import com.telsalix.index.module.bean.Type;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类/关键词商品列表: the goods of the "searchInfo" keyword under the "title" (the keyword when
 * none is given), with the sort bar and a grid/list switch.
 */
@Route(path = "/type/activity")
public class TypeSearchActivity extends BaseActivity {
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMain;
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private String searchInfo;
    /**
     * The last page that returned goods; load-more asks for the one after it.
     */
    private int mPageNumber = 1;
    private DelegateAdapter adapters;
    //当前的排序/筛选条件
    private Type type2 = new Type("0", "0", false, "0");
    private List<DdIndexListContentBean> mList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_type_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        ActivityManager.getInstance().addActivity(this);
        searchInfo = getIntent().getStringExtra("searchInfo");
        String title = getIntent().getStringExtra("title");
        // Without a title the keyword is shown.
        toolbarTitle.setText(title != null ? title : searchInfo);
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            // The theme colours must be strings Color.parseColor accepts, such as "#RRGGBB", or it
            // throws.
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
        }
        goBackMain.setOnClickListener(v -> finish());

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        rvList.setLayoutManager(virtualLayoutManager);
        adapters = new DelegateAdapter(virtualLayoutManager, true);
        // 0: the sort bar with the coupon switch, 1: the goods (grid or list)
        adapters.addAdapter(new Index2GridHelperAdapter2(this, new StickyLayoutHelper(), type -> {
            // Index 1 is always the goods adapter, since the sort bar is added first and only
            // index 1 is ever replaced.
            DelegateAdapter.Adapter adapter = adapters.findAdapterByIndex(1);
            if ("3".equals(type.type)) {
                // The goods adapter is swapped for the other kind, built on mList, the list of the
                // last refresh, so the switch needs no request.
                adapters.removeAdapter(1);
                if (adapter instanceof TypeSearchGoodsListAdapter) {
                    adapters.addAdapter(new TypeSearchLinearAdapter(this, mList, new LinearLayoutHelper(0)));
                } else {
                    adapters.addAdapter(new TypeSearchGoodsListAdapter(this, mList, gridHelper()));
                }
            } else {
                type2 = type;
                // Pending replies for the old condition are cancelled so they cannot overwrite the
                // new one.
                OkGo.getInstance().cancelTag(this);
                // autoRefresh is used only when idle, where it shows the header and runs
                // onRefresh. During a refresh or load-more, page 1 is fetched directly.
                if (smartRefreshLayout.getState() == RefreshState.None) {
                    smartRefreshLayout.autoRefresh();
                } else {
                    getData(1, 0);
                }
            }
        }, true));
        adapters.addAdapter(new TypeSearchGoodsListAdapter(this, mList, gridHelper()));
        rvList.setAdapter(adapters);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 3 loaded, this asks for page 4.
                getData(mPageNumber + 1, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(1, 0);
            }
        });
        smartRefreshLayout.autoRefresh();
    }

    private GridLayoutHelper gridHelper() {
        // Two columns of equal weight, each half the width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setPadding(8, 30, 8, 0);
        gridLayoutHelper.setWeights(new float[]{50, 50});
        return gridLayoutHelper;
    }

    /**
     * mode 0 replaces the goods with the page, 1 appends it.
     */
    private void getData(int page, int mode) {
        ReqBean btc = new ReqBean();
        btc.setApi("new_dd_SoSoInte.lg");
        btc.setQ(searchInfo);
        btc.setPage(String.valueOf(page));
        btc.setType(type2.type);
        btc.setTypePriceOrder(type2.typePriceOrder);
        btc.setDiscount(type2.Discount ? "1" : "0");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap(btc), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The indicator is ended before parsing, so it stops even when the reply
                        // holds no goods.
                        endLoading(true);
                        RespBean.fromJsonArr(response, DdIndexListContentBean.class, (bean, list) -> {
                            DelegateAdapter.Adapter adapter = adapters.findAdapterByIndex(1);
                            if (mode == 0) {
                                // mList follows the newest first page, so a later grid/list switch
                                // shows it.
                                mList = list;
                                if (adapter instanceof TypeSearchGoodsListAdapter) {
                                    ((TypeSearchGoodsListAdapter) adapter).setmData(list);
                                } else {
                                    ((TypeSearchLinearAdapter) adapter).setData(list);
                                }
                            } else if (adapter instanceof TypeSearchGoodsListAdapter) {
                                ((TypeSearchGoodsListAdapter) adapter).addData(list);
                            } else {
                                ((TypeSearchLinearAdapter) adapter).addData(list);
                            }
                            // An empty page leaves mPageNumber as it is, so the next load-more
                            // asks for the same page again.
                            if (list.size() > 0) {
                                mPageNumber = page;
                            }
                            adapters.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        // On failure the indicator ends as failed and the goods stay as they were.
                        endLoading(false);
                    }
                });
    }

    /** Ends the running refresh or load-more. */
    private void endLoading(boolean success) {
        // Whichever indicator is running is ended; when neither is, nothing happens.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh(success);
        } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore(success);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
