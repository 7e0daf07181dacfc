/*
 * Supplies one fixed block to a vlayout DelegateAdapter: a single item inflated from
 * item_linear_detail_content_4, placed by whatever LayoutHelper the caller passes in. The list
 * held in mData, set through a constructor or setData, is stored but never read, so neither the
 * item count nor the content depends on it.
 */
package com.telsalix.index.module.adapter.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;

import java.util.List;

public class LinearDetail4Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private LayoutHelper mHelper;

    /**
     * The only view type this adapter reports; getItemViewType returns it for every position and
     * onBindViewHolder compares against it.
     */
    private int itemType = 110;

    List<String> mData;

    public LinearDetail4Adapter(Context mContext, LayoutHelper layoutHelper) {
        this.mContext = mContext;
        mHelper = layoutHelper;
    }

    public LinearDetail4Adapter(Context mContext, List<String> data, LayoutHelper layoutHelper) {
        this.mContext = mContext;
        mData = data;
        mHelper = layoutHelper;
    }

    public void setData(List<String> data) {
        mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same injected helper on every call, so the caller decides how this block is
        // arranged within the DelegateAdapter.
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_detail_content_4, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == itemType) {
            // the layout is static, nothing is bound from mData
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        // Fixed at one regardless of mData, so calling setData never adds or removes rows.
        return 1;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
