/*
 * Lists a product's extra images as a vlayout section, with one row per URL in a list of strings,
 * each loaded into the row's ImageView through GlideUtils. All rows share one view type, held in
 * itemType, which getItemViewType returns and onBindViewHolder checks before loading.
 */
package com.telsalix.appgroupbuying.module.adapter.shopdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.appgroupbuying.module.adapter.ItemViewType;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

/**
 * 各种图片
 */
public class LinearDetail3Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    /**
     * Kept by reference from the constructor. It must not be null, since getItemCount reads its
     * size without a check.
     */
    List<String> mData;
    /**
     * Defaults to TYPE_1_2. The reported type and the type bound are both read from here, so they
     * always match.
     */
    private int itemType = ItemViewType.TYPE_1_2;

    public LinearDetail3Adapter(Context context, List<String> data, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mData = data;
        this.mHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_detail_img, viewGroup, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = viewHolder.getItemViewType();
        if (type == itemType) {
            if (mData != null) {
                RecyclerViewItemHolder holder = (RecyclerViewItemHolder) viewHolder;
                // Position i indexes the URL list directly, so the row at section position 3 loads
                // mData.get(3).
                GlideUtils.load(mContext, mData.get(i), holder.shopImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * ButterKnife.bind in the constructor fills shopImg, so the view is ready before
     * onBindViewHolder runs.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_img)
        ImageView shopImg;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
