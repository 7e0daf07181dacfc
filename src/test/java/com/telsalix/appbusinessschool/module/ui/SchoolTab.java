package com.telsalix.appbusinessschool.module.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsalix.appbusinessschool.module.R;

import org.robolectric.Robolectric;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** The business-school tab as the user reaches it: the main page, its "商学院" tab, then one of its pages. */
public final class SchoolTab {
    private SchoolTab() {}

    public static HomeActivity open() {
        // The tab bar fills in after setup, so the loop waits for it to have children.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(tao.jd.hdcp.main.R.id.home_tab_bar);
        Backend.waitFor(() -> tabs.getChildCount() > 0);
        // Tabs are matched by label, not by position; if nothing matches, nothing is clicked and
        // the wait below decides.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("商学院".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
        Backend.waitFor(() -> home.findViewById(R.id.tab_layout1) != null);
        return home;
    }

    /** Taps the page's tab and returns the page once its view is there. */
    public static <T extends Fragment> T page(HomeActivity home, int index, Class<T> cls) {
        SlidingTabLayout tabs = home.findViewById(R.id.tab_layout1);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        // A one-slot array, so the lambda can hand back the match.
        Object[] found = new Object[1];
        Backend.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        // Pending work settles after the view exists and before the page is returned.
        Backend.settle();
        return cls.cast(found[0]);
    }
}
