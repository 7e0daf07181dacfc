/*
 * Bundles four public mutable values; the constructor takes discount before shop, in an order that
 * differs from the field declarations.
 */
package com.telsalix.index.module.bean;

public class Type {
    public String type;
    public String shop;
    public String typePriceOrder;
    public boolean Discount;

    public Type(String type, String typePriceOrder, boolean discount, String shop) {
        this.type = type;
        this.typePriceOrder = typePriceOrder;
        this.Discount = discount;
        this.shop = shop;
    }
}
