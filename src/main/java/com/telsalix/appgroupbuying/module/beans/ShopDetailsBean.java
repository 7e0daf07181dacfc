package com.telsalix.appgroupbuying.module.beans;

import java.util.List;

/**
 * One group-buy product of dd_Mall_goods.lg and dd_Mall_goods_details.lg. Prices are strings ending in
 * ".dd" (the price views enlarge all but the last three characters); save_Free_shipping "1" is free
 * shipping; statement is the quota text ("" for none).
 */
public class ShopDetailsBean {
    private String id;
    private String save_title;
    /**
     * This is a list of picture addresses, unlike save_Master_graph, which holds one. The detail
     * page shows each picture as its own row.
     */
    private List<String> save_img;
    private String save_Master_graph;
    /**
     * Price text such as "99.00": the price views enlarge all but the last three characters, so
     * "99" shows large and ".00" small.
     */
    private String save_Original_price;
    private String save_Stock;
    private String save_Sales_volume;
    private String svae_This_mouth;
    /**
     * Only the text "1" means free shipping; any other value, including null, does not.
     */
    private String save_Free_shipping;
    private String statement;
    private String chengzhang;

    public String getId() {
        return id;
    }

    public String getSave_title() {
        return save_title;
    }

    public List<String> getSave_img() {
        return save_img;
    }

    public String getSave_Master_graph() {
        return save_Master_graph;
    }

    public String getSave_Original_price() {
        return save_Original_price;
    }

    public String getSave_Stock() {
        return save_Stock;
    }

    public String getSave_Sales_volume() {
        return save_Sales_volume;
    }

    public String getSvae_This_mouth() {
        return svae_This_mouth;
    }

    public String getSave_Free_shipping() {
        return save_Free_shipping;
    }

    public String getStatement() {
        return statement;
    }

    public String getChengzhang() {
        return chengzhang;
    }
}
