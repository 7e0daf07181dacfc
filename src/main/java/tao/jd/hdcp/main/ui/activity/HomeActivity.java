package tao.jd.hdcp.main.ui.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telsalix.appbusinessschool.module.ui.BusinessSchoolFragment;
import com.telsalix.appgroupbuying.module.GroupBuyingFragment;
import com.telsalix.classified.module.ui.ClassifiedFragment;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.AppStyleBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.bean.application.UrlInfo;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.ui.Index1Fragment;
import com.telsalix.index.module.ui.IndexFragment;
import com.telsalix.me.module.ui.MeFragment;
import com.telsalix.index.module.ui.GuideDialogFragment;
import com.telsalix.utils.module.APPUpdataUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;

/**
 * The main page: the tab fragments over a bottom bar. It first loads the AppStyle section versions
 * into TelsaLixUtils (each tab compares them with its cached copy), then shows the tabs. Other
 * screens switch tabs with the sticky RxBus strings "main", "order" and "me"; "updata" checks for
 * an update.
 */
@Route(path = "/main/activity")
public class HomeActivity extends BaseActivity {
    /**
     * The tab titles double as the fragment tags in the fragment manager, so renaming one also
     * changes the tag that a recreated activity and the tests look the tab up by.
     */
    static final String TAB_HOME = "首页";
    static final String TAB_GROUP = "团购";
    static final String TAB_ME = "我的";

