/*
 * Shows a searchable, paged list of team members in a vlayout RecyclerView; the intent's "type"
 * extra selects the toolbar title and is also sent as a request filter. getData sends a team_list
 * request with the session, page index p, search term and type. The first page replaces the
 * adapter's data, later pages are appended, and p advances after each non-empty reply. Editing the
 * search box and pull-to-refresh reset p and type1 and reload, while load-more keeps p so the next
 * page is fetched. Requests are tagged with the activity so they can be cancelled on a new search
 * and on destroy.
 */
package com.telsalix.me.module.ui.activity.inside;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.inside.InsideMyTeamMainAdapter;
import com.telsalix.me.module.bean.inside.InsideMyTeamBean;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class InsideMyTeamActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;

    @BindView(R2.id.no_time)
    LinearLayout noTime;

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R2.id.rv)
    RecyclerView rv;

    @BindView(R2.id.iv_query)
    ImageView ivQuery;

    @BindView(R2.id.back_tv)
    IconFontTextview backTv;

    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R2.id.search_et)
    EditText searchEt;

    /**
     * 0 marks a fresh load (search or refresh), 1 a load-more; only a fresh load with no results
     * switches to the empty view.
     */
    private int type1 = 0;
    private String type = "0";

    private String themeColor;
    private String themeTextColor;
    /**
     * Index of the next page to request; it starts at 0 and grows by one after each non-empty
     * reply.
     */
    private int p = 0;
    private DelegateAdapter delegateAdapter;
    /**
     * Sent as "soso"; the empty string is sent when there is no search term.
     */
    private String search = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.inside_my_team_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A logged-out user is sent to the login screen, but setup of this screen still continues.
        if (!(boolean) SharePreferenceUitls.get(TelsaLixUtils.getInstance().getContext(), ApplicationKeys.LOGIN.name(), false)) {
            ARouter.getInstance().build("/login/activity").navigation();
        }

        setStatusBar();

        ivQuery.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.home_search_icon), Color.parseColor("#8A8A8E")));

        // With no theme bean the toolbar, back icon and title keep their layout colours.
        RespThemeBean.ThemeBean bean = ThemeUtils.getThemeBean(this);
        if (bean != null) {
            themeColor = bean.getTheme_color();
            themeTextColor = bean.getTheme_textcolor();
            toolbar.setBackgroundColor(Color.parseColor(bean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            if (bean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }

        // This value replaces the default "0" and is used both for the title and as the "type"
        // request parameter.
        type = getIntent().getStringExtra("type");
        // initView must run before initData, because the reply callback uses myTeamMainAdapter and
        // delegateAdapter, which are created there.
        initView();
        initData();
        initOnclick();
    }

    private void initData() {
        getData();
    }

    private void initView() {

        // Any value other than "0", "1" or "2" leaves the title as set in the layout.
        if (type.equals("0")) {
            toolbarTitle.setText("我的粉丝");
        } else if (type.equals("1")) {
            toolbarTitle.setText("我的推广员");
        } else if (type.equals("2")) {
            toolbarTitle.setText("我的团长");
        }

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);

        LinearLayoutHelper helper3 = new LinearLayoutHelper();
        helper3.setMargin(30, 0, 30, 0);
        // The adapter starts with an empty list; rows come only from getData replies.
        myTeamMainAdapter = new InsideMyTeamMainAdapter(this, helper3, new ArrayList<>(), this, smartRefreshLayout);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        delegateAdapter.addAdapter(myTeamMainAdapter);
        rv.setAdapter(delegateAdapter);

    }

    private InsideMyTeamMainAdapter myTeamMainAdapter;

    @OnClick(R2.id.go_back_main)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so any other id is ignored.
        if (view.getId() == R.id.go_back_main) {
            finish();
        }
    }

    private void getData() {
        String session = SharePreferenceUitls.getSession();
        // tag(this) is what lets cancelTag(this) drop this activity's pending requests.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("p", p)
                .params("soso", search)
                .params("type", type)
                .params(ReqBean.toMap("team_list"), true)
                .execute(
                        new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                InsideMyTeamBean bean = RespBean.fromJson(response, InsideMyTeamBean.class);
                                // Example: on a fresh load (p=0) with 10 items the list is
                                // replaced and p becomes 1; a load-more with 5 items appends them
                                // and p becomes 2. A later empty page changes nothing. A code
                                // other than 1 or a null list is treated the same as an empty
                                // page.
                                if (bean.getCode() == 1 && bean.getList() != null && bean.getList().size() > 0) {
                                    noTime.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    if (p == 0) {
                                        p = p + 1;
                                        myTeamMainAdapter.setData(bean.getList());
                                    } else if (p > 0) {
                                        p = p + 1;
                                        myTeamMainAdapter.addData(bean.getList());
                                    }
                                    // The delegate is notified as well so that its combined item
                                    // count follows the sub-adapter's new size.
                                    myTeamMainAdapter.notifyDataSetChanged();
                                    delegateAdapter.notifyDataSetChanged();
                                } else {
                                    // On load-more (type1 = 1) an empty reply keeps the rows
                                    // already shown instead of hiding them.
                                    if (type1 == 0) {
                                        noTime.setVisibility(View.VISIBLE);
                                        rv.setVisibility(View.GONE);
                                    }

                                }
                            }
                        }
                );
    }

    private void initOnclick() {

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the list without a search term.
                search = String.valueOf(s);
                // Resetting p makes the result for the new term replace the list instead of being
                // appended to it.
                type1 = 0;
                p = 0;
                // Requests for the previous term are dropped so their replies cannot be appended.
                OkGo.getInstance().cancelTag(InsideMyTeamActivity.this);
                getData();
            }
        });

        // The refresh indicator is closed right away, without waiting for the reply; load-more is
        // enabled again for the reloaded list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            type1 = 0;
            p = 0;
            getData();
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.finishRefresh();
        });
        // p is not reset here, so the page after the last one loaded is requested; the indicator
        // is again closed before the reply arrives.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            type1 = 1;
            getData();
            smartRefreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending replies are cancelled so their callbacks do not update views after the activity
        // is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
