/*
 * Shows a list of search tip strings in a RecyclerView, one text row per string. The list arrives
 * through setDataSource, which replaces the reference and redraws every row. getItemCount reads
 * the list's size, so a list has to be set before the RecyclerView first asks for a count.
 */
package com.telsalix.index.module.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.index.module.R;

import java.util.List;

public class SearchTipsAdapter extends RecyclerView.Adapter<SearchTipsAdapter.MyHolder> {
    private LayoutInflater inflater;
    private List<String> beanList;
    private Context mContext;
    //构造方法
    public SearchTipsAdapter(Context context){
        inflater = LayoutInflater.from(context);
        beanList = beanList;
        mContext = context;
    }

    /**
     * Keeps the caller's list object rather than a copy and refreshes all rows at once.
     */
    public void setDataSource(List<String> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    //ViewHolder构造方法
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.search_tips_item,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    //将view与数据绑定
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tipsTv.setText(beanList.get(position));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    //创建ViewHolder内部类
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tipsTv;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tipsTv = itemView.findViewById(R.id.tv_tips);
        }
    }
}
