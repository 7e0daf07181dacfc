/*
 * Builds a category screen with a vertical tab list beside a RecyclerView that holds one grid
 * section per category, and keeps the two in step. The search bar colours come from an app-index
 * JSON. That JSON is fetched from the server when the in-memory index key is empty or differs from
 * the stored key, and is otherwise read from preferences. Theme colours and the status bar mode
 * come from ThemeUtils. getData1 must run before getData2, because getData2 groups the tlist.json
 * items by the menu ids that getData1 leaves in mMenuList. Tapping a tab scrolls the list, and
 * scrolling the list selects tabs; isRecyclerScroll tells the two apart.
 */
package com.telsalix.classified.module.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsalix.classified.module.R;
import com.telsalix.classified.module.R2;
import com.telsalix.classified.module.adapter.GridViewAdapter;
import com.telsalix.classified.module.adapter.LinearGridAdapter;
import com.telsalix.classified.module.adapter.MenuAdapter;
import com.telsalix.classified.module.bean.CatContentBean;
import com.telsalix.classified.module.bean.MenuBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.DdIndexBean;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.JsonUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class ClassifiedFragment extends BaseFragment {

    @BindView(R2.id.rv_2)
    RecyclerView rv2;
    @BindView(R2.id.rl_input_query)
    LinearLayout rlInputQuery;
    @BindView(R2.id.toolbar)
    LinearLayout toolbar;
    @BindView(R2.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R2.id.et_input_keys)
    TextView etInputKeys;
    @BindView(R2.id.iv_query)
    ImageView ivQuery;

    public static ClassifiedFragment newInstance() {
        return new ClassifiedFragment();
    }

    Gson gson = new Gson();
    /**
     * Replaced by each getData1() call; its size sets how many grid sections are added.
     */
    List<MenuBean> mMenuList = new ArrayList<>();
    /**
     * Every content item parsed from tlist.json, reassigned on each getData2() call.
     */
    List<CatContentBean> mTotalList = new ArrayList<>();
    /**
     * After getData2() returns, this holds the last group it built.
     */
    List<CatContentBean> mCurrentList;
    /**
     * True when the latest onScrolled delta had dy > 0, false for zero or negative dy.
     */
    private boolean canScroll;
    /**
     * First visible position seen at the previous scroll event, so the tab is reselected only when
     * that position changes.
     */
    private int lastPos;
    private int scrollToPosition;
    /**
     * True while the RecyclerView is dragging or settling and false once it is idle. onTabSelected
     * moves the list only when this is false.
     */
    private boolean isRecyclerScroll = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The int returned is the layout resource for this fragment.
        return R.layout.fragment_classified;
    }

    private VirtualLayoutManager virtualLayoutManager;

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The in-memory key is compared with the key saved next to the cached JSON. An empty
        // in-memory key, or any mismatch, forces a fresh request.
        String appindex = TelsaLixUtils.getInstance().get(ApplicationKeys.APP_INDEX,"");
        String appindex_sp = (String) SharePreferenceUitls.get(mContext,ApplicationKeys.APP_INDEX.name(),"");
        if(appindex.equals("") || !appindex.equals(appindex_sp)){
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .params("type","app_index")
                    .params(ReqBean.toMap("AppStyle_details"),true)
                    .execute(new JsonCallback<RespBean>(){
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // Returns early when hasExist() is false, so no view is touched.
                            if (!hasExist()){
                                return;
                            }
                            Gson gson = new Gson();
                            // The colour strings go to Color.parseColor, which throws
                            // IllegalArgumentException for an unparseable value.
                            DdIndexBean bean = gson.fromJson(response.body().getResponse().getData(), DdIndexBean.class);

                            ((GradientDrawable) rlInputQuery.getBackground()).setColor(Color.parseColor(bean.getList().getHome_search().getHome_search_bgcolor()));
                            // The text colour also tints the search icon, so both always match.
                            etInputKeys.setTextColor(Color.parseColor(bean.getList().getHome_search().getHome_search_textcolor()));
                            ivQuery.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.home_search_icon),Color.parseColor(bean.getList().getHome_search().getHome_search_textcolor())));

                            // The key and the raw JSON are stored together. On the next call the
                            // keys then match, and the else branch reuses this JSON without a
                            // request.
                            SharePreferenceUitls.put(mContext,ApplicationKeys.APP_INDEX.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.APP_INDEX,""));
                            SharePreferenceUitls.put(mContext,ApplicationKeys.APP_INDEX_JSON.name(),response.body().getResponse().getData());
                        }

                        @Override
                        public void onError(Response<RespBean> response) {
                            super.onError(response);
                            if (!hasExist()){
                                return;
                            }
                            // When the request fails, the last stored JSON is applied instead. If
                            // nothing was stored, the layout's own colours stay.
                            String exMapJson = (String) SharePreferenceUitls.get(mContext,ApplicationKeys.APP_INDEX_JSON.name(),"");
                            if (exMapJson == null || "".equals(exMapJson)){
                                return;
                            }
                            DdIndexBean bean = new Gson().fromJson(exMapJson,DdIndexBean.class);
                            ((GradientDrawable) rlInputQuery.getBackground()).setColor(Color.parseColor(bean.getList().getHome_search().getHome_search_bgcolor()));
                            etInputKeys.setTextColor(Color.parseColor(bean.getList().getHome_search().getHome_search_textcolor()));
                            ivQuery.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.home_search_icon),Color.parseColor(bean.getList().getHome_search().getHome_search_textcolor())));
                        }
                    });


        }else{
            // The keys match, so the JSON saved alongside that key by an earlier successful
            // request is applied directly.
            String exMapJson = (String) SharePreferenceUitls.get(mContext,ApplicationKeys.APP_INDEX_JSON.name(),"");
            DdIndexBean bean = new Gson().fromJson(exMapJson,DdIndexBean.class);
            ((GradientDrawable) rlInputQuery.getBackground()).setColor(Color.parseColor(bean.getList().getHome_search().getHome_search_bgcolor()));
            etInputKeys.setTextColor(Color.parseColor(bean.getList().getHome_search().getHome_search_textcolor()));
            ivQuery.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.home_search_icon),Color.parseColor(bean.getList().getHome_search().getHome_search_textcolor())));
        }



        // When no theme bean is available, the indicator, toolbar and status bar keep their
        // defaults.
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(mContext);
        if (themeBean!=null){
            tablayout.setIndicatorColor(Color.parseColor(themeBean.getButton_back()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            // A status bar style of "0" calls setLightMode, and any other value calls setDarkMode.
            // requireNonNull throws if the fragment has no activity.
            if (themeBean.getTheme_statusbarstyle().equals("0")){
                StatusBarUtil.setLightMode(Objects.requireNonNull(getActivity()));
            }else{
                StatusBarUtil.setDarkMode(Objects.requireNonNull(getActivity()));
            }
        }

        rlInputQuery.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/search/activity").navigation();
            }

        });
        // getData1() runs here first and fills mMenuList, which the section loop below and
        // getData2() both depend on.
        tablayout.setTabAdapter(new MenuAdapter(getData1()));

        virtualLayoutManager = new VirtualLayoutManager(getContext());
        rv2.setLayoutManager(virtualLayoutManager);
        // Uses a dedicated pool that keeps up to 20 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv2.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // Adds one section per menu entry, in menu order, so the scroll sync treats list position
        // i as tab i. The first section gets a top margin of 25 and every later one 10. Each pass
        // calls getData1() and getData2() again and takes entry i of each.
        for (int i=0;i<mMenuList.size();i++){
           LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
           if (i==0){
               linearLayoutHelper.setMargin(0,25,0,0);
           }else{
               linearLayoutHelper.setMargin(0,10,0,0);
           }
            delegateAdapter.addAdapter(new LinearGridAdapter(getContext(), getData1().get(i).getName(),linearLayoutHelper,new GridViewAdapter(getContext(), getData2().get(i))));
        }

        rv2.setAdapter(delegateAdapter);
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Only a tap made while the list is idle moves the list, putting that section's
                // top at offset 0.
                if (!isRecyclerScroll){
                    isRecyclerScroll = false;
                    virtualLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling both count as
                // scrolling.
                if (newState==0){
                    isRecyclerScroll = false;
                }else{
                    isRecyclerScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy> 0){//向下滚动
                    canScroll = true;
                }else {
                    canScroll = false;
                }
                // Tabs follow the list only while the list itself is moving.
                if (isRecyclerScroll){
                    int firstVisibleItemPosition = virtualLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = virtualLayoutManager.findLastVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = virtualLayoutManager.findLastCompletelyVisibleItemPosition();
                    // When the content is moving up and the last visible item is fully shown, that
                    // last item's tab is picked. For example, with first visible 2 and last
                    // visible 4 fully shown, tab 4 is selected. Otherwise the tab follows the
                    // first visible item, and only when that differs from lastPos.
                    if (lastCompletelyVisibleItemPosition == lastVisibleItemPosition && canScroll){
                        tablayout.setTabSelected(lastCompletelyVisibleItemPosition);
                    }else{
                        if (lastPos != firstVisibleItemPosition){
                            tablayout.setTabSelected(firstVisibleItemPosition);
                        }
                    }
                    lastPos = firstVisibleItemPosition;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Parses slist.json into menu entries and marks the first one selected, so a tab starts
     * highlighted. The local list shadows the field and is then copied into it. A null or empty
     * result is stored as is, with nothing marked.
     */
    public List<MenuBean> getData1(){
        String json = JsonUtils.getOriginalFundData(getContext(), "slist.json");
        List<MenuBean> mMenuList = gson.fromJson(json,new TypeToken<List<MenuBean>>(){}.getType());
        if (mMenuList != null && mMenuList.size()>0){
            mMenuList.get(0).setSelected(true);
        }
        this.mMenuList = mMenuList;
        return mMenuList;
    }

    /**
     * Builds one list per menu entry, in menu order, holding the tlist.json items whose pid equals
     * that entry's id. It returns null when mMenuList is null or empty. For example, menu ids "1"
     * and "2" with item pids "1", "1" and "3" give [[item, item], []], and the "3" item is
     * dropped.
     */
    public List<List<CatContentBean>> getData2(){
        List<List<CatContentBean>> mDataList = new ArrayList<>();
        String json = JsonUtils.getOriginalFundData(getContext(), "tlist.json");
        mTotalList = gson.fromJson(json, new TypeToken<List<CatContentBean>>(){}.getType());
        if(mMenuList!=null && mMenuList.size()>0){
            for (MenuBean menuBean : mMenuList) {
                mCurrentList = new ArrayList<>();
                String id = menuBean.getId();
                if(mTotalList!=null && mTotalList.size()>0){
                    for (CatContentBean catContentBean:mTotalList){
                        // Items with a null pid never match any menu id.
                        if (id.equals(catContentBean.getPid())){
                            mCurrentList.add(catContentBean);
                        }
                    }
                }
                mDataList.add(mCurrentList);
            }
            return mDataList;
        }

        return null;
    }


}
