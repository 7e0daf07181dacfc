/*
 * Lists browsing-history products as cards inside a vlayout DelegateAdapter, using the caller's
 * LayoutHelper for placement. Binding turns each FootPrintBean into image, platform icon, title,
 * coupon badge, sized price, shortened sales count and commission text. The coupon is trimmed by
 * the helper trimDecimal. mEditMode decides both whether the delete control shows and what a click
 * does: in edit mode the click goes to the OnItemClickListener, otherwise it navigates to the
 * detail route. The list mutators do not notify the RecyclerView; setmEditMode does.
 */
package com.telsalix.me.module.adapter.footprint;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.FootPrintBean;
import com.telsalix.utils.module.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FootPrintLinearAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept as the caller's own instance and indexed directly by adapter position.
     */
    private List<FootPrintBean> mData;

    private LayoutHelper mHelper;
    private OnItemClickListener mOnItemClickListener;
    int mEditMode = 0;//0代表正常显示，1代表编辑模式

    public FootPrintLinearAdapter(Context context, List<FootPrintBean> data, LayoutHelper helper) {
        this.mContext = context;
        this.mData = data;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Hands back the constructor's helper, which DelegateAdapter uses to lay out this block of
        // rows.
        return mHelper;
    }
    public void setData(List<FootPrintBean> list) {
        this.mData = list;
    }

    public void addData(List<FootPrintBean> list) {
        this.mData.addAll(list);
    }

    public List<FootPrintBean> getData() {
        // A null list is lazily swapped for an empty one, so callers always receive a usable list.
        if (this.mData == null) {
            mData = new ArrayList<>();
        }
        return mData;
    }

    public void clear() {
        this.mData.clear();
    }


    public void setmEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        // Every visible row is rebound so that the delete control and selection icon match the new
        // mode.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_print_linear_layout, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final RecyclerViewItemHolder itemViewHolder = (RecyclerViewItemHolder) holder;

        final FootPrintBean itemBean = this.mData.get(position);

        // For a null record only the click listener is set, and the views keep their previous
        // content.
        if (itemBean != null) {

            if (mEditMode==0){
                itemViewHolder.btnDelete.setVisibility(View.GONE);
            }else {
                itemViewHolder.btnDelete.setVisibility(View.VISIBLE);
            }

            // The selection icon is updated only in edit mode, from the record's isSelect flag.
            if (mEditMode==1 && itemBean.isSelect()){
                itemViewHolder.deleteImg.setImageResource(R.mipmap.me_footprint_selected_icon);
            }else if (mEditMode==1 && !itemBean.isSelect()){
                itemViewHolder.deleteImg.setImageResource(R.mipmap.me_footprint_unselected_icon);
            }

            // An empty image string falls back to the bundled placeholder; both branches pass 10
            // to GlideUtils.load.
            if (itemBean.getImage().equals("")){
                GlideUtils.load(mContext, R.mipmap.collection_defult_pic,itemViewHolder.ivImage,10);
            }else {
                GlideUtils.load(mContext, itemBean.getImage(),itemViewHolder.ivImage,10);
            }

            if (itemBean.getTmall().equals("0")){
                itemViewHolder.ivTm.setImageResource(R.mipmap.home_taobao_icon);
            }else if (itemBean.getTmall().equals("1")){
                itemViewHolder.ivTm.setImageResource(R.mipmap.home_tmall_icon);
            }

            // Two full-width spaces are put before the title, and the title is limited to two
            // lines.
            itemViewHolder.tvTitle.setText("　　"+itemBean.getTitle());
            itemViewHolder.tvTitle.setMaxLines(2);

            // Exactly "0" hides the coupon badge; any other string is shown after trimming.
            if (itemBean.getCoupon().equals("0")){
               itemViewHolder.tvDisplayContent.setVisibility(View.GONE);
            }else {
               itemViewHolder.tvDisplayContent.setVisibility(View.VISIBLE);
               // Drops trailing zero decimals of the coupon value before adding "元"; e.g. "5.00"
               // becomes "5" and then "5元".
               itemViewHolder.tvDisplayContent.setText(trimDecimal(itemBean.getCoupon())+"元");
            }

            SpannableString hintString = new SpannableString("￥"+itemBean.getPost_coupon_price());
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(70);//设置字体大小
            // The large size covers the characters after "￥" up to the last three; e.g. "￥8.90"
            // enlarges only "8". Math.max stops the end from falling below 1 on short strings.
            hintString.setSpan(absoluteSizeSpan, 1, Math.max(1, hintString.length() - 3), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//部分设置字体
            itemViewHolder.tvNowPrice.setText(hintString);

            // From five digits up, the last four are dropped and "万+" added; e.g. "56789" becomes
            // "月销量5万+".
            if (itemBean.getMonthly_sales() != null && itemBean.getMonthly_sales().length()>=5){
                itemViewHolder.tvSales.setText("月销量"+itemBean.getMonthly_sales().substring(0,itemBean.getMonthly_sales().length()-4)+"万+");
            }else {
                itemViewHolder.tvSales.setText("月销量"+itemBean.getMonthly_sales());
            }

            // "赚" and "元" are stripped before "赚:￥" is added; e.g. "赚2元" becomes "赚:￥2".
            itemViewHolder.tvCommission.setText("赚:￥"+itemBean.getCommission().replace("赚","").replace("元",""));

        }

        View itemView = itemViewHolder.getItemView();
        if (itemView != null) {
            // The handler looks up the current position when clicked, so the route and the
            // callback use the row's position at that time.
            itemView.setOnClickListener(view -> {
                if (mEditMode==1){
                    mOnItemClickListener.onItemClickListener(itemViewHolder.getAdapterPosition(),mData);
                }else {
                    ARouter.getInstance().build("/detail/activity")
                            .withString("shopId",mData.get(itemViewHolder.getAdapterPosition()).getId())
                            .navigation();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public View mItemView;
        public ImageView ivImage,ivTm;
        public TextView tvTitle,tvDisplayContent,tvNowPrice,tvSales,tvCommission;
        public LinearLayout btnDelete;
        public ImageView deleteImg;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            this.ivImage = itemView.findViewById(R.id.iv_image);
            this.ivTm = itemView.findViewById(R.id.iv_tm);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvDisplayContent = itemView.findViewById(R.id.tv_displayContent);
            this.tvNowPrice = itemView.findViewById(R.id.tv_nowPrice);
            this.tvSales = itemView.findViewById(R.id.tv_sales);
            this.tvCommission = itemView.findViewById(R.id.tv_commission);
            this.btnDelete = itemView.findViewById(R.id.btn_delete);
            this.deleteImg = itemView.findViewById(R.id.delete_img);

        }

        public View getItemView() {
            return this.mItemView;
        }

    }

    /**
     * The callback receives the clicked position and the adapter's current list.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<FootPrintBean> mData);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Trailing zeros, then a dangling point, are removed only when a point exists. For example
     * "10.50" gives "10.5" and "3.0" gives "3", while "10" is returned unchanged rather than
     * becoming "1".
     */
    private static String trimDecimal(String value) {
        if (value.contains(".")) {
            value = value.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return value;
    }

}
