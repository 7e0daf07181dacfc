/*
 * Fills a grid with one cell per JurisdictionBean entry, showing the entry's image through
 * GlideUtils and its text as a label, and opens a screen when a cell is tapped. getView reuses a
 * recycled cell through the ViewHolder stored in its tag and binds the entry at that position. The
 * list is the caller's own reference, so its size drives getCount directly.
 */
package com.telsalix.me.module.adapter.inside;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.inside.SalesmanInfoBean;
import com.telsalix.me.module.ui.activity.inside.InsideMyTeamActivity;
import com.telsalix.me.module.ui.activity.inside.SetScaleActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class GridItemAdapter2 extends BaseAdapter {

    private Context context;
    private List<SalesmanInfoBean.InfoBean.JurisdictionBean> gridBeans;
    private String invitationCode;
    private String modular;


    public GridItemAdapter2(Context context, List<SalesmanInfoBean.InfoBean.JurisdictionBean> gridBeans) {
        this.context = context;
        this.gridBeans = gridBeans;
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
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a new cell is inflated and scanned with findViewById; a recycled cell brings its
        // holder back from the tag set here.
        if (view == null) {
            view = View.inflate(context, R.layout.vlayout_menu3, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GlideUtils.load(context, gridBeans.get(i).getImg(), holder.ivChannel);
        holder.tvChannel.setText(gridBeans.get(i).getText());
        // The listener is replaced on every bind and reads the list at tap time through the
        // captured position i.
        view.setOnClickListener(v -> {
            // Types "set_111" and "set_222" go to SetScaleActivity under the "set" extra; any
            // other type goes to InsideMyTeamActivity under "type". A null type throws here, since
            // equals is called on it.
            if (gridBeans.get(i).getType().equals("set_111") || gridBeans.get(i).getType().equals("set_222")) {
                Intent intent = new Intent(context, SetScaleActivity.class);
                intent.putExtra("set", gridBeans.get(i).getType());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, InsideMyTeamActivity.class);
                intent.putExtra("type", gridBeans.get(i).getType());
                context.startActivity(intent);
            }

        });
        return view;
    }

    class ViewHolder {
        ImageView ivChannel;
        TextView tvChannel;
        TextView tipsTv;
        TextView fansNumberTv;

        public ViewHolder(View view) {
            ivChannel = view.findViewById(R.id.iv_menu_home);
            tvChannel = view.findViewById(R.id.tv_menu_title_home);
            fansNumberTv = view.findViewById(R.id.fans_number_tv);
            tipsTv = view.findViewById(R.id.tips_tv);
        }
    }

}
