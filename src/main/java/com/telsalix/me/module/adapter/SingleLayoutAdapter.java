/*
 * Supplies a one-row vLayout section holding an image carousel: onCreateViewHolder inflates
 * main_item_single_layout, and onBindViewHolder sets up the Banner with the current imgs list and
 * starts it. The list is read at bind time, so a list passed to setData shows the next time the
 * row is bound.
 */
package com.telsalix.me.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.inside.SalesmanInfoActivity;
import com.telsalix.widget.module.GlideImageLoader2;
import com.telsalix.widget.module.SmoothTransformer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 *     轮播适配器
 */

public class SingleLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;

    private List<String> imgs;

    public SingleLayoutAdapter(Context context, LayoutHelper layoutHelper, List<String> imgs) {
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.imgs = imgs;
    }

    /**
     * Clears the list held so far, which is the list the caller passed in before, then keeps the
     * new list by reference; nothing here asks the RecyclerView to bind the row again.
     */
    public void setData(List<String> imgs) {
        this.imgs.clear();
        this.imgs = imgs;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;


        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_single_layout, parent, false);
        viewHolder = new RecyclerViewItemHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            // getItemViewType always returns TYPE_2_1, so this branch runs on every bind.
            if (holder.getItemViewType() == ItemViewType.TYPE_2_1) {
                final RecyclerViewItemHolder viewHolder = (RecyclerViewItemHolder) holder;
                //首页的轮播BANNER
                viewHolder.banner.setImageLoader(new GlideImageLoader2(20));
                viewHolder.banner.setBannerAnimation(SmoothTransformer.class);
                viewHolder.banner.setDelayTime(5000);
                viewHolder.banner.isAutoPlay(false);
                viewHolder.banner.setImages(imgs);
                viewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        // Every image opens SalesmanInfoActivity, whatever its index.
                        mContext.startActivity(new Intent(mContext, SalesmanInfoActivity.class));
                    }
                });
                viewHolder.banner.start();

            }

    }

    /**
     * The section always holds exactly one row, the banner, even when imgs is empty.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * 唯一的条目使用固定的viewType
     */
    @Override
    public int getItemViewType(int position) {

        return ItemViewType.TYPE_2_1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public Banner banner ;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
             banner = itemView.findViewById(R.id.banner);

        }
    }


}
