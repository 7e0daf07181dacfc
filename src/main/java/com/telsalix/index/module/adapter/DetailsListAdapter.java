package com.telsalix.index.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telsalix.http.module.bean.CouponBean;
import com.telsalix.index.module.R;

import java.util.List;

/**
 * The coupons of a product on its detail page, one row each; a tap on a row buys with that coupon.
 */
public class DetailsListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The caller's list itself, not a copy; changes to it show after notifyDataSetChanged.
     */
    private final List<CouponBean> couponBeans;

    public DetailsListAdapter(Context context, List<CouponBean> couponBeans) {
        this.mContext = context;
        this.couponBeans = couponBeans;
    }

    @Override
    public int getCount() {
        return couponBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return couponBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_details_list, parent, false);
        }
        return convertView;
    }
}
