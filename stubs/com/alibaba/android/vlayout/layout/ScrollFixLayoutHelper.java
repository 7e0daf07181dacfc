/*
 * Stand-in for vlayout's ScrollFixLayoutHelper: its section's item is not a row of the list but a view fixed on
 * the screen, x and y (plus the margins) from the aligned corner of the window's content; with SHOW_ON_LEAVE it
 * shows only while the list is scrolled away from its start.
 */
package com.alibaba.android.vlayout.layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class ScrollFixLayoutHelper extends LayoutHelper {
    public static final int BOTTOM_RIGHT = 3;
    public static final int SHOW_ON_LEAVE = 2;

    private final int x, y;
    private int alignType, showType;
    private RecyclerView list;
    private View view;

    private final RecyclerView.OnScrollListener onScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            showOrHide();
        }
    };

    public ScrollFixLayoutHelper(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    protected boolean isFixed() {
        return true;
    }

    @Override
    protected void attach(RecyclerView list, DelegateAdapter.Adapter adapter) {
        detach();
        this.list = list;
        if (list.isAttachedToWindow()) {
            show(adapter);
            return;
        }
        list.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (ScrollFixLayoutHelper.this.list == v) {
                    show(adapter);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void show(DelegateAdapter.Adapter adapter) {
        View content = list.getRootView().findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout) || adapter.getItemCount() == 0) {
            return;
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        view = holder.itemView;
        ViewGroup.LayoutParams given = view.getLayoutParams();
        // Only BOTTOM_RIGHT is honoured here; any other align type is placed top-left, while
        // vlayout's fixed helpers also place views top-right and bottom-left.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.width,
                given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.height,
                alignType == BOTTOM_RIGHT ? Gravity.BOTTOM | Gravity.RIGHT : Gravity.TOP | Gravity.LEFT);
        params.setMargins(x + mMarginLeft, y + mMarginTop, x + mMarginRight, y + mMarginBottom);
        ((FrameLayout) content).addView(view, params);
        list.addOnScrollListener(onScroll);
        showOrHide();
    }

    private void showOrHide() {
        if (view != null) {
            boolean shown = showType != SHOW_ON_LEAVE || list.canScrollVertically(-1);
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (list != null) {
            list.removeOnScrollListener(onScroll);
        }
        view = null;
        list = null;
    }
}