    private LinearLayout tabBar;

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the first select(0) is never skipped as a repeat.
     */
    private int current = -1;
    /**
     * A bus event that arrived before the tabs existed; only the latest one is kept, and it is
     * replayed once the tabs are shown.
     */
    private String pending;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        tabBar = findViewById(R.id.home_tab_bar);
        // The activity's own package is always installed, so a failed lookup is rethrown
        // unchecked.
        try {
            TelsaLixUtils.getInstance().set(ApplicationKeys.ANDROID_V,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        TelsaLixUtils.getInstance().set(ApplicationKeys.SEESION, SharePreferenceUitls.getSession());
        // A sticky subscription also receives an event posted before this activity started;
        // onBusEvent defers it until the tabs exist.
        RxBus.getDefault().subscribeSticky(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                onBusEvent(event);
            }
        });
        // Tagged with this activity so onDestroy cancels it. Success and error both end in
        // showTabs, so the tabs appear even when the style versions fail to load.
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this).params(ReqBean.toMap(UrlInfo.APP_STYLE), true).execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                // The response data is itself a JSON string, parsed a second time into
                // AppStyleBean.
                AppStyleBean bean = new Gson().fromJson(response.body().getResponse().getData(), AppStyleBean.class);
                // Only code 1 with data replaces the section versions; otherwise the keys keep
                // whatever they held before.
                if (bean.getCode() == 1 && bean.getData() != null) {
                    putVersions(bean.getData());
                }
                cacheStyle("app_share_ui", ApplicationKeys.SHARE_UI, ApplicationKeys.SHARE_UI_JSON);
                cacheStyle("guide_config", ApplicationKeys.GUIDE_CONFIG, ApplicationKeys.GUIDE_CONFIG_JSON);
                // The two cacheStyle requests are not awaited; the tabs show at once.
                showTabs();
            }

            @Override
            public void onError(Response<RespBean> response) {
                super.onError(response);
                showTabs();
            }
        });
    }

    /**
     * Each style section's version goes under its own key, and each tab compares it with the copy
     * in its preferences.
     */
    private static void putVersions(AppStyleBean.DataBean data) {
        TelsaLixUtils t = TelsaLixUtils.getInstance();
        t.set(ApplicationKeys.NAVIGATION, data.getNavigation());
        t.set(ApplicationKeys.ROTATION_CHART, data.getRotation_chart());
        t.set(ApplicationKeys.CONFIG, data.getConfig());
        t.set(ApplicationKeys.CLASSIFY_GRID, data.getShige());
        t.set(ApplicationKeys.BOTTOM_NAVIGATION, data.getBottom_navigation());
        t.set(ApplicationKeys.APP_INDEX, data.getApp_index());
        t.set(ApplicationKeys.MY_MODULES, data.getMy_modules());
        t.set(ApplicationKeys.APP_MY_UI, data.getApp_my_ui());
        t.set(ApplicationKeys.APP_GROUP_UI, data.getApp_group_ui());
        t.set(ApplicationKeys.INVITE_CONFIGURATION, data.getInvite_configuration());
        t.set(ApplicationKeys.ABOUT_US, data.getAbout_us());
        t.set(ApplicationKeys.SHARE_UI, data.getApp_share_ui());
        t.set(ApplicationKeys.GUIDE_CONFIG, data.getGuide_config());
        t.set(ApplicationKeys.APP_DEFAULT_GRAPH, data.getApp_default_graph());
    }

    /**
     * Stores a style section that screens read from the preferences (the share poster's, the guide's) with
     * its version, fetched again when the version changes.
     */
    private void cacheStyle(String type, ApplicationKeys version, ApplicationKeys json) {
        // This local shadows the field: it is the server's version of this section.
        String current = TelsaLixUtils.getInstance().get(version, "");
        // An empty version never counts as cached, so it is always fetched again.
        if (!current.equals("") && current.equals(SharePreferenceUitls.get(this, version.name(), ""))) {
            return;
        }
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this).params("type", type)
                .params(ReqBean.toMap(UrlInfo.APPSTYLE_DETAILS), true).execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                // The version is written only together with a fetched JSON, so a failed fetch
                // leaves the old version and is retried on the next start.
                SharePreferenceUitls.put(HomeActivity.this, version.name(), current);
                SharePreferenceUitls.put(HomeActivity.this, json.name(), response.body().getResponse().getData());
            }
        });
    }

    /** The tabs, in the bottom bar's order. */
    private void addTabs() {
        // The index of each tab follows this order; select(0) shows the first one.
        addTab(TAB_HOME, IndexFragment.newInstance());
        addTab("分类", ClassifiedFragment.newInstance());
        addTab(TAB_GROUP, GroupBuyingFragment.newInstance());
        addTab("商学院", BusinessSchoolFragment.newInstance());
        addTab(TAB_ME, MeFragment.newInstance());
    }

    private void addTab(String title, Fragment fragment) {
        // Taken before the add, so it equals both this fragment's position and its tab view's
        // position in the bar.
        final int index = titles.size();
        titles.add(title);
        // After recreation the manager already holds this tab under its title tag; that fragment
        // is reused so no second copy is added.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(title);
        fragments.add(restored != null ? restored : fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> {
            if (TAB_ME.equals(title) && !(Boolean) SharePreferenceUitls.get(this, ApplicationKeys.LOGIN.name(), false)) {
                // logged out, 我的 asks for a login first; the login posts "me", which shows this tab
                ARouter.getInstance().build("/login/activity").navigation();
                TelsaLixUtils.getInstance().set(ApplicationKeys.LOGIN_PAGE, "me");
            } else {
                select(index);
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the bar.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private void showTabs() {
        // Runs only once, and not while the activity is finishing.
        if (!fragments.isEmpty() || isFinishing()) {
            return;
        }
        addTabs();
        select(0);
        if (getIntent().getBooleanExtra("guide", false)) {
            GuideDialogFragment.showDialog(this, GuideDialogFragment.newInstance());
        }
        if (pending != null) {
            onBusEvent(pending);
        }
    }

    private void onBusEvent(String event) {
        // The tabs are not built yet; onBusEvent is called again from showTabs.
        if (fragments.isEmpty()) {
            pending = event;
            return;
        }
        pending = null;
        // Removed so a later subscriber, such as a recreated activity, does not receive the same
        // event again.
        RxBus.getDefault().removeSticky(event, "");
        switch (event) {
            case "main":
                // indexOf gives -1 for a missing title, which select ignores.
                select(titles.indexOf(TAB_HOME));
                break;
            case "order":
                select(titles.indexOf(TAB_GROUP));
                break;
            case "me":
                select(titles.indexOf(TAB_ME));
                break;
            case "updata":
                APPUpdataUtil.updateDiy(this, "0");
                break;
            default:
                break;
        }
    }

    /** Shows the tab at index; a tap on the tab already shown does nothing more (the home tab refreshes). */
    void select(int index) {
        // The home tab tapped while it is already shown.
        if (index >= 0 && index == current && fragments.get(index) instanceof IndexFragment) {
            // the home tab tapped again: its first page goes back to the top and refreshes
            Index1Fragment first = ((IndexFragment) fragments.get(index)).getIndex1Fragment();
            if (first != null) {
                first.OnRefresh();
            }
        }
        if (index < 0 || index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // One transaction shows or adds the chosen tab, hides every added tab, and recolours every
        // tab view; the bar needs one child per fragment.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (i == index) {
                if (f.isAdded()) {
                    ft.show(f);
                } else {
                    // Added under its title tag so addTab finds it after recreation.
                    ft.add(R.id.home_container, f, titles.get(i));
                }
            } else if (f.isAdded()) {
                ft.hide(f);
            }
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? getResources().getColor(R.color.colorPrimary) : Color.GRAY);
        }
        // Committed synchronously so isAdded is already true on the next select; state loss is
        // allowed because select can run from a network callback after the state has been saved.
        ft.commitNowAllowingStateLoss();
        current = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight so their callbacks do not reach a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        RxBus.getDefault().unregister(this);
    }
}
