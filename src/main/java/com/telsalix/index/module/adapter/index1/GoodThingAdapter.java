/*
 * Presents one image block in a vlayout section: a single row from item_good_thing whose image is
 * loaded from the string in mData, or from a bundled mipmap when mData is null or empty. setData
 * only replaces the string, so the row shows the new image only after the caller triggers a
 * rebind.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;
import com.telsalix.utils.module.GlideUtils;

public class GoodThingAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mHelper;
    private String mData;
    private Context mContext;

    public GoodThingAdapter(Context context, String data, LayoutHelper layoutHelper) {
        mContext = context;
        mData = data;
        mHelper = layoutHelper;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_thing, parent, false);

        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 15 is also what getItemViewType returns for every position, so this branch runs for
        // every holder this adapter creates.
        if (holder.getItemViewType() == 15) {
            RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;

            // The null test comes first so equals is never called on null; an empty string also
            // falls back to the bundled image.
            if (mData == null || mData.equals("")) {
                GlideUtils.load(mContext, R.mipmap.home_select_good_things, itemHolder.ivImage);
            } else {
                GlideUtils.load(mContext, mData, itemHolder.ivImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whether or not mData is set.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 15;
    }

    /**
     * The holder looks up iv_image once at creation; if the layout lacks that id, ivImage stays
     * null.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;

        public RecyclerViewItemHolder(View itemVIew) {
            super(itemVIew);

            ivImage = (ImageView) itemVIew.findViewById(R.id.iv_image);
        }

    }
}
