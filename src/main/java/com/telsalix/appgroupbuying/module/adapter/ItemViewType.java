/*
 * Holds the integer view types that the adapters return from getItemViewType and check in
 * onBindViewHolder. The detail-page adapters use the values in the 40s, and the product list uses
 * TYPE_2_2.
 */
package com.telsalix.appgroupbuying.module.adapter;

public class ItemViewType {
    /**
     * Banner 图片
     */
    public static final int TYPE_1_0 = 40;
    /**
     * 商品详情 介绍图片
     */
    public static final int TYPE_1_1 = 41;
    public static final int TYPE_1_2 = 42;
    public static final int TYPE_1_3 = 43;

    public static final int TYPE_2_0 = 30;
    public static final int TYPE_2_1 = 31;
    public static final int TYPE_2_2 = 32;
    public static final int TYPE_2_3 = 33;
}
