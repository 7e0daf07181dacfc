package com.telsalix.me.module.bean;

/**
 * One cell of a module card on the me tab: its icon, title, badge switch and the screen it opens (jump_target, turl).
 */
public class CategoryContentBean {
    /**
     * All fields are strings with no setters or defaults; they are only filled from outside, so
     * any may be null.
     */
    private String title;
    private String title_coloc;
    private String img;
    private String is_number;
    /**
     * jump_target and turl together pick the screen a cell opens.
     */
    private String jump_target;
    private String turl;

    public String getTitle() {
        return title;
    }

    public String getTitle_coloc() {
        return title_coloc;
    }

    public String getImg() {
        return img;
    }

    public String getIs_number() {
        return is_number;
    }

    public String getJump_target() {
        return jump_target;
    }

    public String getTurl() {
        return turl;
    }
}
