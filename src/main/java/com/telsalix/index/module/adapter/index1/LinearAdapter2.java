/*
 * Adds one vlayout section that holds a banner image and two GridViews, filled by a GridAdapter
 * and a GridAdapter2 built from two ImgBean lists. The real-time and large-coupon lists are stored
 * only through setData and handed unchanged to both grid adapters. Each bind builds new grid
 * adapters from whatever the fields hold at that moment.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.http.module.bean.ListBean;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.index.module.R;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

/**
 * 线性布局RecyclerView 适配器
 */
public class LinearAdapter2 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

  private List<ListBean.ImgBean> data1;
  private List<ListBean.ImgBean> data2;
  /**
   * The constructor leaves these two lists null; only setData assigns them.
   */
  private List<TopListBean> realTimeBeans;
  private List<TopListBean> largeCouponsBeans;
  private Context mContext;
  private LayoutHelper mHelper;
  private String bannerBase;

  public LinearAdapter2(Context context, List<ListBean.ImgBean> data1, String bannerBase, List<ListBean.ImgBean> data2, LayoutHelper helper) {
    this.mContext = context;
    this.data1 = data1;
    this.data2 = data2;
    this.bannerBase = bannerBase;
    this.mHelper = helper;
  }

  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return this.mHelper;
  }

  public LayoutHelper getHelper(){
    return this.mHelper;
  }

  /**
   * Every reference is replaced without a notify call, so the new data shows only at the next bind
   * of the single item.
   */
  public void setData(List<ListBean.ImgBean> data1,String bannerBase,List<ListBean.ImgBean> data2,List<TopListBean> realTimeBeans,List<TopListBean> largeCouponsBeans) {
    this.data1 = data1;
    this.data2 = data2;
    this.bannerBase = bannerBase;
    this.realTimeBeans = realTimeBeans;
    this.largeCouponsBeans = largeCouponsBeans;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
    return new RecyclerViewItemHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder.getItemViewType() == 141) {
      RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;
      // bannerBase must be non-null here. An empty string means no banner, so the slot gets a
      // plain white background instead of an image load.
      if(!bannerBase.equals("")){
        GlideUtils.load(mContext, bannerBase, itemHolder.bannerBase);
      }else {
        itemHolder.bannerBase.setBackgroundResource(R.color.dx_white);
      }
      // Both grids get fresh adapters on every bind, so they show the current field values; before
      // setData runs, the last two arguments are null.
      itemHolder.gridView.setAdapter(new GridAdapter(mContext, data1, realTimeBeans, largeCouponsBeans));
      itemHolder.gridView2.setAdapter(new GridAdapter2(mContext, data2, realTimeBeans, largeCouponsBeans));
    }
  }

  @Override
  public int getItemCount() {
    // Exactly one row: the banner and both grids make up a single RecyclerView item.
    return 1;
  }

  @Override
  public int getItemViewType(int position) {
    // This is the value checked in onBindViewHolder, so every bind passes that check.
    return 141;
  }

  private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

    public ImageView bannerBase;
    public GridView gridView;
    public GridView gridView2;
    public View mItemView;

    public RecyclerViewItemHolder(View itemView) {
      super(itemView);
      gridView = (GridView) itemView.findViewById(R.id.gridView);
      gridView2 = (GridView) itemView.findViewById(R.id.gridView2);
      bannerBase = (ImageView) itemView.findViewById(R.id.banner_base);
      mItemView = itemView;
    }

    public View getItemView() {
      return mItemView;
    }
  }
}
