/*
 * Renders a single header row of sort and filter controls and reports each user choice to a
 * SelectType callback as a Type. The row's coupon area is shown or hidden by the constructor flag.
 * onBindViewHolder attaches click handlers to the composite, sales, price and layout controls,
 * plus a listener on the coupon switch. These handlers share the two-slot states array, which
 * keeps the price sort direction and the layout toggle across clicks and rebinds. The click
 * handlers update tab colours or icons and call selectInfo.
 */
package com.telsalix.index.module.adapter.index2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.Type;
import com.telsalix.utils.module.SwitchButton;

public class Index2GridHelperAdapter2 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Receives one Type per tap or switch change from the handlers set up in onBindViewHolder.
     */
    private final SelectType selectType;
    /**
     * Fixed at construction, and each bind turns it into VISIBLE or GONE on the coupon row, so
     * changing it needs a new adapter.
     */
    private final boolean ifShowCoupons;

    public Index2GridHelperAdapter2(Context contexts, LayoutHelper helper, SelectType selectType, boolean ifShowCoupons) {
        this.selectType = selectType;
        this.mContext = contexts;
        this.mHelper = helper;
        this.ifShowCoupons = ifShowCoupons;
    }

    /**
     * Index 0 holds the price sort state: "0" before any price tap, then alternating "1" and "2".
     * Index 1 holds the layout toggle, "0" or "1". Both slots belong to the adapter, so they
     * outlive view rebinds and are read by every listener attached in onBindViewHolder.
     */
    private final String[] states = {"0", "0"};

    /**
     * LayoutHelper用于控制当前数据在RecyclerView中的结构
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index2_grid_name, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    /**
     * 在xml中写好ViewHolder需要的View，通过设置View.setVisibility的方式显示隐藏相关View
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always returns 21, so every holder takes this branch; the default case
        // binds nothing.
        switch (holder.getItemViewType()) {
            case 21:
                final RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
                if (ifShowCoupons) {
                    recyclerViewHolder.mRlCoupons.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewHolder.mRlCoupons.setVisibility(View.GONE);
                }
                // The listeners are attached anew on each bind, so they act on this holder's views
                // and the adapter's shared states. A tap here sends code "0" with the current
                // states[0], so the last price direction travels along.
                recyclerViewHolder.mTvcomposite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerViewHolder.mTvcomposite.setTextColor(Color.parseColor("#FF0000"));
                        recyclerViewHolder.mTvSales.setTextColor(Color.parseColor("#999999"));
                        recyclerViewHolder.mTvPrice.setTextColor(Color.parseColor("#999999"));
                        // Puts ivImage back to an icon that neither price state uses.
                        recyclerViewHolder.ivImage.setImageResource(R.mipmap.women_original_icon);
                        selectType.selectInfo(new Type("0", states[0], recyclerViewHolder.mCbCoupons.isChecked(), "0"));
                    }
                });

                recyclerViewHolder.mTvSales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerViewHolder.mTvSales.setTextColor(Color.parseColor("#FF0000"));
                        recyclerViewHolder.mTvcomposite.setTextColor(Color.parseColor("#999999"));
                        recyclerViewHolder.mTvPrice.setTextColor(Color.parseColor("#999999"));
                        recyclerViewHolder.ivImage.setImageResource(R.mipmap.women_original_icon);
                        // Same as the composite handler but with code "1". states[0] is not reset,
                        // so the next price tap continues from the last direction.
                        selectType.selectInfo(new Type("1", states[0], recyclerViewHolder.mCbCoupons.isChecked(), "0"));
                    }
                });

                recyclerViewHolder.mLlCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips states[1] between "0" and "1" and shows the matching icon: leaving
                        // "0" shows the vertical list icon, and leaving "1" shows the grid icon.
                        if ("0".equals(states[1])) {
                            recyclerViewHolder.ivImage2.setImageResource(R.mipmap.women_vertical_list_icon);
                            states[1] = "1";
                        } else if ("1".equals(states[1])) {
                            states[1] = "0";
                            recyclerViewHolder.ivImage2.setImageResource(R.mipmap.option_grid_list_icon);
                        }
                        // Sends code "3". The Type carries states[0] and the switch state but not
                        // the new states[1], so the callback learns only that a toggle happened.
                        if (selectType != null && states.length > 0)
                            selectType.selectInfo(new Type("3", states[0], recyclerViewHolder.mCbCoupons.isChecked(), "0"));
                    }
                });
                recyclerViewHolder.mLlPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerViewHolder.mTvSales.setTextColor(Color.parseColor("#999999"));
                        recyclerViewHolder.mTvcomposite.setTextColor(Color.parseColor("#999999"));
                        recyclerViewHolder.mTvPrice.setTextColor(Color.parseColor("#FF0000"));

                        // Price taps cycle states[0]: from "0" the taps give "1", "2", "1", "2"
                        // and so on. Each tap sends code "2" with the new direction and sets the
                        // matching icon; "0" occurs only before the first price tap.
                        if ("0".equals(states[0]) || "2".equals(states[0])) {
                            states[0] = "1";
                            selectType.selectInfo(new Type("2", "1", recyclerViewHolder.mCbCoupons.isChecked(), "0"));
                            recyclerViewHolder.ivImage.setImageResource(R.mipmap.option_original_state_icon);
                        } else if ("1".equals(states[0])) {
                            states[0] = "2";
                            selectType.selectInfo(new Type("2", "2", recyclerViewHolder.mCbCoupons.isChecked(), "0"));
                            recyclerViewHolder.ivImage.setImageResource(R.mipmap.option_up_icon);
                        }
                    }
                });

                recyclerViewHolder.mCbCoupons.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                        // A switch change always sends code "0" with the current price direction
                        // and the new checked value, whichever tab is highlighted.
                        selectType.selectInfo(new Type("0",states[0], isChecked,"0"));
                    }});
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one header row, at position 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must equal the case label in onBindViewHolder, or the row would bind nothing.
        return 21;
    }


    /**
     * Holds the views of item_index2_grid_name, looked up once when the holder is created.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivImage;
        public ImageView ivImage2;
        public TextView mTvcomposite;
        public TextView mTvSales;
        public LinearLayout mLlPrice;
        public ImageView mIvImage;
        public TextView mTvPrice;
        public LinearLayout mLlCheck;
        public RelativeLayout mRlCoupons;
        public SwitchButton mCbCoupons;

        public RecyclerViewItemHolder(View itemView) {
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
            mRlCoupons = itemView.findViewById(R.id.rl_coupons);
            mCbCoupons = itemView.findViewById(R.id.cb_coupons);
        }
    }

    public interface SelectType {
        void selectInfo(Type type);
    }

}
