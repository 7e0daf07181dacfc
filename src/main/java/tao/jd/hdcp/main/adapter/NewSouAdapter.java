/*
 * Shows search results from one SousuoResult as a grid of rows inflated from item_souresult_shu.
 * addMoreData grows the result list page by page, and each bind fills prices, sold count, title
 * and coupon, sizes the image, loads it and picks the shop icon. Tapping a row opens ProductDetail
 * with the item's id and sold text.
 */
package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.ScreenUtils;
import tao.jd.hdcp.main.utils.Tools;

public class NewSouAdapter extends MyBaseAdapter<SouHorenHolder, SousuoResult> {

    public NewSouAdapter(Context context, SousuoResult data) {
        super(context, data);
    }

    @Override
    public void addMoreData(SousuoResult data) {
        // With no data yet, the incoming page becomes the whole data set through dataChanged.
        // Otherwise its list is appended to the current one, which requires both lists to be
        // non-null.
        if (this.data == null) {
            dataChanged(data);
        } else {
            this.data.getList().addAll(data.getList());
            notifyDataSetChanged();
        }
    }


    @Override
    public SouHorenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(
                R.layout.item_souresult_shu, parent, false);

        return new SouHorenHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SouHorenHolder holder, final int position) {
        // position must be below the list size; getItemCount keeps it in range.
        SousuoResult.ListBean listBean = data.getList().get(position);
        holder.tvPrise.setText("原价：" + listBean.getDiscountPrice());
        holder.tvYishou.setText("已售" + listBean.getBiz30Day());
        holder.tvName.setText(listBean.getTable());
        holder.tvQuanPay.setText("¥" + listBean.getMoeny());
        holder.tvQuanPrice.setText(listBean.getCoupon() + "元");

        //高度为半个屏幕宽度减去20dp
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // With Constants.Screen_Width at 1080 and 20dp converting to 60px, the height is 540 − 60
        // = 480. It is set on every bind, so recycled rows get the same size.
        params.height = Constants.Screen_Width/2 - ScreenUtils.dip2px(context, 20.0F);
        holder.image.setLayoutParams(params);

        ImageUtil.disPlayImage(listBean.getImg(), holder.image, null);

        // The value "0" sets the taobao icon; otherwise the layout's tmall icon is set back.
        if (listBean.getTmall() == 0) {
            holder.imageTao.setImageResource(R.drawable.icon_taobao);
        } else {
            holder.imageTao.setImageResource(R.drawable.icon_tianmao);
        }

        // When tapped, the handler looks the item up again by the captured position rather than
        // using listBean.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("跳转详情id===", data.getList().get(position).getId());
                Intent intent = new Intent();
                intent.putExtra("id", data.getList().get(position).getId()+"");
                //已售
                intent.putExtra("已售", "已售" + Tools.getFomatIntNumerStr(data.getList().get(position).getBiz30Day()+""));
                intent.setClass(context, ProductDetail.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result or a null list both give zero rows.
        return (data == null||data.getList() == null) ? 0 : data.getList().size();
    }
}
