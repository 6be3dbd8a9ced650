package com.cyrabex.near.data.service.json;

/**
 * Data struct for user address the json protocol.
 */
public class UserAddress {

    public OfficeBuilding building;
    public String contact;
    public String detailed_addr;
    public String id;
    public String mobile;
    /**
     * status is an int code; 0 when missing.
     */
    public int status;

}
