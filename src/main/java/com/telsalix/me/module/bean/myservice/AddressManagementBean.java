package com.telsalix.me.module.bean.myservice;

import java.util.List;
import com.telsalix.http.module.bean.AddressInfo;

/**
 * The shipping addresses (dd_address.lg), or the code of an address change (dd_set_address.lg).
 */
public class AddressManagementBean {
    /**
     * Which field is set depends on the request answered; read only the one it fills.
     */
    private int code;
    private List<AddressInfo> list;

    public int getCode() {
        return code;
    }

    public List<AddressInfo> getList() {
        return list;
    }
}
