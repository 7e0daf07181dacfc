/*
 * Supplies one vLayout section of category blocks: each CategoryBean becomes a main_list row with
 * a title, a colored block, an optional label and an inner GridView whose cells come from
 * GridItemAdapter. DelegateAdapter takes the LayoutHelper from onCreateLayoutHelper to place the
 * section, creates rows in onCreateViewHolder and fills them in onBindViewHolder. The invitation
 * code and upper-right bean are only handed on to each inner GridItemAdapter.
 */
package com.telsalix.me.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.adapter.promotioncenter.GridItemAdapter;
import com.telsalix.me.module.bean.CategoryBean;
import com.telsalix.me.module.ui.activity.myservice.GroupBuyingOrderActivity;
import com.telsalix.utils.module.ClickUtil;

import java.util.List;

/**
 *    首页图标
 */

public class ListGridAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;

      private List<CategoryBean> beans;
    private String invitationCode;
    private StateBean.UpperRightBean bean;

    public ListGridAdapter(Context context, LayoutHelper layoutHelper, List<CategoryBean> beans, String code, StateBean.UpperRightBean bean) {
        this.mContext = context;
        this.mHelper = layoutHelper;
      this.beans=beans;
        this.invitationCode=code;
        this.bean=bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Every row is inflated the same way whatever viewType is, since getItemViewType has a single
     * value.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;


      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list, parent, false);
      viewHolder = new RecyclerViewItemHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

         // This holds for every position because getItemViewType always returns TYPE_2_0; the
         // check ties the cast to RecyclerViewItemHolder to that type.
         if (holder.getItemViewType() == ItemViewType.TYPE_2_0) {
            final RecyclerViewItemHolder viewHolder = (RecyclerViewItemHolder) holder;
                     //商品城
           if (beans!=null&&beans.size()>0){
               viewHolder.shopOrderTv.setText(beans.get(position).getCategory_title());
               // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB"; an empty or
               // malformed color from the bean throws IllegalArgumentException while binding.
               viewHolder.shopOrderTv.setTextColor(Color.parseColor(beans.get(position).getTitle_coloc()));
               viewHolder.block.setBackgroundColor(Color.parseColor(beans.get(position).getLqbz_color()));
               // An empty label hides the label view; setting GONE matters because a recycled row
               // may still show the previous item's label.
               if (!beans.get(position).getClassification_label().equals("")) {
                   viewHolder.label.setVisibility(View.VISIBLE);
                   viewHolder.label.setText(beans.get(position).getClassification_label());
                   viewHolder.label.setTextColor(Color.parseColor(beans.get(position).getLabel_color()));
               } else {
                   viewHolder.label.setVisibility(View.GONE);
               }
               // Starts GroupBuyingOrderActivity with type 0 only when ClickUtil.isFastDoubleClick
               // returns false; the new-task flag lets startActivity work when mContext is not an
               // Activity.
               viewHolder.label.setOnClickListener(v -> {
                   if (!ClickUtil.isFastDoubleClick()) {
                       Intent intent1 = new Intent(mContext, GroupBuyingOrderActivity.class);
                       intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       intent1.putExtra("type", 0);
                       mContext.startActivity(intent1);
                   }
               });
               // Row_max is a numeric string giving the column count: "4" lays the cells out four
               // per row, and a non-numeric value throws NumberFormatException.
               viewHolder.gridView.setNumColumns(Integer.parseInt(beans.get(position).getRow_max()));
               // A new inner adapter is built on each bind, so a recycled row shows the current
               // bean's neirong list.
               viewHolder.gridView.setAdapter(new GridItemAdapter(mContext, beans.get(position).getNeirong(), beans.get(position).getModular(),invitationCode,bean));

           }
         }
    }


    /**
     * Reads beans.size() directly, so the section needs a non-null list; an empty list shows no
     * rows.
     */
    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * 所有条目使用同一个viewType
     */
    @Override
    public int getItemViewType(int position) {
        return ItemViewType.TYPE_2_0;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        TextView shopOrderTv,label;
        GridView gridView;
        ImageView block;
        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.label);
            shopOrderTv = itemView.findViewById(R.id.shop_order_tv);
            gridView = itemView.findViewById(R.id.shop_order_gr);
            block=itemView.findViewById(R.id.block);
        }
    }

}
