/*
 * Fills a ListView-style list with one card per TgBean, showing its image, title, a price with a
 * partly enlarged span, a struck-through original price, popularity, growth value and stock.
 * getView reuses convertView by keeping a ViewHolder in the view's tag, so findViewById runs only
 * when a row is first inflated. Tapping a card uses ARouter to open the shop detail route, passing
 * the item's id under the key "shopId".
 */
package com.telsalix.me.module.adapter.members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.members.MyMembersBean;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class NoScrollListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyMembersBean.ListBean.TgBean> beans;


    public NoScrollListAdapter(Context context, List<MyMembersBean.ListBean.TgBean> beans) {
        this.mContext = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null, since size() is called on it
        // directly.
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id stays tied to an item only while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder stored as the tag. Otherwise the holder stored earlier is read back.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.my_members_item2, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every view is set on each call because a recycled row still shows whatever the item it
        // last displayed put there.
        GlideUtils.centerCropload(mContext, beans.get(position).getSave_Master_graph(), holder.img, 1);

        holder.title.setText(beans.get(position).getSave_title());

        SpannableString spannableString = new SpannableString("￥" + beans.get(position).getSvae_This_mouth() + "");
        // Enlarges the price from after "￥" up to the last three characters, leaving them at
        // normal size; e.g. "￥12.50" enlarges "12". A price shorter than three characters gets
        // no enlarged part.
        spannableString.setSpan(new AbsoluteSizeSpan(70), 1, Math.max(1, spannableString.length() - 3), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.couponPrice.setText(spannableString);
        holder.originalPrice.setText(beans.get(position).getSave_Original_price());
        // The strike-through is set on the paint of the reused TextView, so it stays on that view
        // for every item it later shows.
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
        holder.popularity.setText("人气值" + beans.get(position).getSave_Sales_volume());
        holder.growthValue.setText("成长值+" + beans.get(position).getChengzhang());
        holder.stock.setText("库存" + beans.get(position).getSave_Stock());

        // A new listener replaces the old one on each bind, so the captured position always
        // matches the row's current item. The bean's id is read when the tap happens.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/shopdetail/activity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("shopId",beans.get(position).getId())
                        .navigation();
            }
        });


        return convertView;
    }

    /**
     * Holds the child views of one inflated my_members_item2 row, looked up once when the row is
     * created.
     */
    class ViewHolder {
        ImageView img;//商品图片
        TextView title;//商品标题
        TextView couponPrice;//优惠价格
        TextView originalPrice;//原价
        TextView popularity;
        TextView growthValue;
        TextView stock;
        CardView cv;

        public ViewHolder(View view) {
            this.img = (ImageView) view.findViewById(R.id.img);
            this.title = (TextView) view.findViewById(R.id.title);
            this.couponPrice = (TextView) view.findViewById(R.id.coupon_price);
            this.originalPrice = (TextView) view.findViewById(R.id.original_price);
            this.popularity = (TextView) view.findViewById(R.id.popularity);
            this.growthValue = (TextView) view.findViewById(R.id.growth_value);
            this.stock = (TextView) view.findViewById(R.id.stock);
            cv = (CardView) view.findViewById(R.id.cv);
        }
    }
}
