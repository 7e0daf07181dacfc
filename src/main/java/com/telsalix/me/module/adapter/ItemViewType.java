/*
 * Holds the integer view-type codes that the home-page adapters return from getItemViewType and
 * test in onBindViewHolder, grouped by tens (30s, 40s, 50s and 60s). ListGridAdapter uses TYPE_2_0
 * and SingleLayoutAdapter uses TYPE_2_1, and RecyclerView only reuses a holder for a row with the
 * same code.
 */
package com.telsalix.me.module.adapter;

/**
 * 首页的 标识
 */

public class ItemViewType {
    /**
     *滚动的图片1
     */
    public static final int TYPE_1_0=30;
    /**
     * 滚动的公告1
     */
    public static final int TYPE_1_1=31;
    /**
     * 推荐的商品1
     */
    public static final int TYPE_1_2=32;
    /**
     * 推荐的活动1
     */
    public static final int TYPE_1_3=33;
    /**
     * VLayout复用1
     */
    public static final int TYPE_1_4=34;

    /**
     * 菜单2
     */
    public static final int TYPE_2_0=40;
    /**
     * 滚动的图片2
     */
    public static final int TYPE_2_1=41;


    /**
     *第一张图片
     */
    public static final int TYPE_5_0=50;
    /**
     *第二张图片
     */
    public static final int TYPE_5_1=51;
    /**
     *第三张图片
     */
    public static final int TYPE_5_2=52;
    /**
     *第四张图片
     */
    public static final int TYPE_5_3=53;
    /**
     *第六张图片
     */
    public static final int TYPE_5_4=54;
    /**
     *第七张图片
     */
    public static final int TYPE_5_5=55;
    /**
     *第八张图片
     */
    public static final int TYPE_5_6=56;
    /**
     *第九张图片
     */
    public static final int TYPE_5_7=57;
    /**
     *第十张图片
     */
    public static final int TYPE_5_8=58;
    /**
     *第十一张图片
     */
    public static final int TYPE_5_9=59;

    /**
     *业务员信息的布局
     */
    public static final int TYPE_6_0=60;
    /**
     *业务员信息的布局 top三个数量
     */
    public static final int TYPE_6_1=61;
    /**
     * Continues the 60 group after TYPE_6_1; no other constant here uses 62.
     */
    public static final int TYPE_6_2=62;
}
