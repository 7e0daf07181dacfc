/*
 * Shows a single vlayout section with a horizontal list of RealTimelListBean entries, drawn by
 * LinearSellWellItemAdapter, and a "more" control. The "more" control opens RealTimeListActivity
 * with the TopListBean list. setData stores both lists. Each bind with non-empty data builds a new
 * layout manager and a new inner adapter, so the inner list always reflects the current mData.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.realtimelist.RealTimelListBean;
import com.telsalix.index.module.ui.activity.RealTimeListActivity;

import java.io.Serializable;
import java.util.List;

public class LinearSellWellAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RealTimelListBean> mData;
    private List<TopListBean> beans;
    private LayoutHelper mHelper;

    public LinearSellWellAdapter(Context mContext, List<RealTimelListBean> mData,LayoutHelper layoutHelper) {
        this.mContext = mContext;
        this.mData = mData;
        this.mHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * beans stays null until this is called, so a tap on "more" before then sends a null
     * "realTime" extra.
     */
    public void setData(List<RealTimelListBean> mData,List<TopListBean> beans) {
        this.beans=beans;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHeroListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.index1_sell_well, parent, false);
        return new RecyclerViewItemHolder(mHeroListView);
    }

    @Override
    public int getItemViewType(int position) {
        // The section's only view type, 142, is checked again in onBindViewHolder.
        return 142;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 142) {
            final RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
            // When the list is empty, this bind sets no layout manager, adapter or click listener,
            // and the holder keeps whatever an earlier bind gave it.
            if (mData.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewHolder.mRecyclerView.setLayoutManager(layoutManager);
                LinearSellWellItemAdapter linearSellWellItemAdapter = new LinearSellWellItemAdapter(mContext, mData);
                linearSellWellItemAdapter.notifyDataSetChanged();
                // setAdapter makes RecyclerView lay out the new adapter's items, so the
                // notifyDataSetChanged call just before it is not what makes the list appear.
                recyclerViewHolder.mRecyclerView.setAdapter(linearSellWellItemAdapter);

                recyclerViewHolder.more.setOnClickListener(view -> {
                    Intent intent=new Intent(mContext, RealTimeListActivity.class);
                    intent.putExtra("realTime", (Serializable) beans);
                    mContext.startActivity(intent);
                });
            }

        }


    }

    @Override
    public int getItemCount() {
        // The section always holds one item, the whole horizontal list.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public RecyclerView mRecyclerView;
        public LinearLayout more;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            this.mRecyclerView = (RecyclerView) itemView.findViewById(R.id.sell_well);
            this.more=itemView.findViewById(R.id.more);
            mItemView = itemView;

        }

    }
}
