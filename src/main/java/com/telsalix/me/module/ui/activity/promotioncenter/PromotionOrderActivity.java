/*
 * Shows the signed-in user's promotion orders in a refreshable list, split into a "my orders" tab
 * and a "fans orders" tab, with status filters and shop filters. A tap on a tab or filter changes
 * the query state fields, clears the list while the refresh layout is idle, and calls autoRefresh.
 * The refresh listener resets the page and calls getData. getData sends a GET request to one of
 * two endpoint keys and fills or extends the adapter from the response. The paging fields p and
 * type1 and the requestId counter are shared by the click handler, the refresh listeners and the
 * network callbacks.
 */
package com.telsalix.me.module.ui.activity.promotioncenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.adapter.promotioncenter.PromotionOrderMainAdapter;
import com.telsalix.me.module.bean.MyModulesBean;
import com.telsalix.me.module.bean.promotioncenter.PromotionOrderBean;
import com.telsalix.me.module.ui.activity.H5Activity;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Objects;

import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;

/**
 * ARouter opens this screen through this path. When the caller passes isAuxiliary = 1, pressing
 * back routes to the main activity. The fields below hold the current query (tab, status, shop,
 * page), the theme colours read in initView, and the views bound by ButterKnife.
 */
@Route(path = "/promotionorder/activity")
public class PromotionOrderActivity extends BaseActivity {
    /**
     * 我的订单
     */
    @BindView(R2.id.my_order_tv)
    TextView myOrderTv;
    /**
     * 返回
     */
    @BindView(R2.id.back_tv)
    TextView backTv;
    /**
     * 部分订单不能查询的说明
     */
    @BindView(R2.id.question_mark)
    LinearLayout questionMark;
    /**
     * Icon-font glyph inside the question-mark area. initView tints it with the theme's nav title
     * colour.
     */
    @BindView(R2.id.question_mark_tv)
    IconFontTextview questionMarkTv;
    /**
     * Tapping this finishes the activity directly, so it skips the onBackPressed redirect to the
     * main screen.
     */
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    /**
     * 我的订单
     */
    @BindView(R2.id.my_order)
    RelativeLayout myOrder;
    /**
     * 粉丝订单
     */
    @BindView(R2.id.fans_order_tv)
    TextView fansOrderTv;
    /**
     * 粉丝订单
     */
    @BindView(R2.id.fans_order)
    RelativeLayout fansOrder;
    /**
     * Pull to refresh and load more on this layout drive all paging through the listeners set in
     * initOnclick. Its state also decides whether refresh() clears the list.
     */
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 全部订单
     */
    @BindView(R2.id.all_order)
    TextView allOrder;
    /**
     * 待付款
     */
    @BindView(R2.id.documentary)
    TextView documentary;
    /**
     * 已付款
     */
    @BindView(R2.id.dividends_payable)
    TextView dividendsPayable;
    /**
     * 已结算
     */
    @BindView(R2.id.have_received)
    TextView haveReceived;
    /**
     * 团队推荐
     */
    @BindView(R2.id.team_recommend_tv)
    TextView teamRecommendTv;
    /**
     * 所有
     */
    @BindView(R2.id.all)
    TextView all;
    /**
     * 淘宝
     */
    @BindView(R2.id.taobao)
    TextView taoBao;
    /**
     * 拼多多
     */
    @BindView(R2.id.pdd)
    TextView pdd;
    /**
     * 京东
     */
    @BindView(R2.id.jd)
    TextView jd;
    /**
     * 暂无订单（空内容）
     */
    @BindView(R2.id.no_time_order)
    LinearLayout noTimeOrder;
    /**
     * Uses a VirtualLayoutManager with a DelegateAdapter that holds only
     * promotionOrderMainAdapter.
     */
    @BindView(R2.id.rv)
    RecyclerView rv;
    /**
     * 我的订单指示器
     */
    @BindView(R2.id.indicator)
    TextView indicator1;
    /**
     * 粉丝订单指示器
     */
    @BindView(R2.id.indicator2)
    TextView indicator2;

