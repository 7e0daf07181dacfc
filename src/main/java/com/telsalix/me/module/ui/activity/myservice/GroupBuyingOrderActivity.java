/*
 * Shows group-buying orders in six scrollable tabs, each page a GroupBuyingOrderFragment in a
 * ViewPager, with theme colors applied to the toolbar and tabs. initData(Bundle) styles the status
 * bar, reads the starting tab from the launching intent and then builds the views. That order
 * matters because initView selects the tab held in type. The back row finishes the screen and the
 * customer-service row opens ExclusiveCustomerServiceActivity with a fixed page address. OkGo
 * requests tagged with this activity are cancelled on destroy.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.myservice.GroupBuyingOrderPagerAdapter;
import com.telsalix.me.module.ui.activity.promotioncenter.ExclusiveCustomerServiceActivity;
import com.telsalix.me.module.ui.fragment.GroupBuyingOrderFragment;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/list/activity")
public class GroupBuyingOrderActivity extends BaseActivity {
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.customer_service_tv)
    TextView customerServiceTv;
    @BindView(R2.id.my_order_tab)
    TabLayout tabLayout;
    @BindView(R2.id.my_order_vp)
    ViewPager viewPager;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;


    /**
     * Taken from the "type" intent extra with a default of 0 and used directly as a tab index, so
     * it is expected to lie between 0 and 5.
     */
    private int type;

    private List<GroupBuyingOrderFragment> fragments = new ArrayList<>();
    /**
     * Array position sets both the tab position and the index handed to each fragment.
     */
    private String[] mTabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成", "已取消"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.my_group_buyingorder_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Dark mode is the default here; a stored theme may switch it to light in initView.
        StatusBarUtil.setDarkMode(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);

    }

    private void initView() {
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // The icon font lets the back and customer-service views draw icon glyphs.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        backTv.setTypeface(iconFont);
        customerServiceTv.setTypeface(iconFont);

        // Without a stored theme the layout colors stay as they are; with one, Color.parseColor
        // throws IllegalArgumentException on any value it cannot parse.
        if (themeBean != null) {
            customerServiceTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(themeBean.getTheme_color()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // Style "0" picks a light status bar; any other value keeps it dark.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // 标题
        toolbarTitle.setText(getString(R.string.me_group_buying_order_title));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < mTabTitles.length; i++) {
            GroupBuyingOrderFragment fragment = new GroupBuyingOrderFragment();
            fragment.setItemNum(i, mTabTitles[i]);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new GroupBuyingOrderPagerAdapter(getSupportFragmentManager(), fragments));
        // Builds the tabs from the adapter's pages, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Only possible once the tabs exist; selecting a tab also moves the pager to that page.
        tabLayout.getTabAt(type).select();
    }

    @OnClick({R2.id.go_back_main, R2.id.customer_service})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.go_back_main) {
            finish();
        } else if (viewId == R.id.customer_service) {
            Intent intent = new Intent(this, ExclusiveCustomerServiceActivity.class);
            intent.putExtra("url", "http://app.shop.example/yemian/zhuanshukefu/zhuanshukefu.php");
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops tagged OkGo requests so their callbacks do not reach a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
