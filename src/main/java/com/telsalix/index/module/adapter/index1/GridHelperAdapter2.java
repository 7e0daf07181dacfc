/*
 * Feeds a vlayout DelegateAdapter section that shows image boxes from a BoxBean list, arranged by
 * the LayoutHelper the caller supplies. Each bound box loads its picture through GlideUtils. A tap
 * opens SearchQueryActivity with the box's name as searchInfo.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.BoxBean;
import com.telsalix.index.module.ui.activity.SearchQueryActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

/**
 * 表格布局RecyclerView 适配
 */
public class GridHelperAdapter2 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

  private List<BoxBean> mData;
  private Context mContext;
  private LayoutHelper mHelper;

  public GridHelperAdapter2(Context context, List<BoxBean> dataList, LayoutHelper helper) {
    this.mData = dataList;
    this.mHelper = helper;
    this.mContext = context;
  }

  @Override
  public LayoutHelper onCreateLayoutHelper() {
    // The helper comes from the constructor and is returned as is, so the section's arrangement is
    // decided outside this adapter.
    return this.mHelper;
  }

  public void setData(List<BoxBean> pictures) {
    // Only the reference is swapped and nothing here notifies the adapter, so callers must trigger
    // a refresh themselves.
    this.mData = pictures;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
    return new RecyclerViewItemHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // getItemViewType returns this same value for every position, so this check always passes.
    if (holder.getItemViewType() == 142) {
      RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;
      // The item count is fixed at four and does not depend on mData, so with a list of two,
      // positions 2 and 3 get no image and no click listener.
      if (mData != null && mData.size() > position) {
        final BoxBean boxBean = mData.get(position);
        if (boxBean != null) {
          GlideUtils.load(mContext, boxBean.getSrc(), itemHolder.ivImage);
          itemHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Intent intent = new Intent();
              intent.setClass(mContext, SearchQueryActivity.class);
              intent.putExtra("searchInfo", boxBean.getName());
              mContext.startActivity(intent);
            }
          });
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    // The section always reserves four slots, whatever the size of mData.
    return 4;
  }

  @Override
  public int getItemViewType(int position) {
    return 142;
  }

  private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

    public ImageView ivImage;
    public View mItemView;

    public RecyclerViewItemHolder(View itemView) {
      super(itemView);
      ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
      mItemView = itemView;
    }
  }
}
