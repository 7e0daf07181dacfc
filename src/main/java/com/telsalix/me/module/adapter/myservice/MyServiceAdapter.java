/*
 * Fills a grid of service shortcuts, each cell from vlayout_menu3 showing a GridBean's name and
 * image. Cells are reused through a ViewHolder kept in the view's tag. A click opens an activity
 * chosen only by the cell's position, 0 to 8, not by the bean's content, so the order of gridBeans
 * must match that mapping, and positions above 8 do nothing. The footprint and collection entries
 * also show a loading dialog from DialogUtil after starting their activity.
 */
package com.telsalix.me.module.adapter.myservice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.GridBean;
import com.telsalix.me.module.ui.activity.CollectionListActivity;
import com.telsalix.me.module.ui.activity.FootPrintActivity;
import com.telsalix.me.module.ui.activity.SignInActivity;
import com.telsalix.me.module.ui.activity.myservice.AddressManagementActivity;
import com.telsalix.me.module.ui.activity.myservice.CommonProblemActivity;
import com.telsalix.me.module.ui.activity.myservice.FeedbackActivity;
import com.telsalix.me.module.ui.activity.myservice.NoviceGuideActivity;
import com.telsalix.me.module.ui.activity.myservice.OrderRecoveryActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.ExclusiveCustomerServiceActivity;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class MyServiceAdapter extends BaseAdapter{


    private Context context;
    /**
     * Supplies both the cell count and each cell's name and image. The list must be non-null,
     * because getCount calls size() on it directly.
     */
    private List<GridBean> gridBeans;
    private String phone;
    private String userId;


    public MyServiceAdapter(Context context, List<GridBean> gridBeans, String phone, String userId) {
        this.context = context;
        this.gridBeans = gridBeans;
        this.phone = phone;
        this.userId = userId;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled cell, so one is inflated and its holder stored as
        // the tag. Otherwise the stored holder is reused.
        if (view == null) {

            view = View.inflate(context, R.layout.vlayout_menu3, null);

            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvChannel.setText(gridBeans.get(i).getName());

        // Built anew on every getView call, including for recycled cells. It asks for automatic
        // open mode with the Taobao client and a fallback to the H5 page when opening natively
        // fails.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        //淘宝客参数
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        // The listener captures i from this call and replaces any earlier one, so a recycled cell
        // always opens the entry for its current position. For example, the cell at position 4
        // opens AddressManagementActivity.
        view.setOnClickListener(view1 -> {
            if (i == 0) {
                //订单回收
                context.startActivity(new Intent(context, OrderRecoveryActivity.class));
            } else if (i == 1) {
                //常见问题
                context.startActivity(new Intent(context, CommonProblemActivity.class));
            } else if (i == 2) {
                //意见反馈
                context.startActivity(new Intent(context, FeedbackActivity.class));
            } else if (i == 3) {
                //专属客服
                context.startActivity(new Intent(context, ExclusiveCustomerServiceActivity.class));
            } else if (i == 4) {
                //地址管理
                Intent intent=new Intent(context, AddressManagementActivity.class);
                context.startActivity(intent);
            } else if (i == 5) {
                //我的足迹
                context.startActivity(new Intent(context, FootPrintActivity.class));
                // The loading dialog is shown only for positions 5 and 6, right after
                // startActivity is called.
                DialogUtil.getInstance().diaLogShow(context,"加载中...");
            } else if (i == 6) {
                //我的收藏

                context.startActivity(new Intent(context, CollectionListActivity.class));
                DialogUtil.getInstance().diaLogShow(context,"加载中...");
            } else if (i == 7) {
                //新手引导
                context.startActivity(new Intent(context, NoviceGuideActivity.class));
            } else if (i == 8) {
                //签到
                Intent intent=new Intent(context, SignInActivity.class);
                context.startActivity(intent);
            }
        });
        // getImgId supplies the image source, which GlideUtils loads into the cell's icon on every
        // bind so a recycled cell does not keep its old picture.
        GlideUtils.load(context, gridBeans.get(i).getImgId(), holder.ivChannel);
        return view;
    }

    class ViewHolder {
        ImageView ivChannel;
        TextView tvChannel;

        public ViewHolder(View view) {
            ivChannel = (ImageView) view.findViewById(R.id.iv_menu_home);
            tvChannel = (TextView) view.findViewById(R.id.tv_menu_title_home);
        }
    }
}
