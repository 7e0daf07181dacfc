/*
 * Shows large-coupon goods as a vlayout sub-adapter, one row per LargeCouponsInfo in mData, each
 * inflated from item_large_coupons_layout. The owning DelegateAdapter gets this adapter's layout
 * from the LayoutHelper passed in. Every row reports itemNum as its view type, and
 * onBindViewHolder checks that type before casting the holder. Binding fills the image, title,
 * coupon label, commission, monthly sales and an enlarged price, then attaches a click that opens
 * Index1ContentDetailActivity with the row's id. setmData and addData change the list without
 * notifying the RecyclerView, so callers refresh it afterwards.
 */
package com.telsalix.index.module.adapter.largecoupons;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.LargeCouponsBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 大额券商品列表
 */
public class LargeCouponsGoodsListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<LargeCouponsBean.LargeCouponsInfo> mData = new ArrayList<>();
    private Context mContext;
    /**
     * View type supplied by the caller; getItemViewType returns it for every position, and
     * onBindViewHolder binds only holders of this type.
     */
    private final int itemNum;
    private LayoutHelper mHelper;

    public LargeCouponsGoodsListAdapter(Context mContext, List<LargeCouponsBean.LargeCouponsInfo> mData, LayoutHelper mHelper, int itemNum) {
        this.mContext = mContext;
        this.mData = mData;
        this.itemNum = itemNum;
        this.mHelper = mHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Empties the list held until now in place, so any other reference to it sees it empty, then
     * keeps the given list by reference; later addData calls append to that list.
     */
    public void setmData(List<LargeCouponsBean.LargeCouponsInfo> list) {
        mData.clear();
        mData = list;
    }

    public void addData(List<LargeCouponsBean.LargeCouponsInfo> list) {
        mData.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_coupons_layout, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holds for every holder created here, because getItemViewType returns itemNum for every
        // position.
        if (holder.getItemViewType() == itemNum) {
            RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
            // With no data the row stays unbound and gets no click listener.
            if (mData == null || mData.size() <= 0) {
                return;
            }
            // position indexes mData directly, so the list must not shrink between getItemCount
            // and binding unless the RecyclerView is notified.
            final LargeCouponsBean.LargeCouponsInfo largeCouponsInfo = mData.get(position);

            if (largeCouponsInfo != null) {
                GlideUtils.load(mContext, largeCouponsInfo.getImage(), recyclerViewHolder.ivImage);
                recyclerViewHolder.tvTitle.setText("\u3000\u3000" + largeCouponsInfo.getTitle());//\u3000前置空格
                // The label is hidden only for the exact strings "0" and "0.00"; a coupon of "5"
                // shows "5元券".
                if (!largeCouponsInfo.getCoupon().equals("0") && !largeCouponsInfo.getCoupon().equals("0.00")) {//券
                    recyclerViewHolder.tvDisplayContent.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvDisplayContent.setText(largeCouponsInfo.getCoupon() + "元券");
                } else {
                    recyclerViewHolder.tvDisplayContent.setVisibility(View.GONE);
                }
                recyclerViewHolder.tvCommission.setText(largeCouponsInfo.getCommission());//佣金

                // Five or more characters means at least ten thousand, so the count is shown in 万
                // by dropping the last four digits: "123456" keeps "12" and shows "月销量12万+", while
                // "9800" is shown as is.
                if (5 <= largeCouponsInfo.getMonthly_sales().length()) {//销量
                    String str = largeCouponsInfo.getMonthly_sales().substring(0, largeCouponsInfo.getMonthly_sales().length() - 4);
                    recyclerViewHolder.tvSales.setText("月销量" + str + "万+");
                } else {
                    recyclerViewHolder.tvSales.setText("月销量" + largeCouponsInfo.getMonthly_sales());
                }
                // Index 0 holds the currency sign, so the enlarged span below starts at 1 and
                // leaves the sign at normal size.
                SpannableString string = new SpannableString("￥" + largeCouponsInfo.getPost_coupon_price());//券后价
                int startIndex;
                int endIndex;
                startIndex = 1;
                // The integer part ends at the decimal point, or at the end when there is none, so
                // "￥19.90" enlarges only "19".
                int dotIndex = string.toString().indexOf('.');
                endIndex = dotIndex >= 0 ? dotIndex : string.length();
                int textSize1 = 70;
                // An AbsoluteSizeSpan built from an int is measured in pixels, so the integer part
                // renders at 70 px on every screen density.
                string.setSpan(new AbsoluteSizeSpan(textSize1), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                recyclerViewHolder.tvNowPrice.setText(string);
            }
            // The listener captures the row's data at bind time; it does nothing when
            // largeCouponsInfo is null.
            recyclerViewHolder.getItemView().setOnClickListener(v -> {
                if (largeCouponsInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, Index1ContentDetailActivity.class);
                intent.putExtra("shopId", largeCouponsInfo.getId());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Returns 0 for a null list, matching the early return in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemNum;
    }

    /**
     * Caches the row's views once at creation, so binding does no view lookups.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDisplayContent;
        public TextView tvNowPrice;
        public TextView tvSales;
        public TextView tvCommission;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            ivImage = itemView.findViewById(R.id.iv_image);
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
