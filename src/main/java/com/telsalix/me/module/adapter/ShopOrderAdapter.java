/*
 * Fills a grid of order-shortcut cells from vlayout_menu2: each GridBean gives a title and icon,
 * the parallel tips list gives a small count text for the first four cells, and tapping a cell
 * opens an order or service screen chosen by its position. getView reuses a recycled cell through
 * the holder in its tag and sets the text, tip, click handler and image again on every call.
 */
package com.telsalix.me.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.GridBean;
import com.telsalix.me.module.ui.activity.myservice.GroupBuyingOrderActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.ExclusiveCustomerServiceActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

/**
 * gridView
 */
public class ShopOrderAdapter extends BaseAdapter {
    private List<GridBean> gridBeans;
    private List<String> tips;
    private Context context;
    private String invitationCode;

    /**
     * tips is matched to cells by index and may be null or empty, in which case no tip view is
     * touched.
     */
    public ShopOrderAdapter(Context context, List<GridBean> list, List<String> tips, String invitation) {
        this.context = context;
        this.gridBeans = list;
        this.invitationCode = invitation;
        this.tips = tips;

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
            contentView = View.inflate(context, R.layout.vlayout_menu2, null);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        viewHolder.tvChannel.setText(gridBeans.get(position).getName());
        // A non-empty tips list needs an entry for each of positions 0 to 3 that gets bound; the
        // string "0" hides the tip and any other value is shown as given, so ["3", "0"] shows 3 on
        // the first cell and hides the tip on the second.
        if (tips!=null&&tips.size()>0)
        {
            if (position==0){
                if (!tips.get(0).equals("0")) {
                    viewHolder.tipsTv.setVisibility(View.VISIBLE);
                    viewHolder.tipsTv.setText(tips.get(0));
                } else {
                    viewHolder.tipsTv.setVisibility(View.GONE);
                }
            } else if (position==1){
                if (!tips.get(1).equals("0")) {
                    viewHolder.tipsTv.setVisibility(View.VISIBLE);
                    viewHolder.tipsTv.setText(tips.get(1));
                } else {
                    viewHolder.tipsTv.setVisibility(View.GONE);
                }
            }else if (position==2){
                if (!tips.get(2).equals("0")) {
                    viewHolder.tipsTv.setVisibility(View.VISIBLE);
                    viewHolder.tipsTv.setText(tips.get(2));
                } else {
                    viewHolder.tipsTv.setVisibility(View.GONE);
                }
            }else if (position==3){
                if (!tips.get(3).equals("0")) {
                    viewHolder.tipsTv.setVisibility(View.VISIBLE);
                    viewHolder.tipsTv.setText(tips.get(3));
                } else {
                    viewHolder.tipsTv.setVisibility(View.GONE);
                }
            }
        }

        // For the first four cells the type extra is position plus one, so position 2 sends type
        // 3; position 4 opens the customer service screen instead, and higher positions do
        // nothing.
        contentView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GroupBuyingOrderActivity.class);
            if (position==0){
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }else if (position==1){
                intent.putExtra("type", 2);
                context.startActivity(intent);
            }else if (position==2){
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }else if (position==3){
                intent.putExtra("type", 4);
                context.startActivity(intent);
            }else if (position==4){
                context.startActivity(new Intent(context, ExclusiveCustomerServiceActivity.class));
            }
        });
        // The icon is loaded again from the bean's image id on every bind, recycled cells
        // included.
        GlideUtils.load(context, gridBeans.get(position).getImgId(), viewHolder.ivChannel);

        return contentView;
    }

    /**
     * Holds the three child views found once per inflated cell.
     */
    class ViewHolder {
        ImageView ivChannel;
        TextView tvChannel;
        TextView tipsTv;

        public ViewHolder(View view) {
            ivChannel = view.findViewById(R.id.iv_menu_home);
            tvChannel = view.findViewById(R.id.tv_menu_title_home);
            tipsTv = view.findViewById(R.id.tips_tv);
        }
    }
}
