/*
 * Feeds order detail cards into a vlayout DelegateAdapter section that is laid out by the
 * LayoutHelper the caller supplies. Every position reports view type 40, and binding fills only a
 * holder of that type, so each row is a promotion_order_fragment_item card. Binding writes the
 * order's image, number, state, title, time, money figures, dates and up to five optional text
 * lines, and tapping the card opens the detail route through ARouter. setData and addData change
 * the list without notifying the adapter, so the owner must refresh it after either call.
 */
package com.telsalix.me.module.adapter.promotioncenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.promotioncenter.PromotionOrderBean;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class PromotionOrderMainAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * getItemCount reads this list, so it must be non-null from construction onward.
     */
    private List<PromotionOrderBean.OrderDetailsBean> mData;

    public PromotionOrderMainAdapter(Context context, List<PromotionOrderBean.OrderDetailsBean> data, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
        this.mData = data;
    }

    /**
     * Empties the current list object before swapping in the new one, so any other holder of the
     * old list also sees it emptied. The current list must be non-null when this is called.
     */
    public void setData(List<PromotionOrderBean.OrderDetailsBean> data) {
        mData.clear();
        this.mData = data;
    }

    /**
     * Appends to whichever list is current, which may be the caller's own list handed in through
     * setData.
     */
    public void addData(List<PromotionOrderBean.OrderDetailsBean> data) {
        mData.addAll(data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_order_fragment_item, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always returns 40, so this check passes for every row of this adapter.
        if (holder.getItemViewType() == 40) {
            RecyclerViewItemHolder specialHolder = (RecyclerViewItemHolder) holder;
            if (mData != null) {
                GlideUtils.squareLoad(mContext, mData.get(position).getImage(),
                        specialHolder.commodityImg, 8);

                specialHolder.orderIdTv.setText(mData.get(position).getDingdanhao());
                specialHolder.stateTipTv.setText(mData.get(position).getStateTip());
                // When the color is null, the text keeps the color it already had. When it is
                // present, it must parse with Color.parseColor, for example "#FF5000".
                if (mData.get(position).getStateTipColor() != null)
                    specialHolder.stateTipTv.setTextColor(Color.parseColor(mData.get(position).getStateTipColor()));

                specialHolder.titleTv.setText(mData.get(position).getTitle());
                specialHolder.timeTv.setText(mData.get(position).getDowntime());
                // The labels are fixed strings with the value appended unformatted; for example a
                // rate of "20" is shown as "总比例 20%".
                specialHolder.paymentMoneyTv.setText("付款金额 ¥" + mData.get(position).getFukuan());
                specialHolder.proportionTv.setText("总比例 " + mData.get(position).getTKMoneyRate() + "%");
                specialHolder.revenueEstimateTv.setText("总收入预估 " + mData.get(position).getMoneyRate());

                specialHolder.confirmReceipt.setText("确认收货时间:" + mData.get(position).getConfirm_receipt());
                specialHolder.dividend.setText("待分红时间:" + mData.get(position).getDividend());

                // Each of the five extra lines is shown only when its value is not the empty
                // string. The values must be non-null, because equals is called on them, and a
                // hidden line keeps its old text.
                if (mData.get(position).getOne().equals("")) {
                    specialHolder.one.setVisibility(View.GONE);
                } else {
                    specialHolder.one.setVisibility(View.VISIBLE);
                    specialHolder.one.setText(mData.get(position).getOne());
                }
                if (mData.get(position).getTwo().equals("")) {
                    specialHolder.two.setVisibility(View.GONE);
                } else {
                    specialHolder.two.setVisibility(View.VISIBLE);
                    specialHolder.two.setText(mData.get(position).getTwo());
                }
                if (mData.get(position).getThree().equals("")) {
                    specialHolder.three.setVisibility(View.GONE);
                } else {
                    specialHolder.three.setVisibility(View.VISIBLE);
                    specialHolder.three.setText(mData.get(position).getThree());
                }
                if (mData.get(position).getFour().equals("")) {
                    specialHolder.four.setVisibility(View.GONE);
                } else {
                    specialHolder.four.setVisibility(View.VISIBLE);
                    specialHolder.four.setText(mData.get(position).getFour());
                }
                if (mData.get(position).getFive().equals("")) {
                    specialHolder.five.setVisibility(View.GONE);
                } else {
                    specialHolder.five.setVisibility(View.VISIBLE);
                    specialHolder.five.setText(mData.get(position).getFive());
                }
                // A new listener is set on each bind, replacing the one left from the card's
                // previous position.
                specialHolder.cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps inside ClickUtil's fast double-click window, and orders with an
                        // empty auctionId, open nothing. Otherwise the detail route receives the
                        // auction id as "shopId" and app_type as "type".
                        if (!ClickUtil.isFastDoubleClick() && !mData.get(position).getAuctionId().equals(""))
                            ARouter.getInstance().build("/detail/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .withString("shopId", mData.get(position).getAuctionId())
                                    .withString("type", mData.get(position).getApp_type()).navigation();
                    }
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
        return 40;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        ImageView commodityImg;
        TextView orderIdTv, stateTipTv, titleTv, timeTv, paymentMoneyTv, proportionTv, revenueEstimateTv, confirmReceipt, dividend, one, two, three, four, five;
        CardView cv;

        /**
         * Looks up every view once per inflated card; all these IDs must exist in
         * promotion_order_fragment_item.
         */
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            commodityImg = itemView.findViewById(R.id.commodity_img);
            orderIdTv = itemView.findViewById(R.id.order_id_tv);
            stateTipTv = itemView.findViewById(R.id.state_tip_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            paymentMoneyTv = itemView.findViewById(R.id.payment_money_tv);
            proportionTv = itemView.findViewById(R.id.proportion_tv);
            revenueEstimateTv = itemView.findViewById(R.id.revenue_estimate_tv);
            confirmReceipt = itemView.findViewById(R.id.confirm_receipt);
            dividend = itemView.findViewById(R.id.dividend);
            one = itemView.findViewById(R.id.one);
            two = itemView.findViewById(R.id.two);
            three = itemView.findViewById(R.id.three);
            four = itemView.findViewById(R.id.four);
            five = itemView.findViewById(R.id.five);
            cv = itemView.findViewById(R.id.cv);
        }
    }
}
