/*
 * Binds a list of withdrawal detail records into RecyclerView rows, one inflated item layout per
 * record. The list given at construction can be swapped through setDataSource, which redraws every
 * row. Each bind reads the record at the row's position and fills the four text views that the
 * holder caches. The status line is coloured by the record's zhuangtai code.
 */
package com.telsalix.me.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.WithdrawalsRecordBean;

import java.util.List;

public class WithdrawalsRecordFragmentAdapter extends RecyclerView.Adapter<WithdrawalsRecordFragmentAdapter.MyHolder> {
    /**
     * Read on every bind and by getItemCount; it is the caller's list instance, so outside edits
     * show only after a notify call such as the one in setDataSource.
     */
    private List<WithdrawalsRecordBean.DetailsBean> beanList;
    private LayoutInflater inflater;
    private Context context;


    public WithdrawalsRecordFragmentAdapter(Context context, List<WithdrawalsRecordBean.DetailsBean> beanList) {
        // Created once from the construction context and reused for every row that is inflated.
        inflater = LayoutInflater.from(context);
        this.beanList = beanList;
        this.context = context;
    }

    public void setDataSource(List<WithdrawalsRecordBean.DetailsBean> beanList) {
        this.beanList = beanList;
        // A full refresh is used because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself; the parent only
        // supplies layout params.
        View layout = inflater.inflate(R.layout.withdrawals_record_fragment_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // status text color depends on the status code
        if (beanList.get(position).getZhuangtai().equals("1")) {
            holder.leixingTv.setTextColor(Color.parseColor("#48AA0F"));
        } else if (beanList.get(position).getZhuangtai().equals("0")||beanList.get(position).getZhuangtai().equals("2")) {
            holder.leixingTv.setTextColor(Color.parseColor("#666666"));
        } else if (beanList.get(position).getZhuangtai().equals("3")) {
            // Codes other than "0" to "3" set no colour, so a recycled row keeps the colour left
            // by its previous record.
            holder.leixingTv.setTextColor(Color.parseColor("#FF0000"));
        }

        // The label text comes from getLeixing, while the colour above comes from getZhuangtai.
        holder.leixingTv.setText("状态：" + beanList.get(position).getLeixing());

        holder.dateTv.setText(beanList.get(position).getDate());

        // Shown as a deduction with the value appended unformatted; e.g. zijin "100.00" becomes
        // "-￥100.00".
        holder.amountOfMoneyTv.setText("-￥" +beanList.get(position).getZijin());

        holder.titleTv.setText(beanList.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView leixingTv, amountOfMoneyTv, dateTv, titleTv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            leixingTv = itemView.findViewById(R.id.leixing_tv);
            amountOfMoneyTv = itemView.findViewById(R.id.amount_of_money_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }


}
