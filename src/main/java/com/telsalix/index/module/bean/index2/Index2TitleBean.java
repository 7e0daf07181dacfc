package com.telsalix.index.module.bean.index2;

/**
 * A channel icon: its image and the keyword it searches for.
 */
public class Index2TitleBean {
    /**
     * Both getters return null when the key is absent.
     */
    private String src;
    private String keyword;

    public String getSrc() {
        return src;
    }

    public String getKeyword() {
        return keyword;
    }
}
