/*
 * Renders product cards in a vlayout DelegateAdapter section, arranged by the LayoutHelper passed
 * in. The cards come from a RealTimelListBean list that setData replaces and addData extends. Each
 * bind fills a card's image, title, coupon, monthly sales, coupon price and commission. Tapping a
 * card opens Index1ContentDetailActivity with that product's id.
 */
package com.telsalix.index.module.adapter.index1;

import android.annotation.SuppressLint;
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
import com.telsalix.index.module.bean.realtimelist.RealTimelListBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class RealTimeListItemAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<RealTimelListBean> mData;

    public RealTimeListItemAdapter(Context context, List<RealTimelListBean> data, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
        this.mData = data;
    }

    /**
     * Swaps the reference only; the caller must notify the adapter afterwards for the rows to
     * redraw.
     */
    public void setData(List<RealTimelListBean> data) {
        this.mData = data;
    }

    /**
     * Appends to the current list in place, so that list must be non-null and mutable. Notifying
     * the adapter is again left to the caller.
     */
    public void addData(List<RealTimelListBean> data) {
        mData.addAll(data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, so rows take that context's theme rather than
        // mContext's.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.real_time_list_item, viewGroup, false);
        return new RecyclerViewItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only holders whose view type matches the single value from getItemViewType are filled;
        // any others are left as they are.
        if (holder.getItemViewType() == 30) {
            if (mData != null && mData.size() > 0) {
                RecyclerViewItemHolder viewItemHolder = (RecyclerViewItemHolder) holder;
                GlideUtils.load(mContext, mData.get(position).getImage(), viewItemHolder.shopImg, 8);
                viewItemHolder.titleTv.setText("　  " + mData.get(position).getTitle());
                viewItemHolder.couponTv.setText(mData.get(position).getCoupon() + "元券");
                // Sales strings of five or more characters lose their last four digits, giving
                // counts in units of ten thousand with a plus. "23456" keeps "2", and "123456"
                // keeps "12". Shorter strings are shown as they are.
                if (mData.get(position).getMonthly_sales() != null && 5 <= mData.get(position).getMonthly_sales().length()) {
                    viewItemHolder.salesTv.setText("月销量" + mData.get(position).getMonthly_sales().substring(0, mData.get(position).getMonthly_sales().length() - 4) + "万+");
                } else {
                    viewItemHolder.salesTv.setText("月销量" + mData.get(position).getMonthly_sales());
                }
                SpannableString s = new SpannableString("￥" + mData.get(position).getPost_coupon_price());
                // From after ￥ up to the decimal point (or the end when there is none) is drawn
                // at 70px, so "￥29.90" enlarges "29".
                int dot = s.toString().indexOf('.');
                s.setSpan(new AbsoluteSizeSpan(70), 1, dot >= 0 ? dot : s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewItemHolder.postCouponPrice.setText(s);
                viewItemHolder.commissionTv.setText("￥" + mData.get(position).getCommission());

                // The listener goes on the whole card view kept by the holder, so a tap anywhere
                // on the card opens the detail screen.
                viewItemHolder.getItemView().setOnClickListener((View v) -> {
                    Intent intent = new Intent(mContext, Index1ContentDetailActivity.class);
                    //传递参数
                    intent.putExtra("shopId", mData.get(position).getId());
                    mContext.startActivity(intent);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Every row reports the same view type, so all rows reuse one kind of holder.
     */
    @Override
    public int getItemViewType(int position) {
        return 30;
    }

    /**
     * Looks up each card's views once when the row is inflated, and keeps the row view itself for
     * the click listener.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public ImageView shopImg;
        public TextView titleTv;
        public TextView couponTv;
        public TextView salesTv;
        public TextView postCouponPrice;
        public TextView commissionTv;
        public View mItemView;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            shopImg = itemView.findViewById(R.id.shop_img);
            titleTv = itemView.findViewById(R.id.tv_title);
            couponTv = itemView.findViewById(R.id.tv_coupon);
            salesTv = itemView.findViewById(R.id.sales_tv);
            postCouponPrice = itemView.findViewById(R.id.post_coupon_price);
            commissionTv = itemView.findViewById(R.id.tv_commission);

            mItemView = itemView;
        }

        public View getItemView() {
            return mItemView;
        }
    }
}
