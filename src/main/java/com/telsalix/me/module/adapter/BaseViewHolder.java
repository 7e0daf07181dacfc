/*
 * Wraps a RecyclerView row view so callers can fill its child views by id through chained setters.
 * Each setter goes through getView, which searches the view tree for an id once and caches the
 * result per holder, so repeated binds of a recycled row skip the search.
 */
package com.telsalix.me.module.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 *  封装RecyclerView.ViewHolder,快速开发作用！减少ViewHolder
 */

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child views keyed by resource id; it lives as long as this holder and its itemView.
     */
    private SparseArray<View> views;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * 通过传递资源文件的id，获取资源文件，并且设置文字颜色
     */
    public BaseViewHolder setTextColor(@IdRes int viewID, @ColorInt int color) {
        TextView textView = getView(viewID);
        textView.setTextColor(color);
        return this;
    }
    public BaseViewHolder setImageResource(@IdRes int viewID, @DrawableRes int drawableID) {
        ImageView imageView = getView(viewID);
        imageView.setImageResource(drawableID);
        return this;
    }
    public BaseViewHolder setText(@IdRes int viewID, CharSequence text) {
        TextView textView = getView(viewID);
        textView.setText(text);
        return this;
    }
    public BaseViewHolder setAdapter(@IdRes int viewID, BaseAdapter adapter) {
        AbsListView listView = getView(viewID);
        listView.setAdapter(adapter);
        return this;
    }
    /**
     * The cast is unchecked, so the caller's target type must match the real view or a
     * ClassCastException surfaces at the assignment. An id missing from itemView caches null,
     * which get returns again, so every later call repeats the search.
     */
    public <T extends View> T getView(@IdRes int viewID) {
        //如果没有找到，重新去设置
        View view = views.get(viewID);
        if (view == null) {
            view = itemView.findViewById(viewID);
            views.put(viewID, view);
        }
        return (T) view;
    }
}
