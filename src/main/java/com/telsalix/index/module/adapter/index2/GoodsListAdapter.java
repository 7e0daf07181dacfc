/*
 * Binds a list of product cards from DdIndexListContentBean items for a vlayout DelegateAdapter,
 * one card per item, with image, title, coupon badge, platform icon, commission, monthly sales and
 * price. The caller supplies the list, layout helper and view-type number; setmData replaces the
 * list and addData appends more items, and neither notifies the RecyclerView. Tapping a card opens
 * Index1ContentDetailActivity with the item id and its tmall code, plus the search_id when the
 * code is "2".
 */
package com.telsalix.index.module.adapter.index2;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 发现
 */

public class GoodsListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    //定义一个集合用来存放数据
    private List<DdIndexListContentBean> mData = new ArrayList<>();
    /**
     * Returned as the view type for every position; the caller chooses the number.
     */
    private final int itemNum;

    public GoodsListAdapter(Context context, List<DdIndexListContentBean> data,  LayoutHelper mHelper , int itemNum) {
        this.mContext = context;
        this.mData = data;
        this.itemNum = itemNum;
        this.mHelper = mHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * clear() empties the old list before the field is swapped, which also empties any list a
     * caller still holds, e.g. the one given to the constructor. A null argument makes
     * getItemCount return 0.
     */
    public void setmData(List<DdIndexListContentBean> mData) {
        this.mData.clear();
        this.mData = mData;
    }

    public void addData(List<DdIndexListContentBean> dd_index_list) {
        // Appends in place to whichever list the constructor or setmData installed; the caller
        // must notify the RecyclerView afterwards.
        this.mData.addAll(dd_index_list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_good_things_layout, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        if (holder.getItemViewType() == getItemViewType(position1)) {
            RecyclerViewItemHolder mHolder = (RecyclerViewItemHolder) holder;
            if (null != mData) {
                if (mData.size() > 0) {
                    // position1 indexes mData directly, so mData must still hold getItemCount()
                    // entries when the row is bound.
                    final DdIndexListContentBean itemsBean = mData.get(position1);
                    if (itemsBean != null) {
                        GlideUtils.load(mContext,itemsBean.getImage(),mHolder.ivImage);//设置图片
                        mHolder.tvTitle.setText("　  " + itemsBean.getTitle());//设置描述
                        // Exactly "0" hides the badge; any other value must parse as a float and
                        // is truncated toward zero, e.g. "5.9" shows "5元券" and "0.0" shows "0元券".
                        if (itemsBean.getCoupon().equals("0")) {//优惠券提示判断
                            mHolder.tvDisplayContent.setVisibility(View.GONE);
                        } else {
                            mHolder.tvDisplayContent.setVisibility(View.VISIBLE);
                            mHolder.tvDisplayContent.setText(String.valueOf((int) Float.parseFloat(itemsBean.getCoupon())) + "元券");
                        }
                        //设置平台
                        if (itemsBean.getTmall().equals("0")){
                            // Codes "0", "1" and "2" pick the platform icon; any other code sets
                            // nothing, so a recycled view keeps the icon it showed before.
                            mHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
                        }else if(itemsBean.getTmall().equals("1")){
                            mHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
                        }else if(itemsBean.getTmall().equals("2")){
                            mHolder.ivTm.setImageResource(R.mipmap.home_pdd_icon);
                        }
                        //设置佣金
                        mHolder.tvCommission.setText(itemsBean.getCommission());
                        // Values of five or more characters drop the last four digits and add
                        // "万+", e.g. "123456" shows "月销量12万+"; shorter values are shown as they
                        // are.
                        if (5 <= itemsBean.getMonthly_sales().length()){
                            mHolder.tvSales.setText("月销量"+itemsBean.getMonthly_sales().substring(0,itemsBean.getMonthly_sales().length()-4)+"万+");
                        }else {
                            mHolder.tvSales.setText("月销量"+itemsBean.getMonthly_sales());
                        }
                        SpannableString spannableString = new SpannableString("￥" + itemsBean.getPost_coupon_price());//设置现价字体大小
                        // Enlarges the text after "￥" up to the last three characters, the two
                        // decimals and the point, e.g. "￥12.50" enlarges "12". A price shorter
                        // than three characters enlarges nothing.
                        spannableString.setSpan(new AbsoluteSizeSpan(70), 1, Math.max(1, spannableString.length() - 3), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        mHolder.tvNowPrice.setText(spannableString);
                        // A new listener is set on each bind and captures this position's bean, so
                        // a recycled view opens the item it currently shows.
                        mHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent instance = new Intent();
                                instance.setClass(mContext, Index1ContentDetailActivity.class);
                                instance.putExtra("shopId",itemsBean.getId());
                                instance.putExtra("type",itemsBean.getTmall());
                                // Only code "2" adds the search_id extra; other codes send just
                                // shopId and type.
                                if (itemsBean.getTmall().equals("2")){
                                    instance.putExtra("search_id",itemsBean.getSearch_id());
                                }
                                mContext.startActivity(instance);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemNum;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public View mItemView;
        public ImageView ivImage;
        public ImageView ivTm;
        public TextView tvTitle;
        public TextView tvDisplayContent;
        public TextView tvNowPrice;
        public TextView tvSales;
        public TextView tvCommission;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ivImage = itemView.findViewById(R.id.iv_image);
            ivTm = itemView.findViewById(R.id.iv_tm);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDisplayContent = itemView.findViewById(R.id.tv_displayContent);
            tvNowPrice = itemView.findViewById(R.id.tv_nowPrice);
            tvSales = itemView.findViewById(R.id.tv_sales);
            tvCommission = itemView.findViewById(R.id.tv_commission);
        }

        public View getItemView() {
            return mItemView;
        }

    }
}
