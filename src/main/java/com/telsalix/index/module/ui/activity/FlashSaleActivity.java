/*
 * Shows flash-sale time slots. getTitleData fetches the slot list through OkGo behind a loading
 * dialog, and its success callback stores the list and calls initView. initView builds one
 * FlashSaleFragment per slot in a ViewPager, plus a horizontal header list of slots. A header
 * selection moves the pager and a page change moves the header, so the two stay in step. The
 * request is tagged with the activity so that onDestroy can cancel it.
 */
package com.telsalix.index.module.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.index.module.adapter.index1.FlashSaleAdapter;
import com.telsalix.index.module.adapter.index1.LinearFlashSaleAdapter;
import com.telsalix.index.module.bean.index1.FlashSaleBean;
import com.telsalix.index.module.bean.index1.FlashSaleTitleBean;
import com.telsalix.index.module.image.AutoLocateHorizontalView;
import com.telsalix.index.module.image.SpacesItemDecoration;
import com.telsalix.index.module.ui.FlashSaleFragment;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;

public class FlashSaleActivity extends BaseActivity {
    @BindView(R.layout.statistical_information_layout)
    AutoLocateHorizontalView headRv;
    @BindView(2131428086)
    ViewPager viewPager;
    @BindView(R.layout.item_details_recommend_layout)
    TextView backTv;
    @BindView(2131428005)
    LinearLayout toolbar;
    @BindView(R.id.go_back_main)
    LinearLayout goBackMainImg;

    private String[] mTabTitles;
    /**
     * One fragment per slot, in slot order, filled in initView.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Null until the request succeeds, and it stays null when the response data does not parse
     * into a bean.
     */
    private List<FlashSaleTitleBean> saleTitleBeans;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.index.module.R.layout.flash_sale_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();

        // Runs asynchronously; the views and the pager adapter are built later, from the success
        // callback.
        getTitleData();

        // The pager listener and the back click are attached before any adapter exists; headRv's
        // own listener is set later in initView.
        initListener();
    }

    private void initView() {
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);

        if (themeBean != null) {
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // "0" selects light status-bar mode and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {    //黑色
                StatusBarUtil.setLightMode(this);

            } else {
                StatusBarUtil.setDarkMode(this);

            }
        }

        // With no slot data nothing is built and the pager stays empty.
        if (saleTitleBeans != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headRv.setLayoutManager(linearLayoutManager);
            headRv.addItemDecoration(new SpacesItemDecoration(0));

            headRv.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener
                    () {

                @Override
                public void selectedPositionChanged(int position) {
                    // Header selection drives the pager, and the page listener in initListener
                    // moves the header back. ViewPager does not report a page it is already
                    // showing, so this does not loop.
                    viewPager.setCurrentItem(position);
                }
            });
            LinearFlashSaleAdapter linearFlashSaleAdapter = new LinearFlashSaleAdapter(mContext, saleTitleBeans);

            //将fragment装进列表中
            for (int i = 0; i < saleTitleBeans.size(); i++) {
                FlashSaleFragment flashSaleFragment = new FlashSaleFragment();
                // Each fragment receives its slot's t value.
                flashSaleFragment.setItemNum(saleTitleBeans.get(i).getT());
                mFragments.add(flashSaleFragment);
                // The slot whose suoyin is "1" becomes the header's initial position; if several
                // slots match, the last one wins.
                if (saleTitleBeans.get(i).getSuoyin().equals("1")) {
                    headRv.setInitPos(i);
                }
            }
            FlashSaleAdapter mAdapter = new FlashSaleAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
            viewPager.setAdapter(mAdapter);

            headRv.setItemCount(3);
            headRv.setAdapter(linearFlashSaleAdapter);
        }
    }

    private void initListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                headRv.moveToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        goBackMainImg.setOnClickListener(view -> finish());

    }

    private void getTitleData() {
        DialogUtil.getInstance().diaLogShow(FlashSaleActivity.this, "加载中...");
        // The request is tagged with this activity so onDestroy can cancel it. The true flag
        // passed to params replaces any parameter with the same key.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap("dd_Flash_sale.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {

                        // The body is read without a null check, and the dialog is
                        // dismissed only on success; on a failed request it stays open.
                        String data = response.body().getResponse().getData();

                        // Gson returns null for a null or empty data string, which leaves
                        // saleTitleBeans null.
                        FlashSaleBean flashSaleBean = new Gson().fromJson(data, FlashSaleBean.class);

                        saleTitleBeans = flashSaleBean != null ? flashSaleBean.getData() : null;
                        initView();
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    /**
     * Expects a view inside headRv. The adapter position is shifted down by one, so the item at
     * position 3 selects page 2 and header position 2.
     */
    public void myItemClick(View view) {
        int pos = headRv.getChildAdapterPosition(view);
        viewPager.setCurrentItem(pos - 1);
        headRv.moveToPosition(pos - 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request that is still in flight, so its callback does not build views for a
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }
}
