/*
 * Wraps a whole GridView as one item of a vlayout DelegateAdapter. That single item gets the title
 * and the GridViewAdapter passed in, and its placement comes from the LayoutHelper given to the
 * constructor.
 */
package com.telsalix.classified.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.classified.module.R;

public class LinearGridAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mHelper;
    private GridViewAdapter gridViewAdapter;
    private Context mContext;
    private String name;

    public LinearGridAdapter(Context context, String name, LayoutHelper helper, GridViewAdapter adapter) {
        mContext = context;
        this.name = name;
        mHelper = helper;
        gridViewAdapter = adapter;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the constructor's helper unchanged, so the caller decides how this section is
        // laid out.
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RecyclerViewItemHolder. The same
        // GridViewAdapter is set on every bind, so the grid shows whatever list that adapter holds
        // at the time.
        RecyclerViewItemHolder holder1 = (RecyclerViewItemHolder) holder;
        holder1.gridView.setAdapter(gridViewAdapter);
        holder1.title.setText(name);

    }

    @Override
    public int getItemCount() {
        // Always one item: the grid and its title form a single entry among the delegate adapters.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public GridView gridView;
        public TextView title;

        public RecyclerViewItemHolder( View itemView) {
            super(itemView);
            // Both views are looked up once per holder in item_rv and reused on every bind.
            gridView = itemView.findViewById(R.id.fenlei_gr);
            title = itemView.findViewById(R.id.title);
        }

    }
}
