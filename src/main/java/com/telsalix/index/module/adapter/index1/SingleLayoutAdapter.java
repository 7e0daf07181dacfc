/*
 * Binds a single banner row for a vlayout DelegateAdapter: the adapter reports one item, and
 * binding fills the Banner with the images and starts it rotating. A tap on slide N reads entry N
 * of the BoxBean list, maps its task_type string to a small code, and opens the screen for that
 * code, passing the task_instruction as search text, a URL or an id. mSetData sets the four lists
 * together, and imgs and list must line up by index. The two TopListBean lists are forwarded
 * unchanged as Serializable extras.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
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
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.GlideImageLoader;
import com.telsalix.widget.module.SmoothTransformer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Describe: 广告栏
 */
public class SingleLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Banner image sources; when null, onBindViewHolder leaves the banner unconfigured and not
     * started.
     */
    private List<String> imgs;
    /**
     * Click targets per slide: the slide index is used directly as an index here, so this list
     * must hold at least as many entries as imgs.
     */
    private List<BoxBean> list;
    /**
     * Handed to RealTimeListActivity as the "realTime" extra when a real_time_list slide is
     * tapped.
     */
    private List<TopListBean> realTimeBeans;
    /**
     * Handed to LargeCouponsActivity as the "largeCoupons" extra when a big_ticket slide is
     * tapped.
     */
    private List<TopListBean> largeCouponsBeans;

    /**
     * Only the images are set here; list and both bean lists stay null until mSetData, which must
     * run before any slide is tapped because the click handler reads list.
     */
    public SingleLayoutAdapter(Context context, LayoutHelper helper, List<String> imgs) {
        this.mContext = context;
        this.mHelper = helper;
        this.imgs = imgs;
    }

    /**
     * Swaps references without notifying the RecyclerView. The click handler reads list and the
     * bean lists at tap time, so those take effect at once, while new images only show after the
     * row is bound again.
     */
    public void mSetData(List<String> imgs, List<BoxBean> list, List<TopListBean> realTimeBeans, List<TopListBean> largeCouponsBeans) {
        this.imgs = imgs;
        this.list = list;
        this.realTimeBeans = realTimeBeans;
        this.largeCouponsBeans = largeCouponsBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_layout, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast below: binding goes ahead only when the holder's type equals the type
        // reported for this position.
        if (holder.getItemViewType() == getItemViewType(position)) {
            RecyclerViewItemHolder mHolder = (RecyclerViewItemHolder) holder;
            if (null != imgs) {
                // Loader, animation, delay, images and listeners are all set again on every bind,
                // so a rebind rebuilds the banner from the current imgs.
                mHolder.banner.setImageLoader(new GlideImageLoader());
                //设置轮播的动画效果
                mHolder.banner.setBannerAnimation(SmoothTransformer.class);
                //设置轮播图的时间间隔
                mHolder.banner.setDelayTime(5000);
                mHolder.banner.setImages(imgs);
                mHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position here is the slide index reported by the banner, not the adapter
                        // position; it selects the BoxBean holding this slide's task_type and
                        // task_instruction.
                        String task_type = list.get(position).getTask_type();
                        // 65535 matches none of the branches below, so a task_type missing from
                        // the switch leaves c unchanged and the tap does nothing. A null task_type
                        // makes the string switch throw a NullPointerException.
                        char c = 65535;
                        switch (task_type) {
                            case "jump_taobao":
                                c = 2;
                                break;
                            case "novice_guide":
                                c = 8;
                                break;
                            case "big_ticket":
                                c = 7;
                                break;
                            case "search_keywords":
                                c = 0;
                                break;
                            case "real_time_list":
                                c = 5;
                                break;
                            case "flash_sale":
                                c = 6;
                                break;
                            case "group_purchase":
                                c = 4;
                                break;
                            case "jump_url":
                                c = 1;
                                break;
                            case "category_page":
                                c = 9;
                                break;
                        }
                        // Code 0 navigates the "/type/activity" route with the instruction as the
                        // search text.
                        if (c == 0) {  // 搜索关键词
                            ARouter.getInstance().build("/type/activity").
                                    withString("searchInfo", list.get(position).getTask_instruction()).navigation();
                        } else if (c == 1) {    // 普通链接
                            // The "session=" test runs first, so a link containing both "session="
                            // and "taobao" takes this branch. Here the stored session value is
                            // appended right after the instruction, e.g. "x?session=" plus "abc"
                            // gives "x?session=abc".
                            if (list.get(position).getTask_instruction().contains("session=")) {
                                Intent instance = new Intent(mContext, H5Activity.class);
                                instance.putExtra("h5", list.get(position).getTask_instruction() + SharePreferenceUitls.getSession());
                                mContext.startActivity(instance);
                            } else if (list.get(position).getTask_instruction().contains("taobao")) {
                                //  判断是否有 ？
                                String special_id = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SPECIAL_ID.name(), "");
                                // Both ids are read from shared preferences with "" as the
                                // default, so a missing id still yields the parameter with an
                                // empty value, e.g. "relation_id=&special_id=S".
                                String relation_id = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.RELATION_ID.name(), "");
                                Intent instance = new Intent(mContext, H5Activity.class);
                                // Picks the separator: an instruction that already has a query
                                // string gets "&", otherwise "?" starts one, e.g. "a/b" becomes
                                // "a/b?relation_id=R&special_id=S".
                                if (list.get(position).getTask_instruction().contains("?")) {
                                    instance.putExtra("h5", list.get(position).getTask_instruction().concat("&relation_id=" + relation_id + "&special_id=" + special_id));
                                } else {
                                    instance.putExtra("h5", list.get(position).getTask_instruction().concat("?relation_id=" + relation_id + "&special_id=" + special_id));
                                }
                                mContext.startActivity(instance);
                            } else {
                                Intent instance = new Intent(mContext, H5Activity.class);
                                instance.putExtra("h5", list.get(position).getTask_instruction());
                                mContext.startActivity(instance);
                            }
                        } else if (c == 2) {    // 淘宝分享 直接跳转 没有则加载网页
                            //判断是否安装了淘宝
                            boolean notInstalled = mContext.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao") == null;
                            // Taobao is treated as installed when it has a launch intent. If it
                            // is absent, the same H5 URL with relation and special ids is built as
                            // in the "taobao" link case.
                            if (notInstalled) {
                                //未安装
                                //  判断是否有 ？
                                String special_id = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SPECIAL_ID.name(), "");
                                String relation_id = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.RELATION_ID.name(), "");
                                Intent instance = new Intent(mContext, H5Activity.class);
                                if (list.get(position).getTask_instruction().contains("?")) {
                                    instance.putExtra("h5", list.get(position).getTask_instruction().concat("&relation_id=" + relation_id + "&special_id=" + special_id));
                                } else {
                                    instance.putExtra("h5", list.get(position).getTask_instruction().concat("?relation_id=" + relation_id + "&special_id=" + special_id));
                                }
                                mContext.startActivity(instance);
                            } else {
                                //跳转到淘宝
                                BaiChuanUtil.jumpTaoBao(mContext, list.get(position).getTask_instruction());
                            }
                        } else if (c == 4) {    // 拼多多数据
                            // An empty instruction posts the sticky "order" event on RxBus instead
                            // of opening a screen; a sticky post is also delivered to subscribers
                            // that register later.
                            if (list.get(position).getTask_instruction().equals("")) {
                                RxBus.getDefault().postSticky("order");
                            } else {
                                // Any other instruction is treated as the shop id for the
                                // "/shopdetail/activity" route.
                                ARouter.getInstance().build("/shopdetail/activity").withString("shopId", list.get(position).getTask_instruction()).navigation();

                            }
                        } else if (c == 5) {    // 实时榜单
                            Intent i = new Intent(mContext, RealTimeListActivity.class);
                            // The cast needs the list given to mSetData to be Serializable, such
                            // as an ArrayList; a null list goes through as a null extra.
                            i.putExtra("realTime", (Serializable) realTimeBeans);
                            mContext.startActivity(i);
                        } else if (c == 6) {    // 限时下单
                            // Codes 6 and 9 open their screens with no extras, so the tapped
                            // slide's instruction is not read.
                            Intent i = new Intent(mContext, FlashSaleActivity.class);
                            mContext.startActivity(i);
                        } else if (c == 7) {    // 大额券
                            Intent i = new Intent(mContext, LargeCouponsActivity.class);
                            i.putExtra("largeCoupons", (Serializable) largeCouponsBeans);
                            mContext.startActivity(i);
                        } else if (c == 8) {    // 新手指南
                            ARouter.getInstance().build("/novice/guide/activity").navigation();
                        } else if (c == 9) {    // 分类页面
                            Intent i = new Intent(mContext, ClassificationActivity.class);
                            mContext.startActivity(i);
                        }

                    }
                });
                // All three page callbacks are empty, so page changes cause no work in this
                // adapter.
                mHolder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // Called last, after images, loader and listeners are in place, so rotation begins
                // with the full setup and advances every 5000 ms.
                mHolder.banner.start();    //开始轮播
            }
        }
    }

    @Override
    public int getItemCount() {
        // The whole banner is one RecyclerView item, however many images it rotates through.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type for the only item; the bind check compares the holder's type against it.
        return 110;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public Banner banner;
        public ImageView titleBg;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            titleBg = itemView.findViewById(R.id.ll_title_bg);
        }
    }
}
