package com.telsalix.http.module.bean;

import java.io.Serializable;

/**
 * A shipping address of dd_address.lg; flags are "1"/"0", Address_tag "1"/"2"/"3".
 */
public class AddressInfo implements Serializable {
    private String id;
    private String user_name;
    private String user_user;
    /**
     * Field names match the answer's JSON keys, capitals included. Gson fills fields by name, so a
     * renamed field stays null.
     */
    private String Receiving_area;
    private String Detailed_address;
    /**
     * The flags are strings. Compare them with "1".equals(...), not as booleans.
     */
    private String Default_address;
    private String Roof_placement;
    private String Address_tag;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_user() {
        return user_user;
    }

    public String getReceiving_area() {
        return Receiving_area;
    }

    public String getDetailed_address() {
        return Detailed_address;
    }

    public String getDefault_address() {
        return Default_address;
    }

    public String getRoof_placement() {
        return Roof_placement;
    }

    public String getAddress_tag() {
        return Address_tag;
    }
}
