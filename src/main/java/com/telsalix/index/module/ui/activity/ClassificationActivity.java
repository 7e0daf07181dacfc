/*
 * Builds a category screen: a vertical tab column of menus on the left and a list on the right
 * with one titled grid section per menu. Menus come from the bundled slist.json and section items
 * from tlist.json, grouped by matching each item's pid to a menu id. The search row takes its
 * colors from the cached index JSON and the toolbar and tabs take theirs from the stored theme.
 * Selecting a tab scrolls the list to that section. Scrolling the list selects the matching tab,
 * and the isRecyclerScroll flag keeps the two from driving each other in a loop.
 */
package com.telsalix.index.module.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsalix.http.module.bean.DdIndexBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.adapter.classification.GridViewAdapter;
import com.telsalix.index.module.adapter.classification.LinearGridAdapter;
import com.telsalix.classified.module.adapter.MenuAdapter;
import com.telsalix.classified.module.bean.CatContentBean;
import com.telsalix.classified.module.bean.MenuBean;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.JsonUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

import tao.jd.hdcp.main.R;

public class ClassificationActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView        backTv;
    @BindView(R.id.go_back_main)
    LinearLayout    goBackMain;
    @BindView(R.id.iv_query)
    ImageView       ivQuery;
    @BindView(R.id.et_input_keys)
    TextView        etInputKeys;
    /**
     * Its background must be a GradientDrawable, because initView casts it to recolor the search
     * row.
     */
    @BindView(2131427849)
    LinearLayout    rlInputQuery;
    @BindView(2131427961)
    VerticalTabLayout tablayout;
    @BindView(2131428005)
    LinearLayout toolbar;
    @BindView(2131427857)
    RecyclerView rv2;

    /**
     * Loaded once in initData; when it is null the theme block in initView is skipped and the
     * layout's own colors stay.
     */
    private RespThemeBean.ThemeBean themeBean;

    Gson               gson         = new Gson();
    List<MenuBean>     mMenuList    = new ArrayList<>();
    /**
     * Every item parsed from tlist.json, overwritten on each getData2 call and then filtered by
     * pid into per-menu lists.
     */
    List<CatContentBean> mTotalList   = new ArrayList<>();
    /**
     * Rebuilt for each menu inside getData2; after that loop it holds the last menu's items.
     */
    List<CatContentBean> mCurrentList ;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.index.module.R.layout.classified_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The theme has to be loaded before initView reads it. initView has to run before
        // initListener, because it creates virtualLayoutManager, which both listeners use.
        setStatusBar();

        themeBean = ThemeUtils.getThemeBean(ClassificationActivity.this);
        initView();
        initListener();
    }

    private void initView() {
        // Cached home index JSON; when it is absent, the default empty string skips the search-row
        // coloring.
        String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_INDEX_JSON.name(), "");
        if (json != null && !json.equals("")) {
            DdIndexBean ddIndexBean = new Gson().fromJson(json, DdIndexBean.class);
            // Mutates the background drawable in place; the cast throws ClassCastException if this
            // row has any other drawable type.
            GradientDrawable drawable = (GradientDrawable) rlInputQuery.getBackground();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            drawable.setColor(Color.parseColor( ddIndexBean.getList().getHome_search().getHome_search_bgcolor()));
            etInputKeys.setTextColor(Color.parseColor(ddIndexBean.getList().getHome_search().getHome_search_textcolor()));
            // The search icon is tinted with the same text color, so the icon and the hint text
            // match.
            ivQuery.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(com.telsalix.index.module.R.mipmap.home_search_icon), Color.parseColor(ddIndexBean.getList().getHome_search().getHome_search_textcolor())));

        }

        if (themeBean != null) {
            tablayout.setIndicatorColor(Color.parseColor(themeBean.getButton_back()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // Style "0" selects light status-bar mode and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {    //黑色
                StatusBarUtil.setLightMode(ClassificationActivity.this);

            } else {
                StatusBarUtil.setDarkMode(ClassificationActivity.this);

            }
        }

        // getData1 parses slist.json and replaces mMenuList, so it has to run before the loop
        // below reads mMenuList.size().
        tablayout.setTabAdapter(new MenuAdapter(getData1()));
        virtualLayoutManager = new VirtualLayoutManager(this);
        rv2.setLayoutManager(virtualLayoutManager);
        //设置缓存池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv2.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // One section per menu, in menu order, so section x corresponds to tab x.
        for (int x = 0; x < mMenuList.size(); x++) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            // The first section gets a top margin of 25 and later ones get 10, so three menus give
            // margins 25, 10, 10.
            if (x == 0){
                linearLayoutHelper.setMargin(0,25,0,0);
            }else {
                linearLayoutHelper.setMargin(0,10,0,0);
            }
                // Both data methods run again on every pass and re-read their assets. getData2
                // returns one list per menu, so get(x) holds the items whose pid equals menu x's
                // id. The tab listeners use tab indices directly as adapter positions, and these
                // line up only while each sub-adapter contributes one item.
                LinearGridAdapter linearGridSubAdapter = new LinearGridAdapter(this, getData1().get(x).getName(), linearLayoutHelper, new GridViewAdapter(this, getData2().get(x)));
            delegateAdapter.addAdapter(linearGridSubAdapter);
        }
        rv2.setAdapter(delegateAdapter);
    }

    private boolean canScroll;                  //当前菜单是否可以向下滑动
    private boolean isRecyclerScroll = false;   //是否由右边列表触发滑动
    private int scrollToPosition;               //记录右边列表需要上滑的item位置
    /**
     * First visible position from the previous list-driven onScrolled call; it stops the same tab
     * from being reselected on every scroll event.
     */
    private int lastPos;
    /**
     * Created in initView and shared by the list, the tab listener and the scroll listener.
     */
    private VirtualLayoutManager virtualLayoutManager;

    private void initListener() {
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Ignored while the list is scrolling, so a tab selected by the scroll listener
                // below does not jump the list back. Otherwise the tapped section is brought to
                // the top with zero offset.
                if (!isRecyclerScroll) {
                    isRecyclerScroll=false;
                    virtualLayoutManager.scrollToPositionWithOffset(position,0);
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as list-driven scrolling; only the idle state
                // gives control back to the tabs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRecyclerScroll = false;
                } else {
                    isRecyclerScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward the end of the list.
                if (dy > 0) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
                if (isRecyclerScroll) {
                    //当前第一个可见的item
                    int mCurrentPos = virtualLayoutManager.findFirstVisibleItemPosition();
                    //当前最后一个可见的item
                    int mCurrentLastPos = virtualLayoutManager.findLastVisibleItemPosition();
                    //当前最后一个完全显示的item
                    int mCurrentLastCompletePos = virtualLayoutManager.findLastCompletelyVisibleItemPosition();

                    // When the last visible section is fully shown while moving down, the list has
                    // reached its end, so that section's tab is selected even though the section
                    // never reaches the top. For example, with sections 0 to 5 and section 3 first
                    // visible, tab 5 is picked. Otherwise the tab follows the first visible
                    // section, but only when it has changed since the last call.
                    if (mCurrentLastCompletePos == mCurrentLastPos && canScroll) {
                        tablayout.setTabSelected(mCurrentLastCompletePos);
                    } else {
                        if (lastPos != mCurrentPos) {
                            tablayout.setTabSelected(mCurrentPos);
                        }
                    }
                    lastPos = mCurrentPos;
                }
            }
        });
    }

    /**
     * Parses slist.json into menus and marks the first one selected so the tab column starts on
     * it. It stores the list in mMenuList, replacing any earlier list.
     */
    public List<MenuBean> getData1() {
        String json1 = JsonUtils.getOriginalFundData(ClassificationActivity.this, "slist.json");
        List<MenuBean> menuList = gson.fromJson(json1, new TypeToken<List<MenuBean>>() {
        }.getType());
        if (menuList != null && menuList.size() > 0)
        menuList.get(0).setSelected(true);
        mMenuList = menuList;
        return mMenuList;
    }

    /**
     * For each menu in order, collects the items whose pid equals the menu id, keeping asset
     * order. Menus with no items get an empty list, items that match no menu are dropped, and with
     * no menus the method returns null. Menus "1" and "2" with items a (pid 1), b (pid 2) and c
     * (pid 1) give [[a, c], [b]].
     */
    public List<List<CatContentBean>> getData2() {
        List<List<CatContentBean>> tempListLists = new ArrayList<>();
        String json2 = JsonUtils.getOriginalFundData(ClassificationActivity.this, "tlist.json");
        mTotalList = gson.fromJson(json2, new TypeToken<List<CatContentBean>>() {
        }.getType());

        if (mMenuList!=null&&mMenuList.size()>0) {
            for (MenuBean mCurrent : mMenuList) {
                mCurrentList = new ArrayList<>();
                String menuId = mCurrent.getId();
                if (mTotalList != null && mTotalList.size() > 0) {
                    for (CatContentBean mCCurrent : mTotalList) {
                        String pid = mCCurrent.getPid();
                        if (menuId.equals(pid)) {
                            mCurrentList.add(mCCurrent);
                        }
                    }
                }
                tempListLists.add(mCurrentList);
            }
            return tempListLists;
        }
        return null;
    }

    /**
     * Listeners on three views route clicks here; the ids are compared with the index module's R
     * ids.
     */
    @OnClick({2131427620, 2131427849, 2131427530})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.telsalix.index.module.R.id.go_back_main) {
            finish();
        } else if (id == com.telsalix.index.module.R.id.rl_input_query) {
            // Opens the screen registered under this ARouter path.
            ARouter.getInstance().build("/search/activity").navigation();
        }
    }
}
