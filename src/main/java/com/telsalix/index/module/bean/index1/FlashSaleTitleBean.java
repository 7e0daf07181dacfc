package com.telsalix.index.module.bean.index1;

/**
 * A flash-sale time slot: t is sent back to ask for its items; suoyin "1" marks the current one.
 */
public class FlashSaleTitleBean {
    /**
     * Filled only from the response. Every getter returns null when its key was absent.
     */
    private String t;
    private String suoyin;
    private String name;
    private String wenan;

    public String getT() {
        return t;
    }

    public String getSuoyin() {
        return suoyin;
    }

    public String getName() {
        return name;
    }

    public String getWenan() {
        return wenan;
    }
}
