package com.telsalix.index.module.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal strip that shows itemCount items across its width and always comes to rest with one
 * item in the middle: the selected one. Its adapter's items sit between a blank header and footer
 * (so item i is at adapter position i + 1); a scroll that stops snaps to the nearest item, and a
 * new selection is told to the adapter (onViewSelected) and to the listener.
 */
public class AutoLocateHorizontalView extends RecyclerView {
    private int itemCount = 3;
    private int initPos;
    private int itemWidth;
    private int offset;
    private int selectPos = -1;
    private boolean initialized;
    private IAutoLocateHorizontalView locateAdapter;
    private OnSelectedPositionChangedListener listener;

    public interface IAutoLocateHorizontalView {
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth);
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int pos);
    }

    public AutoLocateHorizontalView(@NonNull Context context) {
        super(context);
    }

    public AutoLocateHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitPos(int initPos) {
        this.initPos = initPos;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        locateAdapter = (IAutoLocateHorizontalView) adapter;
        super.setAdapter(new WrapperAdapter((Adapter<ViewHolder>) adapter));
    }

    /** Scrolls until the item at pos is in the middle (and so selected). */
    public void moveToPosition(int pos) {
        int distance = pos * itemWidth - offset;
        if (distance == 0) {
            select(pos);
        } else {
            smoothScrollBy(distance, 0);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        itemWidth = MeasureSpec.getSize(widthSpec) / itemCount;
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialized && getAdapter() != null && itemWidth > 0) {
            initialized = true;
            post(() -> {
                scrollBy(initPos * itemWidth - offset, 0);
                select(initPos);
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        offset += dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && itemWidth > 0) {
            int pos = Math.max(0, Math.min(Math.round(offset / (float) itemWidth), getAdapter().getItemCount() - 3));
            moveToPosition(pos);
        }
    }

    private void select(int pos) {
        if (pos == selectPos) {
            return;
        }
        int old = selectPos;
        selectPos = pos;
        ViewHolder oldHolder = findViewHolderForAdapterPosition(old + 1);
        if (old >= 0 && oldHolder != null) {
            locateAdapter.onViewSelected(false, old, oldHolder, itemWidth);
        }
        ViewHolder holder = findViewHolderForAdapterPosition(pos + 1);
        if (holder != null) {
            locateAdapter.onViewSelected(true, pos, holder, itemWidth);
        }
        if (listener != null) {
            listener.selectedPositionChanged(pos);
        }
    }

    /** The items of the given adapter between a header and a footer half the strip wide. */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private static final int BLANK = Integer.MIN_VALUE;
        private final Adapter<ViewHolder> adapter;

        WrapperAdapter(Adapter<ViewHolder> adapter) {
            this.adapter = adapter;
            // The given adapter's changes are passed on, its items one position further on.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int count) {
                    notifyItemRangeChanged(positionStart + 1, count);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int count) {
                    notifyItemRangeInserted(positionStart + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int count) {
                    notifyItemRangeRemoved(positionStart + 1, count);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 || position == getItemCount() - 1 ? BLANK : adapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == BLANK) {
                View blank = new View(parent.getContext());
                blank.setLayoutParams(new LayoutParams(itemWidth * (itemCount / 2), ViewGroup.LayoutParams.MATCH_PARENT));
                return new ViewHolder(blank) {
                };
            }
            ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            holder.itemView.getLayoutParams().width = itemWidth;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) != BLANK) {
                adapter.onBindViewHolder(holder, position - 1);
                locateAdapter.onViewSelected(position - 1 == selectPos, position - 1, holder, itemWidth);
            }
        }
    }
}
