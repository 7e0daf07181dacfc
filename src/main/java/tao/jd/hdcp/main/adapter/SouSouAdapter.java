/*
 * Shows search results as a RecyclerView list: each row inflates item_recy_sosuo, fills its five
 * views from the SousuoResult entry at its position, and opens ProductDetail when tapped. The
 * result set lives in one field that dataChanged replaces wholesale, and every bind and click
 * reads the list through that field, so later taps see the replaced result.
 */
package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.ScreenUtils;
import tao.jd.hdcp.main.utils.Tools;

/**
 * 搜搜
 */

public class SouSouAdapter extends RecyclerView.Adapter<SouSouAdapter.ViewHolder> {
    private SousuoResult result;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public SouSouAdapter(Context context, SousuoResult result) {

        this.context = context;
        this.result = result;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new result and redraws all rows through notifyDataSetChanged.
     */
    public void dataChanged(SousuoResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_recy_sosuo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The sold count is turned into a string before formatting, and the same prefix and
        // formatting are repeated for the click extra below.
        holder.tvCout.setText("已售" + Tools.getFomatIntNumerStr(result.getList().get(position).getBiz30Day() + ""));
        holder.tvName.setText(result.getList().get(position).getTable());
        holder.tvPrice.setText("售后价：¥" + result.getList().get(position).getMoeny());
        holder.tvYouhui.setText(result.getList().get(position).getCoupon() + "元购物券");
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        // Image height is half the screen width less 20dp: with Screen_Width 1080 and dip2px
        // returning 60, the height becomes 540 - 60 = 480 px.
        layoutParams.height = Constants.Screen_Width / 2 - ScreenUtils.dip2px(context, 20.0F);
        holder.image.setLayoutParams(layoutParams);
        ImageUtil.disPlayImage(result.getList().get(position).getImg(), holder.image, null);
        // The listener captures position at bind time and looks the item up again in result only
        // when tapped.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.putExtra("id", result.getList().get(position).getId() + "");
                it.putExtra("已售","已售"+ Tools.getFomatIntNumerStr(result.getList().get(position).getBiz30Day() + ""));
                it.setClass(context,ProductDetail.class);
                context.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return result.getList() == null ? 0 : result.getList().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_cout)
        TextView tvCout;
        @Bind(R.id.tv_youhui)
        TextView tvYouhui;
        @Bind(R.id.tv_price)
        Button tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
