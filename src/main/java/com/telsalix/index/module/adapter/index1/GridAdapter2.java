/*
 * Fills a GridView with image tiles from a list of ImgBean entries, one tile per entry, and loads
 * each image through GlideUtils. A tap reads that entry's instructions string and acts on it: it
 * routes through ARouter, starts an activity with an Intent, or posts an RxBus event. The
 * real-time and large-coupon lists are never read while binding. They are only passed on as
 * Serializable extras when a tile of the matching kind is tapped.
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

public class GridAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Backing list for the grid: its size is the tile count, and each index maps to the tile at
     * the same position.
     */
    private List<ListBean.ImgBean> gridBeans;
    /**
     * These two lists are only read inside the click handler, for the real_time_list and
     * big_ticket tiles, and they travel as extras exactly as given.
     */
    private List<TopListBean> realTimeBeans;
    private List<TopListBean> largeCouponsBeans;

    public GridAdapter2(Context context, List<ListBean.ImgBean> gridBeans, List<TopListBean> realTimeBeans, List<TopListBean> largeCouponsBeans) {
        this.context = context;
        this.gridBeans = gridBeans;
        this.realTimeBeans = realTimeBeans;
        this.largeCouponsBeans = largeCouponsBeans;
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
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so only a freshly inflated
        // view needs the findViewById lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_menu2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set on every call, not only on inflate, because a recycled view may now
        // show a different entry; the lambda captures this call's position. Switching on a String
        // throws NullPointerException if getInstructions() is null, and a value that matches no
        // case does nothing.
        convertView.setOnClickListener(v -> {
            switch (gridBeans.get(position).getInstructions()) {
                case "group_purchase":  //跳转拼团
                    // An empty value falls back to a sticky RxBus post of "order", which a
                    // subscriber that registers later still receives; a null value throws here.
                    if (!gridBeans.get(position).getInstruction_value().equals("")) {
                        ARouter.getInstance().build("/shopdetail/activity").withString("shopId", gridBeans.get(position).getInstruction_value()).navigation();
                    } else {
                        RxBus.getDefault().postSticky("order");
                    }
                    break;
                case "search_keywords": //跳转关键字搜索
                    ARouter.getInstance().build("/type/activity").withString("searchInfo", gridBeans.get(position).getInstruction_value()).navigation();
                    break;
                case "jump_url": //跳转网页
                    //若包含session参数 跳转该页面需要携带参数
                    if (gridBeans.get(position).getInstruction_value().contains("session=")) {
                        Intent intent = new Intent(context, H5Activity.class);
                        // The stored session is appended right after the whole value, so a value
                        // ending in "?session=" plus a stored session abc becomes "?session=abc".
                        intent.putExtra("h5", gridBeans.get(position).getInstruction_value() + SharePreferenceUitls.getSession());
                        context.startActivity(intent);
                    } else if (gridBeans.get(position).getInstruction_value().contains("taobao")) {
                        String specialId = (String) SharePreferenceUitls.get(context, ApplicationKeys.SPECIAL_ID.name(), "");
                        String relationId = (String) SharePreferenceUitls.get(context, ApplicationKeys.RELATION_ID.name(), "");
                        Intent intent = new Intent(context, H5Activity.class);
                        if (gridBeans.get(position).getInstruction_value().contains("?")) {
                            intent.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("&relation_id=" + relationId + "&special_id=" + specialId));
                        } else {
                            intent.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("?relation_id=" + relationId + "&special_id=" + specialId));
                        }
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, H5Activity.class);
                        intent.putExtra("h5", gridBeans.get(position).getInstruction_value());
                        context.startActivity(intent);
                    }
                    break;
                case "jump_taobao":
                    // The package manager is asked whether Taobao is installed to decide between the
                    // app and the H5 page; otherwise the same id-appending as the web branch applies.
                    if (context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao") != null) {
                        BaiChuanUtil.jumpTaoBao(context, gridBeans.get(position).getInstruction_value());
                    } else {
                        String specialId = (String) SharePreferenceUitls.get(context, ApplicationKeys.SPECIAL_ID.name(), "");
                        String relationId = (String) SharePreferenceUitls.get(context, ApplicationKeys.RELATION_ID.name(), "");
                        Intent intent = new Intent(context, H5Activity.class);
                        if (gridBeans.get(position).getInstruction_value().contains("?")) {
                            intent.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("&relation_id=" + relationId + "&special_id=" + specialId));
                        } else {
                            intent.putExtra("h5", gridBeans.get(position).getInstruction_value().concat("?relation_id=" + relationId + "&special_id=" + specialId));
                        }
                        context.startActivity(intent);
                    }
                    break;
                case "real_time_list":   //跳转实时榜单
                    Intent intentMainList = new Intent(context, RealTimeListActivity.class);
                    // The cast needs the list to be Serializable, such as an ArrayList; any other
                    // list type throws ClassCastException at tap time.
                    intentMainList.putExtra("realTime", (Serializable) realTimeBeans);
                    context.startActivity(intentMainList);
                    break;
                case "flash_sale":
                    Intent intentFlashSale = new Intent(context, FlashSaleActivity.class);
                    context.startActivity(intentFlashSale);
                    break;
                case "big_ticket":
                    Intent intentLargeCoupons = new Intent(context, LargeCouponsActivity.class);
                    intentLargeCoupons.putExtra("largeCoupons", (Serializable) largeCouponsBeans);
                    context.startActivity(intentLargeCoupons);
                    break;
                case "novice_guide":
                    ARouter.getInstance().build("/novice/guide/activity").navigation();
                    break;
                case "category_page":
                    Intent intentClassification = new Intent(context, ClassificationActivity.class);
                    context.startActivity(intentClassification);
                    break;
            }
        });
        // The image is loaded on every bind, so a recycled view gets the picture for its current
        // position.
        GlideUtils.load(context, gridBeans.get(position).getImg(), holder.item);
        return convertView;
    }

    /**
     * Caches the one ImageView so that recycled tiles skip the lookup.
     */
    class ViewHolder {
        ImageView item;

        public ViewHolder(View view) {
            item = view.findViewById(R.id.transverse_item);
        }
    }
}
