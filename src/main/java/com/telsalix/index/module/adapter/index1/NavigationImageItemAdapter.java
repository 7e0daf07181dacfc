/*
 * Turns a list of BoxBean into a grid of icon-and-name tiles and routes each tile tap by the
 * bean's task type. Some types open a screen through ARouter paths, some start activities
 * directly, and web types open H5Activity with a URL built from the bean's instruction. Two
 * TopListBean lists passed in with the boxes are never shown as tiles; they are handed to the
 * real-time list and large-coupon screens when those tiles are tapped. Preferences supply the
 * session and the relation and special ids added to web links.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.BoxBean;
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

public class NavigationImageItemAdapter extends RecyclerView.Adapter<NavigationImageItemAdapter.MyHolder> {

    private LayoutInflater inflater;
    private List<BoxBean> beanList;
    private List<TopListBean> largeCouponsBeans;
    private List<TopListBean> realTimeBeans;
    private Context mContext;

    /**
     * All three lists are kept by reference. realTimeBeans and largeCouponsBeans are later cast to
     * Serializable for intent extras, so they must be serializable lists such as ArrayList, or the
     * tap throws ClassCastException.
     */
    public NavigationImageItemAdapter(Context context, List<BoxBean> beanList, List<TopListBean> realTimeBeans, List<TopListBean> largeCouponsBeans) {
        this.inflater = LayoutInflater.from(context);
        this.beanList = beanList;
        this.mContext = context;
        this.realTimeBeans = realTimeBeans;
        this.largeCouponsBeans = largeCouponsBeans;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_grid_layout, viewGroup, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // There is no empty check here; getItemCount takes its count from beanList, so
        // RecyclerView only binds positions inside it.
        GlideUtils.load(mContext, beanList.get(position).getSrc(), holder.ivImage);

        holder.tvName.setText(beanList.get(position).getName());

        holder.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转动作
                switch (beanList.get(position).getTask_type()) {
                    case "group_purchase":
                        // A non-empty instruction is taken as a shop id for the detail route. An
                        // empty one instead posts a sticky "order" event on RxBus, which a
                        // subscriber still receives if it registers after the post.
                        if (!beanList.get(position).getTask_instruction().equals("")) {
                            ARouter.getInstance().build("/shopdetail/activity").withString("shopId", beanList.get(position).getTask_instruction()).navigation();
                        } else {
                            RxBus.getDefault().postSticky("order");
                        }
                        break;
                    case "search_keywords":
                        // The instruction is passed unchanged as the search text for the type
                        // screen.
                        ARouter.getInstance().build("/type/activity").withString("searchInfo", beanList.get(position).getTask_instruction()).navigation();
                        break;
                    case "jump_url":
                        if (beanList.get(position).getTask_instruction().contains("session=")) {
                            //链接
                            Intent intent = new Intent(mContext, H5Activity.class);
                            intent.putExtra("h5", beanList.get(position).getTask_instruction() + SharePreferenceUitls.getSession());
                            mContext.startActivity(intent);
                        } else if (beanList.get(position).getTask_instruction().contains("taobao")) {
                            //关联id
                            String specialId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SPECIAL_ID.name(), "");
                            String relationId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.RELATION_ID.name(), "");
                            Intent intent = new Intent(mContext, H5Activity.class);

                            if (beanList.get(position).getTask_instruction().contains("?")) {
                                intent.putExtra("h5", beanList.get(position).getTask_instruction()
                                        .concat("&relation_id=" + relationId + "&special_id=" + specialId));
                            } else {
                                intent.putExtra("h5", beanList.get(position).getTask_instruction()
                                        .concat("?relation_id=" + relationId + "&special_id=" + specialId));
                            }

                            mContext.startActivity(intent);
                        } else {
                            // Any other link opens exactly as given.
                            Intent intent = new Intent(mContext, H5Activity.class);
                            intent.putExtra("h5", beanList.get(position).getTask_instruction());
                            mContext.startActivity(intent);
                        }
                        break;
                    case "jump_taobao":
                        //判断是否安装了淘宝,没有安装就用h5打开

                        String jumpTaobao = "com.taobao.taobao";
                        // A null launch intent means the named package cannot be launched on this
                        // device, so the link falls back to the in-app web view.
                        boolean notInstalled = mContext.getPackageManager().getLaunchIntentForPackage(jumpTaobao) == null;

                        if (notInstalled) {
                            //关联id
                            String specialId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SPECIAL_ID.name(), "");
                            String relationId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.RELATION_ID.name(), "");
                            Intent intent = new Intent(mContext, H5Activity.class);
                            // Builds the fallback URL the same way as the jump_url branch,
                            // choosing & or ? by whether the instruction already holds a query.
                            if (beanList.get(position).getTask_instruction().contains("?")) {
                                intent.putExtra("h5", beanList.get(position).getTask_instruction()
                                        .concat("&relation_id=" + relationId + "&special_id=" + specialId));
                            } else {
                                intent.putExtra("h5", beanList.get(position).getTask_instruction()
                                        .concat("?relation_id=" + relationId + "&special_id=" + specialId));
                            }
                            mContext.startActivity(intent);

                        } else {
                            //跳转淘宝页面
                            BaiChuanUtil.jumpTaoBao(mContext, beanList.get(position).getTask_instruction());
                        }
                        break;
                    case "real_time_list":
                        Intent intent = new Intent(mContext, RealTimeListActivity.class);
                        // The list travels as a Serializable extra, so the started activity works
                        // on a deserialized copy, not this adapter's list.
                        intent.putExtra("realTime", (Serializable) realTimeBeans);
                        mContext.startActivity(intent);
                        break;
                    case "flash_sale":
                        Intent flashSaleIntent = new Intent(mContext, FlashSaleActivity.class);
                        mContext.startActivity(flashSaleIntent);
                        break;
                    case "big_ticket":
                        Intent largeCouponsIntent = new Intent(mContext, LargeCouponsActivity.class);
                        // Same hand-off as real_time_list, but with the coupon list under the
                        // "largeCoupons" key.
                        largeCouponsIntent.putExtra("largeCoupons", (Serializable) largeCouponsBeans);
                        mContext.startActivity(largeCouponsIntent);
                        break;
                    case "novice_guide":
                        ARouter.getInstance().build("/novice/guide/activity").navigation();
                        break;
                    case "category_page":
                        Intent categoryPageIntent = new Intent(mContext, ClassificationActivity.class);
                        mContext.startActivity(categoryPageIntent);
                        break;
                    case "Sign_in":
                        ARouter.getInstance().build("/signin/activity").navigation();
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Holds the tile's image, its name and the clickable container that gets the listener, looked
     * up once per inflated view.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvName;
        LinearLayout llClick;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.iv_grid);
            tvName = itemView.findViewById(R.id.tv_name);
            llClick = itemView.findViewById(R.id.ll_click);
        }
    }
}
