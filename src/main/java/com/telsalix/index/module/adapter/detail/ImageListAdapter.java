package com.telsalix.index.module.adapter.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telsalix.index.module.R;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

/**
 * The detail images of a product, one full-width image per row.
 */
public class ImageListAdapter extends BaseAdapter {
    /**
     * Held by reference, so the caller's list is shown as it is.
     */
    private final List<String> mData;
    private final Context mContext;

    public ImageListAdapter(List<String> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_list, parent, false);
        }
        // Loaded on every call, since a recycled row still shows its previous image.
        GlideUtils.load(mContext, mData.get(position), (ImageView) convertView.findViewById(R.id.iv_image));
        return convertView;
    }
}
