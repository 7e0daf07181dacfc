/*
 * Shows a single vlayout section with one banner image, optionally over a background image. A tap
 * on the banner branches on the item's instruction string. Depending on that string it navigates
 * through an ARouter route, starts an activity with an explicit Intent, posts a sticky RxBus
 * event, or hands the value to BaiChuanUtil. setData also stores the two TopListBean lists, which
 * are sent as Serializable extras for the real_time_list and big_ticket instructions.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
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

public class LinearImageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private ListBean.ImgBean mData;
    private String bg;
    private List<TopListBean> realTimeBeans;
    private List<TopListBean> largeCouponsBeans;
    /**
     * The two TopListBean lists are not set here, so until setData runs, real_time_list and
     * big_ticket put a null extra in the Intent.
     */
    public LinearImageAdapter(Context mContext,ListBean.ImgBean mData, String bg,LayoutHelper layoutHelper) {
        this.mContext = mContext;
        this.mData = mData;
        this.mHelper = layoutHelper;
        this.bg=bg;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Stores the values only; they show after RecyclerView next binds this item.
     */
    public void setData(ListBean.ImgBean mData,String bg,List<TopListBean> realTimeBeans,List<TopListBean> largeCouponsBeans) {
        this.bg=bg;
        this.mData = mData;
        this.realTimeBeans=realTimeBeans;
        this.largeCouponsBeans=largeCouponsBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHeroListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_image, parent, false);
        return new RecyclerViewItemHolder(mHeroListView);
    }

    @Override
    public int getItemViewType(int position) {
        // The section's only view type, 13, is checked again in onBindViewHolder.
        return 13;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 13) {
            final RecyclerViewItemHolder recyclerViewHolder=(RecyclerViewItemHolder)holder;

            // With null data no banner image is loaded. The background loads only for a non-null,
            // non-empty bg; otherwise the background view is left as it was.
            if(mData!=null) {
                GlideUtils.load(mContext, mData.getImg(), recyclerViewHolder.ivImage);
            }
            if(bg!=null&&!bg.equals("")){
                GlideUtils.load(mContext,bg,recyclerViewHolder.bg);
            }

            // The listener reads mData when the tap happens, not when the item is bound, so a
            // later setData changes what a tap does even without a rebind.
            recyclerViewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // A tap does nothing when the data or its instruction is null, and an
                    // unrecognised instruction also falls through to the empty default.
                    if(mData==null||mData.getInstructions()==null){
                        return;
                    }
                    switch (mData.getInstructions()){
                        case "group_purchase":
                            // A non-empty instruction_value is opened as the shopId of the shop
                            // detail route. An empty one posts a sticky "order" event instead,
                            // which an RxBus subscriber that registers later still receives.
                            if(!mData.getInstruction_value().equals("")) {
                                ARouter.getInstance().build("/shopdetail/activity").withString("shopId", mData.getInstruction_value()).navigation();
                            }else{
                                RxBus.getDefault().postSticky("order");
                            }
                            break;
                        case "real_time_list":
                            intent=new Intent(mContext, RealTimeListActivity.class);
                            // The List is cast to Serializable so the putExtra(String,
                            // Serializable) overload is used; the receiving activity reads it
                            // under the "realTime" key.
                            intent.putExtra("realTime", (Serializable) realTimeBeans);
                            mContext.startActivity(intent);
                            break;
                        case "flash_sale":
                            intent=new Intent(mContext,FlashSaleActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "big_ticket":
                            intent=new Intent(mContext, LargeCouponsActivity.class);
                            // The cast works the same way here, under the "largeCoupons" key.
                            intent.putExtra("largeCoupons", (Serializable) largeCouponsBeans);
                            mContext.startActivity(intent);
                            break;
                        case "novice_guide":
                            ARouter.getInstance().build("/novice/guide/activity").navigation();
                            break;
                        case "category_page":
                            intent=new Intent(mContext, ClassificationActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "jump_taobao":
                            // If the Taobao app is not installed, the link opens in
                            // H5Activity with relation and special ids appended. Otherwise
                            // BaiChuanUtil handles it.
                            if(mContext.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao") == null){

                                    // Both ids are read with an empty-string default, so a missing
                                    // id still adds its parameter with an empty value, as in
                                    // "relation_id=&special_id=".
                                    String sId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SPECIAL_ID.name(), "");
                                    String rId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.RELATION_ID.name(), "");
                                    intent=new Intent(mContext, H5Activity.class);
                                    // The separator depends on whether a query string is already
                                    // present. For example, "page?a=1" becomes
                                    // "page?a=1&relation_id=R&special_id=S", while "page" becomes
                                    // "page?relation_id=R&special_id=S".
                                    if(mData.getInstruction_value().contains("?")){
                                        intent.putExtra("h5", mData.getInstruction_value().concat("&relation_id="+rId+"&special_id="+sId));
                                    }else{
                                        intent.putExtra("h5", mData.getInstruction_value().concat("?relation_id="+rId+"&special_id="+sId));
                                    }

                                    mContext.startActivity(intent);

                                return;
                            }
                            BaiChuanUtil.jumpTaoBao(mContext,mData.getInstruction_value());
                            break;

                        case "jump_url":
                            // This check runs before the "taobao" check, so a value that contains
                            // both gets the session appended and no ids. The session is joined
                            // straight onto the end of the value, as in "page?session=" followed
                            // by the stored session.
                            if(mData.getInstruction_value().contains("session=")){
                                intent=new Intent(mContext, H5Activity.class);
                                intent.putExtra("h5", mData.getInstruction_value() + SharePreferenceUitls.getSession());
                                mContext.startActivity(intent);
                                return;
                            }
                            // Any value that contains the substring "taobao" gets the relation and
                            // special ids appended, using the same "?" or "&" rule as jump_taobao.
                            if(mData.getInstruction_value().contains("taobao")){
                                String sId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SPECIAL_ID.name(), "");
                                String rId = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.RELATION_ID.name(), "");
                                intent=new Intent(mContext, H5Activity.class);
                                if(mData.getInstruction_value().contains("?")){
                                    intent.putExtra("h5", mData.getInstruction_value().concat("&relation_id="+rId+"&special_id="+sId));
                                }else{
                                    intent.putExtra("h5", mData.getInstruction_value().concat("?relation_id="+rId+"&special_id="+sId));
                                }

                            }else{
                                intent=new Intent(mContext, H5Activity.class);
                                intent.putExtra("h5",mData.getInstruction_value());
                            }
                            mContext.startActivity(intent);

                            break;

                        case "search_keywords":
                            // The instruction value is passed unchanged as the searchInfo string
                            // of the type route.
                            ARouter.getInstance().build("/type/activity").withString("searchInfo",mData.getInstruction_value()).navigation();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One banner per section.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage,bg;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            this.ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            this.bg=itemView.findViewById(R.id.bg);

        }

    }
}
