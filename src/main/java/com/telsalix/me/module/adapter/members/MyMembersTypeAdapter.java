/*
 * Shows one row of three choices and reports the chosen one as a string code through SelectType.
 * Tapping the first or second label highlights it (color #333333, 14sp, bold), dims the other two
 * (#999999, 12sp, normal) and reports "0" or "1". Tapping the third area highlights the third
 * label and toggles between "3" and "2", switching the icon to match. typePrice holds the current
 * code across taps and starts at "0".
 */
package com.telsalix.me.module.adapter.members;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;

public class MyMembersTypeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    /**
     * Current code, shared by all three listeners; the third choice reads it to decide which code
     * comes next.
     */
    private String typePrice = "0";
    private SelectType selectType;

    public MyMembersTypeAdapter(LayoutHelper mHelper, SelectType selectType) {
        this.mHelper = mHelper;
        this.selectType = selectType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_members_item6, parent, false);
        return new MyMembersTypeAdapter.RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 61) {
            MyMembersTypeAdapter.RecyclerViewItemHolder mHolder = (MyMembersTypeAdapter.RecyclerViewItemHolder) holder;
            // Listeners are set on each bind; each one restyles all three labels, so exactly one
            // stays highlighted whatever was highlighted before.
            mHolder.tvName1.setOnClickListener(v -> {
                mHolder.tvName1.setTextColor(Color.parseColor("#333333"));
                // setTextSize with a plain number is in sp.
                mHolder.tvName1.setTextSize(14);
                mHolder.tvName1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mHolder.tvName2.setTextColor(Color.parseColor("#999999"));
                mHolder.tvName2.setTextSize(12);
                mHolder.tvName2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHolder.tvName3.setTextColor(Color.parseColor("#999999"));
                mHolder.tvName3.setTextSize(12);
                mHolder.tvName3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Leaving the third choice resets the icon to women_original_icon.
                mHolder.ivImage.setImageResource(R.mipmap.women_original_icon);
                typePrice = "0";
                selectType.selectInfo(typePrice);
            });
            mHolder.tvName2.setOnClickListener(v -> {
                mHolder.tvName1.setTextColor(Color.parseColor("#999999"));
                mHolder.tvName1.setTextSize(12);
                mHolder.tvName1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHolder.tvName2.setTextColor(Color.parseColor("#333333"));
                mHolder.tvName2.setTextSize(14);
                mHolder.tvName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mHolder.tvName3.setTextColor(Color.parseColor("#999999"));
                mHolder.tvName3.setTextSize(12);
                mHolder.tvName3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHolder.ivImage.setImageResource(R.mipmap.women_original_icon);
                typePrice = "1";
                selectType.selectInfo(typePrice);
            });
            mHolder.llPrice.setOnClickListener(v -> {
                mHolder.tvName1.setTextColor(Color.parseColor("#999999"));
                mHolder.tvName1.setTextSize(12);
                mHolder.tvName1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHolder.tvName2.setTextColor(Color.parseColor("#999999"));
                mHolder.tvName2.setTextSize(12);
                mHolder.tvName2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHolder.tvName3.setTextColor(Color.parseColor("#333333"));
                mHolder.tvName3.setTextSize(14);
                mHolder.tvName3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Replaced by one of the branches below, since typePrice only ever holds "0" to
                // "3".
                mHolder.ivImage.setImageResource(R.mipmap.women_original_icon);
                // Coming from "0", "1" or "2", the third choice moves to "3"; tapping again while
                // at "3" moves to "2". E.g. taps first, third, third, third give "0", "3", "2",
                // "3".
                if ("0".equals(typePrice) || "1".equals(typePrice) || "2".equals(typePrice)) {
                    typePrice = "3";
                    selectType.selectInfo(typePrice);
                    mHolder.ivImage.setImageResource(R.mipmap.option_original_state_icon);
                } else if ("3".equals(typePrice)) {
                    typePrice = "2";
                    selectType.selectInfo(typePrice);
                    mHolder.ivImage.setImageResource(R.mipmap.option_up_icon);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row of choices.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 61 is the type checked in onBindViewHolder.
        return 61;
    }

    /**
     * Caches the three labels, the tappable third area and its icon once per inflated row.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        TextView tvName1, tvName2, tvName3;
        RelativeLayout llPrice;
        ImageView ivImage;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tvName1 = itemView.findViewById(R.id.tv_name1);
            tvName2 = itemView.findViewById(R.id.tv_name2);
            tvName3 = itemView.findViewById(R.id.tv_name3);
            llPrice = itemView.findViewById(R.id.ll_price);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }

    //综合 亮色 #333333 14 加粗

    public interface SelectType {
        /**
         * Called after each tap with the new code: "0", "1", "2" or "3".
         */
        void selectInfo(String typePrice);
    }

}
