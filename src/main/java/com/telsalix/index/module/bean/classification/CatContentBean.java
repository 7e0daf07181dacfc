package com.telsalix.index.module.bean.classification;

/**
 * One entry of assets/tlist.json: an item of the menu whose id is pid; picture names its drawable.
 */
public class CatContentBean {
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
