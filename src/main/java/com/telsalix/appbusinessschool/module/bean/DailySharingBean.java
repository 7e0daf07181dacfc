package com.telsalix.appbusinessschool.module.bean;

/**
 * One daily poster ("dd_Share_Poster.lg"): author avatar and title, copy text, and the poster image
 * of width x height pixels with the QR code placed at x, y and sized code_size.
 */
public class DailySharingBean {
    private String save_title;
    private String add_time;
    private String img;
    private String save_Copywriting;
    private String save_img;
    /**
     * Poster size, QR position and QR size all arrive as text. Parse them to numbers before
     * drawing, and expect null when the answer leaves one out.
     */
    private String width;
    private String height;
    private String x;
    private String y;
    private String code_size;

    public String getSave_title() {
        return save_title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getImg() {
        return img;
    }

    public String getSave_Copywriting() {
        return save_Copywriting;
    }

    public String getSave_img() {
        return save_img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getCode_size() {
        return code_size;
    }
}
