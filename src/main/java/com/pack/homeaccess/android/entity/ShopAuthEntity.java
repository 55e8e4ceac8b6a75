/*
 * Holds shop verification data: store name, contact person, phone and address fields, plus an
 * InfoBean with the auth status and image references. Both classes implement Serializable, so the
 * whole object can pass through Java serialization.
 */
package com.pack.homeaccess.android.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default id is derived from the class shape. Changing the
 * fields stops data serialized before the change from reading back.
 */
public class ShopAuthEntity implements Serializable {

    private String storename;
    private String store_person;
    private String phone;
    private String store_address;
    private String store_address_detail;
    private InfoBean info;

    public String getStorename() {
        return storename;
    }

    public String getStore_person() {
        return store_person;
    }

    public String getPhone() {
        return phone;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_address_detail() {
        return store_address_detail;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Must itself stay Serializable; otherwise, serializing a ShopAuthEntity with a non-null info
     * throws NotSerializableException.
     */
    public static class InfoBean implements Serializable {

        /**
         * An int status code; the image fields below are plain strings.
         */
        private int auth_status;
        private String shop_sign;
        private String card_pic;
        private String card_pic_back;
        private String card_pic_hand;
        private String license;

        public int getAuth_status() {
            return auth_status;
        }

        public String getShop_sign() {
            return shop_sign;
        }

        public String getCard_pic() {
            return card_pic;
        }

        public String getCard_pic_back() {
            return card_pic_back;
        }

        public String getCard_pic_hand() {
            return card_pic_hand;
        }

        public String getLicense() {
            return license;
        }
    }
}
