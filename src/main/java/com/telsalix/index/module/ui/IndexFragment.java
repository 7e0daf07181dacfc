/*
 * Builds the home screen's header and tab pages from a style configuration supplied by the server.
 * initData either fetches the home style JSON or reuses the cached copy, then hands it to
 * loadData. loadData colours the search bar and the three header buttons, then repeats the same
 * fetch-or-cache choice for the navigation list to build tab titles and page fragments. mTabTitles
 * and mFragmentArrays are shared with MyPagerAdapter, so they are filled before the adapter is
 * set. A header click stores the button's instruction value in mJumpUrl, then instructions maps
 * its instruction name to an action.
 */
package com.telsalix.index.module.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.DdIndexBean;
import com.telsalix.http.module.bean.ListBean;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.api.OnPageChanged;
import com.telsalix.index.module.bean.NavigationBean;
import com.telsalix.index.module.ui.activity.ClassificationActivity;
import com.telsalix.index.module.ui.activity.H5Activity;
import com.telsalix.index.module.ui.activity.SearchQueryActivity;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

/**
 * Implements OnPageChanged because this instance is passed to Index1Fragment.newInstance, so the
 * first tab page can report page changes back through pageChange.
 */
public class IndexFragment extends BaseFragment implements OnPageChanged {

    @BindView(R2.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;
    @BindView(R2.id.cardview)
    CardView cardview;
    @BindView(R2.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.tab_viewpager)
    ViewPager tabViewpager;
    @BindView(R2.id.classification_layout)
    LinearLayout classificationLayout;
    @BindView(R2.id.ll_title_bg)
    ImageView titleBg;
    @BindView(R2.id.homepage1)
    IconFontTextview homePage1;
    @BindView(R2.id.homepage2)
    IconFontTextview homePage2;
    @BindView(R2.id.homepage3)
    IconFontTextview homePage3;

    @BindView(R2.id.rl_input_query)
    LinearLayout rlInputQuery;
    @BindView(R2.id.iv_query)
    ImageView ivQuery;
    @BindView(R2.id.et_input_keys)
    TextView etInputKeys;
    @BindView(R2.id.left_tv)
    TextView leftTv;
    @BindView(R2.id.right_tv)
    TextView rightTv;

    /**
     * Page shown in the first tab, created anew each time a navigation list is applied; it stays
     * null until tabs are built, which is what getIndex1Fragment returns before then.
     */
    private Index1Fragment index1Fragment;//首页1

    private GuideDialogFragment guideDialogFragment;

    /**
     * Parsed home style, null until a fetch or a cache read yields a bean; takePhoto ignores every
     * header click while it is null.
     */
    private DdIndexBean ddIndexBean;

    /**
     * Index of the tab label currently drawn large and bold; starts at 0 because the first label
     * is bolded when the tabs are built, and both tab listeners read it to find the label to reset
     * before overwriting it.
     */
    private int tabLastPosition = 0;

    /**
     * Written by takePhoto right before instructions runs, so it holds the instruction value of
     * the last header button pressed; only the jump_url case reads it.
     */
    private String mJumpUrl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_index;
    }

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    /**
     * Mirrors the latest value passed to setUserVisibleHint; pageChange is the only reader.
     */
    private boolean isShow;
    /**
     * Shared by the camera permission request and the scanner launch, so both come back tagged
     * with 1.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Wires the search box to SearchQueryActivity, then obtains the home style either from the
     * network or from SharedPreferences and passes it to loadData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //点击搜索
        rlInputQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SearchQueryActivity.class));
            }
        });
        // appIndex is the current version value held in memory; app is the value recorded the last
        // time the home style JSON was cached.
        String appIndex = TelsaLixUtils.getInstance().get(ApplicationKeys.APP_INDEX, "");
        String app = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_INDEX.name(), "");
        // The home style is fetched from the server only when the version value held by
        // TelsaLixUtils is empty or differs from the one last stored in SharedPreferences. Otherwise
        // the JSON cached by an earlier successful fetch is reused, so no request is made.
        if (appIndex.equals("") || !appIndex.equals(app)) {
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .params("type", "app_index")
                    .params(ReqBean.toMap("AppStyle_details"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // A response can arrive after the fragment has gone; when hasExist
                            // reports false the callback returns before touching views or
                            // mContext.
                            if (!hasExist()) {
                                return;
                            }
                            // The fresh style is rendered before it is cached, so if loadData
                            // throws on a bad value the cache keeps the previous good copy.
                            ddIndexBean = new Gson().fromJson(response.body().getResponse().getData(), DdIndexBean.class);
                            loadData(ddIndexBean);
                            /*将数据缓存，以便没网时使用*/
                            SharePreferenceUitls.put(mContext, ApplicationKeys.APP_INDEX.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.APP_INDEX, ""));
                            SharePreferenceUitls.put(mContext, ApplicationKeys.APP_INDEX_JSON.name(), response.body().getResponse().getData());
                        }

                        @Override
                        public void onError(Response<RespBean> response) {
                            super.onError(response);
                            if (!hasExist()) {
                                return;
                            }
                            // On failure the user is warned, then the last cached JSON is used
                            // when one exists; with nothing cached the header stays in its layout
                            // defaults.
                            ToastUtils.makeText(mContext, "网络异常,请检查是否打开网络！", Toast.LENGTH_LONG);
                            String jsonIndex = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_INDEX_JSON.name(), "");
                            if (jsonIndex != null && !"".equals(jsonIndex)) {
                                ddIndexBean = new Gson().fromJson(jsonIndex, DdIndexBean.class);
                                if (ddIndexBean != null) {
                                    loadData(ddIndexBean);
                                }
                            }
                        }
                    });
        } else {
            // Cache path: Gson returns null for an empty string, and loadData then skips all
            // styling while still attaching the tab listeners.
            String jsonIndex = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_INDEX_JSON.name(), "");
            ddIndexBean = new Gson().fromJson(jsonIndex, DdIndexBean.class);
            loadData(ddIndexBean);
        }
    }

    /**
     * Placeholder arrays; each navigation branch replaces both with arrays sized to the navigation
     * list before any adapter is created, so a length of 13 never reaches MyPagerAdapter.
     */
    private String[] mTabTitles = new String[13];//菜单的标题
    private Fragment[] mFragmentArrays = new Fragment[13];//菜单的fragment

    /**
     * Applies a style only when the bean's code is 1. Every colour passes through
     * Color.parseColor, which accepts strings such as "#FF3300" and throws
     * IllegalArgumentException for an empty or malformed value. The navigation tabs are built only
     * inside this block, so a style with another code leaves the pager without an adapter.
     */
    private void loadData(DdIndexBean ddIndexBean) {
        if (ddIndexBean != null && ddIndexBean.getCode() == 1) {
            ListBean listBean = ddIndexBean.getList();
            //搜索框样式
            GradientDrawable myGrad = (GradientDrawable) rlInputQuery.getBackground();
            myGrad.setColor(Color.parseColor(listBean.getHome_search().getHome_search_bgcolor()));

            etInputKeys.setTextColor(Color.parseColor(listBean.getHome_search().getHome_search_textcolor()));

            // The search icon is tinted with the text colour so that icon and placeholder text
            // match.
            ivQuery.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.home_search_icon), Color.parseColor(listBean.getHome_search().getHome_search_textcolor())));
            //相机
            if (listBean.getLeft_upper().getImg().equals("")) {
                llPhoto.setVisibility(View.GONE);
            } else {
                llPhoto.setVisibility(View.VISIBLE);
                homePage1.setText(Html.fromHtml(listBean.getLeft_upper().getImg()));
                homePage1.setTextColor(Color.parseColor(listBean.getLeft_upper().getColor()));
            }
            //客服
            if (listBean.getRight_upper().getImg().equals("")) {
                customerService.setVisibility(View.GONE);
            } else {
                customerService.setVisibility(View.VISIBLE);
                homePage2.setText(Html.fromHtml(listBean.getRight_upper().getImg()));
                homePage2.setTextColor(Color.parseColor(listBean.getRight_upper().getColor()));
            }
            //分类
            cardview.setVisibility(View.GONE);
            if (!listBean.getRight_xia_upper().getImg().equals("")) {
                cardview.setVisibility(View.VISIBLE);
                homePage3.setText(Html.fromHtml(listBean.getRight_xia_upper().getImg()));
                homePage3.setTextColor(Color.parseColor(listBean.getRight_xia_upper().getColor()));
            }

            // The side labels depend only on each slot's text, not its img, so a slot can show an
            // icon, a label, both or neither; each label uses its slot's colour.
            if (listBean.getLeft_upper().getText().equals("")) {
                leftTv.setVisibility(View.GONE);
            } else {
                leftTv.setVisibility(View.VISIBLE);
                leftTv.setText(listBean.getLeft_upper().getText());
                leftTv.setTextColor(Color.parseColor(listBean.getLeft_upper().getColor()));
            }

            if (listBean.getRight_upper().getText().equals("")) {
                rightTv.setVisibility(View.GONE);
            } else {
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setTextColor(Color.parseColor(listBean.getRight_upper().getColor()));
                rightTv.setText(listBean.getRight_upper().getText());
            }

            // Unselected text, selected text and underline each take their own colour from
            // top_color.
            tabLayout.setTextUnselectColor(Color.parseColor(listBean.getTop_color().getTop_color()));//文字颜色
            tabLayout.setTextSelectColor(Color.parseColor(listBean.getTop_color().getTop_select_color()));
            tabLayout.setIndicatorColor(Color.parseColor(listBean.getTop_color().getTop_underline_color()));//下划线颜色

            // The background image is loaded only for a non-null, non-empty address; otherwise
            // titleBg keeps whatever the layout gives it.
            if (listBean.getBg_img().getTop_img() != null && !listBean.getBg_img().getTop_img().equals("")) {
                GlideUtils.load(mContext, listBean.getBg_img().getTop_img(), titleBg);
            }
            //动态加载菜单
            String navigation = TelsaLixUtils.getInstance().get(ApplicationKeys.NAVIGATION, "");
            String appNavigation = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.NAVIGATION.name(), "");
            if (navigation.equals("") || !navigation.equals(appNavigation)) {
                OkGo.<RespBean>get(ReqBean.getBaseUrl())
                        .params("type", "navigation")
                        .params(ReqBean.toMap("AppStyle_details"), true)
                        .execute(new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                if (!hasExist()) {
                                    return;
                                }
                                final String data = response.body().getResponse().getData();
                                // A null or empty list leaves the tabs unbuilt and writes nothing
                                // to the cache.
                                List<TopListBean> list = new Gson().fromJson(data, NavigationBean.class).getList();
                                if (list != null && list.size() > 0) {
                                    // Both arrays are sized to the list. For example, four entries
                                    // give four titles, with Index1Fragment at position 0 and
                                    // Index2Fragment at positions 1 to 3.
                                    mFragmentArrays = new Fragment[list.size()];
                                    mTabTitles = new String[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        mTabTitles[i] = list.get(i).getName();
                                        if (i == 0) {
                                            // Only the first tab receives the parsed style and
                                            // this fragment as its page-change listener.
                                            index1Fragment = Index1Fragment.newInstance(listBean, list.get(0).getName(), IndexFragment.this);
                                            mFragmentArrays[0] = index1Fragment;
                                        } else {
                                            Index2Fragment index2 = new Index2Fragment();
                                            Bundle b = new Bundle();
                                            // Each later tab is told its position, title and image
                                            // name through arguments.
                                            b.putInt("itemNum", i);
                                            b.putSerializable("itemName", mTabTitles[i]);
                                            b.putSerializable("imgName", list.get(i).getImg_name());
                                            index2.setArguments(b);
                                            mFragmentArrays[i] = index2;
                                        }
                                    }
                                    // getFragmentManager returns the manager this fragment belongs
                                    // to, so the tab pages are added there rather than to a child
                                    // manager; with no manager the pager gets no adapter.
                                    if (getFragmentManager() != null) {
                                        tabViewpager.setAdapter(new MyPagerAdapter(getFragmentManager()));
                                    }
                                    if (tabLayout != null) {
                                        tabLayout.setViewPager(tabViewpager, mTabTitles);
                                        //默认字体加粗并加大
                                        TextView tv1 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
                                        tv1.setTextSize(17);
                                        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    }
                                    /*缓存字符串*/
                                    SharePreferenceUitls.put(mContext, ApplicationKeys.NAVIGATION.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.NAVIGATION, ""));
                                    SharePreferenceUitls.put(mContext, ApplicationKeys.NAVIGATION_JSON.name(), response.body().getResponse().getData());
                                }
                            }

                            @Override
                            public void onError(Response<RespBean> response) {
                                super.onError(response);
                                if (!hasExist()) {
                                    return;
                                }
                                // Network failure falls back to the navigation JSON cached by an
                                // earlier success; when none is stored no tabs are built.
                                String navigation_json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.NAVIGATION_JSON.name(), "");
                                if (navigation_json.equals("")) {
                                } else {
                                    NavigationBean navigationBean = new Gson().fromJson(navigation_json, NavigationBean.class);
                                    List<TopListBean> list = navigationBean.getList();
                                    if (list != null && list.size() > 0) {
                                        mFragmentArrays = new Fragment[list.size()];
                                        mTabTitles = new String[list.size()];
                                        for (int i = 0; i < list.size(); i++) {
                                            mTabTitles[i] = list.get(i).getName();
                                            if (i == 0) {
                                                index1Fragment = Index1Fragment.newInstance(listBean, list.get(0).getName(), IndexFragment.this);
                                                mFragmentArrays[0] = index1Fragment;
                                            } else {
                                                Index2Fragment index2 = new Index2Fragment();
                                                Bundle b = new Bundle();
                                                b.putSerializable("itemName", mTabTitles[i]);
                                                b.putSerializable("imgName", list.get(i).getImg_name());
                                                index2.setArguments(b);
                                                mFragmentArrays[i] = index2;
                                            }
                                        }
                                        if (getFragmentManager() != null) {
                                            tabViewpager.setAdapter(new MyPagerAdapter(getFragmentManager()));
                                        }
                                        if (tabLayout != null) {
                                            tabLayout.setViewPager(tabViewpager, mTabTitles);
                                            //默认字体加粗并加大
                                            TextView tv1 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
                                            tv1.setTextSize(17);
                                            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                        }
                                    }
                                }
                            }
                        });
            } else {
                // Cache path: rebuilds the tabs from the stored navigation JSON without a request.
                String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.NAVIGATION_JSON.name(), "");
                NavigationBean navigationBean = new Gson().fromJson(json, NavigationBean.class);
                List<TopListBean> list = navigationBean.getList();
                if (list != null && list.size() > 0) {
                    mFragmentArrays = new Fragment[list.size()];
                    mTabTitles = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        mTabTitles[i] = list.get(i).getName();
                        if (i == 0) {
                            index1Fragment = Index1Fragment.newInstance(listBean, list.get(0).getName(), IndexFragment.this);
                            mFragmentArrays[0] = index1Fragment;
                        } else {
                            Index2Fragment index2 = new Index2Fragment();
                            Bundle b = new Bundle();
                            b.putSerializable("itemName", mTabTitles[i]);
                            b.putSerializable("imgName", list.get(i).getImg_name());
                            index2.setArguments(b);
                            mFragmentArrays[i] = index2;
                        }
                    }
                    if (getFragmentManager() != null) {
                        tabViewpager.setAdapter(new MyPagerAdapter(getFragmentManager()));
                    }
                    if (tabLayout != null) {
                        tabLayout.setViewPager(tabViewpager, mTabTitles);
                        //默认字体加粗并加大
                        TextView tv1 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
                        tv1.setTextSize(17);
                        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }
            }
        }
        // Keeps the enlarged label in step with swipes. Every call to loadData attaches this
        // listener, including calls whose style is skipped.
        tabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For example, swiping from tab 0 to tab 2 resets label 0 to 15sp normal, sets
                // label 2 to 18sp bold and stores 2.
                if (i != tabLastPosition) {//选中新的tab时把原来的tab设为常规状态
                    TextView tv1 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tabLastPosition)).getChildAt(0);
                    tv1.setTextSize(15);
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    //设置选中的大小
                    TextView tv2 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0);
                    tv2.setTextSize(18);
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabLastPosition = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Same restyling for taps on a tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                if (i != tabLastPosition) {//选中新的tab时把原来的tab设为常规状态
                    TextView tv1 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tabLastPosition)).getChildAt(0);
                    tv1.setTextSize(15);
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    //设置选中的大小
                    TextView tv2 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0);
                    tv2.setTextSize(18);
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabLastPosition = i;
                } else {
                    //设置选中的大小
                    TextView tv2 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0);
                    tv2.setTextSize(18);
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    @Override
    public void pageChange(int i, String colorValue) {
        if (titleBg != null) {
            if (isShow) { //当前页面处与显示状态
            }
        }
    }

    /**
     * 记录当前Fragment是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断当前Fargment是否可见
        if (isVisibleToUser == true) {
            isShow = isVisibleToUser;
        } else {
            isShow = isVisibleToUser;
        }
    }

    /**
     * Reads the outer arrays each time it is asked, so its count and pages follow whatever
     * mFragmentArrays and mTabTitles hold when the ViewPager queries it.
     */
    final class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only for positions
            // it holds no fragment for.
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }


    /**
     * Returns null until a navigation list has been applied.
     */
    public Index1Fragment getIndex1Fragment() {
        return index1Fragment;
    }

    /**
     * 头部执行指令相关
     *
     * @param instruction
     */
    private void instructions(String instruction) {
        int mTag = -1;
        switch (instruction) {
            case "camera_open":
                mTag = 0;
                break;
            case "jump_url":
                mTag = 1;
                break;
            case "category_page":
                mTag = 2;
                break;
            case "novice_guide":
                mTag = 3;
                break;
            case "Sign_in":
                mTag = 4;
                break;
        }
        switch (mTag) {
            case 0:
                //没有相机权限时先申请权限
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
                } else {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    // The scanner is launched for a result tagged with REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case 1://跳转url
                //h5界面
                Intent intent = new Intent(mContext, H5Activity.class);
                // The page address is the instruction value of the header button that led here.
                intent.putExtra("h5", mJumpUrl);
                startActivity(intent);
                break;
            case 2:
                //跳转分类
                startActivity(new Intent(mContext, ClassificationActivity.class));
                break;
            case 3:
                //新手引导
                ARouter.getInstance().build("/novice/guide/activity").navigation();
                break;
            case 4:
                //签到
                ARouter.getInstance().build("/signin/activity").navigation();
                break;
        }

    }

    /**
     * Handles all three header buttons. The annotation uses R2 ids as ButterKnife requires in
     * library modules, while the body compares against R ids. Each button is debounced under its
     * own id, so a quick tap on a different button still goes through.
     */
    @OnClick({R2.id.ll_photo, R2.id.classification_layout, R2.id.customer_service})
    public void takePhoto(View view) {
        int id = view.getId();
        if (id == R.id.ll_photo) {
            if (!ClickUtil.isFastDoubleClick(R.id.ll_photo)) {
                if (ddIndexBean != null) {
                    // mJumpUrl is set before instructions runs so that the jump_url case opens
                    // this button's address; the camera button uses left_upper.
                    mJumpUrl = ddIndexBean.getList().getLeft_upper().getInstruction_value();
                    instructions(ddIndexBean.getList().getLeft_upper().getInstructions());
                }
            }
        } else if (id == R.id.classification_layout) {
            if (!ClickUtil.isFastDoubleClick(R.id.classification_layout)) {
                if (ddIndexBean != null) {
                    // The category card takes its instruction from right_xia_upper.
                    mJumpUrl = ddIndexBean.getList().getRight_xia_upper().getInstruction_value();
                    instructions(ddIndexBean.getList().getRight_xia_upper().getInstructions());
                }
            }
        } else if (id == R.id.customer_service) {
            if (!ClickUtil.isFastDoubleClick(R.id.customer_service)) {
                if (ddIndexBean != null) {
                    // The customer service button takes its instruction from right_upper.
                    mJumpUrl = ddIndexBean.getList().getRight_upper().getInstruction_value();
                    instructions(ddIndexBean.getList().getRight_upper().getInstructions());
                }
            }
        }
    }
}
