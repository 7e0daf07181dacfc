/*
 * Shows a partner information screen in a vlayout RecyclerView with a carousel, a permissions list
 * and revenue statistics. initData applies theme colours, shows a help icon when url5 is
 * non-empty, and starts loading. Loading is a chain: getData fetches proxy_member into
 * salesmanInfoBean, then getStatisticalData fetches dd_Statistical_set.lg into informationBean,
 * and finally initView builds the list. A loading dialog stays open across both requests, and
 * pull-to-refresh runs the whole chain again.
 */
package com.telsalix.me.module.ui.activity.inside;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.inside.ListGridAdapter2;
import com.telsalix.me.module.adapter.inside.RevenueMessageAdapter;
import com.telsalix.me.module.adapter.inside.SingleLayoutAdapter2;
import com.telsalix.me.module.bean.StatisticalInformationBean;
import com.telsalix.me.module.bean.inside.SalesmanInfoBean;
import com.telsalix.me.module.ui.activity.H5Activity;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SalesmanInfoActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;

    @BindView(R2.id.rv)
    RecyclerView rv;

    @BindView(R2.id.question_mark_tv)
    IconFontTextview questionMarkTv;

    @BindView(R2.id.back_tv)
    IconFontTextview backTv;

    @BindView(R2.id.question_mark)
    LinearLayout questionMark;

    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Help page address from the theme's array bean; when it is non-empty the question mark opens
     * it in H5Activity.
     */
    private String url5;

    /**
     * Carousel image addresses, refilled from salesmanInfoBean on each build.
     */
    private List<String> imgs = new ArrayList<>();
    private SalesmanInfoBean salesmanInfoBean;
    private StatisticalInformationBean informationBean;
    private DelegateAdapter delegateAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.salesman_info_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setStatusBar();

        // requireNonNull throws here if no array bean is available, so this screen depends on it
        // being stored beforehand.
        url5 = Objects.requireNonNull(ThemeUtils.getArrayBean(this)).getUrl5();
        if (!url5.equals("")) {
            questionMark.setVisibility(View.VISIBLE);
        }
        RespThemeBean.ThemeBean bean = ThemeUtils.getThemeBean(this);
        if (bean != null) {
            toolbar.setBackgroundColor(Color.parseColor(bean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            questionMarkTv.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            if (bean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        toolbarTitle.setText("合伙人");

        // The list is not built here; it is built only after both requests have succeeded.
        getData();
    }

    /**
     * This runs after each successful load and creates a new DelegateAdapter that replaces the old
     * one, so a refresh does not add duplicate rows.
     */
    private void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // Up to 10 recycled views of view type 0 are kept in the pool.
        viewPool.setMaxRecycledViews(0, 10);

        // rebuilt on every refresh, so start from an empty image list
        imgs.clear();
        // Without member info only the click handlers are set up and no adapters are built.
        if (salesmanInfoBean != null) {
            // One image address is added per carousel item, in the server's order.
            for (SalesmanInfoBean.InfoBean.LunboBean bean : salesmanInfoBean.getInfo().getLunbo()) {
                imgs.add(bean.getImg());
            }
        } else {
            initOnclick();
            return;
        }

        // A 30-pixel margin is applied on all four sides of the carousel block.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMargin(30, 30, 30, 30);
        delegateAdapter.addAdapter(new SingleLayoutAdapter2(this, singleLayoutHelper, imgs, salesmanInfoBean.getInfo().getLunbo()));
        delegateAdapter.addAdapter(new ListGridAdapter2(this, new LinearLayoutHelper(), salesmanInfoBean.getInfo().getJurisdiction()));
        // informationBean comes from the second request, so it is already set when this line runs.
        delegateAdapter.addAdapter(new RevenueMessageAdapter(this, new LinearLayoutHelper(), informationBean));

        rv.setAdapter(delegateAdapter);
        // Calling this again on each rebuild replaces the earlier listeners instead of adding to
        // them, because setOnClickListener and setOnRefreshListener each hold a single listener.
        initOnclick();
    }

    private void initOnclick() {

        goBackMainImg.setOnClickListener(view -> {
            finish();
        });

        questionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("url", url5);
                mContext.startActivity(intent);
            }
        });

        // The refresh indicator closes at once; the loading dialog shown by getData covers the
        // wait for the requests.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void getData() {
        // The dialog is closed in getStatisticalData's success callback or when either request
        // fails.
        DialogUtil.getInstance().diaLogShow(this, "加载中...");
        String session = SharePreferenceUitls.getSession();
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("proxy_member"), true)
                .execute(
                        new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                // The second request starts only after this one succeeds, so a
                                // failure here ends the chain with the old list still shown.
                                salesmanInfoBean = new Gson().fromJson(response.body().getResponse().getData(), SalesmanInfoBean.class);
                                getStatisticalData();
                            }

                            @Override
                            public void onError(Response<RespBean> response) {
                                super.onError(response);
                                DialogUtil.getInstance().diaLogDismiss();
                            }
                        });

    }

    private void getStatisticalData() {
        String session = SharePreferenceUitls.getSession();
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_Statistical_set.lg"), true)
                .execute(
                        new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                // The dialog is closed before the reply is parsed and the list is
                                // rebuilt, which ends the loading phase begun in getData.
                                DialogUtil.getInstance().diaLogDismiss();
                                informationBean = new Gson().fromJson(response.body().getResponse().getData(), StatisticalInformationBean.class);
                                initView();
                            }

                            @Override
                            public void onError(Response<RespBean> response) {
                                // On failure the previous informationBean and list remain, and
                                // only the dialog is closed.
                                super.onError(response);
                                DialogUtil.getInstance().diaLogDismiss();
                            }
                        }
                );
    }

}
