/*
 * Shows a list of DdIndexListContentBean entries as rows in a vlayout DelegateAdapter section, one
 * row per element, all inflated from rv_detail_content. Each holder binds its views by id when
 * created. onBindViewHolder fills them from the entry at that position and sets a click listener
 * that opens Index1ContentDetailActivity with that entry as an extra, then finishes the current
 * activity. getItemCount and onBindViewHolder both read mData, so a list swapped in by setData
 * shows only after the caller notifies the adapter.
 */
package com.telsalix.index.module.adapter.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class LinearDetail5Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private LayoutHelper mHelper;

    /**
     * View type 111 is returned for every position, so the check in onBindViewHolder passes for
     * every holder this adapter creates.
     */
    private int itemType = 111;

    List<DdIndexListContentBean> mData;

    public LinearDetail5Adapter(Context mContext, List<DdIndexListContentBean> data, LayoutHelper layoutHelper) {
        this.mContext = mContext;
        mData = data;
        mHelper = layoutHelper;
    }

    public void setData(List<DdIndexListContentBean> data) {
        mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detail_content, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == itemType) {
            // When mData is null, getItemCount is zero and no bind should occur; this check also
            // keeps a stray bind from dereferencing null.
            if (mData != null) {
                RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;
                // The position is used as a direct index into mData, so it must lie in 0..size-1
                // of the current list.
                final DdIndexListContentBean item = mData.get(position);

                GlideUtils.load(mContext, item.getImage(), itemHolder.ivImage);

                itemHolder.tvTitle.setText(item.getTitle());
                // Each text is the bean value joined with a fixed prefix or suffix; for example, a
                // commission of 3.2 becomes the currency sign followed by "3.2".
                itemHolder.tvDisplayContent.setText(item.getCoupon() + "元券");
                itemHolder.tvCommission.setText("￥" + item.getCommission());
                itemHolder.tvNowPrice.setText("￥" + item.getOriginal_price());
                itemHolder.tvSales.setText("销量" + item.getMonthly_sales());

                // A new listener replaces the previous one on every bind, so a recycled row always
                // opens the entry it now shows, captured as the final local item.
                itemHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Index1ContentDetailActivity.class);
                        // The whole entry travels as an extra keyed by the bean's class name; the
                        // receiving activity must read it with that same key.
                        intent.putExtra(DdIndexListContentBean.class.getName(), item);
                        // After the start, the current screen is finished by casting mContext to
                        // Activity, so the adapter must be built with an Activity context or the
                        // cast throws.
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_displayContent)
        TextView tvDisplayContent;
        @BindView(R.id.tv_commission)
        TextView tvCommission;
        @BindView(R.id.tv_nowPrice)
        TextView tvNowPrice;
        @BindView(R.id.tv_sales)
        TextView tvSales;

        /**
         * Holds the same view as itemView; getItemView returns it for the click listener.
         */
        View mItemView;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);

            // Binding once in the constructor means the view lookups run once per holder, not on
            // every bind.
            ButterKnife.bind(this, itemView);
            mItemView = itemView;
        }

        public View getItemView() {
            return mItemView;
        }
    }
}
