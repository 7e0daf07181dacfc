package com.telsalix.classified.module.adapter;

import com.telsalix.classified.module.bean.MenuBean;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;

/**
 * The left menu of the category tab: one vertical tab per menu entry, titled with its name.
 */
public class MenuAdapter implements TabAdapter {
    private List<MenuBean> menus;

    /**
     * The list is kept, not copied. getCount and getTitle read it on each call, so it must not be
     * null.
     */
    public MenuAdapter(List<MenuBean> menus) {
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public String getTitle(int position) {
        return menus.get(position).getName();
    }
}
