/*
 * Binds a list of DdIndexListContentBean products to one vlayout section, one row per item, all
 * with the same view type. Each row shows the product image, a platform badge chosen by getTmall,
 * the title, an optional coupon label, the post-coupon price with an enlarged integer part,
 * shortened monthly sales and the commission. Tapping a row starts Index1ContentDetailActivity
 * with the product id and platform code. setData, addData and clear change the backing list
 * without notifying RecyclerView, so callers refresh the adapter themselves.
 */
package com.telsalix.index.module.adapter.index2;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class LinearAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Shared with the caller: addData and clear mutate whichever list was last passed in, and
     * getItemCount reads its size.
     */
    private List<DdIndexListContentBean> mData;

    public LinearAdapter(Context context, List<DdIndexListContentBean> data, LayoutHelper helper) {
        this.mContext = context;
        this.mData = data;
        this.mHelper = helper;
    }

    /**
     * LayoutHelper用于控制当前数据在RecyclerView中的结构
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Swaps the reference only, with no copy and no notify.
     */
    public void setData(List<DdIndexListContentBean> mData) {
        this.mData = mData;
    }

    /**
     * Appends into the current list object, so the caller's list grows too; an unmodifiable list
     * makes addAll throw.
     */
    public void addData(List<DdIndexListContentBean> mData) {
        this.mData.addAll(mData);
    }

    public void clear() {
        this.mData.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_layout, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every position reports type 16, so this case binds each row; other types fall to default
        // and draw nothing.
        switch (holder.getItemViewType()) {
            case 16:
                RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;
                DdIndexListContentBean data = mData.get(position);
                // A null entry skips all binding, so a recycled row keeps whatever it showed
                // before.
                if (data != null) {
                    GlideUtils.centerCropload(mContext, data.getImage(), itemHolder.ivImage,20);
                    // Codes "0", "1" and "2" pick the three badges. Any other code sets no image,
                    // so a recycled row keeps its previous badge.
                    if (data.getTmall().equals("0")) {//淘宝
                        itemHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
                    } else if (data.getTmall().equals("1")) {//天猫
                        itemHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
                    } else if (data.getTmall().equals("2")) {
                        itemHolder.ivTm.setImageResource(R.mipmap.home_pdd_icon);
                    }
                    itemHolder.tvTitle.setText("\u3000  " + data.getTitle());
                    itemHolder.tvTitle.setMaxLines(2);
                    // The coupon is compared as text, so only exactly "0" hides the label. Any
                    // other value is parsed and truncated, so "5.9" shows 5元券.
                    if (data.getCoupon().equals("0")) {
                       itemHolder.tvDisplayContent.setVisibility(View.GONE);
                    } else {
                       itemHolder.tvDisplayContent.setVisibility(View.VISIBLE);
                        itemHolder.tvDisplayContent.setText((int) Float.parseFloat(data.getCoupon()) + "元券");
                    }
                    SpannableString styledText = new SpannableString("￥" + data.getPost_coupon_price());
                    // The enlarged span covers the characters after "￥" up to the decimal point,
                    // or to the end when there is none. For "￥12.50" that is "12".
                    int dotIndex = styledText.toString().indexOf('.', 1);
                    int spanEnd = dotIndex < 0 ? styledText.length() : dotIndex;
                    // Size 70 is in pixels with this int constructor. SPAN_EXCLUSIVE_INCLUSIVE
                    // lets the span grow over text later inserted at its end index.
                    styledText.setSpan(new AbsoluteSizeSpan(70), 1, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    itemHolder.tvNowPrice.setText(styledText);
                    // Values of five or more characters lose their last four and get 万+ appended:
                    // "12345" gives 1万+, and "250000" gives 25万+. Shorter strings print unchanged,
                    // and a null prints as the text "null".
                    if ((null != data.getMonthly_sales()) && (5 <= data.getMonthly_sales().length())) {
                        itemHolder.tvSales.setText("月销量" + data.getMonthly_sales().substring(0, (data.getMonthly_sales().length() - 4)) + "万+");
                    } else {
                        itemHolder.tvSales.setText("月销量" + data.getMonthly_sales());
                    }
                    itemHolder.tvCommission.setText(data.getCommission());

                    View itemView = itemHolder.getItemView();
                    if (itemView != null) {
                        // The lambda captures this bind's bean, and a rebind installs a new
                        // listener, so a tap always opens the item currently shown.
                        itemView.setOnClickListener(view -> {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(mContext, Index1ContentDetailActivity.class);
                                    mIntent.putExtra("shopId", data.getId());
                                    // Needed for startActivity when mContext is not an Activity.
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mIntent.putExtra("type", data.getTmall());
                                    // search_id is added only for code "2" items; other codes send
                                    // just shopId and type.
                                    if (data.getTmall().equals("2")) {
                                        mIntent.putExtra("search_id", data.getSearch_id());
                                    }
                                    mContext.startActivity(mIntent);
                                }
                        );
                    }

                }
                return;
            default:
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must equal the case label checked in onBindViewHolder.
        return 16;
    }

    /**
     * Caches the row's views from item_linear_layout and keeps the root view for the click
     * listener.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public ImageView ivImage;
        public View mItemView;
        public ImageView ivTm;
        public TextView tvDisplayContent;
        public TextView tvNowPrice;
        public TextView tvSales;
        public TextView tvCommission;

        public RecyclerViewItemHolder(View itemView) {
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
