/*
 * Shows a single vlayout section: a horizontally scrolling grid of BoxBean entries with two rows,
 * drawn over a background image, with a custom scroll bar under it. setData swaps in new data and
 * sets isUpdata, so the next bind rebuilds the inner NavigationImageItemAdapter and resets the
 * scroll state. The inner list's scroll listener adds each dx to endX and slides scrollBarMain
 * across its parent in proportion to the scroll. The scroll bar appears only when there are more
 * than 10 entries, and its two colours come from the first entry.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.BoxBean;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.ScreenUtils;

import java.util.List;

public class LinearGridAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BoxBean> mData;

    /**
     * Passed through to NavigationImageItemAdapter together with largeCouponsBeans; both stay null
     * until setData is called.
     */
    private List<TopListBean> realTimeBeans;

    private List<TopListBean> largeCouponsBeans;

    private LayoutHelper mHelper;

    private String bg;

    /**
     * The constructor does not set the two TopListBean lists, so an adapter rebuilt before any
     * setData hands null lists to the inner adapter.
     */
    public LinearGridAdapter(Context mContext,List<BoxBean> mData, String bg,LayoutHelper layoutHelper) {
        this.mContext = mContext;
        this.mData = mData;
        this.mHelper = layoutHelper;
        this.bg=bg;
    }

    /**
     * Does not notify RecyclerView itself, so the new values take effect on the next bind;
     * isUpdata makes that bind rebuild the inner list even though the holder already has an
     * adapter.
     */
    public void setData(List<BoxBean> mData,String bg,List<TopListBean> realTimeBeans,List<TopListBean> largeCouponsBeans) {
        this.mData = mData;
        this.bg=bg;
        this.realTimeBeans=realTimeBeans;
        this.largeCouponsBeans=largeCouponsBeans;
        endX=0;
        isUpdata=true;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHeroListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_gridview, parent, false);
        return new RecyclerViewItemHolder(mHeroListView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 12, which is the only type onBindViewHolder handles.
        return 12;
    }

    /**
     * endX is the horizontal scroll in pixels added up since the last rebuild; setData, the
     * rebuild branch and the scroll listener all write it. isUpdata is set only by setData and
     * cleared once the rebuild has run.
     */
    private int endX;
    private boolean isUpdata=false;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 12) {
            if (mData != null) {
                final RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;

                // An empty bg string shows the plain white colour resource instead of loading an
                // image.
                if(!bg.equals("")){
                    GlideUtils.load(mContext,bg,recyclerViewHolder.bg);
                }else{
                    recyclerViewHolder.bg.setBackgroundResource(R.color.dx_white);
                }
                // With 11 or more entries the bar is shown; with 10 or fewer it is GONE, and it
                // takes no layout space.
                if (mData.size() > 10) {
                    recyclerViewHolder.scrollBar.setVisibility(View.VISIBLE);

                    //设置背景颜色
                    GradientDrawable scrollBgDrawable = (GradientDrawable) recyclerViewHolder.scrollBarBg.getBackground();
                    // The track uses the first entry's shige_color_er and the thumb uses its
                    // shige_color_yi; both must be strings that Color.parseColor accepts.
                    scrollBgDrawable
                            .setColor(Color.parseColor(mData.get(0).getShige_color_er()));

                    //设置背景颜色
                    GradientDrawable bggradientDrawable = (GradientDrawable) recyclerViewHolder.scrollBarMain.getBackground();
                    bggradientDrawable
                            .setColor(Color.parseColor(mData.get(0).getShige_color_yi()));
                } else {
                    recyclerViewHolder.scrollBar.setVisibility(View.GONE);
                }
                // The inner list is rebuilt once per setData, or when the holder has no adapter yet.
                // Later binds of the same holder keep the existing adapter and listener.
                if(isUpdata || recyclerViewHolder.mRecyclerView.getAdapter() == null) {
                    // The new inner list starts at scroll offset 0, so the accumulated offset and
                    // the thumb position are reset to match it.
                    endX=0;
                    recyclerViewHolder.scrollBarMain.setTranslationX(0);

                    // With spanCount 2 and HORIZONTAL orientation, entries fill two rows and new
                    // columns are added to the right.
                    GridLayoutManager gridLayoutManager=new  GridLayoutManager(mContext,2,GridLayoutManager.HORIZONTAL,false);

                    recyclerViewHolder.mRecyclerView.setLayoutManager(gridLayoutManager);
                    NavigationImageItemAdapter navigationImageItemAdapter = new NavigationImageItemAdapter(mContext, mData,realTimeBeans,largeCouponsBeans);
                    recyclerViewHolder.mRecyclerView.setAdapter(navigationImageItemAdapter);
                    navigationImageItemAdapter.notifyDataSetChanged();
                    isUpdata=false;
                    // Removing old listeners first leaves exactly one listener after each rebuild;
                    // otherwise each scroll would add dx to endX once per listener.
                    recyclerViewHolder.mRecyclerView.clearOnScrollListeners();
                    recyclerViewHolder.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            int w = recyclerViewHolder.mRecyclerView.computeHorizontalScrollRange();
                            // Worked example: 14 entries at density 3 give xDpi30 = 12. With a
                            // scroll range of 2000 and a screen width of 1080, totalOffset = 932.
                            // Then endX = 466 gives progress 0.5, and a 200-pixel parent with a
                            // 60-pixel thumb moves the thumb by 140 * 0.5 = 70.
                            float xDpi30 = (mData.size()-10) * ScreenUtils.getScreenDensity(mContext);
                            float totalOffset = w + xDpi30 - ScreenUtils.getScreenWidth(mContext) ;
                            //亮条移动
                            endX = endX + dx;
                            float progress = (float) endX / totalOffset;
                            View scrollBar = (View) recyclerViewHolder.scrollBarMain.getParent();
                            // This is the distance the thumb can travel inside its parent, so
                            // progress 0 puts the thumb at the left edge and progress 1 at the
                            // right edge.
                            int offsetX = scrollBar.getWidth() - recyclerViewHolder.scrollBarMain.getWidth();
                            recyclerViewHolder.scrollBarMain.setTranslationX(offsetX * progress);
                        }
                    });
                }

            }

        }


    }

    @Override
    public int getItemCount() {
        // The section always holds one item, the whole grid, whatever the size of mData.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        View scrollBarMain;
        View scrollBarBg;
        ImageView bg;
        FrameLayout scrollBar;

        RecyclerViewItemHolder(View heroListView) {
            super(heroListView);
            this.mRecyclerView = heroListView.findViewById(R.id.rv);
            this.scrollBarMain = heroListView.findViewById(R.id.scroll_bar_main);
            this.scrollBarBg = heroListView.findViewById(R.id.scroll_bar_bg);
            this.bg = heroListView.findViewById(R.id.bg);
            this.scrollBar = heroListView.findViewById(R.id.scroll_bar);

        }

    }

}
