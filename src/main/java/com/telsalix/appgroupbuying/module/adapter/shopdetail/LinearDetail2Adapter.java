/*
 * Supplies one fixed section of the product detail page from the item_shop_detail_img2 layout and
 * reports TYPE_1_1 for its single item. No product data reaches this section: the layout is shown
 * as inflated, and onBindViewHolder sets nothing for that type. The caller supplies the layout
 * helper, which decides where the section sits among the other detail sections.
 */
package com.telsalix.appgroupbuying.module.adapter.shopdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.appgroupbuying.module.adapter.ItemViewType;

/**
 * 商品详情2
 */
public class LinearDetail2Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mHelper;
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public LinearDetail2Adapter(Context context, LayoutHelper layoutHelper, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.mOnClickListener = onClickListener;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_detail_img2, viewGroup, false);
        ButterKnife.bind(this, view);
        return new RecyclerViewItemHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = viewHolder.getItemViewType();
        if (type == ItemViewType.TYPE_1_1) {
        }
    }

    @Override
    public int getItemCount() {
        // Always one item; nothing in this section depends on data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type; it must differ from the types of the other sections on the same page.
        return ItemViewType.TYPE_1_1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
