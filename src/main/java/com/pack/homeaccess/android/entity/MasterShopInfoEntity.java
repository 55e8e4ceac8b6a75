/*
 * Holds a worker's shop summary: an int auth status code, the shop and user names, and a service
 * description already flattened into one string.
 */
package com.pack.homeaccess.android.entity;

public class MasterShopInfoEntity {

    private int sr_auth_status;
    private String storename;
    private String username;
    private String service_infoStr;

    public int getSr_auth_status() {
        return sr_auth_status;
    }

    public String getStorename() {
        return storename;
    }

    public String getUsername() {
        return username;
    }

    public String getService_infoStr() {
        return service_infoStr;
    }
}
