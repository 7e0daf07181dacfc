/*
 * Shows paginated search results for one query in a pull-to-refresh list that can switch between a
 * single-column list and a two-column grid. A refresh or load-more gesture calls getData with the
 * page counter and the filter held in type2, and the response callback replaces or extends mList
 * and pushes it into whichever sub-adapter sits at index 0 of the DelegateAdapter. The sort, price
 * and coupon controls rebuild type2, clear the visible list and start a new refresh. STATES keeps
 * the price-order and layout toggles between clicks. itemNum, set through setItemNum, picks the
 * search endpoint used by getData.
 */
package com.telsalix.index.module.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.index2.GoodsListAdapter;
import com.telsalix.index.module.adapter.index2.LinearAdapter;
import com.telsalix.index.module.bean.Type;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.utils.module.SwitchButton;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {
    @BindView(R2.id.search_smart_refresh_layout)
    SmartRefreshLayout mSearchSmartRefreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    /**
     * Items currently shown; a refresh page replaces it, a load-more page is appended to it, and
     * it is handed to the new adapter when the layout is switched.
     */
    private List<DdIndexListContentBean> mList=new ArrayList<>();
    /**
     * Holds the xid of the latest parsed response as a string.
     */
    private String xid = "0";
    /**
     * Zero-based count of loaded pages; getData sends it plus one, so after a refresh resets it to
     * 0 the request asks for page 1, and it only advances when a page returns at least one item.
     */
    private int mPageNumber = 0;
    /**
     * Running sum of vertical scroll deltas in pixels, compared against 1500 to show or hide the
     * back-to-top button.
     */
    private int slidingDistance;
    DelegateAdapter adapters;
    @BindView(R2.id.to_top)
    ImageView toTop;
    private VirtualLayoutManager virtualLayoutManager;
    @BindView(R2.id.iv_image_2)
    ImageView ivImage2;
    @BindView(R2.id.tv_name1)
    TextView mTvcomposite;
    @BindView(R2.id.tv_name2)
    TextView mTvSales;
    @BindView(R2.id.tv_name3)
    TextView mTvPrice;
    @BindView(R2.id.ll_check)
    RelativeLayout mLlCheck;
    @BindView(R2.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R2.id.cb_coupons)
    SwitchButton mCbCoupons;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    /**
     * The query for this instance, kept in the fragment arguments and read back in initData.
     */
    private String mSearchInfo;
    private String shop = "0";
    /**
     * Kept so switching from grid back to a single column reuses this helper with its top margin
     * of 30.
     */
    private LinearLayoutHelper linearLayoutHelper;
    private String titleName;
    /**
     * 0 selects the new_dd search in getData, and 1 selects the pdd search when the filter's shop
     * is not "1".
     */
    private int itemNum;
    //当前的排序/筛选条件
    private Type type2 = new Type("0","0", true, shop);
    /**
     * Index 0 goes into every new Type built by the listeners, so the price-order state carries
     * over when the composite or sales sort is chosen.
     */
    private final String[] STATES={
        //价格排序状态(未选0，1和2来回切换)
        "0",
        //(单一列表/网格0/1)
        "0"
    };


    /**
     * The query is stored in the fragment arguments, so it is part of the fragment's saved state.
     */
    public static SearchFragment newInstance(String mSearchInfo) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("search_info", mSearchInfo);
        fragment.setArguments(args);
        // Also set directly so the field holds the query even before initData reads it back from
        // the arguments.
        fragment.mSearchInfo = mSearchInfo;
        return fragment;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.search_item;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mSearchInfo = getArguments().getString("search_info");
        }
        // Gives the list its own pool, which keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rvList.setRecycledViewPool(pool);
        pool.setMaxRecycledViews(0, 10);
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        rvList.setLayoutManager(virtualLayoutManager);
        // All later code reads and swaps the content adapter at index 0 of this DelegateAdapter.
        adapters = new DelegateAdapter(virtualLayoutManager, true);
        linearLayoutHelper = new LinearLayoutHelper(0);
        linearLayoutHelper.setMarginTop(30);
        // Starts in single-column mode with an empty list; the first page arrives through the
        // autoRefresh call below.
        adapters.addAdapter(new LinearAdapter(mContext, new ArrayList<DdIndexListContentBean>(), linearLayoutHelper));
        rvList.setAdapter(adapters);
        mSearchSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load more during an active refresh is ended at once instead of sending a
                // second request, so the two requests cannot both change mPageNumber.
                if (mSearchSmartRefreshLayout != null && mSearchSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                    mSearchSmartRefreshLayout.finishLoadMore();
                } else {
                    getData(mPageNumber, 1,type2);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Likewise a refresh during a load more is dropped; otherwise the page counter
                // goes back to 0 so the request asks for page 1.
                if (mSearchSmartRefreshLayout != null && mSearchSmartRefreshLayout.getState() == RefreshState.Loading) {
                    mSearchSmartRefreshLayout.finishRefresh();
                } else {
                    mPageNumber = 0;
                    getData(mPageNumber, 0,type2);
                }
            }
        });
        initOnclick();
        // Shows the refresh header and fires onRefresh, which loads the first page.
        mSearchSmartRefreshLayout.autoRefresh();
    }

    /**
     * type is 0 for a refresh that replaces the list and 1 for a load more that appends; type1
     * supplies the sort code, price order, coupon flag and shop.
     */
    public void getData(int pageNumber, int type,Type type1) {
        ReqBean btc = new ReqBean();
        if (itemNum == 0) {
            btc.setApi("new_dd_SoSoInte.lg");
        } else if(!type1.shop.equals("1")){
            if (itemNum == 1) {
                btc.setApi("pdd_SoSoInte.lg");
            }
        }
        btc.setQ(mSearchInfo);
        // Example: after two loaded pages mPageNumber is 2, so a load more requests page "3".
        btc.setPage(String.valueOf(pageNumber+1));
        btc.setType(type1.type);
        btc.setTypePriceOrder(type1.typePriceOrder);
        // The boolean coupon flag is sent as "1" or "0".
        if (type1.Discount) {
            btc.setDiscount("1");
        }else {
            btc.setDiscount("0");
        }
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap(btc), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The indicator is stopped before parsing, so it finishes even if parsing
                        // throws below.
                        if (mSearchSmartRefreshLayout != null) {
                            if (mSearchSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                                mSearchSmartRefreshLayout.finishRefresh();
                            } else if (mSearchSmartRefreshLayout.getState() == RefreshState.Loading) {
                                mSearchSmartRefreshLayout.finishLoadMore();
                            }
                        }
                        try {
                            RespBean.fromJsonArr(response, DdIndexListContentBean.class,
                                    new ICallBack<RespBaseBean, DdIndexListContentBean>() {

                                        @Override
                                        public void callback(RespBaseBean respBaseBean, List<DdIndexListContentBean> list) {
                                            xid = respBaseBean.getXid() + "";
                                            // An empty or missing page leaves the list, the
                                            // adapter and mPageNumber unchanged, so the next load
                                            // more asks for the same page again.
                                            if (list != null && list.size() >= 1) {
                                                // The adapter type depends on the current layout
                                                // mode; both branches apply the same
                                                // replace-or-append rule.
                                                DelegateAdapter.Adapter adapter=  adapters.findAdapterByIndex(0);
                                                if (adapter instanceof GoodsListAdapter) {
                                                    GoodsListAdapter adapters=(GoodsListAdapter)adapter;
                                                    if (type == 0) {
                                                        mList=list;
                                                        adapters.setmData(list);
                                                        mPageNumber++;
                                                    } else if (type == 1 && mList != null) {
                                                        mList.addAll(list);
                                                        mPageNumber++;
                                                    }
                                                    adapters.notifyDataSetChanged();
                                                }else if (adapter instanceof LinearAdapter) {
                                                    LinearAdapter adapters=(LinearAdapter) adapter;
                                                    if (type == 0) {
                                                        mList=list;
                                                        adapters.setData(mList);
                                                        mPageNumber++;
                                                    } else if (type == 1 && mList != null) {
                                                        mList.addAll(list);
                                                        mPageNumber++;
                                                    }
                                                    adapters.notifyDataSetChanged();
                                                }
                                                // Here adapters is the DelegateAdapter field again,
                                                // since the cast locals of the same name exist only
                                                // inside the branches above.
                                                adapters.notifyDataSetChanged();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // A parse failure is only logged, and the list stays as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        // The false argument ends the indicator as failed; mPageNumber is not
                        // touched, so a retry requests the same page.
                        if (mSearchSmartRefreshLayout != null) {
                            if (mSearchSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                                mSearchSmartRefreshLayout.finishRefresh(false);
                            } else if (mSearchSmartRefreshLayout.getState() == RefreshState.Loading) {
                                mSearchSmartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
    }
    /**
     * Empties the content adapter so old results vanish before a filtered reload; it does nothing
     * while a refresh or load more is in progress, leaving those items in place.
     */
    private void refresh() {
        if (mSearchSmartRefreshLayout.getState()==RefreshState.None) {
            DelegateAdapter.Adapter adapter = adapters.findAdapterByIndex(0);
            if (adapter instanceof GoodsListAdapter) {
                GoodsListAdapter adapter1 = (GoodsListAdapter) adapter;
                adapter1.setmData(new ArrayList<DdIndexListContentBean> ());
                adapter1.notifyDataSetChanged();
            }else if (adapter instanceof LinearAdapter) {
                LinearAdapter adapter1 = (LinearAdapter) adapter;
                adapter1.setData(new ArrayList<DdIndexListContentBean> ());
                adapter1.notifyDataSetChanged();
            }
        }
    }
    private void initOnclick() {
        //综合
        mTvcomposite.setOnClickListener(v -> {
            refresh();
            mTvcomposite.setTextColor(Color.parseColor("#333333"));
            mTvSales.setTextColor(Color.parseColor("#999999"));
            mTvPrice.setTextColor(Color.parseColor("#999999"));
            ivImage.setImageResource(R.mipmap.women_original_icon);
            // Sort code "0" keeps the current price-order state and coupon switch, and autoRefresh
            // then reloads from page 1 with this filter.
            type2=new Type("0",STATES[0],mCbCoupons.isChecked(),shop);
            mSearchSmartRefreshLayout.autoRefresh();
        });
        //销量
        mTvSales.setOnClickListener(v -> {
            refresh();
            mTvSales.setTextColor(Color.parseColor("#333333"));
            mTvcomposite.setTextColor(Color.parseColor("#999999"));
            mTvPrice.setTextColor(Color.parseColor("#999999"));
            ivImage.setImageResource(R.mipmap.women_original_icon);
            // Sort code "1", with the price order and coupon state carried over in the same way.
            type2=new Type("1",STATES[0],mCbCoupons.isChecked(),shop);
            mSearchSmartRefreshLayout.autoRefresh();
        });
        //价格排序切换
        mLlPrice.setOnClickListener(v ->{
            refresh();
            mTvSales.setTextColor(Color.parseColor("#999999"));
            mTvcomposite.setTextColor(Color.parseColor("#999999"));
            mTvPrice.setTextColor(Color.parseColor("#333333"));
            // The price order cycles 0, 1, 2, 1, 2: the first tap sets "1" with the original-state
            // icon, the next sets "2" with the up icon, and from "2" it goes back to "1".
            if ("0".equals(STATES[0])||"2".equals(STATES[0])) {
                STATES[0] = "1";
                type2 =new Type("2",STATES[0],mCbCoupons.isChecked(),shop);
                mSearchSmartRefreshLayout.autoRefresh();
                ivImage.setImageResource(R.mipmap.option_original_state_icon);
            }else if ("1".equals(STATES[0])) {
                STATES[0] = "2";
                type2 =new Type("2",STATES[0],mCbCoupons.isChecked(),shop);
                mSearchSmartRefreshLayout.autoRefresh();
                ivImage.setImageResource(R.mipmap.option_up_icon);

            }
        });
        //点击优惠券显示
        mCbCoupons.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                refresh();
                // Toggling the coupon switch rebuilds the filter with sort code "0", so a sales or
                // price sort is replaced by the composite one while the tab colours stay as they
                // were.
                type2=new Type("0",STATES[0],isChecked,shop);
                mSearchSmartRefreshLayout.autoRefresh();
            }
        });
        //网格显示
        mLlCheck.setOnClickListener(v -> {
            // STATES[1] is "0" for a single column and "1" for the grid; the icon is updated here
            // before the adapter swap.
            if ("0".equals(STATES[1])) {
                ivImage2.setImageResource(R.mipmap.option_grid_list_icon);
                STATES[1] = "1";
            }else if ("1".equals(STATES[1])) {
                STATES[1] = "0";
                ivImage2.setImageResource(R.mipmap.women_vertical_list_icon);
            }
            // Swaps the content adapter for the other layout and passes mList so the loaded items
            // carry over without a new request; mPageNumber is kept, so load more continues with
            // the next page.
            DelegateAdapter.Adapter adapter = adapters.findAdapterByIndex(0);
            //切换成单个显示
            if (adapter instanceof GoodsListAdapter) {
                adapters.removeAdapter(0);
                adapters.addAdapter(new LinearAdapter(mContext, mList, linearLayoutHelper));
            }else if (adapter instanceof LinearAdapter) {
                adapters.removeAdapter(0);
                // Two equal-weight columns with the same top margin as the single-column layout.
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                gridLayoutHelper.setMarginTop(30);
                gridLayoutHelper.setWeights(new float[]{50f, 50f});
                adapters.addAdapter(new GoodsListAdapter(mContext, mList, gridLayoutHelper, 0));
            }
            // Rebuilds the stored filter with the same sort type without starting a request; the
            // next refresh or load more sends it.
            type2=new Type(type2.type,STATES[0],mCbCoupons.isChecked(),shop);
        });
        //回到顶部
        toTop.setOnClickListener(v -> {
            // The scroll sum is reset because it is only kept by adding deltas, and the button is
            // hidden at once.
            rvList.scrollToPosition(0);
            slidingDistance=0;
            toTop.setVisibility(View.GONE);
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 1600 px shows the button, and scrolling back up 200 px
                // brings the sum to 1400 and hides it again.
                slidingDistance += dy;
                if (slidingDistance < 1500) {
                    toTop.setVisibility(View.GONE);
                } else {
                    toTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A non-zero itemNum only affects loads started after this call; titleName is only stored here
     * and returned by getTitleName.
     */
    public void setItemNum(int itemNum, String titleName) {
        this.itemNum = itemNum;
        this.titleName = titleName;
    }
    public String getTitleName() {
        return this.titleName;
    }
}
