/*
 * Holds a shop's public profile as strings: name, logo, promo image, license, description and
 * address. It is Serializable without a serialVersionUID, so adding or removing fields changes the
 * default id and older serialized copies no longer read back.
 */
package com.pack.homeaccess.android.entity;

import java.io.Serializable;

public class ShopInfoEntity implements Serializable {

    private String name;
    private String logo;
    private String publicity_img;
    private String license;
    private String desc;
    private String address;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPublicity_img() {
        return publicity_img;
    }

    public String getLicense() {
        return license;
    }

    public String getDesc() {
        return desc;
    }

    public String getAddress() {
        return address;
    }
}
