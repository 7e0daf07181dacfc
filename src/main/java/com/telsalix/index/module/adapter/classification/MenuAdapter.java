package com.telsalix.index.module.adapter.classification;

import com.telsalix.index.module.bean.classification.MenuBean;

import q.rorbin.verticaltablayout.adapter.TabAdapter;

import java.util.List;

/**
 * The category menu's tabs: one per MenuBean, titled with its name.
 */
public class MenuAdapter implements TabAdapter {
    private final List<MenuBean> menus;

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
