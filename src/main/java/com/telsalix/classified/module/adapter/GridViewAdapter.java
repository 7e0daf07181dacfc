/*
 * Feeds a GridView with one cell per CatContentBean, each showing the bean's name and an image
 * found by its picture string. getView reuses cells through a ViewHolder kept in the view's tag,
 * and a tap on a cell opens the /type/activity route with the cell's name.
 */
package com.telsalix.classified.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.classified.module.R;
import com.telsalix.classified.module.bean.CatContentBean;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.GlideUtils;

import java.lang.reflect.Field;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context                   context;
    private String                    invitationCode;
    /**
     * Must not be null, because getCount, getItem and getView all read it directly.
     */
    private List<CatContentBean> gridBeans;

    public GridViewAdapter(Context context, List<CatContentBean> gridBeans) {
        this.context = context;
        this.gridBeans = gridBeans;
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
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;

    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates classified_item_rv_2 only when no view is offered for reuse. The new ViewHolder
        // is stored in the tag so later reuse skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.classified_item_rv_2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvChannel.setText(gridBeans.get(position).getName());
        // The listener re-reads the item by the captured position when tapped. It navigates only
        // if ClickUtil.isFastDoubleClick returns false and the name is non-empty, and it passes
        // the name as both searchInfo and title.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    if(TextUtils.isEmpty(gridBeans.get(position).getName()))return;
                    ARouter.getInstance().build("/type/activity").withString("searchInfo",gridBeans.get(position).getName()).withString("title",gridBeans.get(position).getName()).navigation();
                }
            }
        });
        //反射拿到图片的id
        Field field;
        try {
            // The picture string must match a field name of R.drawable. If the lookup throws, the
            // exception is printed and this cell's image is not loaded.
            field = R.drawable.class.getField(gridBeans.get(position).getPicture());
            int i = field.getInt(field.getName());
            GlideUtils.load(context, i, holder.ivChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder {
        public TextView tvChannel;
        public ImageView ivChannel;

        public ViewHolder(View convertView) {
            ivChannel = (ImageView) convertView.findViewById(R.id.iv_image);
            tvChannel = (TextView) convertView.findViewById(R.id.tv_title);
        }
    }

}
