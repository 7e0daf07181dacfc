package com.telsalix.appbusinessschool.module.bean;

import java.io.Serializable;

/**
 * One article of the news list ("dd_Novice_guide.lg"); Serializable because a card hands it to the
 * article page as the "bean" extra.
 */
public class ConsultationBean implements Serializable {
    /**
     * No setters: each field keeps what the parsed answer put in it, and stays null if the answer
     * put nothing there.
     */
    private String save_title;
    private String save_content;
    private String add_time;
    private String save_img;
    private String url;

    public String getSave_title() {
        return save_title;
    }

    public String getSave_content() {
        return save_content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getSave_img() {
        return save_img;
    }

    public String getUrl() {
        return url;
    }
}
