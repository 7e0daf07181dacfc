/*
 * Shows one banner row (item count 1, view type 40) from item_single_layout2, whose pages are the
 * getSrc URLs of the BoxBean list. mSetData swaps the list reference, and the change takes effect
 * the next time the row is bound. On each bind with a non-empty list, the banner is reconfigured
 * and started again. A null or empty list leaves the banner unconfigured and not started.
 */
package com.telsalix.index.module.adapter.largecoupons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.BoxBean;
import com.telsalix.widget.module.GlideImageLoader2;
import com.telsalix.widget.module.SmoothTransformer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SingleLayoutAdapter2 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<BoxBean> boxBeans;

    public SingleLayoutAdapter2(Context mContext, LayoutHelper mHelper, List<BoxBean> boxBeans) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.boxBeans = boxBeans;
    }

    public void mSetData(List<BoxBean> boxBeans) {
        this.boxBeans = boxBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_layout2, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 40) {

            RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
            List<String> urlList;
            // Only a non-empty list configures and starts the banner; otherwise the row stays as
            // inflated.
            if (boxBeans != null && boxBeans.size() > 0) {
                //banner数据
                List<String> lists = new ArrayList<>();
                // Keeps list order, so page i shows boxBeans.get(i).getSrc().
                for (BoxBean boxBean : boxBeans) {
                    lists.add(boxBean.getSrc());
                }
                // The loader, page transition and 5000 ms auto-scroll interval are all set before
                // start(), which builds the pages from them.
                recyclerViewHolder.banner.setImageLoader(new GlideImageLoader2(20));
                recyclerViewHolder.banner.setBannerAnimation(SmoothTransformer.class);
                recyclerViewHolder.banner.setDelayTime(5000);
                urlList = lists;
                recyclerViewHolder.banner.setImages(urlList);
                recyclerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                });

                // Runs on every bind, restarting the carousel with the current list.
                recyclerViewHolder.banner.start();
            }
        }
    }
    public void bannerIsStart(){
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the check in onBindViewHolder, so every holder created here is bound.
        return 40;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public Banner banner;
        public ImageView titleBg;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            titleBg = itemView.findViewById(R.id.ll_title_bg);
        }
    }
}
