/*
 * Renders the single header row of a product detail view inside a vlayout list: an image banner,
 * title, commission, platform icon, monthly sales, a price area with or without coupons, a shop
 * block, and two tappable links. ButterKnife binds the views onto the adapter's own fields when
 * the row is created, so onBindViewHolder writes into the row created last. Callers supply data
 * through the constructor or through setData, setCouponBeans and setType, and a coupon tap is
 * passed back through CallBack. Nothing is filled unless the ShopBean has at least one small
 * image.
 */
package com.telsalix.index.module.adapter.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.telsalix.http.module.bean.CouponBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.ShopBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.DetailsListAdapter;
import com.telsalix.index.module.ui.activity.H5Activity;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.GlideImageLoader;
import com.telsalix.widget.module.NoScrollListview;
import com.telsalix.widget.module.SmoothTransformer;
import com.youth.banner.Banner;

import java.util.List;

public class LinearDetail1Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Product shown in the header. A null product, or one with no small images, leaves the row as
     * inflated.
     */
    private ShopBean mData;
    /**
     * Coupons for the product. A non-empty list switches the price area to post-coupon mode and
     * fills the coupon list.
     */
    private List<CouponBean> couponBeans;
    private LayoutHelper mHelper;
    /**
     * These view fields are filled by ButterKnife.bind in onCreateViewHolder through
     * LinearDetail1Adapter_ViewBinding. They belong to the whole adapter, not to a holder.
     */
    @BindView(R2.id.post_coupon_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price_2)
    TextView tvPrice2;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R2.id.top_profit)
    TextView topProfit;
    @BindView(R2.id.iv_tm)
    ImageView ivTm;
    @BindView(R2.id.shop_name)
    TextView shopName;
    @BindView(R2.id.score1)
    TextView score1;
    @BindView(R2.id.score2)
    TextView score2;
    @BindView(R2.id.score3)
    TextView score3;
    @BindView(R2.id.shop_img)
    ImageView shopImg;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.go_upgrade)
    TextView goUpgrade;
    @BindView(R2.id.no_scroll_lv)
    NoScrollListview noScrollLv;
    @BindView(R2.id.shop)
    LinearLayout shop;
    @BindView(R2.id.division)
    View division;
    @BindView(R2.id.profit)
    LinearLayout profit;
    /**
     * When this is "2", the shop block and its divider are hidden. Any other value, including
     * null, shows them.
     */
    private String type;
    /**
     * Theme settings are read once, at construction. Their url1 is the page opened by tapping the
     * profit area.
     */
    private RespThemeBean.ArrayBean arrayBean;
    /**
     * Receives the coupon tapped in the coupon list.
     */
    private CallBack callBack;

    public LinearDetail1Adapter(Context mContext, List<CouponBean> couponBeans, ShopBean mData, LayoutHelper mHelper, CallBack callBack) {
        this.mContext = mContext;
        this.mData = mData;
        this.couponBeans = couponBeans;
        this.mHelper = mHelper;
        this.callBack = callBack;
        arrayBean = ThemeUtils.getArrayBean(mContext);
    }

    /**
     * The setters only store the value and call no notify method, so the row shows new data only
     * when it is bound again.
     */
    public void setData(ShopBean mData) {
        this.mData = mData;
    }

    public void setCouponBeans(List<CouponBean> couponBeans) {
        this.couponBeans = couponBeans;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_detail, parent, false);
        // Binding targets the adapter rather than the holder, so each created row retargets every
        // field. With getItemCount returning 1, only one row is expected.
        ButterKnife.bind(this, view);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 17 is the only view type this adapter reports, so the default branch does nothing.
        switch (holder.getItemViewType()) {
            case 17:
                if (mData != null) {
                    // All filling, including texts and listeners, sits inside this check.
                    if (mData.getSmall_images() != null && mData.getSmall_images().size() > 0) {
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setBannerAnimation(SmoothTransformer.class);
                        // Auto-play is off, so the banner does not advance on its own. start is
                        // called last, after the loader, animation and images are set.
                        banner.isAutoPlay(false);
                        banner.setImages(mData.getSmall_images());
                        banner.start();

                        tvTitle.setText("　" + mData.getTitle());
                        topProfit.setText("收益" + mData.getCommission());
                        // getTmall selects the platform icon: "0", "1" and "2" each map to one
                        // icon, and any other value leaves the image unchanged.
                        if (mData.getTmall().equals("0")) {
                            ivTm.setImageResource(R.mipmap.home_taobao_icon);
                        } else if (mData.getTmall().equals("1")) {
                            ivTm.setImageResource(R.mipmap.home_tmall_icon);
                        } else if (mData.getTmall().equals("2")) {
                            ivTm.setImageResource(R.mipmap.home_pdd_icon);
                        }
                        //月销
                        if (5 <= mData.getMonthly_sales().length()) {
                            // Five or more characters are shown in units of ten thousand by
                            // dropping the last four: "12345" becomes "月销量1万+件" and "250000"
                            // becomes "月销量25万+件". Shorter values are shown in full with "件".
                            tvSales.setText("月销量" + mData.getMonthly_sales().substring(0, mData.getMonthly_sales().length() - 4) + "万+件");

                        } else {
                            tvSales.setText("月销量" + mData.getMonthly_sales() + "件");
                        }
                        if (couponBeans != null && couponBeans.size() > 0) {
                            // With coupons, the original price is shown struck through and the
                            // post-coupon price is shown large.
                            tvPrice2.setText("原价￥" + mData.getOriginal_price());

                            SpannableString spannableString = new SpannableString("￥" + mData.getPost_coupon_price());
                            // The size span covers from after "￥" up to the decimal point,
                            // so a price such as "￥19.90" enlarges "19"; a price without a
                            // decimal point is enlarged whole.
                            int dot = spannableString.toString().indexOf('.');
                            spannableString.setSpan(new AbsoluteSizeSpan(90), 1, dot > 1 ? dot : spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvPrice.setText(spannableString);

                            // setFlags replaces the paint's whole flag set with the strike-through
                            // flag alone; it does not add to the existing flags.
                            tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            noScrollLv.setAdapter(new DetailsListAdapter(mContext, couponBeans));

                            noScrollLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Index i matches couponBeans because the DetailsListAdapter
                                    // was built from this same list.
                                    callBack.onClick(couponBeans.get(i));
                                }
                            });
                        } else {
                            // Without coupons, the price label, the struck-through price and the
                            // coupon list are hidden. The original price then takes the main price
                            // slot in red.
                            tvPriceName.setVisibility(View.GONE);
                            tvPrice.setText("￥" + mData.getOriginal_price());
                            tvPrice.setTextColor(Color.parseColor("#da2f25"));
                            tvPrice2.setVisibility(View.GONE);
                            noScrollLv.setVisibility(View.GONE);

                        }

                        if (type != null && type.equals("2")) {
                            shop.setVisibility(View.GONE);
                            division.setVisibility(View.GONE);
                        } else {
                            shop.setVisibility(View.VISIBLE);
                            division.setVisibility(View.VISIBLE);
                            // An empty shop icon string falls back to the default avatar image.
                            if (mData.getShopIcon().equals("")) {
                                GlideUtils.load(mContext, R.mipmap.me_avatar_image, shopImg, 8);
                            } else {
                                GlideUtils.load(mContext, mData.getShopIcon(), shopImg, 8);
                            }
                            shopName.setText(mData.getShop_title());
                            score1.setText(mData.getScore1());
                            score2.setText(mData.getScore2());
                            score3.setText(mData.getScore3());
                        }

                        // The stored LOGIN flag is read at tap time, defaulting to false.
                        // Logged-in users go to the members route and everyone else goes to the
                        // login route.
                        goUpgrade.setOnClickListener(view -> {
                            if ((boolean) SharePreferenceUitls.get(mContext, ApplicationKeys.LOGIN.name(), false)) {
                                ARouter.getInstance().build("/mymembers/activity").navigation();
                            } else {
                                ARouter.getInstance().build("/login/activity").navigation();
                            }

                        });
                        // The tap opens url1 in H5Activity under the "h5" extra. When url1 is
                        // empty, the tap does nothing.
                        profit.setOnClickListener(view -> {
                            if (!arrayBean.getUrl1().equals("")) {
                                Intent intent = new Intent(mContext, H5Activity.class);
                                intent.putExtra("h5", arrayBean.getUrl1());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The one view type for the single row, matched in onBindViewHolder.
        return 17;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The holder keeps no views; they live in the adapter fields bound by ButterKnife.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Called with the CouponBean at the tapped index of the coupon list.
     */
    public interface CallBack {
        void onClick(CouponBean bean);
    }


}
