/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry here serves: a scrolling
 * column of TabViews made from a TabAdapter; a tap or setTabSelected marks the tab, brings it into view and
 * tells the listeners (selected, or reselected when it already was).
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int indicatorColor = 0xFFE53935;
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the tabs with the adapter's, the first one selected. */
    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext(), adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        selected = tabs.getChildCount() > 0 ? 0 : -1;
        mark();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        mark();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        final TabView tab = (TabView) tabs.getChildAt(position);
        boolean again = position == selected;
        selected = position;
        mark();
        post(new Runnable() {
            @Override
            public void run() {
                if (tab.getTop() < getScrollY()) {
                    smoothScrollTo(0, tab.getTop());
                } else if (tab.getBottom() > getScrollY() + getHeight()) {
                    smoothScrollTo(0, tab.getBottom() - getHeight());
                }
            }
        });
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (again) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    private void mark() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TabView) tabs.getChildAt(i)).select(i == selected, indicatorColor);
        }
    }
}
