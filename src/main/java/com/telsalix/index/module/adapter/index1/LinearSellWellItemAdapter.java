/*
 * Fills a RecyclerView with product rows from a RealTimelListBean list given at construction.
 * onCreateViewHolder inflates a row and caches its views in MyHolder. onBindViewHolder copies one
 * bean's image, title, coupon, coupon price and struck-through original price into those views,
 * and sets a tap that opens Index1ContentDetailActivity with the bean's id. The list is kept by
 * reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.realtimelist.RealTimelListBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class LinearSellWellItemAdapter extends RecyclerView.Adapter<LinearSellWellItemAdapter.MyHolder> {

    private LayoutInflater inflater;
    private List<RealTimelListBean> beanList;

    private Context mContext;

    /**
     * The context serves three uses: inflating rows, loading images and starting the detail
     * activity. It must therefore be able to start activities, such as an Activity.
     */
    public LinearSellWellItemAdapter(Context context, List<RealTimelListBean> beanList) {
        this.inflater = LayoutInflater.from(context);
        this.beanList = beanList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_sell_well_layout, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // Binding is skipped when the list is null or empty; otherwise position indexes the list
        // directly.
        if (beanList != null && beanList.size() > 0) {
            GlideUtils.load(mContext, beanList.get(position).getImage(), holder.ivImage,8);
            holder.tvTitle.setText(beanList.get(position).getTitle());
            // The coupon string must parse as a float, or parseFloat throws NumberFormatException.
            // The int cast drops the fraction, so "5.80" shows as 5 followed by the suffix.
            holder.tvCoupon.setText((int) Float.parseFloat(beanList.get(position).getCoupon()) + "元券");
            SpannableString s = new SpannableString("￥" + beanList.get(position).getPost_coupon_price());
            // Enlarges the text from after the ￥ sign up to the last three characters, so "￥19.90"
            // gets the bigger size on "19" and keeps ".90" small; prices shorter than three
            // characters after ￥ keep the small size throughout.
            if (s.length() - 3 > 1) {
                s.setSpan(new AbsoluteSizeSpan(50), 1, s.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.tvDiscount.setText(s);
            holder.tvOriginalPrice.setText("￥" + beanList.get(position).getOriginal_price());
            // Strikes through the original price so it reads as the pre-discount amount beside the
            // enlarged coupon price.
            holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // On tap, the id is read from the list at the position captured when the row was
            // bound, and it is passed as the shopId extra.
            holder.mlayout.setOnClickListener((View v) -> {
                Intent intent = new Intent(mContext, Index1ContentDetailActivity.class);
                //传递参数
                intent.putExtra("shopId", beanList.get(position).getId());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvTitle;
        TextView tvCoupon;
        TextView tvDiscount;
        TextView tvOriginalPrice;
        LinearLayout mlayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            mlayout = itemView.findViewById(R.id.my_layout);
        }
    }
}
