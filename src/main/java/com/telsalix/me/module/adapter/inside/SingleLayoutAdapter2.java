/*
 * Shows a single image carousel as one row inside a vlayout DelegateAdapter, placed by the
 * LayoutHelper passed in. The constructor stores the context, helper and lists. onCreateViewHolder
 * inflates the item layout and caches its Banner. onBindViewHolder configures that banner with the
 * stored image list and starts it. The row count is fixed at one and its view type at 50, the
 * value the bind step checks before casting the holder.
 */
package com.telsalix.me.module.adapter.inside;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.inside.SalesmanInfoBean;
import com.telsalix.widget.module.GlideImageLoader2;
import com.telsalix.widget.module.SmoothTransformer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class SingleLayoutAdapter2 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private List<String> imgs;
    private List<SalesmanInfoBean.InfoBean.LunboBean> beans;

    public SingleLayoutAdapter2(Context mContext, LayoutHelper mHelper, List<String> imgs, List<SalesmanInfoBean.InfoBean.LunboBean> beans) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.imgs = imgs;
        this.beans = beans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.salesman_info_item, parent, false);
        return new SingleLayoutAdapter2.RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns 50 for every position, so this branch runs for the row and the
        // cast below receives a holder made by onCreateViewHolder.
        if (holder.getItemViewType() == 50) {
            SingleLayoutAdapter2.RecyclerViewItemHolder mHolder = (SingleLayoutAdapter2.RecyclerViewItemHolder) holder;
            //轮播图
            mHolder.banner.setImageLoader(new GlideImageLoader2(8));//自定义的图片加载器
            mHolder.banner.setBannerAnimation(SmoothTransformer.class);//使用自定义Transformer
            mHolder.banner.setDelayTime(5000);//设置轮播时间
            // Image sources come from imgs as given to the constructor; the loader set above
            // decides how each entry is fetched.
            mHolder.banner.setImages(imgs);
            mHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
            // start is called after the loader, animation, delay, images and listener are set, so
            // they take effect; each rebind repeats the whole setup on the same banner.
            mHolder.banner.start();
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whatever the lists hold.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 50;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            // The carousel is looked up once per inflated row so later binds reuse it.
            banner = (Banner) itemView.findViewById(R.id.banner);
        }
    }
}
