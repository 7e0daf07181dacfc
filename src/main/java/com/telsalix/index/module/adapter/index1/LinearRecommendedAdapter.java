/*
 * Shows a vlayout list section with one row per DdIndexListContentBean. Each row shows the item's
 * image, a platform icon, its title, coupon, price with a larger integer part, monthly sales and
 * commission. Tapping a row opens Index1ContentDetailActivity with the item's id. setData replaces
 * the list reference, while addData and clear change the current list in place; none of the three
 * notifies RecyclerView.
 */
package com.telsalix.index.module.adapter.index1;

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

//精选好物
public class LinearRecommendedAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<DdIndexListContentBean> mData;
    public LinearRecommendedAdapter(Context mContext,List<DdIndexListContentBean> mData,LayoutHelper layoutHelper) {
        this.mContext = mContext;
        this.mData = mData;
        this.mHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    public void setData(List<DdIndexListContentBean> mData) {
        this.mData = mData;
    }

    /**
     * Appends into the list object currently held, which may be the list the caller passed to the
     * constructor or to setData, so that list must allow addAll.
     */
    public void addData(List<DdIndexListContentBean> mData){
        this.mData.addAll(mData);
    }

    /**
     * Empties the held list in place, so getItemCount returns 0 until data is added again.
     */
    public void clear(){
        this.mData.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHeroListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_good_things_layout, parent, false);
        return new RecyclerViewItemHolder(mHeroListView);
    }

    @Override
    public int getItemViewType(int position) {
        return 27;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 27) {
            final RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
            // Each adapter position indexes mData directly; getItemCount returns mData.size(), so
            // positions stay within range.
            final DdIndexListContentBean itemsBean = mData.get(position);
            if (itemsBean != null) {
                GlideUtils.load(mContext, itemsBean.getImage(), recyclerViewHolder.ivImage);

                // Only "0" and "1" set an icon. Any other value leaves ivTm showing whatever icon
                // a previous bind of this recycled view set.
                if(itemsBean.getTmall().equals("0")){
                    recyclerViewHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
                }else if(itemsBean.getTmall().equals("1")){
                    recyclerViewHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
                }

                // The title is prefixed with two U+3000 full-width spaces.
                recyclerViewHolder.tvTitle.setText("　　"+itemsBean.getTitle());
                recyclerViewHolder.tvTitle.setMaxLines(2);

                // Only the exact string "0.00" hides the coupon. For example, "0" shows "0元券". The
                // view is made visible again for any other value.
                if (itemsBean.getCoupon().equals("0.00")){
                    recyclerViewHolder.tvDisplayContent.setVisibility(View.GONE);
                }else {
                    recyclerViewHolder.tvDisplayContent.setVisibility(View.VISIBLE);
                    String coupon = itemsBean.getCoupon();
                    // The coupon is parsed as a float and truncated toward zero, so "5.90" becomes
                    // 5 and shows "5元券".
                    float two = Float.parseFloat(coupon);
                    int cous = (int) two;
                    recyclerViewHolder.tvDisplayContent.setText(cous + "元券");
                }
                SpannableString madein =new SpannableString("￥"+itemsBean.getPost_coupon_price());
                // Enlarges the text from after the ￥ up to the last three characters, which
                // assumes a two-decimal price. For example, "￥12.50" enlarges "12". A price
                // shorter than three characters enlarges nothing.
                madein.setSpan(new AbsoluteSizeSpan(70), 1, Math.max(1, madein.length() - 3), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                recyclerViewHolder.tvNowPrice.setText(madein);
                // Values of five or more characters drop their last four characters and add "万+".
                // For example, "123456" shows "月销量12万+", while "9999" is shown as it is.
                if (itemsBean.getMonthly_sales()!=null && 5<=itemsBean.getMonthly_sales().length()){
                    String  m = itemsBean.getMonthly_sales().substring(0, itemsBean.getMonthly_sales().length() - 4);
                    recyclerViewHolder.tvSales.setText("月销量"+m+"万+");
                }else {
                    recyclerViewHolder.tvSales.setText("月销量"+itemsBean.getMonthly_sales());
                }
                recyclerViewHolder.tvCommission.setText(itemsBean.getCommission());
            }

            View itemView = recyclerViewHolder.getItemView();
            if(itemView!=null) {

                // A new listener is set on every bind, replacing the one from the view's previous
                // position, so a tap always uses this position's bean.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(mContext, Index1ContentDetailActivity.class);
                        // The item's id is sent as the "shopId" extra.
                        intent.putExtra("shopId",itemsBean.getId());
                        mContext.startActivity(intent);
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public ImageView ivImage;
        public ImageView ivTm;
        public TextView tvTitle;
        public TextView tvDisplayContent;
        public TextView tvNowPrice;
        public TextView tvSales;
        public TextView tvCommission;   // 佣金

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            this.ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            this.ivTm = (ImageView) itemView.findViewById(R.id.iv_tm);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            this.tvDisplayContent = (TextView) itemView.findViewById(R.id.tv_displayContent);
            this.tvNowPrice = (TextView) itemView.findViewById(R.id.tv_nowPrice);
            this.tvSales = (TextView) itemView.findViewById(R.id.tv_sales);
            this.tvCommission = (TextView) itemView.findViewById(R.id.tv_commission);
        }

        public View getItemView() {
            return mItemView;
        }

    }

}
