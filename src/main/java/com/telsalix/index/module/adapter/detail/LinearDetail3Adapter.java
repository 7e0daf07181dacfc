/*
 * Shows a single vlayout row whose NoScrollListview lists strings through ImageListAdapter. Each
 * bind rebinds noScrollLv to the row and sets a new ImageListAdapter over the current list. The
 * constant itemType 19 is both reported as the view type and checked before binding.
 */
package com.telsalix.index.module.adapter.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.widget.module.NoScrollListview;

import java.util.List;

public class LinearDetail3Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Strings handed to ImageListAdapter. setData only replaces this reference, which is read at
     * the next bind.
     */
    List<String> mData;
    private LayoutHelper mHelper;
    @BindView(R2.id.no_scroll_lv)
    NoScrollListview noScrollLv;
    /**
     * The single view type for the row. onBindViewHolder ignores holders of any other type.
     */
    private int itemType=19;

    public LinearDetail3Adapter(Context mContext, List<String> mData, LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mData = mData;
        this.mHelper = mHelper;
    }

    public void setData(List<String> mData) {
        this.mData = mData;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_detail_content_3, parent, false);
        // Binding onto the adapter points noScrollLv at this row view; onBindViewHolder binds it
        // again to the row being bound.
        ButterKnife.bind(this, view);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == itemType) {
            ButterKnife.bind(this, holder.itemView);
            // With a null or empty list no adapter is set, so any adapter set earlier stays in
            // place.
            if (mData != null && mData.size() > 0) {
                noScrollLv.setAdapter(new ImageListAdapter(mData,mContext));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        // The section always has one row.
        return 1;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
