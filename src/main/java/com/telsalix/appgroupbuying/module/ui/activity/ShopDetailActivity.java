package com.telsalix.appgroupbuying.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.appgroupbuying.module.adapter.shopdetail.LinearDetail1Adapter;
import com.telsalix.appgroupbuying.module.adapter.shopdetail.LinearDetail2Adapter;
import com.telsalix.appgroupbuying.module.adapter.shopdetail.LinearDetail3Adapter;
import com.telsalix.appgroupbuying.module.beans.MallGoodsDetailsBean;
import com.telsalix.appgroupbuying.module.beans.ShopDetailsBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * 团购商品详情: loads the product (shopId) and shows its header, a divider row and its pictures; the
 * buy button opens the order form. Opened from a push (isAuxiliary 1), back returns to the main page.
 */
@Route(path = "/shopdetail/activity")
public class ShopDetailActivity extends BaseActivity {
    private RecyclerView recycler;
    private String shopId;
    private String session;
    private int isAuxiliary;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        recycler = findViewById(R.id.recycler);
        shopId = getIntent().getStringExtra("shopId");
        isAuxiliary = getIntent().getIntExtra("isAuxiliary", 0);
        // When no session is stored, the empty default is sent as it is.
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        findViewById(R.id.back_tv).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.submission_btn).setOnClickListener(v -> {
            Intent intent = new Intent(this, SubmissionOrderActivity.class);
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        });
        getData();
    }

    private void getData() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("id", shopId)
                .params("size", 0)
                .params(ReqBean.toMap("dd_Mall_goods_details.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // A reply that arrives after the screen is destroyed is dropped, so no
                        // views of a closed activity are touched.
                        if (isDestroyed()) return;
                        MallGoodsDetailsBean bean = RespBean.fromJson(response, MallGoodsDetailsBean.class);
                        // Any other code, or a missing product, leaves the list without a layout
                        // manager or adapter, so the page stays blank.
                        if (bean.getCode() == 1 && bean.getList() != null) {
                            show(bean.getList());
                        }
                    }
                });
    }

    private void show(ShopDetailsBean data) {
        // The layout manager and adapter are built for each reply, so a later load replaces the
        // page instead of adding to it.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        DelegateAdapter adapters = new DelegateAdapter(layoutManager, true);
        adapters.addAdapter(new LinearDetail1Adapter(this, data, new LinearLayoutHelper()));
        // The middle row takes no data. Adapters show in the order they are added: header,
        // divider, pictures.
        adapters.addAdapter(new LinearDetail2Adapter(this, new LinearLayoutHelper(), null));
        adapters.addAdapter(new LinearDetail3Adapter(this, data.getSave_img(), new LinearLayoutHelper()));
        recycler.setAdapter(adapters);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super has already started finishing this screen. From a push there may be nothing behind
        // it, so the main page is started as the root of a fresh task.
        if (isAuxiliary == 1) {
            ARouter.getInstance()
                    .build("/main/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this screen, including a pending load.
        OkGo.getInstance().cancelTag(this);
    }
}
