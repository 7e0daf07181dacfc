/*
 * Holds an int image value, a number string and a title, all set once in the constructor; with no
 * setters, each stays fixed after construction.
 */
package com.telsalix.me.module.bean;

public class NoviceTutorialBean {
    private int img;
    private String number;
    private String title;

    public NoviceTutorialBean(int img, String number, String title) {
        this.img = img;
        this.number = number;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
