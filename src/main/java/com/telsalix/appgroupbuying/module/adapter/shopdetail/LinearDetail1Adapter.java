/*
 * Renders the top block of a product detail page as a one-item vlayout section built from a single
 * ShopDetailsBean. The block holds an auto-advancing image banner, the title, a two-size price, a
 * struck-through original price, a growth value that links to the member screen, the stock and an
 * optional quota statement. The view fields belong to the adapter itself, and ButterKnife fills
 * them when onCreateViewHolder inflates the item, so onBindViewHolder writes into the most
 * recently inflated view. Because getItemCount is 1, that is the one row.
 */
package com.telsalix.appgroupbuying.module.adapter.shopdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.appgroupbuying.module.adapter.ItemViewType;
import com.telsalix.appgroupbuying.module.beans.ShopDetailsBean;
import com.telsalix.appgroupbuying.module.image.GlideImageLoader;
import com.telsalix.appgroupbuying.module.image.SmoothTransformer;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情1
 */
public class LinearDetail1Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private ShopDetailsBean mData;
    private View.OnClickListener mListener;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.growth_value)
    TextView growthValue;
    @BindView(R.id.quota_icon)
    ImageView quotaIcon;
    @BindView(R.id.growth_value_layout)
    LinearLayout growthValueLayout;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    private List<String> imageList = new ArrayList<>();

    /**
     * data may be null, in which case onBindViewHolder leaves the inflated views untouched.
     */
    public LinearDetail1Adapter(Context context, ShopDetailsBean data, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mData = data;
        this.mHelper = layoutHelper;
    }

    public void setOnCouponClick(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_detail, viewGroup, false);
        // The binding target is this adapter rather than the holder, so the @BindView fields above
        // now point into this view.
        ButterKnife.bind(this, view);
        return new RecyclerViewItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = viewHolder.getItemViewType();
        // getItemViewType returns only TYPE_1_0, so the single row always takes this branch.
        if (type == ItemViewType.TYPE_1_0) {
            if (mData != null) {
                // The banner is reconfigured and restarted on every bind, with a new
                // GlideImageLoader each time.
                banner.setImageLoader(new GlideImageLoader());
                banner.setBannerAnimation(SmoothTransformer.class);
                // The delay is in milliseconds, so 5000 advances the banner every five seconds.
                banner.setDelayTime(5000);
                // The bean's image list goes straight to the banner without being copied.
                List<String> bannerImgData = mData.getSave_img();
                banner.setImages(bannerImgData);
                banner.start();
                shopTitle.setText(mData.getSave_title());
                SpannableString spannableString = new SpannableString("￥" + mData.getSvae_This_mouth());
                // The same span rule as the list price: index 1 up to three from the end is
                // enlarged, and a price shorter than three characters enlarges nothing.
                spannableString.setSpan(new AbsoluteSizeSpan(80), 1, Math.max(1, spannableString.length() - 3), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                couponPrice.setText(spannableString);
                originalPrice.setText(mData.getSave_Original_price());
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                growthValue.setText("成长值+"+mData.getChengzhang());
                growthValueLayout.setOnClickListener(v ->
                        ARouter.getInstance().build("/mymembers/activity").navigation());
                // The stock is wrapped in fixed text: a stock of 20 shows as 库存20个.
                tvStock.setText("库存"+mData.getSave_Stock()+"个");
                // A null or empty statement hides the quota icon and leaves
                // tvQuota's text as it was.
                if(mData.getStatement() == null || mData.getStatement().equals("")){
                    quotaIcon.setVisibility(View.GONE);
                }else {
                    quotaIcon.setVisibility(View.VISIBLE);
                    tvQuota.setText(mData.getStatement());
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one detail block, whether or not mData is set.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemViewType.TYPE_1_0;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
