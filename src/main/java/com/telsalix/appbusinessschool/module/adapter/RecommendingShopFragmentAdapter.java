/*
 * Shows recommended commodity cards in a RecyclerView: a shop header with a circular icon, the
 * estimated commission, copy text, three small images, a main image, a title, a price and a coupon
 * amount trimmed of zeros. Taps go through ARouter. Tapping a card opens the detail page with the
 * row's id as "shopId". The share area opens the share page only when a login flag in shared
 * preferences is true, and otherwise opens the login page. The list is held by reference:
 * setDataSource swaps it without refreshing, and addDataSource appends to it and redraws.
 */
package com.telsalix.appbusinessschool.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.bean.RecommendingCommoditiesBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.util.List;

public class RecommendingShopFragmentAdapter extends RecyclerView.Adapter<RecommendingShopFragmentAdapter.MyHolder> {

    private LayoutInflater inflater;
    private List<RecommendingCommoditiesBean> beanList;
    private Context mContext;

    public RecommendingShopFragmentAdapter(Context mContext, List<RecommendingCommoditiesBean> beanList) {
        inflater = LayoutInflater.from(mContext);
        this.beanList = beanList;
        this.mContext = mContext;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the new list to
     * show.
     */
    public void setDataSource(List<RecommendingCommoditiesBean> beanList) {

        this.beanList = beanList;
    }

    /**
     * Appends into the caller's list object and then redraws every row; the list must accept
     * addAll.
     */
    public void addDataSource(List<RecommendingCommoditiesBean> list) {
        this.beanList.addAll(list);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.recommend_shop_item, viewGroup, false);
        return new MyHolder(view);
    }

    //绑定ViewHolder并赋值
    @Override
    public void onBindViewHolder(@NonNull RecommendingShopFragmentAdapter.MyHolder myHolder, int position) {
        if (beanList != null) {
            myHolder.shopName.setText(beanList.get(position).getShop_title());
            myHolder.dateTv.setText(beanList.get(position).getAdd_time());
            // An empty shop icon URL falls back to the bundled default avatar; both paths crop the
            // image to a circle.
            if (beanList.get(position).getShopIcon().equals("")) {
                Glide.with(mContext).load(R.mipmap.me_avatar_image)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHolder.shopImg);
            } else {
                Glide.with(mContext).load(beanList.get(position).getShopIcon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHolder.shopImg);
            }
            // Shows the commission string exactly as the getter returns it, after the fixed
            // prefix.
            myHolder.earnTv.setText("预估可赚:" + beanList.get(position).getCommission());
            myHolder.copywritingTv.setText(beanList.get(position).getCopywriting());
            // small_images must hold at least three entries; a shorter list throws
            // IndexOutOfBoundsException at get(1) or get(2).
            GlideUtils.load(mContext, beanList.get(position).getSmall_images().get(0), myHolder.smallImages1, 15);
            GlideUtils.load(mContext, beanList.get(position).getSmall_images().get(1), myHolder.smallImages2, 15);
            GlideUtils.load(mContext, beanList.get(position).getSmall_images().get(2), myHolder.smallImages3, 15);
            GlideUtils.load(mContext, beanList.get(position).getImage(), myHolder.commodityImg, 15);
            myHolder.titleTv.setText(beanList.get(position).getTitle());
            myHolder.postCouponPrice.setText(beanList.get(position).getPost_coupon_price());
            // Drops trailing zeros after the decimal point, and then a bare point, before adding
            // "元"; e.g. "10.00" becomes "10元" and "5.50" becomes "5.5元".
            String coupon = beanList.get(position).getCoupon();
            // Only values that contain a point are trimmed, so "100" stays "100元"; without this
            // check the zero-stripping would turn it into "1元".
            if (coupon.contains(".")) {
                coupon = coupon.replaceAll("0+$", "").replaceAll("\\.$", "");
            }
            myHolder.couponTv.setText(coupon + "元");
            // The detail route receives only the row's id under "shopId".
            myHolder.cv.setOnClickListener(view -> {
                ARouter.getInstance().build("/detail/activity").withString("shopId", beanList.get(position).getId()).navigation();
            });

            myHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login flag is read at click time under the name of
                    // ApplicationKeys.LOGIN, defaulting to false, so a missing key counts as
                    // logged out; the cast expects a Boolean to be stored there.
                    boolean isLogin = (boolean) SharePreferenceUitls.get(mContext, ApplicationKeys.LOGIN.name(), false);
                    if (isLogin) {
                        ARouter.getInstance().build("/share/activity").withString("shopId", beanList.get(position).getId()).navigation();
                    } else {
                        ARouter.getInstance().build("/login/activity").navigation();
                    }
                }
            });
        }
    }

    //条目数量
    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must be non-null here.
        return beanList.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView shopName, dateTv, copywritingTv, earnTv, titleTv, postCouponPrice, couponTv;
        ImageView smallImages1, smallImages2, smallImages3, commodityImg, shopImg;
        CardView cv;
        LinearLayout shareLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            shopName = (TextView) itemView.findViewById(R.id.shop_name);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
            copywritingTv = (TextView) itemView.findViewById(R.id.copywriting_tv);
            smallImages1 = (ImageView) itemView.findViewById(R.id.small_images1);
            smallImages2 = (ImageView) itemView.findViewById(R.id.small_images2);
            smallImages3 = (ImageView) itemView.findViewById(R.id.small_images3);
            commodityImg = (ImageView) itemView.findViewById(R.id.commodity_img);
            earnTv = (TextView) itemView.findViewById(R.id.earn_tv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            postCouponPrice = (TextView) itemView.findViewById(R.id.post_coupon_price);
            couponTv = (TextView) itemView.findViewById(R.id.coupon_tv);
            shopImg = (ImageView) itemView.findViewById(R.id.shop_img);
            cv = (CardView) itemView.findViewById(R.id.cv);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);
        }
    }
}
