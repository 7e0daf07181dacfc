package com.telsalix.index.module.bean.classification;

/**
 * One entry of assets/slist.json: a category of the left menu.
 */
public class MenuBean {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
