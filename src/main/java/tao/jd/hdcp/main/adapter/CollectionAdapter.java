/*
 * Binds a list of saved items (CollectionInfo.lists) to rows inflated from adpater_collection, and
 * turns taps on a row into navigation. Each bind fills the image, title and ￥ price, then shows
 * the rebate block only for a fee other than "0" or "", and the coupon block only for a positive
 * coupon. Tapping the "similar" text runs startSou with the item title, which opens
 * SouSuoResultActivity. Tapping the row calls detail, which opens ProductDetail with the item's
 * fields as extras. The same context both inflates rows and starts every activity.
 */
package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.bean.CollectionInfo;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.Tools;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.viewHolder> {
    private Context context;
    private List<CollectionInfo.lists> infoList;

    public CollectionAdapter(Context context,List<CollectionInfo.lists> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    public CollectionAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.adpater_collection,parent,false);

        return new viewHolder(view);
    }

    public void onBindViewHolder(CollectionAdapter.viewHolder holder, int position) {
        final CollectionInfo.lists info=infoList.get(position);
        // The image URL from getImg loads into the holder's ImageView; R.drawable.zhanweitu is
        // passed to ImageUtil.getOption to build the display options.
        ImageLoader.getInstance().displayImage(info.getImg(),holder.imageIv, ImageUtil.getOption(R.drawable.zhanweitu));
        holder.nameTv.setText(info.getTable());
        holder.priceTv.setText("￥"+info.getDiscountPrice());
        // getTkCommFee must be non-null, since equals is called on it. Both branches set
        // visibility because holders are recycled: without the GONE branch, a row reused from an
        // item with a rebate would keep the block shown.
        if (info.getTkCommFee().equals("0")||info.getTkCommFee().equals("")){
            holder.fanliLl.setVisibility(View.GONE);
        }else {
            holder.jifenbaoTv.setText(info.getTkCommFee()+"集分宝");
            holder.fanliLl.setVisibility(View.VISIBLE);
        }
        // Same recycling rule as the rebate block; for example, a coupon of 5 shows "5元" and makes
        // quanLl visible, while 0 hides it.
        if (info.getCoupon()>0){
            holder.quanPriceTv.setText(info.getCoupon()+"元");
            holder.quanLl.setVisibility(View.VISIBLE);
        }else {
            holder.quanLl.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so each captures the info of the item now at this
        // position, not a recycled row's old item.
        holder.beSimilarTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSou(info.getTable().toString(), false);
            }
        });

        holder.collectionRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fee of exactly "0" blocks the jump; an empty fee hides the rebate block
                // at bind but still reaches detail.
                if (!info.getTkCommFee().equals("0"))//判断是否有返利金额
                    detail(info);
            }
        });
    }
    /**
     * Packs the item into extras for ProductDetail with type 2; the rebate and sold counts pass
     * through Tools.getFomatIntNumerStr before their text is added. Keys such as "final price",
     * "Original Price" and "iamge" are matched as exact strings by whatever reads them.
     */
    public void detail(CollectionInfo.lists info){
        Intent intent = new Intent();
        intent.setClass(context, ProductDetail.class);
        intent.putExtra("id", info.getId());
        intent.putExtra("type", 2);
        intent.putExtra("jifenbao", Tools.getFomatIntNumerStr(info.getTkCommFee()+"")+"集分宝");
        intent.putExtra("已售","已售"+Tools.getFomatIntNumerStr(info.getBiz30Day()+""));
        intent.putExtra("name", info.getTable());
        intent.putExtra("final price", info.getMoney() + "");//券后价
        intent.putExtra("quan", info.getCoupon() + "");
        intent.putExtra("Original Price", info.getDiscountPrice() + "");//原价
        intent.putExtra("name", info.getTable());
        intent.putExtra("iamge", info.getImg_800());//图片
        intent.putExtra("catid", info.getCatIds()+"");//分类id
        intent.putExtra("search", info.getTable());
        context.startActivity(intent);
    }
    /**
     * A null list gives zero rows instead of an exception.
     */
    public int getItemCount() {
        return infoList ==null?0: infoList.size();
    }

    /**
     * Looks up each row view once when the row is inflated, so binds reuse the references; a
     * layout whose view types differ from these casts fails with ClassCastException.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        RelativeLayout collectionRl;
        ImageView imageIv;
        TextView nameTv,priceTv,jifenbaoTv,quanPriceTv,beSimilarTv;
        LinearLayout fanliLl,quanLl;
        public viewHolder(View itemView) {
            super(itemView);
            collectionRl= (RelativeLayout) itemView.findViewById(R.id.collection_rl);
            imageIv= (ImageView) itemView.findViewById(R.id.image_iv);
            nameTv= (TextView) itemView.findViewById(R.id.name_tv);
            priceTv= (TextView) itemView.findViewById(R.id.price_tv);
            fanliLl= (LinearLayout) itemView.findViewById(R.id.fanli_ll);
            jifenbaoTv= (TextView) itemView.findViewById(R.id.jifenbao_tv);
            quanLl= (LinearLayout) itemView.findViewById(R.id.quan_ll);
            quanPriceTv= (TextView) itemView.findViewById(R.id.tv_quan_price);
            beSimilarTv= (TextView) itemView.findViewById(R.id.be_similar_tv);
        }
    }
    /**
     * A string that CommonUtils.isNUll rejects shows a toast and starts nothing. Otherwise str
     * becomes both the search query and the title, save and SHAI are true, and INNer takes the
     * argument; the caller in this class passes false.
     */
    public void startSou(String str, boolean inNer) {
        if (CommonUtils.isNUll(str)) {
            CommonUtils.showToast("获取分类失败", context);
        } else {
            Intent intent1 = new Intent();
            intent1.putExtra("search", str);
            intent1.putExtra("title", str);
            intent1.putExtra("save", true);
            intent1.putExtra("INNer", inNer);
            intent1.putExtra("SHAI", true);

            intent1.setClass(context, SouSuoResultActivity.class);
            context.startActivity(intent1);

        }
    }

    /**
     * Opens ProductDetail with only the id extra, unlike detail, which sends the full item.
     */
    private void details(String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, ProductDetail.class);
        context.startActivity(intent);
    }
}
