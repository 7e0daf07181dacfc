/*
 * Wraps a GridViewAdapter as a single row in a vlayout DelegateAdapter list. The row shows a title
 * and a GridView that is given the supplied grid adapter. The layout helper passed in decides how
 * the row is laid out, and getItemCount fixes the section at one row.
 */
package com.telsalix.index.module.adapter.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;

public class LinearGridAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private LayoutHelper mHelper;
    private String name;
    private GridViewAdapter gridViewAdapter;


    public LinearGridAdapter(Context mContext,String name, LayoutHelper mHelper, GridViewAdapter gridViewAdapter) {
        this.mContext = mContext;
        this.name = name;
        this.mHelper = mHelper;
        this.gridViewAdapter = gridViewAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewItemHolder holder1 = (RecyclerViewItemHolder) holder;
        // Every bind sets the same GridViewAdapter instance again, so the grid's contents come
        // entirely from that adapter's list and not from position.
        holder1.gridView.setAdapter(gridViewAdapter);
        holder1.title.setText(name);

    }

    @Override
    public int getItemCount() {
        // There is exactly one row whatever the grid holds, so onBindViewHolder only ever sees
        // position 0.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public  GridView gridView;
        public TextView title;
        public RecyclerViewItemHolder(View view) {
            super(view);
            gridView = view.findViewById(R.id.fenlei_gr);
            title = view.findViewById(R.id.title);
        }
    }

}
