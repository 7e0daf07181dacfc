/*
 * Stand-in for kuiviewlib's RefreshRecyclerView (support library generation), whose source no registry here
 * serves: a support SwipeRefreshLayout (pull to refresh, its OnRefreshListener) around a support RecyclerView
 * that asks its OnNextPageListener for the next page once scrolled to its end, while load-more is enabled and
 * no page is already being loaded; refreshComplete() ends the refresh and, like setLoadMoreEnable, the page load.
 */
package com.kui.kuiviewlib.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private OnNextPageListener onNextPageListener;
    private boolean loadMoreEnable, loadingNextPage;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && loadMoreEnable && !loadingNextPage && onNextPageListener != null) {
                    loadingNextPage = true;
                    view.post(onNextPageListener::onNextPage);
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        onNextPageListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loadingNextPage = false;
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void refreshComplete() {
        setRefreshing(false);
        loadingNextPage = false;
    }
}
