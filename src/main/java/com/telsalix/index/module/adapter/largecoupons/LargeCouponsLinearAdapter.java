/*
 * Displays large-coupon goods as a linear vlayout list built from
 * item_large_coupons_linear_layout, with the fixed view type 16 returned by getItemViewType and
 * checked in onBindViewHolder. The list given to the constructor or to setData is held by
 * reference, and addData and clear modify it in place; none of them notify the RecyclerView. Each
 * bound row shows the image, a Taobao or Tmall badge, a two-line title, the coupon label, the
 * enlarged after-coupon price, monthly sales and commission. Clicking a row opens
 * Index1ContentDetailActivity with the item's id under "shopId".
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

import java.util.List;

/**
 * 大额券专用的线性数据列表
 */
public class LargeCouponsLinearAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<LargeCouponsBean.LargeCouponsInfo> mData;
    private Context mContext;
    private LayoutHelper mHelper;

    public LargeCouponsLinearAdapter(Context mContext, List<LargeCouponsBean.LargeCouponsInfo> mData,
                                     LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mData = mData;
        this.mHelper = mHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Replaces only the reference and leaves the previous list untouched, unlike setmData in the
     * goods-list adapter.
     */
    public void setData(List<LargeCouponsBean.LargeCouponsInfo> list) {
        this.mData = list;
    }

    public void addData(List<LargeCouponsBean.LargeCouponsInfo> list) {
        mData.addAll(list);
    }

    /**
     * Empties whichever list is currently held, which is the caller's own list, because it is kept
     * by reference.
     */
    public void clear() {
        mData.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_coupons_linear_layout, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 16 is the value getItemViewType returns for every position, so this holds for every
        // holder this adapter creates.
        if (holder.getItemViewType() == 16) {
            RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
            final LargeCouponsBean.LargeCouponsInfo largeCouponsInfo = mData.get(position);

            if (largeCouponsInfo != null) {
                GlideUtils.centerCropload(mContext, largeCouponsInfo.getImage(),
                        recyclerViewHolder.ivImage, 20);
                // Only "0" and "1" set a badge; for any other value a recycled holder keeps the
                // badge image it showed before.
                if (largeCouponsInfo.getTmall().equals("0")) {//淘宝
                    recyclerViewHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
                } else if (largeCouponsInfo.getTmall().equals("1")) {//天猫
                    recyclerViewHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
                }
                recyclerViewHolder.tvTitle.setText("\u3000\u3000" + largeCouponsInfo.getTitle());//\u3000前置空格
                // Limits the title to two lines in code, whatever the layout file sets.
                recyclerViewHolder.tvTitle.setMaxLines(2);
                if (!largeCouponsInfo.getCoupon().equals("0") && !largeCouponsInfo.getCoupon().equals("0.00")) {//券
                    recyclerViewHolder.tvDisplayContent.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvDisplayContent.setText(largeCouponsInfo.getCoupon() + "元券");
                } else {
                    recyclerViewHolder.tvDisplayContent.setVisibility(View.GONE);
                }

                // The currency sign sits at index 0, so the span below starts at 1.
                SpannableString string = new SpannableString("￥" + largeCouponsInfo.getPost_coupon_price());//券后价
                int startIndex;
                int endIndex;
                startIndex = 1;
                // Enlarges the part before the decimal point, e.g. "￥25.00" enlarges "25"; a
                // price without a decimal point is enlarged whole.
                int dotIndex = string.toString().indexOf('.');
                endIndex = dotIndex >= startIndex ? dotIndex : string.length();
                int textSize1 = 70;
                // The 70-pixel size applies only to the integer part; the sign and the decimals
                // keep the TextView's own size.
                string.setSpan(new AbsoluteSizeSpan(textSize1), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                recyclerViewHolder.tvNowPrice.setText(string);
                // Uses the same 万 rule as the goods list: "56789" keeps "5" and shows "月销量5万+",
                // while four or fewer characters are shown as is.
                if (largeCouponsInfo.getMonthly_sales() != null && 5 <= largeCouponsInfo.getMonthly_sales().length()) {//销量
                    String str = largeCouponsInfo.getMonthly_sales().substring(0, largeCouponsInfo.getMonthly_sales().length() - 4);
                    recyclerViewHolder.tvSales.setText("月销量" + str + "万+");
                } else {
                    recyclerViewHolder.tvSales.setText("月销量" + largeCouponsInfo.getMonthly_sales());
                }


                recyclerViewHolder.tvCommission.setText(largeCouponsInfo.getCommission());

            }
            // A new listener is set on every bind, so a recycled row opens the item it now shows,
            // not the one it showed before.
            View view = recyclerViewHolder.getItemView();
            if (view != null)
                view.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, Index1ContentDetailActivity.class);
                    intent.putExtra("shopId", largeCouponsInfo.getId());
                    mContext.startActivity(intent);
                });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the held list directly.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 16;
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

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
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
