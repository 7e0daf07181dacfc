/*
 * Builds a grid of image tiles from a list of ListBean.ImgBean, one tile per entry, reusing tile
 * views through a ViewHolder stored in each view's tag. A click on a tile branches on the entry's
 * instruction string. Some cases open ARouter routes, some start H5Activity with a URL built from
 * the instruction value, and others start list, flash-sale or category activities. realTimeBeans
 * and largeCouponsBeans are passed along untouched as Serializable extras. An instruction that
 * matches no case does nothing on click.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.telsalix.http.module.bean.ListBean;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.ui.activity.ClassificationActivity;
import com.telsalix.index.module.ui.activity.FlashSaleActivity;
import com.telsalix.index.module.ui.activity.H5Activity;
import com.telsalix.index.module.ui.activity.LargeCouponsActivity;
import com.telsalix.index.module.ui.activity.RealTimeListActivity;
import com.telsalix.utils.module.BaiChuanUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context context;
    /**
     * gridBeans alone drives count, items, images and click actions; the other two lists are only
     * forwarded to the activities they belong to.
     */
    private List<ListBean.ImgBean> gridBeans;
    private List<TopListBean> realTimeBeans;
    private List<TopListBean> largeCouponsBeans;

    public GridAdapter(Context context, List<ListBean.ImgBean> listBeanList, List<TopListBean> realTimeBeans, List<TopListBean> largeCouponsBeans) {
        this.context = context;
        this.gridBeans = listBeanList;
        this.realTimeBeans = realTimeBeans;
        this.largeCouponsBeans = largeCouponsBeans;
    }

    @Override
    public int getCount() {
        // gridBeans is dereferenced directly, so the adapter must be constructed with a non-null
        // list.
        return gridBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return gridBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than entries when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A view is inflated only when none is offered for reuse; the new holder is stored as the
        // tag so a later reuse can fetch it without new lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_menu1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set on every getView call, fresh or reused, replacing the earlier one,
        // so a reused tile acts on its current position, which the lambda captures.
        convertView.setOnClickListener(v -> {
            switch (gridBeans.get(position).getInstructions()) {
                case "group_purchase":
                    // A non-empty value opens the shop-detail route with the value as shopId; an
                    // empty one posts a sticky "order" event on RxBus, which a subscriber
                    // registering later still receives.
                    if (!gridBeans.get(position).getInstruction_value().equals("")) {
                        ARouter.getInstance().build("/shopdetail/activity").withString("shopId", gridBeans.get(position).getInstruction_value()).navigation();
                    } else {
                        RxBus.getDefault().postSticky("order");
                    }
                    break;
                case "search_keywords":
                    ARouter.getInstance().build("/type/activity").withString("searchInfo", gridBeans.get(position).getInstruction_value()).navigation();
                    break;
                case "jump_url":
                    // A value containing "session=" gets the stored session appended directly; for
                    // example, "p?session=" with session "abc" becomes "p?session=abc".
                    if (gridBeans.get(position).getInstruction_value().contains("session=")) {
                        Intent iKline = new Intent(context, H5Activity.class);
                        iKline.putExtra("h5", gridBeans.get(position).getInstruction_value() + SharePreferenceUitls.getSession());
                        context.startActivity(iKline);
                    } else if (gridBeans.get(position).getInstruction_value().contains("taobao")) {
                        String specialId = (String) SharePreferenceUitls.get(context, ApplicationKeys.SPECIAL_ID.name(), "");
                        String relationId = (String) SharePreferenceUitls.get(context, ApplicationKeys.RELATION_ID.name(), "");
                        Intent iKline = new Intent(context, H5Activity.class);
                        if (gridBeans.get(position).getInstruction_value().contains("?")){
                            iKline.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("&relation_id=" + relationId + "&special_id=" + specialId));
                        }else{
                            iKline.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("?relation_id=" + relationId + "&special_id=" + specialId));
                        }
                        context.startActivity(iKline);
                    } else {
                        // Any other URL opens unchanged.
                        Intent iKline = new Intent(context, H5Activity.class);
                        iKline.putExtra("h5", gridBeans.get(position).getInstruction_value());
                        context.startActivity(iKline);
                    }
                    break;
                case "jump_taobao":
                    // getLaunchIntentForPackage returns null when that package is not installed or
                    // has no launcher entry. In that case the value goes through the same
                    // parameter-appending H5Activity route as above; otherwise it is handed to
                    // BaiChuanUtil.jumpTaoBao.
                    boolean checkRealTime = context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao") != null;
                    if (checkRealTime) {

                        BaiChuanUtil.jumpTaoBao(context, gridBeans.get(position).getInstruction_value());
                    } else {
                        String specialId = (String) SharePreferenceUitls.get(context, ApplicationKeys.SPECIAL_ID.name(), "");
                        String relationId = (String) SharePreferenceUitls.get(context, ApplicationKeys.RELATION_ID.name(), "");
                        Intent iKline = new Intent(context, H5Activity.class);
                        if (gridBeans.get(position).getInstruction_value().contains("?")){
                            iKline.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("&relation_id=" + relationId + "&special_id=" + specialId));
                        }else{
                            iKline.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("?relation_id=" + relationId + "&special_id=" + specialId));
                        }
                        context.startActivity(iKline);
                    }
                    break;
                case "real_time_list":
                    Intent intentKill = new Intent(context, RealTimeListActivity.class);
                    // The cast requires the list given to the constructor to be a Serializable
                    // implementation such as ArrayList, or it throws when the tile is clicked.
                    intentKill.putExtra("realTime", (Serializable) realTimeBeans);
                    context.startActivity(intentKill);
                    break;
                case "flash_sale":
                    Intent intentFlashSale = new Intent(context, FlashSaleActivity.class);
                    context.startActivity(intentFlashSale);
                    break;
                case "big_ticket":
                    Intent intentLarge = new Intent(context, LargeCouponsActivity.class);
                    // Same requirement as above: largeCouponsBeans must be a Serializable list for
                    // this cast to succeed.
                    intentLarge.putExtra("largeCoupons", (Serializable) largeCouponsBeans);
                    context.startActivity(intentLarge);
                    break;
                case "novice_guide":
                    ARouter.getInstance().build("/novice/guide/activity").navigation();
                    break;
                case "category_page":
                    Intent intentType = new Intent(context, ClassificationActivity.class);
                    context.startActivity(intentType);
                    break;
            }
        });
        // The image is loaded on every call, so a reused tile always shows its current entry's
        // picture.
        GlideUtils.load(context, gridBeans.get(position).getImg(), holder.item);
        return convertView;
    }

    /**
     * Keeps the tile's single ImageView so it is looked up only once per inflated view.
     */
    class ViewHolder {
        ImageView item;

        public ViewHolder(View convertView) {
            item = convertView.findViewById(R.id.transverse_item);
        }
    }

}
