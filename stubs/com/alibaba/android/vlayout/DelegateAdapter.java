/*
 * Stand-in for vlayout's DelegateAdapter: one RecyclerView adapter made of sub-adapters one after another,
 * each laid out by its own LayoutHelper (spans through the VirtualLayoutManager, insets and background
 * through an item decoration). Item types are the sub-adapters' own; a view is reused only by the sub-adapter
 * that created it (or by one of the same class once its creator has been removed).
 */
package com.alibaba.android.vlayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private static final class Section {
        final Adapter adapter;
        final LayoutHelper helper;
        int start, count;

        Section(Adapter adapter) {
            this.adapter = adapter;
            this.helper = adapter.onCreateLayoutHelper();
        }

    }

    private final List<Section> sections = new ArrayList<>();
    /** The sub-adapter last asked for each item type, which creates views of that type. */
    private final SparseArray<Adapter> creators = new SparseArray<>();
    private final Map<RecyclerView.ViewHolder, Adapter> createdBy = new WeakHashMap<>();
    private final List<RecyclerView.ViewHolder> heldOut = new ArrayList<>();
    private RecyclerView list;

    /** Runs its action on every change an adapter reports. */
    private static final class OnAnyChange extends RecyclerView.AdapterDataObserver {
        private final Runnable action;

        OnAnyChange(Runnable action) {
            this.action = action;
        }

        @Override
        public void onChanged() {
            action.run();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            action.run();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            action.run();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            action.run();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            action.run();
        }
    }

    /** A sub-adapter's change changes the whole list (the sections after it move). */
    private final RecyclerView.AdapterDataObserver forward = new OnAnyChange(this::notifyDataSetChanged);

    /**
     * Hands the list a recycled view of the type only from the sub-adapter asked for it last (or from a removed
     * one of the same class); views of other sub-adapters are held out of the pool until the new view is bound,
     * so the list creates one with the right sub-adapter.
     */
    private final RecyclerView.ViewCacheExtension ownViews = new RecyclerView.ViewCacheExtension() {
        @Override
        public View getViewForPositionAndType(@NonNull RecyclerView.Recycler recycler, int position, int type) {
            restore();
            Adapter adapter = creators.get(type);
            RecyclerView.ViewHolder found = null;
            for (RecyclerView.ViewHolder holder; found == null && (holder = list.getRecycledViewPool().getRecycledView(type)) != null; ) {
                Adapter creator = createdBy.get(holder);
                if (creator == adapter || creator != null && creator.getClass() == adapter.getClass() && indexOf(creator) < 0) {
                    found = holder;
                } else {
                    heldOut.add(holder);
                }
            }
            if (found == null) {
                return null;
            }
            restore();
            createdBy.put(found, adapter);
            return found.itemView;
        }
    };

    private void restore() {
        for (RecyclerView.ViewHolder holder : heldOut) {
            list.getRecycledViewPool().putRecycledView(holder);
        }
        heldOut.clear();
    }

    private final RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        private final Paint paint = new Paint();
        private final Rect bounds = new Rect();

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (position < 0 || position >= getItemCount()) {
                outRect.setEmpty();
                return;
            }
            Section section = find(position);
            section.helper.getItemOffsets(outRect, position - section.start, section.count);
        }

        /** Paints each section's background colour behind its items, inside its margins. */
        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (Section section : sections) {
                if (section.helper.mBgColor == 0) {
                    continue;
                }
                Rect area = null;
                boolean first = false, last = false;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int index = parent.getChildLayoutPosition(child) - section.start;
                    if (index < 0 || index >= section.count) {
                        continue;
                    }
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    if (area == null) {
                        area = new Rect(bounds);
                    } else {
                        area.union(bounds);
                    }
                    first |= index == 0;
                    last |= index == section.count - 1;
                }
                if (area != null) {
                    LayoutHelper h = section.helper;
                    area.left += h.mMarginLeft;
                    area.right -= h.mMarginRight;
                    area.top += first ? h.mMarginTop : 0;
                    area.bottom -= last ? h.mMarginBottom : 0;
                    paint.setColor(h.mBgColor);
                    c.drawRect(area, paint);
                }
            }
        }
    };

    /** hasConsistItemType: the sub-adapters' item types are used as they are (this stand-in always does). */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        registerAdapterDataObserver(new OnAnyChange(this::recount));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Section section = find(position);
                return Math.min(VirtualLayoutManager.SPANS, section.helper.getSpanSize(position - section.start, VirtualLayoutManager.SPANS));
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        Section section = new Section(adapter);
        sections.add(section);
        adapter.registerAdapterDataObserver(forward);
        if (list != null && section.helper.isFixed()) {
            section.helper.attach(list, adapter);
        }
        notifyDataSetChanged();
    }

    public void removeAdapter(int index) {
        if (index < 0 || index >= sections.size()) {
            return;
        }
        Section section = sections.remove(index);
        section.adapter.unregisterAdapterDataObserver(forward);
        section.helper.detach();
        notifyDataSetChanged();
    }

    public Adapter findAdapterByIndex(int index) {
        return index < 0 || index >= sections.size() ? null : sections.get(index).adapter;
    }

    private int indexOf(Adapter adapter) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).adapter == adapter) {
                return i;
            }
        }
        return -1;
    }

    /** Takes the sub-adapters' item counts when this adapter reports a change (as the list reads them then). */
    private void recount() {
        for (Section section : sections) {
            section.count = section.helper.isFixed() ? 0 : section.adapter.getItemCount();
        }
    }

    /** The section holding the list position, with its start set. */
    private Section find(int position) {
        int start = 0;
        for (Section section : sections) {
            int count = section.count;
            if (position < start + count) {
                section.start = start;
                return section;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.count;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = find(position);
        int type = section.adapter.getItemViewType(position - section.start);
        creators.put(type, section.adapter);
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Adapter adapter = creators.get(viewType);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
        createdBy.put(holder, adapter);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null) {
            restore();
        }
        Section section = find(position);
        section.adapter.onBindViewHolder(holder, position - section.start);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        list = recyclerView;
        recyclerView.setViewCacheExtension(ownViews);
        recyclerView.addItemDecoration(decoration);
        for (Section section : sections) {
            if (section.helper.isFixed()) {
                section.helper.attach(recyclerView, section.adapter);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        restore();
        recyclerView.setViewCacheExtension(null);
        recyclerView.removeItemDecoration(decoration);
        for (Section section : sections) {
            section.helper.detach();
        }
        list = null;
    }
}
