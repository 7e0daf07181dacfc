package com.telsalix.appgroupbuying.module.beans;

import com.telsalix.http.module.bean.AddressInfo;

/**
 * Answer of dd_address.lg with type 1: the user's default address (code 1 = found).
 */
public class AddressManagementBean {
    private int code;
    /**
     * This is a single address despite the name. Read it only when code is 1.
     */
    private AddressInfo list;

    public int getCode() {
        return code;
    }

    public AddressInfo getList() {
        return list;
    }
}
