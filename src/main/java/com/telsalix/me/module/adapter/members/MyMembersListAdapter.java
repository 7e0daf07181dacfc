/*
 * Shows a list of shop items in a vlayout DelegateAdapter, one row per entry of beans. Each row
 * holds an image, a title, a shop-type icon, a coupon price with enlarged digits, a struck-through
 * original price, monthly sales and a growth value. A click on a row routes to the detail screen
 * with the item id. setData and addData change the backing list, but neither calls a notify
 * method, so the view updates only when the caller notifies the adapter.
 */
package com.telsalix.me.module.adapter.members;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.members.MyMembersShopBean;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class MyMembersListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private List<MyMembersShopBean.ListBean> beans;

    public MyMembersListAdapter(Context mContext, LayoutHelper mHelper, List<MyMembersShopBean.ListBean> beans) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.beans = beans;
    }

    /**
     * The old list is emptied in place before the field switches to the new one, so any other
     * holder of the old list sees it empty.
     */
    public void setData(List<MyMembersShopBean.ListBean> beans) {
        this.beans.clear();
        this.beans = beans;
    }

    /**
     * Appends to the current list in place, so that list must be mutable; new entries take the
     * positions after the existing ones.
     */
    public void addData(List<MyMembersShopBean.ListBean> beans) {
        this.beans.addAll(beans);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_members_grid_item, parent, false);
        return new MyMembersListAdapter.RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 62) {
            // Rows are filled only when the list has entries; position indexes beans directly.
            if (beans != null && beans.size() > 0) {
                MyMembersListAdapter.RecyclerViewItemHolder mHolder = (MyMembersListAdapter.RecyclerViewItemHolder) holder;
                //图片
                GlideUtils.centerCropload(mContext, beans.get(position).getImage(), mHolder.ivImage, 1);
                // The title is prefixed with an ideographic space (U+3000) and two normal spaces.
                mHolder.tvTitle.setText("\u3000  " + beans.get(position).getTitle());
                // Tmall "0" and "1" each pick an icon; any other value sets none here, and a null
                // Tmall throws on equals.
                if (beans.get(position).getTmall().equals("0")) {//淘宝
                    mHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
                } else if (beans.get(position).getTmall().equals("1")) {//天猫
                    mHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
                }
                SpannableString str1 = new SpannableString("￥" + beans.get(position).getPost_coupon_price());
                // Enlarges the part between the "￥" sign and the last three characters. For
                // "￥12.50", characters 1..3 ("12") get size 70 and ".50" stays normal. A price
                // with fewer than three characters after the sign is enlarged whole.
                int spanEnd = str1.length() - 3 < 1 ? str1.length() : str1.length() - 3;
                // AbsoluteSizeSpan(70) takes its size in pixels, since no dip flag is passed; for
                // a bare "￥" the range 1..1 is empty and nothing is enlarged.
                str1.setSpan(new AbsoluteSizeSpan(70), 1, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mHolder.couponPrice.setText(str1);
                mHolder.originalPrice.setText("￥" + beans.get(position).getOriginal_price());
                // Sets the paint flags to exactly STRIKE_THRU_TEXT_FLAG, so the original price is
                // drawn crossed out.
                mHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Sales text of five or more characters drops its last four and appends 万+, e.g.
                // "123456" becomes "12万+"; shorter values such as "9876" are shown whole.
                if (5 <= beans.get(position).getMonthly_sales().length()) {
                    mHolder.tvSales.setText("月销量" + beans.get(position).getMonthly_sales().substring(0, beans.get(position).getMonthly_sales().length() - 4) + "万+");
                } else {
                    mHolder.tvSales.setText("月销量" + beans.get(position).getMonthly_sales());
                }
                mHolder.growthValue.setText("成长值+" + beans.get(position).getChengzhang());
                // The listener captures this bind's position and reads the item id from beans only
                // when the row is clicked.
                mHolder.cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//商品详情
                        ARouter.getInstance().build("/detail/activity").withString("shopId", beans.get(position).getId()).navigation();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so the list must not be null.
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 62 is the type checked in onBindViewHolder.
        return 62;
    }

    /**
     * Caches the row's child views once per inflated row so binds avoid repeated lookups.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivTm;
        TextView tvTitle, couponPrice, originalPrice, tvSales, growthValue;
        CardView cv;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivTm = itemView.findViewById(R.id.iv_tm);
            tvTitle = itemView.findViewById(R.id.tv_title);
            couponPrice = itemView.findViewById(R.id.coupon_price);
            originalPrice = itemView.findViewById(R.id.original_price);
            tvSales = itemView.findViewById(R.id.tv_sales);
            growthValue = itemView.findViewById(R.id.growth_value);
            cv = itemView.findViewById(R.id.cv);
        }
    }
}
