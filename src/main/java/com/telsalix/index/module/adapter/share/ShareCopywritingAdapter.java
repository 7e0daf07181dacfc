/*
 * Builds grid cells for a set of share images, each with a check mark that reflects the bean's
 * select flag. Selection is not changed here: a tap on the mark hands the cell position to the
 * ShareCallback. The owner of the list then updates the flags and passes a list back through
 * setData, which redraws the grid.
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

public class ShareCopywritingAdapter extends BaseAdapter {
    private Context context;
    private List<ShareImageBean> gridBeans;
    private ShareCopywritingAdapter.ShareCallback callback;

    public ShareCopywritingAdapter(Context context, List<ShareImageBean> gridBeans , ShareCallback mcallback) {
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
        // Each call inflates a fresh cell without a parent; the view argument is not used.
        View inflate = LayoutInflater.from(context).inflate(R.layout.share_copywriting_item, null);
        ImageView item = inflate.findViewById(R.id.item);
        ImageView img = inflate.findViewById(R.id.select_img);
        // Selected beans get the filled icon and others the empty one, so each cell is drawn from
        // the flag alone.
        if (gridBeans.get(position).getSelect()) {
            img.setImageResource(R.mipmap.dx_share_img_icon_sel);
        } else {
            img.setImageResource(R.mipmap.dx_share_icon_not);
        }
        GlideUtils.load(context, gridBeans.get(position).getImg(), item,10);

        img.setOnClickListener(v -> {
            callback.btn1(position);
        });
        return inflate;
    }


    class ViewHolder {
        public ViewHolder(View inflate) {
        }

        ImageView  item;
    }
    /**
     * btn1 receives the position of the tapped cell, which is also its index in the list.
     */
    public interface ShareCallback{
        void btn1(int position);
    }
}
