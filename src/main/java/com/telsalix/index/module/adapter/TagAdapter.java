package com.telsalix.index.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telsalix.index.module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout (search history, hot words): one text tag per item.
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();
    /**
     * Told by the owner what to do after a tag of its list is clicked off (the history reloads).
     */
    private final CallBack callBack;

    public interface CallBack {
        void isClick();
    }

    public TagAdapter(Context context, CallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    /**
     * Copies the items into the adapter's own list; a null list throws. This does not notify, so
     * call notifyDataSetChanged afterwards.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view on every call, so no old tag text carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false);
        TextView textView = view.findViewById(R.id.tv_tag);
        // String.valueOf shows any T by its toString; a null item shows "null".
        textView.setText(String.valueOf(mDataList.get(position)));
        return view;
    }
}
