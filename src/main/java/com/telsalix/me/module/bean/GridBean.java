package com.telsalix.me.module.bean;

/**
 * One fixed menu cell: its name and its icon (a drawable id).
 */
public class GridBean {
    private String name;
    /**
     * A drawable resource id, set once by the constructor.
     */
    private int imgId;

    public GridBean(String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }
}
