package com.telsalix.http.module.bean;

import java.io.Serializable;

/**
 * A tab of the home navigation, the real-time list or the large coupons: its name and img_name, and
 * (ranking and coupon tabs) the id of its category.
 */
public class TopListBean implements Serializable {
    /**
     * Only ranking and coupon tabs carry an id; for other tabs Gson leaves it null.
     */
    private String id;
    private String name;
    private String img_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_name() {
        return img_name;
    }
}
