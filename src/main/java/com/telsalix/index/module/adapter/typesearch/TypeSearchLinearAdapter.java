/*
 * Binds product search results as rows of a vlayout DelegateAdapter laid out by the supplied
 * LayoutHelper. Each row shows a center-cropped image, platform icon, two-line title, coupon
 * badge, enlarged price, monthly sales and commission. Tapping a row starts
 * Index1ContentDetailActivity with the product id and platform code. setData, addData and clear
 * change or swap the list without notifying, so the caller triggers the redraw afterwards, and the
 * list must be non-null before the first count.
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

import java.util.List;

public class TypeSearchLinearAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller: the adapter keeps the passed object and does not copy it.
     */
    private List<DdIndexListContentBean> mData;
    private LayoutHelper mHelper;

    public TypeSearchLinearAdapter(Context context, List<DdIndexListContentBean> data, LayoutHelper helper) {
        this.mContext = context;
        this.mData = data;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Swaps the reference only and leaves the previous list untouched.
     */
    public void setData(List<DdIndexListContentBean> data) {
        mData = data;
    }

    /**
     * Appends to the current list in place, so the caller's list grows too.
     */
    public void addData(List<DdIndexListContentBean> data){
        mData.addAll(data);
    }

    /**
     * Empties the list object itself, which the caller may also hold.
     */
    public void clear() {
        mData.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_search_linear_layout, parent, false);
        RecyclerViewItemHolder holder = new RecyclerViewItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders whose type is 16 are bound. getItemViewType reports 16 for every position,
        // and other types fall to default and bind nothing.
        int type = holder.getItemViewType();
        switch (type) {
            case 16:
                RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;
                // A null element skips binding and leaves the row as it was.
                DdIndexListContentBean bean = mData.get(position);
                if (bean != null) {
                    GlideUtils.centerCropload(mContext, bean.getImage(), itemHolder.ivImage, 20);
                    // Codes "0", "1" and "2" choose the platform icon; other codes keep the
                    // recycled row's previous icon.
                    if (bean.getTmall().equals("0")) {
                        itemHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
                    } else if (bean.getTmall().equals("1")) {
                        itemHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
                    } else if (bean.getTmall().equals("2")) {
                        itemHolder.ivTm.setImageResource(R.mipmap.home_pdd_icon);
                    }
                    itemHolder.tvTitle.setText("　  " + bean.getTitle());

                    // This is set on each bind, so the title is capped at two lines whatever state
                    // a recycled view had.
                    itemHolder.tvTitle.setMaxLines(2);
                    //设置优惠券文字样式
                    if (bean.getCoupon().equals("0")) {
                        itemHolder.tvDisplayContent.setVisibility(View.GONE);
                    } else {
                        itemHolder.tvDisplayContent.setVisibility(View.VISIBLE);
                        // Only the exact string "0" hides the badge; "12.5" is truncated to
                        // "12元券".
                        itemHolder.tvDisplayContent.setText((int) Float.parseFloat(bean.getCoupon()) + "元券");
                    }
                    SpannableString s1 = new SpannableString("￥" + bean.getPost_coupon_price());
                    // Leaves the "￥" and the last three characters, such as ".00", at normal size.
                    // A price without a decimal point is enlarged after "￥" in full.
                    int spanEnd = s1.toString().indexOf('.') >= 0 ? Math.max(1, s1.length() - 3) : s1.length();
                    // Size 70 is in pixels, and starting at 1 keeps "￥" at the view's own size.
                    s1.setSpan(new AbsoluteSizeSpan(70), 1, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    itemHolder.tvNowPrice.setText(s1);

                    //月销量
                    if (null != bean.getMonthly_sales() && 5 <= bean.getMonthly_sales().length()) {
                        itemHolder.tvSales.setText("月销量" + bean.getMonthly_sales().substring(0, bean.getMonthly_sales().length() - 4) + "万+");
                    } else {
                        itemHolder.tvSales.setText("月销量" + bean.getMonthly_sales());
                    }
                    itemHolder.tvCommission.setText(bean.getCommission());

                    // The listener is reset on each bind so a recycled row opens the product it
                    // now shows; search_id is sent only for code "2".
                    View view = itemHolder.getItemView();
                    if (view != null) {
                        view.setOnClickListener(v -> {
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
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the list must not be null.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, the one onBindViewHolder checks for.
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
