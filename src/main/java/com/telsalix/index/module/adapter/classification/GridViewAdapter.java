/*
 * Fills a grid of category cells from a list of CatContentBean. Each cell shows the item's name
 * and an image found by looking up a drawable resource field whose name equals the item's picture
 * string. Tapping a cell routes to "/type/activity" with the name as both search text and title.
 * Cells are recycled through a ViewHolder kept in the view's tag, so inflation and view lookups
 * happen only when no recycled view is offered.
 */
package com.telsalix.index.module.adapter.classification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.index.module.R;
import com.telsalix.classified.module.bean.CatContentBean;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.GlideUtils;

import java.lang.reflect.Field;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    /**
     * Caches the icon and title views of one inflated cell so that recycled cells skip
     * findViewById.
     */
    class ViewHolder {
        ImageView ivChannel;
        TextView tvChannel;

        public ViewHolder(View view) {
            ivChannel = view.findViewById(R.id.iv_image);
            tvChannel = view.findViewById(R.id.tv_title);
        }
    }
    private String invitationCode;
    private Context context;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no cell is available for reuse, so one is inflated and its
        // holder is stored in the tag. Otherwise the holder saved earlier is read back from the
        // tag.
        if (convertView == null){
            convertView = View.inflate(context , R.layout.classified_item_rv_2 , null);
            holder = new ViewHolder(convertView);
            //绑定标记
            convertView.setTag(holder);
        }else{
            //获取标记
            holder= (ViewHolder) convertView.getTag();
        }
        holder.tvChannel.setText(gridBeans.get(position).getName());
        // A new listener is set on every bind so that it captures this call's position, replacing
        // the listener left by the cell's previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil reports as a fast repeat are ignored. An item with a null or
                // empty name does not navigate.
                if (!ClickUtil.isFastDoubleClick()) {
                    if (TextUtils.isEmpty(gridBeans.get(position).getName())) {
                        return;
                    }
                    ARouter.getInstance().build("/type/activity")
                            .withString("searchInfo", gridBeans.get(position).getName())
                            .withString("title", gridBeans.get(position).getName())
                            .navigation();
                }
            }
        });
        try {
            // 按图片名称反射取得 drawable 资源 id
            Field field= R.drawable.class.getField(gridBeans.get(position).getPicture());
            // getInt on a static field ignores its argument, so the name string passed here has no
            // effect. If the picture name matches no drawable field, getField throws and the catch
            // only prints the trace, leaving the ImageView as it was.
            int resId= field.getInt(field.getName());
            GlideUtils.load(context, resId, holder.ivChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


}
