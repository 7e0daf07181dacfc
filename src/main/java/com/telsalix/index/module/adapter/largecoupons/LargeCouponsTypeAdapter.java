/*
 * Renders a single sort-bar row (item count 1, view type 40) with composite, sales and price
 * options plus a layout switch, and reports each tap to the SelectType callback given at
 * construction. selectState is shared by all the listeners and outlives rebinding. Index 0 tracks
 * the price order ("0" none, "1" descending, "2" ascending), and index 1 flips between "0" and "1"
 * on each tap of the switch. Binding only attaches the listeners, and highlighting and icons
 * change only inside the click handlers, so the views show the last tap rather than being rebuilt
 * from selectState.
 */
package com.telsalix.index.module.adapter.largecoupons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.Type;

public class LargeCouponsTypeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Must be non-null for the composite, sales and price taps, which call it without a check.
     */
    private final SelectType selectType;
    /**
     * Both entries start at "0": no price order chosen yet, and the switch in its first state.
     */
    private final String[] selectState = {"0", "0"};

    public LargeCouponsTypeAdapter(Context mContext, LayoutHelper mHelper, SelectType selectType) {
        this.selectType = selectType;
        this.mContext = mContext;
        this.mHelper = mHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_coupons_grid_name, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 40) {
            RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;

            // Choosing composite clears the price order, so the next price tap starts at
            // descending. It also highlights this label in bold #FE5419, resets the other two
            // labels to #333333, and restores the neutral price arrow.
            recyclerViewHolder.mTvcomposite.setOnClickListener(v -> {
                selectState[0] = "0";
                recyclerViewHolder.mTvcomposite.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                recyclerViewHolder.mTvcomposite.setTextColor(Color.parseColor("#FE5419"));
                recyclerViewHolder.mTvSales.setTextColor(Color.parseColor("#333333"));
                recyclerViewHolder.mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recyclerViewHolder.mTvPrice.setTextColor(Color.parseColor("#333333"));
                recyclerViewHolder.mTvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recyclerViewHolder.ivImage.setImageResource(R.mipmap.women_original_icon);
                // The first argument "0" marks the composite option; the second carries the price
                // state, which was just cleared to "0".
                selectType.selectInfo(new Type("0", selectState[0], true, "0"));
            });
            recyclerViewHolder.mTvSales.setOnClickListener(v -> {
                selectState[0] = "0";
                recyclerViewHolder.mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                recyclerViewHolder.mTvSales.setTextColor(Color.parseColor("#FE5419"));
                recyclerViewHolder.mTvcomposite.setTextColor(Color.parseColor("#333333"));
                recyclerViewHolder.mTvcomposite.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recyclerViewHolder.mTvPrice.setTextColor(Color.parseColor("#333333"));
                recyclerViewHolder.mTvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recyclerViewHolder.ivImage.setImageResource(R.mipmap.women_original_icon);
                // Same as composite, but sends "1" to mark sales.
                selectType.selectInfo(new Type("1", selectState[0], true, "0"));
            });
            // Flips index 1 between "0" and "1" and swaps the switch icon; the callback gets "3"
            // with the current price state, not the switch state.
            recyclerViewHolder.mLlCheck.setOnClickListener(v -> {
                if ("0".equals(selectState[1])) {
                    recyclerViewHolder.ivImage2.setImageResource(R.mipmap.women_vertical_list_icon);
                    selectState[1] = "1";
                } else if ("1".equals(selectState[1])) {
                    selectState[1] = "0";
                    recyclerViewHolder.ivImage2.setImageResource(R.mipmap.option_grid_list_icon);
                }
                if (selectType != null) {
                    if (selectState.length > 0) {
                        selectType.selectInfo(new Type("3", selectState[0], true, "0"));
                    }
                }
            });
            // Each price tap cycles the order: from "0", or after ascending, it goes to descending
            // ("1"); from descending it goes to ascending ("2"). Successive taps therefore give
            // descending, ascending, descending.
            recyclerViewHolder.mLlPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewHolder.mTvSales.setTextColor(Color.parseColor("#333333"));
                    recyclerViewHolder.mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    recyclerViewHolder.mTvcomposite.setTextColor(Color.parseColor("#333333"));
                    recyclerViewHolder.mTvcomposite.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    recyclerViewHolder.mTvPrice.setTextColor(Color.parseColor("#FE5419"));
                    recyclerViewHolder.mTvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if ("0".equals(selectState[0]) || "2".equals(selectState[0])) {
                        selectState[0] = "1";
                        // Type "2" carries the new order as its second argument, here "1".
                        selectType.selectInfo(new Type("2", "1", true, "0"));//降序
                        recyclerViewHolder.ivImage.setImageResource(R.mipmap.option_original_state_icon);
                    } else if ("1".equals(selectState[0])) {//降序
                        selectState[0] = "2";
                        selectType.selectInfo(new Type("2", "2", true, "0"));//升序
                        recyclerViewHolder.ivImage.setImageResource(R.mipmap.option_up_icon);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The whole sort bar is one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 40;
    }

    /**
     * selectInfo runs on the main thread, because only the click listeners above call it.
     */
    public interface SelectType {
        void selectInfo(Type type);
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public ImageView ivImage2;
        public TextView tvName, mTvcomposite, mTvSales, mTvPrice;
        public LinearLayout mLlPrice, mLlCheck;
        /**
         * Looks up R.id.iv_image, so it refers to the same view as ivImage.
         */
        public ImageView mIvImage;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivImage2 = itemView.findViewById(R.id.iv_image_2);
            tvName = itemView.findViewById(R.id.tv_name);
            mTvcomposite = itemView.findViewById(R.id.tv_name1);
            mTvSales = itemView.findViewById(R.id.tv_name2);
            mTvPrice = itemView.findViewById(R.id.tv_name3);
            mLlPrice = itemView.findViewById(R.id.ll_price);
            mIvImage = itemView.findViewById(R.id.iv_image);
            mLlCheck = itemView.findViewById(R.id.ll_check);
        }

    }
}
