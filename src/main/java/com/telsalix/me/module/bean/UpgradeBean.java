package com.telsalix.me.module.bean;

/**
 * One member benefit of the grade screen: its picture (a drawable id) and two lines of text.
 */
public class UpgradeBean {
    /**
     * A drawable resource id; unlike the reply beans, this one has setters and is filled in code.
     */
    private int img;
    private String text1;
    private String text2;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
