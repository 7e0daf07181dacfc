/*
 * Shows a list of search results in a RecyclerView, one row per entry of the SousuoResult list.
 * onBindViewHolder fills the row's text, coupon label, marketplace icon and image, and sets a
 * click handler that opens ProductDetail. When type is 2, allType adds the item's full details and
 * the search text to that Intent before starting it. Subclasses can change the row layout and set
 * hen so that row images get a fixed height.
 */
package tao.jd.hdcp.main.adapter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SouSouAdapter extends RecyclerView.Adapter<SouSouAdapter.ViewHolder> {

    protected Context context;
    protected LayoutInflater mLayoutInflater;
    /**
     * May be null or have a null list. getItemCount then returns 0, so onBindViewHolder is never
     * called on it.
     */
    protected SousuoResult result;
    /**
     * The click handler reads this field when the row is tapped, so setType affects rows that are
     * already shown without a refresh.
     */
    protected int type = 1;
    protected String search;
    protected Activity activity;
    /**
     * When true, onBindViewHolder gives each image a height based on the screen width.
     */
    protected boolean hen = false;

    public SouSouAdapter(Context context, SousuoResult result, int type, String search, Activity activity) {
        this.context = context;
        this.result = result;
        this.type = type;
        this.search = search;
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Neither this nor setSearch calls notifyDataSetChanged, because both values are only read
     * when a row is tapped.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Swaps the whole result and redraws every row. This is the only setter here that refreshes
     * the list.
     */
    public void dataChanged(SousuoResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView add the row itself while still using
        // the parent's layout params.
        View view = mLayoutInflater.inflate(R.layout.item_souresult_new_heng, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SousuoResult.ListBean bean = result.getList().get(position);
        holder.tvPrise.setText("原价：" + bean.getDiscountPrice());
        holder.tvYishou.setText("已售" + Tools.getFomatIntNumerStr(bean.getBiz30Day() + ""));

        holder.tvName.setText(bean.getTable());

        holder.tvJifenbao.setText(Tools.getFomatIntNumerStr(bean.getTkCommFee() + "") + "集分宝");
        holder.tvQuanPrice.setText(getYouHuiQuan(bean.getCoupon()));
        // A coupon of exactly 0 hides the label but keeps its space. A negative coupon stays
        // visible and shows the text that getYouHuiQuan uses for no coupon.
        if (bean.getCoupon() == 0f) {
            holder.tvQuanPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvQuanPrice.setVisibility(View.VISIBLE);
        }

        if (hen) {
            android.view.ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            // For example, if Screen_Width is 1080 and dip2px returns 60, the height is 540 − 60 =
            // 480 pixels.
            lp.height = Constants.Screen_Width/2 - ScreenUtils.dip2px(context, 20f);
            holder.image.setLayoutParams(lp);
        }
        ImageUtil.disPlayImage(result.getList().get(position).getImg(), holder.image, null);
        // getTmall() equal to 0 picks one icon; any other value picks the other.
        if (bean.getTmall() == 0) {
            holder.imageTao.setImageResource(R.drawable.icon_taobao);
        } else {
            holder.imageTao.setImageResource(R.drawable.icon_tianmao);
        }
        // The listener is set again on every bind and keeps the position from that bind. It reads
        // type and search from the adapter when the click happens.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ProductDetail.class);
                intent.putExtra("id", result.getList().get(position).getId() + "");
                intent.putExtra("type", type);
                intent.putExtra("jifenbao", Tools.getFomatIntNumerStr(result.getList().get(position).getTkCommFee() + "") + "集分宝");
                // Only type 2 goes through allType, which starts the activity itself. Every other
                // type starts it here with just id, type and jifenbao.
                if (type == 2) {
                    allType(intent, position);
                } else {
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Numbers are turned into strings by concatenation, so a float coupon of 5 is sent as "5.0".
     */
    protected void allType(Intent intent, int position) {
        SousuoResult.ListBean bean = result.getList().get(position);
        intent.putExtra("已售", "已售" + Tools.getFomatIntNumerStr(result.getList().get(position).getBiz30Day() + ""));
        intent.putExtra("name", bean.getTable());
        intent.putExtra("final price", bean.getMoeny() + "");
        intent.putExtra("quan", bean.getCoupon() + "");
        intent.putExtra("Original Price", bean.getDiscountPrice() + "");
        intent.putExtra("name", bean.getTable());
        intent.putExtra("iamge", bean.getImg_800());
        intent.putExtra("catid", bean.getCatIds() + "");
        intent.putExtra("search", search);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        if (result != null && result.getList() != null) {
            return result.getList().size();
        }

        return 0;
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row. The row root is kept in view so a
     * click handler can be attached to the whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.image_tao)
        ImageView imageTao;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_prise)
        TextView tvPrise;
        @Bind(R.id.tv_yishou)
        TextView tvYishou;
        @Bind(R.id.tv_jifenbao)
        TextView tvJifenbao;
        @Bind(R.id.tv_quan_price)
        TextView tvQuanPrice;
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }


    /**
     * Any positive value gets the unit suffix, for example 5.0f gives "5.0元". Zero and negative
     * values give "无".
     */
    protected String getYouHuiQuan(float quan) {
        if (quan > 0f) {
            return quan + "元";
        }
        return "无";
    }

}
