/*
 * Shows a list of products as one section of a vlayout DelegateAdapter, with one row per
 * ShopDetailsBean. The caller's list is held by reference: setData replaces it, addData appends to
 * it, and getItemCount reads its size directly. Neither method notifies the RecyclerView, so the
 * owner must do that. Each bound row shows an image, title, sales, a two-size price, a
 * struck-through original price, stock and a growth value. Tapping a row opens ShopDetailActivity
 * with that product's id.
 */
package com.telsalix.appgroupbuying.module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.appgroupbuying.module.beans.ShopDetailsBean;
import com.telsalix.appgroupbuying.module.ui.activity.ShopDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class ShopLinearLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how this section is laid
     * out.
     */
    private LayoutHelper mHelper;
    private Context mContext;
    private List<ShopDetailsBean> mData;

    public ShopLinearLayoutAdapter(Context context, List<ShopDetailsBean> data, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.mData = data;
    }

    public void setData(List<ShopDetailsBean> mData) {
        this.mData = mData;
    }

    /**
     * Appends to whatever list is currently held, which is the caller's object. That list must be
     * non-null and modifiable, because addAll on a fixed-size or unmodifiable list throws.
     */
    public void addData(List<ShopDetailsBean> data) {
        mData.addAll(data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new RecyclerViewItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // getItemViewType returns only TYPE_2_2, so every row takes this branch.
        int type = viewHolder.getItemViewType();
        if (type == ItemViewType.TYPE_2_2) {
            if (mData != null && mData.size() > 0) {
                RecyclerViewItemHolder holder = (RecyclerViewItemHolder) viewHolder;
                // DelegateAdapter passes positions local to this section, so i indexes mData
                // directly: the section's third row reads mData.get(2).
                GlideUtils.load(mContext, mData.get(i).getSave_Master_graph(), holder.shopImg);
                holder.shoptitleTv.setText(mData.get(i).getSave_title());
                holder.popularity.setText(mData.get(i).getSave_Sales_volume());
                // The yen sign sits at index 0, so the large span starts at 1 and leaves the last
                // three characters small; for "￥12.50" the digits "12" are enlarged and ".50" is
                // not. A price shorter than three characters keeps the end index at the start, so
                // nothing is enlarged.
                SpannableString spannableString = new SpannableString("￥" + mData.get(i).getSvae_This_mouth());
                spannableString.setSpan(new AbsoluteSizeSpan(80), 1, Math.max(1, spannableString.length() - 3), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.couponPrice.setText(spannableString);
                holder.originalPrice.setText(mData.get(i).getSave_Original_price());
                // setFlags replaces the paint's whole flag set with strike-through instead of
                // adding to the existing flags.
                holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.stock.setText(mData.get(i).getSave_Stock());
                holder.growthValue.setText("成长值+"+mData.get(i).getChengzhang());
                // Tapping the growth value opens the screen routed at this path, not the product
                // detail.
                holder.growthValueLayout.setOnClickListener(v -> ARouter.getInstance().build("/mymembers/activity").navigation());
                // The lambda captures i, the position at bind time. Listeners are reset on every
                // bind, so a recycled row opens the product it currently shows.
                holder.getItemView().setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("shopId",mData.get(i).getId());
                    mContext.startActivity(intent);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ItemViewType.TYPE_2_2;
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not search the
     * view tree again.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        ImageView shopImg;
        TextView shoptitleTv;
        TextView couponPrice;
        TextView originalPrice;
        TextView stock;
        TextView popularity;
        TextView growthValue;
        LinearLayout growthValueLayout;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            shopImg = itemView.findViewById(R.id.shop_img);
            shoptitleTv = itemView.findViewById(R.id.shoptitle_tv);
            couponPrice = itemView.findViewById(R.id.coupon_price);
            originalPrice = itemView.findViewById(R.id.original_price);
            stock = itemView.findViewById(R.id.stock);
            popularity = itemView.findViewById(R.id.popularity);
            growthValue = itemView.findViewById(R.id.growth_value);
            growthValueLayout = itemView.findViewById(R.id.growth_value_layout);
            mItemView = itemView;
        }

        public View getItemView() {
            return mItemView;
        }
    }
}
