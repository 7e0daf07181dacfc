/*
 * Renders a vlayout section listing team members, one row per FansBean, with a round avatar,
 * nickname, getJiji text, time and an optional action button. getItemViewType picks one of four
 * layouts from the row's place in the list, onCreateViewHolder inflates it, and onBindViewHolder
 * fills every layout the same way. Tapping the button routes by the entry's getJiekou value to a
 * dialog fragment or one of two settings activities; when the dialog calls back, the shared
 * SmartRefreshLayout is refreshed. setData and addData change the list but notify nothing, so the
 * caller must notify the adapter afterwards.
 */
package com.telsalix.me.module.adapter.inside;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.inside.InsideMyTeamBean;
import com.telsalix.me.module.ui.activity.inside.SetScaleActivity;
import com.telsalix.me.module.ui.activity.inside.SetScaleActivity2;
import com.telsalix.me.module.ui.fragment.InsideMyTeamFragment;
import com.telsalix.utils.module.ClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InsideMyTeamMainAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads and to start activities; the layout inflater takes the parent's context
     * instead.
     */
    private Context mContext;
    /**
     * Holds the caller's list by reference: addData appends into it in place, and setData swaps in
     * another list.
     */
    private List<InsideMyTeamBean.FansBean> mData;
    private LayoutHelper mHelper;
    /**
     * Must be an AppCompatActivity when a "set1" button is tapped, because the dialog is shown
     * through a cast to that class.
     */
    private Activity activity;
    /**
     * Its autoRefresh is called when the dialog fragment's callback fires.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * All five references are stored as given; none is copied or checked for null.
     */
    public InsideMyTeamMainAdapter(Context mContext, LayoutHelper mHelper, List<InsideMyTeamBean.FansBean> mData, Activity activity, SmartRefreshLayout smartRefreshLayout) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.mData = mData;
        this.activity = activity;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor; DelegateAdapter uses it to lay out this
        // section.
        return mHelper;
    }

    /**
     * Clears the old list before switching to the new one, so the caller's original list is
     * emptied as well. Passing the list already held leaves it empty, since clear runs on that
     * same object first.
     */
    public void setData(List<InsideMyTeamBean.FansBean> fansBeanList) {
        mData.clear();
        mData = fansBeanList;
    }

    /**
     * 加载更多后刷新加载
     *
     * @param next
     */
    public void addData(List<InsideMyTeamBean.FansBean> next) {
        // Appends the next page in place; a null argument throws from addAll, and after setData
        // the items go into the list given there.
        mData.addAll(next);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps view type to layout: 53 to inside_my_team_main_item, 54 to item2, 56 to item4, and
        // 55 or any other value to item3. For a three-row list the types are 53, 54, 55, giving
        // item, item2, item3.
        if (viewType == 53) {
            // Each layout is inflated against the parent without attaching, so the RecyclerView
            // adds it itself and the layout params come from the parent.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inside_my_team_main_item, parent, false);
            return new InsideMyTeamMainAdapter.RecyclerViewItemHolder(convertView);
        } else if (viewType == 54) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inside_my_team_main_item2, parent, false);
            return new InsideMyTeamMainAdapter.RecyclerViewItemHolder(convertView);
        } else if (viewType == 56) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inside_my_team_main_item4, parent, false);
            return new InsideMyTeamMainAdapter.RecyclerViewItemHolder(convertView);
        } else {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inside_my_team_main_item3, parent, false);
            return new InsideMyTeamMainAdapter.RecyclerViewItemHolder(convertView);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every layout gets this same holder class, so the cast holds for each view type.
        InsideMyTeamMainAdapter.RecyclerViewItemHolder viewItemHolder = (InsideMyTeamMainAdapter.RecyclerViewItemHolder) holder;
        // The four cases bind identically; only the inflated layout differs between them.
        switch (holder.getItemViewType()) {
            case 53:
                // Rows are only filled when a list is held; otherwise the row keeps the views from
                // its layout or from a previous bind.
                if (mData != null) {
                    // An empty logo string loads the bundled default image instead; both are
                    // circle-cropped. A null logo throws, as equals is called on it.
                    if (!mData.get(position).getUserall_LogoImg().equals("")) {
                        // Glide is tied to mContext here, so loads follow that context's
                        // lifecycle.
                        Glide.with(mContext).load(mData.get(position).getUserall_LogoImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    } else {
                        Glide.with(mContext).load(R.mipmap.me_head_defult_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    }
                    // Nickname, getJiji and time text are written as returned; a null value shows
                    // an empty field, as TextView.setText treats null as empty text.
                    viewItemHolder.nickName.setText(mData.get(position).getUserall_Nickname());
                    viewItemHolder.grade.setText(mData.get(position).getJiji());
                    viewItemHolder.date.setText(mData.get(position).getTime());
                    // Visibility is set in both branches because rows are recycled: a button
                    // hidden for one entry would otherwise stay hidden for the next entry that has
                    // text.
                    if (mData.get(position).getText().equals("")) {
                        viewItemHolder.invitation.setVisibility(View.GONE);
                    } else {
                        viewItemHolder.invitation.setVisibility(View.VISIBLE);
                        viewItemHolder.invitation.setText(mData.get(position).getText());
                    }
                    // A new listener replaces the old one on each bind; it reads mData at tap time
                    // using the position captured here.
                    viewItemHolder.invitation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps that ClickUtil reports as a fast double click are ignored.
                            if (!ClickUtil.isFastDoubleClick()) {
                                // Routing by getJiekou: "set1" opens a dialog, "set11" opens
                                // SetScaleActivity, "set22" and "set33" open SetScaleActivity2,
                                // and any other value makes the tap do nothing.
                                if (mData.get(position).getJiekou().equals("set1")) {
                                    // The dialog gets the entry's text, text2, user id and code;
                                    // when it calls back, autoRefresh on the shared layout starts
                                    // a refresh.
                                    InsideMyTeamFragment.showDialog((AppCompatActivity) activity, InsideMyTeamFragment.newInstance(mData.get(position).getText(), mData.get(position).getText2(), mData.get(position).getUserall_uid(), mData.get(position).getCode(), new InsideMyTeamFragment.CallBack() {
                                        @Override
                                        public void call() {
                                            // autoRefresh starts the layout's refresh animation
                                            // and invokes its refresh listener.
                                            smartRefreshLayout.autoRefresh();
                                        }
                                    }));
                                } else if (mData.get(position).getJiekou().equals("set11")) {
                                    // Both activities receive the same three extras: "type" holds
                                    // the getJiekou value, "set" the code and "id" the user id.
                                    Intent intent2 = new Intent(mContext, SetScaleActivity.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);
                                } else if (mData.get(position).getJiekou().equals("set22") || mData.get(position).getJiekou().equals("set33")) {
                                    // Same extras as above, sent to SetScaleActivity2; "set22" and
                                    // "set33" differ only in the "type" extra the screen receives.
                                    Intent intent2 = new Intent(mContext, SetScaleActivity2.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);
                                }
                            }
                        }
                    });
                }
                break;
            // Middle rows: same binding as the first row, on the item2 layout.
            case 54:
                if (mData != null) {
                    if (!mData.get(position).getUserall_LogoImg().equals("")) {
                        Glide.with(mContext).load(mData.get(position).getUserall_LogoImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    } else {
                        Glide.with(mContext).load(R.mipmap.me_head_defult_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    }
                    viewItemHolder.nickName.setText(mData.get(position).getUserall_Nickname());
                    viewItemHolder.grade.setText(mData.get(position).getJiji());
                    viewItemHolder.date.setText(mData.get(position).getTime());
                    if (mData.get(position).getText().equals("")) {
                        viewItemHolder.invitation.setVisibility(View.GONE);
                    } else {
                        viewItemHolder.invitation.setVisibility(View.VISIBLE);
                        viewItemHolder.invitation.setText(mData.get(position).getText());
                    }
                    viewItemHolder.invitation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!ClickUtil.isFastDoubleClick()) {
                                if (mData.get(position).getJiekou().equals("set1")) {
                                    InsideMyTeamFragment.showDialog((AppCompatActivity) activity, InsideMyTeamFragment.newInstance(mData.get(position).getText(), mData.get(position).getText2(), mData.get(position).getUserall_uid(), mData.get(position).getCode(), new InsideMyTeamFragment.CallBack() {
                                        @Override
                                        public void call() {
                                            smartRefreshLayout.autoRefresh();
                                        }
                                    }));

                                } else if (mData.get(position).getJiekou().equals("set11")) {
                                    Intent intent2 = new Intent(mContext, SetScaleActivity.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);

                                } else if (mData.get(position).getJiekou().equals("set22") || mData.get(position).getJiekou().equals("set33")) {
                                    Intent intent2 = new Intent(mContext, SetScaleActivity2.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);
                                }
                            }
                        }
                    });
                }
                break;

            // Last row, inflated from item3 through the default branch of onCreateViewHolder.
            case 55:
                if (mData != null) {
                    if (!mData.get(position).getUserall_LogoImg().equals("")) {
                        Glide.with(mContext).load(mData.get(position).getUserall_LogoImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    } else {
                        Glide.with(mContext).load(R.mipmap.me_head_defult_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    }
                    viewItemHolder.nickName.setText(mData.get(position).getUserall_Nickname());
                    viewItemHolder.grade.setText(mData.get(position).getJiji());
                    viewItemHolder.date.setText(mData.get(position).getTime());
                    if (mData.get(position).getText().equals("")) {
                        viewItemHolder.invitation.setVisibility(View.GONE);
                    } else {
                        viewItemHolder.invitation.setVisibility(View.VISIBLE);
                        viewItemHolder.invitation.setText(mData.get(position).getText());
                    }
                    viewItemHolder.invitation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!ClickUtil.isFastDoubleClick()) {
                                if (mData.get(position).getJiekou().equals("set1")) {
                                    InsideMyTeamFragment.showDialog((AppCompatActivity) activity, InsideMyTeamFragment.newInstance(mData.get(position).getText(), mData.get(position).getText2(), mData.get(position).getUserall_uid(), mData.get(position).getCode(), new InsideMyTeamFragment.CallBack() {
                                        @Override
                                        public void call() {
                                            smartRefreshLayout.autoRefresh();
                                        }
                                    }));
                                } else if (mData.get(position).getJiekou().equals("set11")) {
                                    Intent intent2 = new Intent(mContext, SetScaleActivity.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);

                                } else if (mData.get(position).getJiekou().equals("set22") || mData.get(position).getJiekou().equals("set33")) {
                                    Intent intent2 = new Intent(mContext, SetScaleActivity2.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);
                                }
                            }
                        }
                    });
                }
                break;
            // Sole row of a one-entry list, on the item4 layout.
            case 56:
                if (mData != null) {
                    if (!mData.get(position).getUserall_LogoImg().equals("")) {
                        Glide.with(mContext).load(mData.get(position).getUserall_LogoImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    } else {
                        Glide.with(mContext).load(R.mipmap.me_head_defult_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewItemHolder.headOrtraitImg);
                    }
                    viewItemHolder.nickName.setText(mData.get(position).getUserall_Nickname());
                    viewItemHolder.grade.setText(mData.get(position).getJiji());
                    viewItemHolder.date.setText(mData.get(position).getTime());
                    if (mData.get(position).getText().equals("")) {
                        viewItemHolder.invitation.setVisibility(View.GONE);
                    } else {
                        viewItemHolder.invitation.setVisibility(View.VISIBLE);
                        viewItemHolder.invitation.setText(mData.get(position).getText());
                    }
                    viewItemHolder.invitation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!ClickUtil.isFastDoubleClick()) {
                                if (mData.get(position).getJiekou().equals("set1")) {
                                    InsideMyTeamFragment.showDialog((AppCompatActivity) activity, InsideMyTeamFragment.newInstance(mData.get(position).getText(), mData.get(position).getText2(), mData.get(position).getUserall_uid(), mData.get(position).getCode(), new InsideMyTeamFragment.CallBack() {
                                        @Override
                                        public void call() {
                                            smartRefreshLayout.autoRefresh();
                                        }
                                    }));
                                } else if (mData.get(position).getJiekou().equals("set11")) {
                                    Intent intent2 = new Intent(mContext, SetScaleActivity.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);

                                } else if (mData.get(position).getJiekou().equals("set22") || mData.get(position).getJiekou().equals("set33")) {
                                    Intent intent2 = new Intent(mContext, SetScaleActivity2.class);
                                    intent2.putExtra("type", mData.get(position).getJiekou());
                                    intent2.putExtra("set", mData.get(position).getCode());
                                    intent2.putExtra("id", mData.get(position).getUserall_uid());
                                    mContext.startActivity(intent2);
                                }
                            }
                        }
                    });
                }
                break;


        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after setData or addData the count follows the new contents
        // once the adapter is notified.
        return mData.size();
    }

    // 53: first row, 54: middle row, 55: last row, 56: only row
    @Override
    public int getItemViewType(int position) {
        // The one-entry check must run first, since its only row is both first and last: with size
        // 1, position 0 returns 56, not 55. With size 2, position 0 gives 53 and position 1 gives
        // 55.
        if (mData.size() == 1) {
            return 56;
        }
        if (position == mData.size() - 1) {
            return 55;
        }
        if (position == 0) {
            return 53;
        }
        return 54;
    }

    /**
     * All four layouts share this holder, so each must contain the five IDs below; binding uses
     * every field without a null check.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        ImageView headOrtraitImg;
        TextView nickName;
        TextView grade;
        TextView date;
        TextView invitation;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);

            headOrtraitImg = itemView.findViewById(R.id.head_ortrait_img);
            nickName = itemView.findViewById(R.id.nick_name);
            grade = itemView.findViewById(R.id.grade);
            date = itemView.findViewById(R.id.date_tv);
            // The action button whose text, visibility and click handler change per entry.
            invitation = itemView.findViewById(R.id.invitation);
        }
    }
}
