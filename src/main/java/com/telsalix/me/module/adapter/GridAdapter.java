/*
 * Feeds a grid with GridBean entries, each shown as an icon with a title from the vlayout_menu1
 * layout. getView inflates a cell only when no recycled view is given, keeps its holder in the
 * view tag, and on every call rebinds the title and image from the list, so the list must hold at
 * least getCount entries while cells are drawn.
 */
package com.telsalix.me.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.GridBean;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * gridView
 */
public class GridAdapter extends BaseAdapter {
    private List<GridBean> gridBeans;
    private Context context;

    /**
     * The list is held by reference, not copied; getCount reads its size on each call.
     */
    public GridAdapter(Context context, List<GridBean> list) {
        this.context = context;
        this.gridBeans = list;
    }

    @Override
    public int getCount() {
        return gridBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return gridBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.vlayout_menu1, null);
            viewHolder = new ViewHolder(contentView);
            // The badge is bound to the icon only when the cell is first inflated; a recycled cell
            // reuses that same badge through the holder stored in its tag.
            viewHolder.badge = new QBadgeView(context).bindTarget(contentView.findViewById(R.id.iv_menu_home));
            viewHolder.badge.setBadgeTextSize(8, true);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        viewHolder.tvChannel.setText(gridBeans.get(position).getName());
        viewHolder.badge.setGravityOffset(0, -2, true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The image id comes from the bean and is passed to GlideUtils on every bind, recycled
        // cells included.
        GlideUtils.load(context, gridBeans.get(position).getImgId(), viewHolder.ivChannel);
        return contentView;
    }

    class ViewHolder {
        ImageView ivChannel;
        TextView tvChannel;
        Badge badge;

        public ViewHolder(View view) {
            ivChannel = view.findViewById(R.id.iv_menu_home);
            tvChannel = view.findViewById(R.id.tv_menu_title_home);
        }
    }
}