    /**
     * Holds the background of indicator1, cast to GradientDrawable so its fill colour can be
     * changed at runtime. The cast requires the layout to give that view a shape drawable
     * background.
     */
    private GradientDrawable indicatorDrawable1;
    /**
     * Same as indicatorDrawable1 but for indicator2. It is only coloured when the fans tab is
     * tapped.
     */
    private GradientDrawable indicatorDrawable2;
    /**
     * 我的订单和粉丝订单
     */
    private int isMyOreder = 0;
    /**
     * 类型(0为全部,1为待付款,2为已付款,3为已结算,4为团队推荐)
     */
    private int type = 0;
    /**
     * 页数
     */
    private int p = 0;
    /**
     * 类型(0为下啦刷新,1为上拉加载)
     */
    private int type1 = 0;
    /**
     * Wraps the order adapter for the virtual layout. Every data change notifies both this and the
     * inner adapter.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Starts empty. setData replaces its rows on page 0 or after a clear, and addData appends rows
     * for later pages.
     */
    private PromotionOrderMainAdapter promotionOrderMainAdapter;
    /**
     * Sent as the goods_type parameter. The four shop buttons set it to "0", "1", "2" or "3", and
     * "0" is the all-shops button.
     */
    private String shopType = "0";
    /**
     * 为1时返回后跳转到主页
     */
    private int isAuxiliary = 0;
    /**
     * 是否第一次加载,0为第一次,1为不是第一次
     */
    private int isOne = 0;
    /**
     * 最近一次请求的序号
     */
    private int requestId = 0;
    /**
     * 主题颜色
     */
    private String themeColor;
    /**
     * 字体颜色
     */
    private String themeTextColor;
    /**
     * Parsed from the MY_MODULES_JSON preference. Only the lqbz_color of the first list entry is
     * read, to colour the tab indicator.
     */
    private MyModulesBean myModulesBean;
    /**
     * 说明页面地址
     */
    private String url8;
    /**
     * 主题样式设置
     */
    private RespThemeBean.ThemeBean themeBean;
    /**
     * 标题栏
     */
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Returns the layout resource that the base class inflates before ButterKnife binds the
     * fields.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.my_order_layout;
    }

    /**
     * Runs the setup in order: login check, status bar, the isAuxiliary extra, views and adapter,
     * the first load, then the refresh listeners. The views and adapter must exist before getData
     * runs, because its callbacks write into them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the LOGIN flag, which defaults to false. If it is not set, the login screen is
        // opened on top, and setup still continues below.
        if (!((boolean) SharePreferenceUitls.get(TelsaLixUtils.getInstance().getContext(), ApplicationKeys.LOGIN.name(), false))) {
            ARouter.getInstance().build("/login/activity").navigation();
        }
        setStatusBar();
        // A missing extra gives 0, which keeps the normal back behaviour.
        isAuxiliary = getIntent().getIntExtra("isAuxiliary", 0);
        initView();
        initData();
        initOnclick();
    }

    /**
     * 首次加载数据
     */
    private void initData() {
        // Marks the first load as a refresh, so an empty result shows the empty view instead of
        // keeping a blank list.
        type1 = 0;
        getData();
    }

    /**
     * 界面的初始化
     */
    private void initView() {
        // The preference defaults to "". If parsing gives no bean, myModulesBean stays null and
        // the indicator falls back to black.
        String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.MY_MODULES_JSON.name(), "");
        myModulesBean = new Gson().fromJson(json, MyModulesBean.class);
        indicatorDrawable1 = (GradientDrawable) indicator1.getBackground();
        indicatorDrawable2 = (GradientDrawable) indicator2.getBackground();
        // When a theme bean exists, this colour is replaced a few lines below by the theme colour.
        if (myModulesBean != null) {
            indicatorDrawable1.setColor(Color.parseColor(myModulesBean.getList().get(0).getLqbz_color()));
        } else {
            indicatorDrawable1.setColor(Color.parseColor("#000000"));
        }
        // requireNonNull throws if ThemeUtils has no array bean. The question-mark entry stays
        // hidden unless url8 is non-empty. A click on it then opens url8 in H5Activity.
        url8 = Objects.requireNonNull(ThemeUtils.getArrayBean(this)).getUrl8();
        if (!url8.equals("")) {
            questionMark.setVisibility(View.VISIBLE);
        }
        themeBean = ThemeUtils.getThemeBean(this);
        backTv.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
        // The theme sets the indicator, the bold or normal tab styling, the toolbar background,
        // and the nav text colours. Without a theme, these keep their layout defaults, except for
        // the indicator colour set above.
        if (themeBean != null) {
            themeColor = themeBean.getTheme_color();
            themeTextColor = themeBean.getTheme_textcolor();
            indicatorDrawable1 = (GradientDrawable) indicator1.getBackground();
            indicatorDrawable1.setColor(Color.parseColor(themeColor));
            myOrderTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            fansOrderTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            //标题栏
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            //标题栏的字体颜色
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            questionMarkTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            //状态栏样式
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        toolbarTitle.setText(getString(R.string.me_promotion_order_title));
        // A fresh RecycledViewPool is given to this single list, and the DelegateAdapter is built
        // over the same VirtualLayoutManager that rv uses.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        // LinearLayoutHelper lays the order rows out as one vertical column.
        promotionOrderMainAdapter = new PromotionOrderMainAdapter(this, new ArrayList<>(), new LinearLayoutHelper());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        delegateAdapter.addAdapter(promotionOrderMainAdapter);
        rv.setAdapter(delegateAdapter);
    }


    /**
     * Handles every tab, filter and help tap. Most branches first call refresh() to clear the old
     * rows, update the query fields and highlight the choice, then call autoRefresh. autoRefresh
     * fires the refresh listener, which sets p to 0 and calls getData with the new fields. For
     * example, tapping the paid filter sets type to 2, so the next request sends type=2 and p=0.
     */
    @OnClick({R2.id.go_back_main, R2.id.my_order, R2.id.fans_order, R2.id.all_order, R2.id.documentary, R2.id.dividends_payable,
            R2.id.have_received, R2.id.team_recommend_tv, R2.id.all, R2.id.taobao, R2.id.pdd, R2.id.jd, R2.id.question_mark})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.my_order) {//我的订单
            // Runs before the fields change. It only clears rows when no refresh is in progress.
            refresh();
            // Switching tabs also resets the status filter to all (type 0) but keeps the chosen
            // shopType.
            isMyOreder = 0;
            type = 0;
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.GONE);
            if (myModulesBean != null) {
                indicatorDrawable1.setColor(Color.parseColor(myModulesBean.getList().get(0).getLqbz_color()));
            } else {
                indicatorDrawable1.setColor(Color.parseColor("#000000"));
            }
            myOrderTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            fansOrderTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            documentary.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            dividendsPayable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            haveReceived.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            teamRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Scrolls back to the top so the reloaded first page is visible from its start.
            smartRefreshLayout.autoRefresh();
            rv.scrollToPosition(0);
        } else if (i == R.id.fans_order) {//粉丝订单
            refresh();
            isMyOreder = 1;
            type = 0;
            indicator1.setVisibility(View.GONE);
            indicator2.setVisibility(View.VISIBLE);
            fansOrderTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            myOrderTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            documentary.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            dividendsPayable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            haveReceived.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            teamRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (myModulesBean != null) {
                indicatorDrawable2.setColor(Color.parseColor(myModulesBean.getList().get(0).getLqbz_color()));
            } else {
                indicatorDrawable2.setColor(Color.parseColor("#000000"));
            }
            smartRefreshLayout.autoRefresh();
            rv.scrollToPosition(0);
        } else if (i == R.id.all_order) {//全部订单
            refresh();
            type = 0;
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            documentary.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            dividendsPayable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            haveReceived.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            teamRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            smartRefreshLayout.autoRefresh();
            rv.scrollToPosition(0);
        } else if (i == R.id.documentary) {//待付款
            refresh();
            type = 1;
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            documentary.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            dividendsPayable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            haveReceived.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            teamRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            smartRefreshLayout.autoRefresh();
            rv.scrollToPosition(0);
        } else if (i == R.id.dividends_payable) {//已付款
            refresh();
            type = 2;
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            documentary.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            dividendsPayable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            haveReceived.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            teamRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            smartRefreshLayout.autoRefresh();
            rv.scrollToPosition(0);
        } else if (i == R.id.have_received) {//已结算
            refresh();
            type = 3;
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            documentary.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            dividendsPayable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            haveReceived.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            teamRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            smartRefreshLayout.autoRefresh();
            rv.scrollToPosition(0);
        } else if (i == R.id.team_recommend_tv) {//团队推荐
            refresh();
            type = 4;
            allOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            documentary.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            dividendsPayable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            haveReceived.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            teamRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            smartRefreshLayout.autoRefresh();
            rv.scrollToPosition(0);
        } else if (i == R.id.all) {//所有（包含所有）
            refresh();
            shopType = "0";
            // The shop buttons mark the choice by text colour rather than typeface, and unlike the
            // tab and status branches they do not scroll back to the top.
            all.setTextColor(Color.parseColor("#FE5419"));
            taoBao.setTextColor(getResources().getColor(R.color.me_address_tv));
            pdd.setTextColor(getResources().getColor(R.color.me_address_tv));
            jd.setTextColor(getResources().getColor(R.color.me_address_tv));
            smartRefreshLayout.autoRefresh();
        } else if (i == R.id.taobao) {//淘宝
            refresh();
            shopType = "1";
            all.setTextColor(getResources().getColor(R.color.me_address_tv));
            taoBao.setTextColor(Color.parseColor("#FE5419"));
            pdd.setTextColor(getResources().getColor(R.color.me_address_tv));
            jd.setTextColor(getResources().getColor(R.color.me_address_tv));
            smartRefreshLayout.autoRefresh();
        } else if (i == R.id.pdd) {//拼多多
            refresh();
            shopType = "2";
            all.setTextColor(getResources().getColor(R.color.me_address_tv));
            taoBao.setTextColor(getResources().getColor(R.color.me_address_tv));
            pdd.setTextColor(Color.parseColor("#FE5419"));
            jd.setTextColor(getResources().getColor(R.color.me_address_tv));
            smartRefreshLayout.autoRefresh();
        } else if (i == R.id.jd) {//京东
            refresh();
            shopType = "3";
            all.setTextColor(getResources().getColor(R.color.me_address_tv));
            taoBao.setTextColor(getResources().getColor(R.color.me_address_tv));
            pdd.setTextColor(getResources().getColor(R.color.me_address_tv));
            jd.setTextColor(Color.parseColor("#FE5419"));
            smartRefreshLayout.autoRefresh();
        } else if (i == R.id.question_mark) {//部分订单无法查询的说明页面
            // Opens the help page for orders that cannot be queried, using the address read into
            // url8 in initView.
            Intent intent = new Intent(mContext, H5Activity.class);
            intent.putExtra("url", url8);
            mContext.startActivity(intent);
        }
    }

    //数据的获取
    private void getData() {
        // The loading dialog appears only on the very first request. isOne flips to 1 in the
        // success or error callback, so later refreshes rely on the refresh header instead.
        if (isOne == 0) {
            // Only the first request shows the loading dialog. isOne becomes 1 in the success or
            // error callback, after which the refresh header is the only progress sign.
            DialogUtil.getInstance().diaLogShow(this, "加载中...");
        }
        // Each call takes a new id. A response whose id is no longer the latest is dropped. For
        // example, if a tab switch sends request 3 while request 2 is in flight, request 2's rows
        // are never shown.
        final int currentId = ++requestId;
        // The session read from preferences is sent with every request, alongside type, page, shop
        // filter and the endpoint key given to ReqBean.toMap.
        String smile_session = SharePreferenceUitls.getSession(this);
        // isMyOreder picks the endpoint. 1 uses the fans order key and 0 uses the user's own order
        // key. The two branches differ only in that key.
        if (isMyOreder == 1) {//粉丝订单
            GetRequest<RespBean> data = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("BSphpSeSsL", smile_session)
                    .params("type", type)
                    .params("p", p)
                    .params("goods_type", shopType)
                    .params(ReqBean.toMap("bs_TaoOrderFenSis.lg"), true);
            // OkGo runs the request off the main thread and delivers the callbacks back on it, so
            // they can touch the views directly.
            data.execute(new JsonCallback<RespBean>() {
                @Override
                public void onSuccess(Response<RespBean> response) {
                    // The dialog is dismissed from the success or the error callback.
                    if (isOne == 0) {
                        DialogUtil.getInstance().diaLogDismiss();
                        isOne = 1;
                    }
                    // The first-load dialog is closed before this check, so it also closes when
                    // the first response arrives stale.
                    if (currentId != requestId) {
                        return;
                    }
                    PromotionOrderBean resBean = RespBean.fromJson(response, PromotionOrderBean.class);
                    // Only a code of 1 with a non-empty list counts as data. A failing code, a
                    // null list and an empty page all fall into the branch below.
                    if (resBean.getCode() == 1 && resBean.getList() != null && resBean.getList().size() > 0) {
                        noTimeOrder.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // p is the page to request next. A refresh sends p=0, and success replaces
                        // the rows and sets p to 1. Each load more then sends the current p,
                        // appends the rows, and adds one. So the pages go 0, 1, 2 and so on, and p
                        // only advances when a page actually returns rows.
                        if (p == 0) {
                            p++;
                            promotionOrderMainAdapter.setData(resBean.getList());
                        } else if (p > 0) {
                            p++;
                            promotionOrderMainAdapter.addData(resBean.getList());
                        }
                        promotionOrderMainAdapter.notifyDataSetChanged();
                        delegateAdapter.notifyDataSetChanged();
                    } else if (type1 == 0) {
                        // This runs only for a refresh. An empty load-more page leaves the rows
                        // already shown and does not advance p.
                        noTimeOrder.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                }

                // Besides closing the first-load dialog, nothing else changes here, so p and the
                // shown rows keep their values.
                @Override
                public void onError(Response<RespBean> response) {
                    super.onError(response);
                    if (isOne == 0) {
                        DialogUtil.getInstance().diaLogDismiss();
                        isOne = 1;
                    }
                }
            });
        } else if (isMyOreder == 0) {//我的订单
            // Same parameters and callbacks as the fans branch, but with the user's own order
            // endpoint key.
            GetRequest<RespBean> data = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("BSphpSeSsL", smile_session)
                    .params("type", type)
                    .params("p", p)
                    .params("goods_type", shopType)
                    .params(ReqBean.toMap("dd_TaoOrder.lg"), true);
            data.execute(new JsonCallback<RespBean>() {
                @Override
                public void onSuccess(Response<RespBean> response) {
                    if (isOne == 0) {
                        DialogUtil.getInstance().diaLogDismiss();
                        isOne = 1;
                    }
                    // The same stale-response check as the fans branch. It keeps a late page from
                    // an earlier tab or filter out of the current list.
                    if (currentId != requestId) {
                        return;
                    }
                    PromotionOrderBean resBean = RespBean.fromJson(response, PromotionOrderBean.class);
                    if (resBean.getCode() == 1 && resBean.getList() != null && resBean.getList().size() > 0) {
                        noTimeOrder.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        if (p == 0) {
                            p++;
                            promotionOrderMainAdapter.setData(resBean.getList());
                        } else if (p > 0) {
                            p++;
                            promotionOrderMainAdapter.addData(resBean.getList());
                        }
                        promotionOrderMainAdapter.notifyDataSetChanged();
                        delegateAdapter.notifyDataSetChanged();
                    } else if (type1 == 0) {
                        noTimeOrder.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Response<RespBean> response) {
                    super.onError(response);
                    if (isOne == 0) {
                        DialogUtil.getInstance().diaLogDismiss();
                        isOne = 1;
                    }
                }
            });
        }
    }

    //清除视图上面保存的数据
    private void refresh() {
        // The null check covers calls made before initView has created the adapter.
        if (promotionOrderMainAdapter != null) {
            // The list is cleared only while the layout is idle. If a tap lands during a refresh
            // or load, the rows stay until the new response replaces them.
            if (smartRefreshLayout.getState() == RefreshState.None) {
                promotionOrderMainAdapter.setData(new ArrayList<>());
                promotionOrderMainAdapter.notifyDataSetChanged();
                delegateAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新和加再的相关设置
     */
    private void initOnclick() {
        // A refresh restarts paging at page 0, marks the request as a refresh, and re-enables load
        // more. finishRefresh is called straight away, so the header closes before the response
        // arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            type1 = 0;
            p = 0;
            getData();
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.finishRefresh();
        });
        // Load more keeps the current p, so it asks for the page after the last one that returned
        // rows. The footer is closed without waiting for the response.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            type1 = 1;
            getData();
            smartRefreshLayout.finishLoadMore();
        });
    }

    /**
     * The default back handling runs first. When the screen was opened with isAuxiliary = 1, the
     * main activity is then started in a cleared new task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAuxiliary == 1) {
            ARouter.getInstance().build("/main/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity in getData, so none of them keeps
        // running after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
