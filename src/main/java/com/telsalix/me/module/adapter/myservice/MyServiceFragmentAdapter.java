/*
 * Binds notification journal entries to rows of rebate_center_fragment_item, each row showing an
 * entry's leixing, test and date text. setDataSource replaces the list and rebinds every row, and
 * getItemCount reads the current list, which must be non-null.
 */
package com.telsalix.me.module.adapter.myservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.myservice.NotificationMessageBean;

import java.util.List;

public class MyServiceFragmentAdapter extends RecyclerView.Adapter<MyServiceFragmentAdapter.MyHolder>{
    private LayoutInflater inflater;
    private List<NotificationMessageBean.JournalBean> beanList;

    public MyServiceFragmentAdapter(Context mContext, List<NotificationMessageBean.JournalBean> beanList){
        this.inflater = LayoutInflater.from(mContext);
        this.beanList = beanList;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to it appear on the next
     * bind.
     */
    public void setDataSource(List<NotificationMessageBean.JournalBean> beanList){
        this.beanList = beanList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.rebate_center_fragment_item, parent, false));
    }

    /**
     * All three fields are set on every bind, so a recycled row never keeps text from an earlier
     * entry.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.leixingTv.setText(beanList.get(position).getLeixing());
        holder.testTv.setText(beanList.get(position).getTest());
        holder.dateTv.setText(beanList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Caches the row's three TextViews, looked up once when the holder is created.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView leixingTv;
        TextView testTv;
        TextView dateTv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            leixingTv = itemView.findViewById(R.id.leixing_tv);
            testTv = itemView.findViewById(R.id.test_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
        }
    }
}
