/*
 * Supplies a vlayout section of exactly one row that holds a GridView, and hands the whole
 * JurisdictionBean list to a GridItemAdapter2 for that grid. The list is shared by reference with
 * the grid adapter, and the row count never depends on its size.
 */
package com.telsalix.me.module.adapter.inside;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.inside.SalesmanInfoBean;

import java.util.List;

public class ListGridAdapter2 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SalesmanInfoBean.InfoBean.JurisdictionBean> beans;
    private LayoutHelper mHelper;


    public ListGridAdapter2(Context mContext, LayoutHelper mHelper, List<SalesmanInfoBean.InfoBean.JurisdictionBean> beans) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.beans = beans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so one layout serves every row.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.salesman_info_item2, parent, false);
        return new ListGridAdapter2.RecyclerViewItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns 51 for the single row, so this branch runs on every bind.
        if (holder.getItemViewType() == 51) {
            ListGridAdapter2.RecyclerViewItemHolder viewItemHolder = (ListGridAdapter2.RecyclerViewItemHolder) holder;
            // A null or empty list sets no adapter, leaving the grid with whatever it showed
            // before, or empty on first bind.
            if (beans != null && beans.size() > 0) {
                // A fresh grid adapter is made on each bind, so rebinding picks up list changes.
                viewItemHolder.gridView.setAdapter(new GridItemAdapter2(mContext, beans));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one row; the grid inside it shows one cell per entry.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 51;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        TextView label;
        TextView shopOrderTv;
        GridView gridView;
        ImageView block;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.label);
            shopOrderTv = itemView.findViewById(R.id.shop_order_tv);
            gridView = itemView.findViewById(R.id.shop_order_gr);
            block = itemView.findViewById(R.id.block);
        }
    }
}
