package com.telsalix.me.module.ui.activity.promotioncenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.UrlInfo;
import com.telsalix.me.module.R;
import com.telsalix.me.module.adapter.promotioncenter.myteam.MyTeamHeadAdapter;
import com.telsalix.me.module.adapter.promotioncenter.myteam.MyTeamMainAdapter;
import com.telsalix.me.module.bean.promotioncenter.MyTeamBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的粉丝: the team counts above the list of fans, pulled to refresh and paged on load-more.
 */
@Route(path = "/team/activity")
public class MyTeamActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private DelegateAdapter delegateAdapter;
    private MyTeamHeadAdapter myTeamHeadAdapter;
    private MyTeamMainAdapter myTeamMainAdapter;
    /**
     * Next page to ask for; 0 replaces the list, a later page is appended.
     */
    private int p = 0;
    /**
     * 1 when opened from a push: leaving goes to the main page.
     */
    private int isAuxiliary;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.my_team_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        isAuxiliary = getIntent().getIntExtra("isAuxiliary", 0);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("我的粉丝");
        RespThemeBean.ThemeBean bean = ThemeUtils.getThemeBean(this);
        if (bean != null) {
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(bean.getTheme_color()));
            ((TextView) findViewById(R.id.back_tv)).setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
        }
        findViewById(R.id.go_back_main).setOnClickListener(v -> finish());

        RecyclerView rv = findViewById(R.id.rv);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        myTeamHeadAdapter = new MyTeamHeadAdapter(this, new LinearLayoutHelper());
        myTeamMainAdapter = new MyTeamMainAdapter(this, new ArrayList<>(), new LinearLayoutHelper());
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        delegateAdapter.addAdapter(myTeamHeadAdapter);
        delegateAdapter.addAdapter(myTeamMainAdapter);
        rv.setAdapter(delegateAdapter);

        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            p = 0;
            getData();
            smartRefreshLayout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData();
            smartRefreshLayout.finishLoadMore();
        });
        getData();
    }

    private void getData() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params("p", p)
                .params(ReqBean.toMap(UrlInfo.GET_FEN_SI), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        MyTeamBean bean = RespBean.fromJson(response, MyTeamBean.class);
                        if (bean == null || bean.getCode() != 1) {
                            return;
                        }
                        myTeamHeadAdapter.setData(bean.getList_two());
                        // an empty page leaves the fans shown and p where it is
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            if (p == 0) {
                                myTeamMainAdapter.setData(bean.getList());
                            } else {
                                myTeamMainAdapter.addData(bean.getList());
                            }
                            p++;
                        }
                        delegateAdapter.notifyDataSetChanged();
                    }
                });
    }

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
        OkGo.getInstance().cancelTag(this);
    }
}
