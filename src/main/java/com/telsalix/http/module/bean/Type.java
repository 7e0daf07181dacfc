/*
 * Pairs two public, mutable strings, type and typePriceOrder, set through the constructor.
 */
package com.telsalix.http.module.bean;

public class Type {
    public String type;
    public String typePriceOrder;

    public Type(String type, String typePriceOrder) {
        this.type = type;
        this.typePriceOrder = typePriceOrder;
    }
}
