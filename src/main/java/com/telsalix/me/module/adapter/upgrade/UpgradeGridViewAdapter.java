/*
 * Backs one page of a paged grid of upgrade items. The constructor copies the slice of the full
 * list that belongs to the given page into its own list, and positions count from zero within that
 * page. getView shows each item's image and two texts with the upgrade_item layout, reusing rows
 * through a holder kept in the view tag.
 */
package com.telsalix.me.module.adapter.upgrade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.UpgradeBean;

import java.util.ArrayList;
import java.util.List;

// Grid adapter showing one page of upgrade items
public class UpgradeGridViewAdapter extends BaseAdapter{

    /**
     * Holds only this page's items, filled once in the constructor; the caller's list is not kept.
     */
    private List<UpgradeBean> dataList = new ArrayList<>();

    private Context context;


    public UpgradeGridViewAdapter(List<UpgradeBean> dataList, int page, Context context, int pagecount) {
        this.context = context;
        // With page 1 and pagecount 8 the slice covers indices 8 to 15; the loop also stops at the
        // list's end, so the last page may be shorter and a page past the end is empty.
        int startIndex = page * pagecount;
        int endIndex = startIndex + pagecount;
        for (int i = startIndex; i < dataList.size() && i < endIndex; i++) {
            this.dataList.add(dataList.get(i));
        }
    }


    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated and its views looked up once, then the holder is stored in the
        // view's tag so recycled rows skip findViewById.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(this.context, R.layout.upgrade_item, null);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.tv_text1 = convertView.findViewById(R.id.text1);
            holder.tv_text2 = convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        UpgradeBean bean = this.dataList.get(position);
        if (bean != null){
            // getImg goes to setImageResource, so it must be a drawable resource id rather than a
            // URL.
            holder.iv_img.setImageResource(bean.getImg());
            holder.tv_text1.setText(bean.getText1());
            holder.tv_text2.setText(bean.getText2());
        }

        return convertView;
    }

    class ViewHolder{
        private ImageView iv_img;
        private TextView tv_text1,tv_text2;

    }

}
