/*
 * Shows a ten-tab home screen: a ViewPager whose first page comes from HomeAll and whose other
 * nine come from HomeOhers, one per entry of list, with the FlymeTabStrip attached to the pager.
 * Loading starts when the fragment becomes visible while homeObj is still null: it calls
 * mainPre.getMainData(), and setHomeObj later stores the result and builds the pages. setMainPre
 * must be called before the fragment becomes visible, because setUserVisibleHint uses mainPre
 * without a null check. Visibility changes from setUserVisibleHint (when resumed), onResume and
 * onPause are reported to MobclickAgent under the class's simple name.
 */
package tao.jd.hdcp.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.danxx.tabstrip.FlymeTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.move.MyPagerChange;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.viewholder.HomeAll;
import tao.jd.hdcp.main.viewholder.HomeOhers;

public class HomeFrag extends Fragment {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tabstrip)
    FlymeTabStrip tabstrip;
    private View view;
    private HomeAll homeAll;
    private List<View> viewList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    private MainHomeObj homeObj;
    private MainPre mainPre;
    private List<HomeOhers> homeOhersList = new ArrayList<>();
    private MyPagerChange myPagerChange;
    /**
     * Index 0 titles the HomeAll page and indices 1 to 9 each create one HomeOhers page.
     * getPageTitle indexes this array directly, so its length must equal the number of views in
     * viewList.
     */
    public static final String[] list = {"首页", "最新", "男装", "美食", "饰品", "母婴", "化妆", "居家", "女装", "鞋包"};


    public void setMainPre(MainPre mainPre) {
        this.mainPre = mainPre;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view destruction. A later onCreateView returns the same
        // view and only rebinds it, because onDestroyView unbinds the fields.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.frag_main_home, null);
            ButterKnife.bind(this, view);
            ButterKnife.bind(this, view);
        } else {
            ButterKnife.bind(this, view);
        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Data is requested each time the tab becomes visible while no MainHomeObj has been
            // stored yet.
            if (homeObj == null) {
                mainPre.getMainData();
            }
        }
        // Before the fragment is resumed, the visible state is reported by onResume instead, so a
        // page start is not recorded twice.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    public void setHomeObj(MainHomeObj homeObj) {
        this.homeObj = homeObj;
        getData();
    }

    /**
     * Builds the pages once onCreateView has bound viewpager and tabstrip (a reply after the views
     * are unbound builds none); a second call replaces the pages instead of adding more.
     */
    private void getData() {
        if (viewpager == null) {
            return;
        }
        viewList.clear();
        homeOhersList.clear();
        homeAll = new HomeAll(getActivity(), homeObj, mainPre);
        viewList.add(homeAll.view);
        for (int i = 1; i < list.length; i++) {
            HomeOhers homeOhers = new HomeOhers(mainPre, list[i]);
            viewList.add(homeOhers.view);
            homeOhersList.add(homeOhers);
        }
        viewpager.setAdapter(new ViewPagerAdapter());
        tabstrip.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(myPagerChange);

    }

    /**
     * Position for which pagerComToFront last ran. It starts at -1 so that the first non-home page
     * shown always counts as new.
     */
    private int preItem = -1;

    /**
     * setPrimaryItem fires repeatedly for the same page, so this acts only when the position
     * changes. Position 0 never reaches here, so going 2 → 0 → 2 leaves preItem at 2 and requests
     * nothing the second time.
     */
    private void pagerComToFront(HomeOhers homeOhers, int positon) {
        if (positon != preItem) {
            if (homeOhers.isGetData()) {
                homeOhers.requstData();
            }
            preItem = positon;
        }
    }

    /**
     * Serves the prebuilt views in viewList. instantiateItem adds the view and returns it as its
     * key, which is why isViewFromObject compares the two by identity.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList != null && viewList.size() > 0 ? viewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position > 0) {
                // homeOhersList has no entry for the HomeAll page at position 0, so position 3
                // maps to homeOhersList index 2, the page built from list[3].
                HomeOhers homeOhers = homeOhersList.get(position - 1);
                pagerComToFront(homeOhers, position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every item as no longer present, so any data-set change makes the pager
            // recreate all pages from viewList.
            return POSITION_NONE;
        }
    }

    private String pageName = this.getClass().getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Pager fragments next to the visible one are resumed too, so only the tab the user
        // actually sees is reported.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    /**
     * The second flag changes only the log text, not what is sent to MobclickAgent.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        if (isVisibleToUser) {
            if (pageName != null) {
                MobclickAgent.onPageStart(pageName);
                Log.i("UmengPageTrack", pageName + " - display - " + (isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onResume"));
            }

        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd(pageName);
                Log.w("UmengPageTrack", pageName + " - hidden - " + (isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onPause"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, viewpager and tabstrip are null, so a setHomeObj reply arriving now makes
        // getData return early.
        ButterKnife.unbind(this);
    }
}
