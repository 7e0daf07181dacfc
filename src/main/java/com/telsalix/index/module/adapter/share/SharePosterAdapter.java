/*
 * Builds grid cells for share poster images and shows a selection mark only on beans whose select
 * flag is set. A tap on the poster image passes the cell position to the ShareCallback. The
 * adapter does not change selection itself, so the owner updates the flags and calls setData to
 * redraw.
 */
package com.telsalix.index.module.adapter.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.share.ShareImageBean;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class SharePosterAdapter extends BaseAdapter {
    private Context context;
    private List<ShareImageBean> gridBeans;
    private ShareCallback callback;
    public SharePosterAdapter(Context context, List<ShareImageBean> gridBeans , ShareCallback mcallback) {
        this.context = context;
        this.gridBeans = gridBeans;
        this.callback=mcallback;
    }
    public void setData( List<ShareImageBean> gridBeans){
        this.gridBeans = gridBeans;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return gridBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return gridBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on each call without a parent; the view argument is not used.
        View inflate = LayoutInflater.from(context).inflate(R.layout.share_poster_item, null);
        ImageView item = inflate.findViewById(R.id.item);
        ImageView img = inflate.findViewById(R.id.select_img);
        // GONE rather than INVISIBLE takes the mark out of the layout for unselected posters.
        if (gridBeans.get(position).getSelect()) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        GlideUtils.load(context, gridBeans.get(position).getImg(), item,10);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.btn1(position);
            }
        });
        return inflate;
    }
    /**
     * btn1 gets the tapped position, which is an index into the list passed last.
     */
    public interface ShareCallback{
        void btn1(int position);
    }
}
