/*
 * Pairs an image string with a boxed Boolean flag that is null, not false, until setSelect runs.
 */
package com.telsalix.index.module.bean.share;

public class ShareImageBean {

    private String img;
    private Boolean isSelect;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
