/*
 * Supplies a vlayout DelegateAdapter with a single block whose view, inflated from
 * my_members_item5, holds a ViewPager2, and hands that pager to the owner through CallBack.
 * onCreateLayoutHelper returns the helper given to the constructor, so the caller decides how the
 * delegate lays out the block. On the first bind that finds a non-empty FlBean list,
 * onBindViewHolder passes the pager out with getView and registers a page-change listener that
 * reports each selected page index to onClick. The isOne flag then stops later binds from
 * repeating this work.
 */
package com.telsalix.me.module.adapter.members;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.members.MyMembersBean;
import com.telsalix.utils.module.LogUtils;

import java.util.List;

public class MyMembersViewPagerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private LayoutHelper mHelper;
    private List<MyMembersBean.ListBean.FlBean> beans;
    private final FragmentManager fm;
    private String[] mTabTitles;
    /**
     * Starts true and is cleared after the first bind that wires the pager, so getView and the
     * listener registration happen once per adapter instance, even when the block is rebound.
     */
    private boolean isOne = true;
    private CallBack callBack;

    public MyMembersViewPagerAdapter(FragmentManager fm, Activity activity, LayoutHelper mHelper,
                                     List<MyMembersBean.ListBean.FlBean> beans,
                                     List<Fragment> fragmentList,String[] mTabTitles,
                                     CallBack callBack) {
        this.activity = activity;
        this.mHelper = mHelper;
        this.beans = beans;
        this.fm = fm;
        this.mTabTitles = mTabTitles;
        this.callBack = callBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_members_item5, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 60 is the constant from getItemViewType, so every holder this adapter creates passes
        // this check.
        if (holder.getItemViewType() == 60) {
            RecyclerViewItemHolder holder1 = (RecyclerViewItemHolder) holder;
            // With a null or empty list nothing is wired and isOne stays true, so a later bind can
            // still wire the pager once the same list has items.
            if (beans != null && beans.size() > 0 && isOne) {

                callBack.getView(holder1.vp);//View传出

                // Each page change, whether from a swipe or from a programmatic setCurrentItem,
                // reaches the owner as the new page index, e.g. moving to the third page calls
                // onClick(2).
                holder1.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        LogUtils.i("aaac"+position);
                        callBack.onClick(position);//点击事件的响应
                    }
                });
                isOne = false;
            }
        }
    }
    @Override
    public int getItemCount() {
        // The whole pager is one item, so the delegate reserves exactly one row for this block.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 60;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        ViewPager2 vp;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            vp = itemView.findViewById(R.id.view_pager);
        }
    }
    public interface CallBack{
        void onClick(int position);
        void getView(ViewPager2 v);
    }
}
