/*
 * Binds product search results into rows for a vlayout DelegateAdapter, placed by the LayoutHelper
 * given at construction. Each row shows the image, title, coupon badge, platform icon, commission,
 * monthly sales and a price whose whole part is enlarged. A tap on a row opens
 * Index1ContentDetailActivity for that product. The adapter works on the caller's list object, and
 * setmData and addData change it without notifying, so the caller triggers a redraw after either.
 */
package com.telsalix.index.module.adapter.typesearch;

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

public class TypeSearchGoodsListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor overwrites this, so the adapter starts with the caller's list, which may be
     * null; getItemCount and onBindViewHolder guard against that.
     */
    private List<DdIndexListContentBean> mData = new ArrayList<>();
    private LayoutHelper mHelper;

    public TypeSearchGoodsListAdapter(Context context, List<DdIndexListContentBean> data, LayoutHelper helper) {
        this.mContext = context;
        this.mData = data;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Clears the current list object before switching to the new one, so a list the caller still
     * holds from before is emptied too. Passing the current list itself leaves the adapter empty.
     */
    public void setmData(List<DdIndexListContentBean> list) {
        mData.clear();
        mData = list;
    }

    /**
     * Appends in place to the current list, which is also the caller's object.
     */
    public void addData(List<DdIndexListContentBean> data){
        mData.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_search_layout, parent, false);

        RecyclerViewItemHolder holder = new RecyclerViewItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;
        // Null or empty data binds nothing and leaves the row's views as they were inflated or
        // recycled.
        if (mData != null && mData.size() > 0) {
            DdIndexListContentBean bean = mData.get(position);
            if (bean != null) {
                GlideUtils.load(mContext, bean.getImage(), itemHolder.ivImage);
                itemHolder.tvTitle.setText("　　" + bean.getTitle());
                // Only the exact string "0" hides the badge. Other values are parsed and
                // truncated, so "5.9" shows "5元券" and "0.0" shows "0元券".
                if (bean.getCoupon().equals("0")) {
                    itemHolder.tvDisplayContent.setVisibility(View.GONE);
                } else {
                    itemHolder.tvDisplayContent.setVisibility(View.VISIBLE);
                    itemHolder.tvDisplayContent.setText((int) Float.parseFloat(bean.getCoupon()) + "元券");
                }
                // Codes "0", "1" and "2" pick the platform icon; any other code leaves whatever
                // icon the recycled row last had.
                if (bean.getTmall().equals("0")) {
                    itemHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
                } else if (bean.getTmall().equals("1")) {
                    itemHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
                } else if (bean.getTmall().equals("2")) {
                    itemHolder.ivTm.setImageResource(R.mipmap.home_pdd_icon);
                }
                itemHolder.tvCommission.setText(bean.getCommission());
                // Values of five or more characters drop the last four and append 万+, so "123456"
                // becomes "12万+" and "12345" becomes "1万+". Shorter values are shown as they are.
                if (5 <= bean.getMonthly_sales().length()) {
                    itemHolder.tvSales.setText("月销量" + bean.getMonthly_sales().substring(0, bean.getMonthly_sales().length() - 4) + "万+");
                } else {
                    itemHolder.tvSales.setText("月销量" + bean.getMonthly_sales());
                }
                SpannableString s1 = new SpannableString("￥" + bean.getPost_coupon_price());
                // Enlarges from after "￥" to three characters before the end, so "￥19.90" enlarges
                // "19". A price without a decimal point is enlarged whole, and the end never falls
                // below the start.
                int spanEnd = s1.toString().indexOf('.') < 0 ? s1.length() : Math.max(1, s1.length() - 3);
                // The integer size is in pixels, and the span starts at 1 so "￥" keeps the view's
                // own size.
                s1.setSpan(new AbsoluteSizeSpan(70), 1, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                itemHolder.tvNowPrice.setText(s1);

                // The listener is set on every bind so a recycled row opens the product it now
                // shows; search_id is added only for code "2".
                itemHolder.getItemView().setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, Index1ContentDetailActivity.class);
                    intent.putExtra("shopId", bean.getId());
                    intent.putExtra("type", bean.getTmall());
                    if (bean.getTmall().equals("2")) {
                        intent.putExtra("search_id", bean.getSearch_id());
                    }
                    mContext.startActivity(intent);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero for a null list, matching the guard in onBindViewHolder.
        return mData != null ? mData.size() : 0;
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
            mItemView = itemView;

            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDisplayContent = itemView.findViewById(R.id.tv_displayContent);
            tvNowPrice = itemView.findViewById(R.id.tv_nowPrice);
            tvSales = itemView.findViewById(R.id.tv_sales);
            ivTm = itemView.findViewById(R.id.iv_tm);
            tvCommission = itemView.findViewById(R.id.tv_commission);
        }

        public View getItemView() {
            return mItemView;
        }
    }
}
