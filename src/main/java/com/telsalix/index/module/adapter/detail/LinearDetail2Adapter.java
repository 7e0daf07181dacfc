/*
 * Shows a single vlayout row holding a horizontal RecyclerView of recommended products, built from
 * a list of DdIndexListContentBean. Each bind rebinds the rvList field to the row and installs a
 * horizontal LinearLayoutManager and a fresh ContentAdapter over the current list. Item taps open
 * Index1ContentDetailActivity for the tapped product and then finish the hosting activity. setData
 * replaces the list used at the next bind.
 */
package com.telsalix.index.module.adapter.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsalix.http.module.bean.DdShopInfoBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class LinearDetail2Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    DdShopInfoBean mData2;
    /**
     * Products shown in the horizontal list. A null list leaves the row's RecyclerView without an
     * adapter from this bind.
     */
    List<DdIndexListContentBean> mData;
    private LayoutHelper mHelper;

    public void setData(List<DdIndexListContentBean> mData) {
        this.mData = mData;
    }

    @BindView(R2.id.rv_list)
    RecyclerView rvList;


    public LinearDetail2Adapter(Context mContext, List<DdIndexListContentBean> mData, LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mData = mData;
        this.mHelper = mHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_detail_content, parent, false);
        // The rvList field is bound here and again to the holder's row each time a row is bound.
        ButterKnife.bind(this, view);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 18:
                // This has to run before rvList is used below, so that the field refers to this
                // holder's RecyclerView.
                ButterKnife.bind(this, holder.itemView);
                if (mData != null) {
                    // A new layout manager and a new adapter are created on every bind.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvList.setLayoutManager(layoutManager);
                    ContentAdapter adapter = new ContentAdapter(mContext, R.layout.item_details_recommend_layout, mData);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, Index1ContentDetailActivity.class);
                            intent.putExtra("shopId", mData.get(position).getId());
                            // After the detail screen starts, the current activity is finished.
                            // The cast requires mContext to be an Activity.
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                        }
                    });
                    rvList.setAdapter(adapter);
                }

                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 18;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Fills one recommended-product card from a DdIndexListContentBean.
     */
    private class ContentAdapter extends BaseQuickAdapter<DdIndexListContentBean, BaseViewHolder> {

        private Context mContext;

        public ContentAdapter(Context context, int layoutResId, @Nullable List<DdIndexListContentBean> data) {
            super(layoutResId, data);
            mContext = context;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DdIndexListContentBean item) {
            GlideUtils.load(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_image), 10);
            helper.setText(R.id.tv_title, item.getTitle());
            // The coupon string is parsed as a float and truncated to a whole number, so "5.50"
            // shows as "5元券".
            helper.setText(R.id.tv_coupon, (int) Float.parseFloat(item.getCoupon()) + "元券");
            helper.setText(R.id.tv_discount, "￥" + item.getPost_coupon_price());
            helper.setText(R.id.tv_original_price, "￥" + item.getOriginal_price());
            TextView tvMinPrice = helper.getView(R.id.tv_original_price);
            // The original price is struck through, and this replaces the paint's other flags.
            tvMinPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
