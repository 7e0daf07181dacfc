/*
 * Binds a grid of icon-and-keyword tiles from Index2TitleBean items for a vlayout DelegateAdapter,
 * loading each icon from its src and labelling it with the keyword. Tapping a tile navigates the
 * "/type/activity" route with the keyword as both the search text and the title. setmData swaps
 * the list without notifying, so the caller has to refresh the view.
 */
package com.telsalix.index.module.adapter.index2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index2.Index2TitleBean;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

/**
 * Describe: 发现分类页icon
 */

public class Index2GridHelperAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    //定义一个集合用来存放数据
    private List<Index2TitleBean> mData;

    /**
     * data must not be null: getItemCount and onBindViewHolder use mData without checking it.
     */
    public Index2GridHelperAdapter(Context context, List<Index2TitleBean> data, LayoutHelper mHelper) {
        this.mContext = context;
        this.mData = data;
        this.mHelper = mHelper;
    }

    public void setmData(List<Index2TitleBean> mData) {
        this.mData = mData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index2_grid_image, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        if (holder.getItemViewType() == getItemViewType(position1)) {
            RecyclerViewItemHolder mHolder = (RecyclerViewItemHolder) holder;
            // A null bean skips the image and label but still gets the click listener below, and
            // that listener reads the keyword from the bean, so it needs a non-null bean.
            final Index2TitleBean index2TitleBean = mData.get(position1);
            if (index2TitleBean != null) {
                GlideUtils.load(mContext,index2TitleBean.getSrc(),mHolder.ivImage);
                mHolder.tvName.setText(index2TitleBean.getKeyword());
            }
            // A fresh listener is set on every bind and captures this position's bean, so a
            // recycled tile searches for the keyword it currently shows.
            mHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/type/activity")
                            .withString("searchInfo",index2TitleBean.getKeyword())
                            .withString("title",index2TitleBean.getKeyword())
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which still produce a tile.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every tile shares type 20, which the bind check compares against.
        return 20;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public View mItemView;
        public ImageView ivImage;
        public TextView tvName;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        public View getItemView() {
            return mItemView;
        }

    }

}
