/*
 * Shows one row holding a TabLayout with one tab per given title, and reports to a CallBack. The
 * callback gets the tab position on each selection and the TabLayout itself on each bind. Tabs and
 * the selection listener are added only on the first bind that finds a non-empty beans list,
 * guarded by isOne, so later binds skip that setup. If beans is null or empty, the bind does
 * nothing.
 */
package com.telsalix.me.module.adapter.members;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.members.MyMembersBean;

import java.util.List;

public class MyMembersTabAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private AppCompatActivity activity;
    private List<MyMembersBean.ListBean.FlBean> beans;
    private String[] mTabTitles;
    private CallBack callBack;
    private int i = 0;
    /**
     * True until tabs are first added, after which binds skip tab and listener setup.
     */
    private boolean isOne = true;

    public void setView(int i) {
        this.i = i;
    }

    public MyMembersTabAdapter(Activity activity, LayoutHelper mHelper, List<MyMembersBean.ListBean.FlBean> beans, String[] mTabTitles, CallBack callBack) {
        // The activity is cast, so an Activity that is not an AppCompatActivity throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) activity;
        this.mHelper = mHelper;
        this.beans = beans;
        this.mTabTitles = mTabTitles;
        this.callBack = callBack;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_members_item3, parent, false);
        return new MyMembersTabAdapter.RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 59) {
            MyMembersTabAdapter.RecyclerViewItemHolder mHolder = (MyMembersTabAdapter.RecyclerViewItemHolder) holder;
            // beans is only tested for content; its entries are not read, and tab text comes from
            // mTabTitles.
            if (beans != null && beans.size() > 0) {
                if (isOne) {
                    // One tab per title, in array order, so positions passed to callBack.onClick
                    // match indexes into mTabTitles.
                    for (int i1 = 0; i1 < mTabTitles.length; i1++) {
                        mHolder.tab.addTab(mHolder.tab.newTab().setText(mTabTitles[i1]));
                    }
                    // Registered after the tabs are added, so the automatic selection of the first
                    // added tab does not reach callBack.onClick; only later selections do.
                    mHolder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(@NonNull TabLayout.Tab tab) {
                            callBack.onClick(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(@NonNull TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(@NonNull TabLayout.Tab tab) {

                        }
                    });
                    isOne = false;
                }
                // Runs on every bind with a non-empty beans list, handing the caller the live
                // TabLayout.
                callBack.getView(mHolder.tab);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one tab row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 59;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        TabLayout tab;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tab = itemView.findViewById(R.id.tab);
        }
    }


    /**
     * onClick receives the selected tab's position; getView receives the TabLayout on each such
     * bind.
     */
    public interface CallBack {
        void onClick(int i);

        void getView(TabLayout tab);
    }
}
