/*
 * Shows a list of group-buying orders. Each card has an order number, a status line, a product
 * image, title, unit price, quantity and totals, plus up to three action buttons whose visibility
 * and labels depend on the order's state code. Theme colours read once in the constructor restyle
 * the third button. setDataSource swaps the whole list and redraws it. Button taps go back to the
 * owner through btnCallback, while a tap on the card opens the order route with that order's
 * number.
 */
package com.telsalix.me.module.adapter.myservice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.GroupBuyingOrderBean;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.ThemeUtils;

import java.util.List;

public class GroupBuyingOrderFragmentAdapter extends RecyclerView.Adapter<GroupBuyingOrderFragmentAdapter.MyHolder>{
    private LayoutInflater inflater;
    private Context mContext;
    private List<GroupBuyingOrderBean.GroupBuyingOrderInfo> beanList;
    private btnCallback callback;
    /**
     * Read once when the adapter is built. When it is null, the third button keeps the colours its
     * layout gives it.
     */
    private RespThemeBean.ThemeBean themeBean;

    public GroupBuyingOrderFragmentAdapter(Context mContext,
                                           btnCallback callback,
                                           List<GroupBuyingOrderBean.GroupBuyingOrderInfo> beanList){
        this.inflater = LayoutInflater.from(mContext);
        this.beanList = beanList;
        this.mContext = mContext;
        this.callback = callback;
        themeBean = ThemeUtils.getThemeBean(mContext);
    }

    /**
     * Replaces the list reference as a whole and asks RecyclerView to rebind every row.
     */
    public void setDataSource(List<GroupBuyingOrderBean.GroupBuyingOrderInfo> beanList){
        this.beanList = beanList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.my_group_buying_order_fragment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // When no list is set, binding is skipped entirely and the holder keeps whatever it showed
        // before.
        if (beanList != null) {

            if (themeBean != null) {
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
                // both theme values must be colour strings such as "#RRGGBB".
                holder.btn3.setTextColor(Color.parseColor(themeBean.getButton_text()));
                ((GradientDrawable)holder.btn3.getBackground())
                        .setColor(Color.parseColor(themeBean.getButton_back()));
            }

            holder.orderIdTv.setText("订单编号：" + beanList.get(position).getOrder_number());
            // Maps the state code to a button set: "0" (awaiting payment) shows btn2 and btn3, "1"
            // (cancelled) shows only btn2, "2" (paid) shows only btn1, "3" (shipped) shows all
            // three, and "4" (completed) shows only btn1. Each branch sets all three visibilities
            // because holders come back from rows in other states. Any other code leaves the
            // recycled visibilities and labels as they were. getState() must be non-null, since
            // equals is called on it.
            if (beanList.get(position).getState().equals("0")) {
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn3.setVisibility(View.VISIBLE);
                holder.btn2.setText("取消订单");
                holder.btn3.setText("立即付款");
                holder.stateTipTv.setText("等待买家付款");
            } else if (beanList.get(position).getState().equals("2")) {
                // btn1's label is set in each branch that shows it. Branches "0" and "1" hide it,
                // so they leave its text alone.
                holder.btn1.setText("联系退款");
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.stateTipTv.setText("买家已付款");
            } else if(beanList.get(position).getState().equals("3")){
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn3.setVisibility(View.VISIBLE);
                holder.btn1.setText("联系退货");
                holder.btn2.setText("查询物流");
                holder.btn3.setText("确认收货");
                holder.stateTipTv.setText("卖家已发货");
            } else if(beanList.get(position).getState().equals("4")){
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setText("联系退货");
                holder.stateTipTv.setText("订单已完成");

            } else if(beanList.get(position).getState().equals("1")){
                holder.btn1.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setText("删除订单");
                holder.stateTipTv.setText("订单已取消");
            }


            holder.labelTv.setText(beanList.get(position).getStatement());
            GlideUtils.squareLoad(mContext, beanList.get(position).getMaster_graph(), holder.shopImg, 7);
            holder.shopTitleTv.setText(beanList.get(position).getTitle());


            SpannableString spannableString = new SpannableString("￥" + beanList.get(position).getUnit_Price() + "");
            // Same shape as the other price labels: enlarges between "￥" and the last three
            // characters; a price shorter than three characters gets an empty span.
            spannableString.setSpan(new AbsoluteSizeSpan(60), 1, Math.max(1, spannableString.length() - 3), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.unitPriceTv.setText(spannableString);//单价
            holder.numberTv.setText(beanList.get(position).getNumber());
            holder.totalTv.setText("共1件商品 合计：" + beanList.get(position).getTotal_payment() + "(含运费：¥" + beanList.get(position).getFreight() + ")");

            // The listeners are replaced on each bind so they capture this row's position. btn1
            // reports nothing about the order.
            holder.btn1.setOnClickListener(view -> {
                callback.btn1();
            });
            holder.btn2.setOnClickListener(view -> {
                callback.btn2(beanList.get(position).getOrder_number(),beanList.get(position).getState());
            });
            holder.btn3.setOnClickListener(view -> {
                callback.btn3(beanList.get(position).getOrder_number(),beanList.get(position).getState());
            });
            // The order number is passed under the name of the ApplicationKeys.ORDER_NUMBER enum
            // constant, which the receiving route must read with the same key.
            holder.orderCv.setOnClickListener(view -> {
                ARouter.getInstance().build("/order/activity")
                        .withString(ApplicationKeys.ORDER_NUMBER.name(), beanList.get(position).getOrder_number())
                        .navigation();
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever RecyclerView asks for the count.
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView orderIdTv;
        TextView stateTipTv;
        TextView shopTitleTv;
        TextView unitPriceTv;
        TextView numberTv;
        TextView totalTv;
        TextView labelTv;
        TextView btn1;
        TextView btn2;
        TextView btn3;
        ImageView shopImg;
        CardView orderCv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            orderIdTv = itemView.findViewById(R.id.order_id_tv);
            stateTipTv = itemView.findViewById(R.id.state_tip_tv);
            shopTitleTv = itemView.findViewById(R.id.shoptitle_tv);
            unitPriceTv = itemView.findViewById(R.id.unit_price_tv);
            numberTv = itemView.findViewById(R.id.number_tv);
            totalTv = itemView.findViewById(R.id.total_tv);
            labelTv = itemView.findViewById(R.id.label_tv);
            btn1 = itemView.findViewById(R.id.btn1);
            btn2 = itemView.findViewById(R.id.btn2);
            btn3 = itemView.findViewById(R.id.btn3);
            shopImg = itemView.findViewById(R.id.shop_img);
            orderCv = itemView.findViewById(R.id.order_cv);

        }
    }

    /**
     * btn2 and btn3 get the order number and the raw state code, so one handler can tell which
     * action the button stood for. For example, btn3 with state "0" is "pay now" and with state
     * "3" is "confirm receipt".
     */
    public interface btnCallback{
        void btn1();
        void btn2(String orderNumber, String state);
        void btn3(String orderNumber, String state);
    }
}
