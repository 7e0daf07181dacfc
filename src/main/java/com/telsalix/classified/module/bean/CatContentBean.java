package com.telsalix.classified.module.bean;

/**
 * One entry of assets/tlist.json: an item of the menu whose id is pid; picture is the name of its
 * drawable.
 */
public class CatContentBean {
    /**
     * This matches a MenuBean id: the item belongs to the menu whose id equals pid.
     */
    private String pid;
    private String name;
    private String picture;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
