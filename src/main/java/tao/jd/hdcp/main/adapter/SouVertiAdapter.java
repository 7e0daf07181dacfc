/*
 * Shows search results as a detailed RecyclerView list backed by MyBaseAdapter's data, context and
 * inflater. Rows inflate item_sousuo_details and are filled from the ListBean at their position.
 * addMoreData appends another result's items onto the same list, and a tap opens ProductDetail
 * with the item's id and formatted sold count.
 */
package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.Tools;

public class SouVertiAdapter extends MyBaseAdapter<SouVertiAdapter.ViewHolder, SousuoResult> {
    public SouVertiAdapter(Context context,SousuoResult data) {
        super(context,data);
    }
    /**
     * With no result yet, the incoming one is handed to dataChanged; otherwise its items are
     * appended in place to the existing list, so t must carry a non-null list. Either way all rows
     * are redrawn.
     */
    @Override
    public void addMoreData(SousuoResult t) {
        if (data==null) {
            dataChanged(t);
        }else {
            data.getList().addAll(t.getList());
            notifyDataSetChanged();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sousuo_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding reads the bean once, while the click handler below re-reads data at tap time, so
        // it sees any list replaced since.
        SousuoResult.ListBean baen = data.getList().get(position);
        holder.tvPrise.setText("原价："+ baen.getDiscountPrice());
        // Unlike the click extra, the sold count here is shown without Tools formatting.
        holder.tvYishou.setText("已售"+baen.getBiz30Day());
        holder.tvName.setText(baen.getTable());
        holder.tvQuanPay.setText("¥" + baen.getMoeny());
        holder.tvQuanPrice.setText(baen.getCoupon()+"元");
        ImageUtil.disPlayImage(baen.getImg(), holder.image, null);
        // The "0" case sets the taobao icon; otherwise the layout's tmall icon is set back.
        if (baen.getTmall() == 0){
            holder.imageTao.setImageResource(R.drawable.icon_taobao);
        }else {
            holder.imageTao.setImageResource(R.drawable.icon_tianmao);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.putExtra("id", data.getList().get(position).getId() + "");
                it.putExtra("已售","已售"+ Tools.getFomatIntNumerStr(data.getList().get(position).getBiz30Day() + ""));
                it.setClass(context,ProductDetail.class);
                context.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows when no result has arrived or its list is null.
        return data==null || data.getList()==null ? 0 : data.getList().size();
    }

    /**
     * Static, unlike SouSouAdapter's inner holder, so it keeps no reference to the adapter.
     */
    static   class ViewHolder extends RecyclerView.ViewHolder {
        View view;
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
        @Bind(R.id.tv_quan)
        TextView tvQuan;
        @Bind(R.id.tv_quan_pay)
        TextView tvQuanPay;
        @Bind(R.id.tv_quan_price)
        TextView tvQuanPrice;
        @Bind(R.id.liner)
        LinearLayout liner;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
