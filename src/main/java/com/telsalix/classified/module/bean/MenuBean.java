package com.telsalix.classified.module.bean;

/**
 * One entry of assets/slist.json: a category of the left menu; selected marks the tab shown first.
 */
public class MenuBean {
    private String id;
    private String name;
    /**
     * This field can only be set, since there is no getter here. It starts as false.
     */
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
