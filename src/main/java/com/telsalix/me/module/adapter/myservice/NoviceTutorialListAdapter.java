package com.telsalix.me.module.adapter.myservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.NoviceTutorialBean;

import java.util.List;

/**
 * Rows of the beginner tutorials: picture, number and title of each.
 */
public class NoviceTutorialListAdapter extends BaseAdapter {
    private Context context;
    private List<NoviceTutorialBean> beans;

    public NoviceTutorialListAdapter(Context context, List<NoviceTutorialBean> beans) {
        this.context = context;
        // The list is kept as passed, not copied; after changing it, notifyDataSetChanged must be
        // called.
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when rows move.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all three fields are set again below, so no stale
        // values stay.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.novice_tutorial_list_item, parent, false);
        ((ImageView) view.findViewById(R.id.novice_tutorial_img)).setImageResource(beans.get(i).getImg());
        ((TextView) view.findViewById(R.id.novice_tutorial_number)).setText(beans.get(i).getNumber());
        ((TextView) view.findViewById(R.id.novice_tutorial_title)).setText(beans.get(i).getTitle());
        return view;
    }
}
