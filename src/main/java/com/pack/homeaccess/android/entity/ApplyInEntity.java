/*
 * A read-only bean of applicant fields: real-name data and its status, ID number, three ID images,
 * validity bounds, issuing body, company, brand, service, license and phone. None of the shown
 * code assigns the fields, and the getters return the raw values with no conversion or checks.
 */
package com.pack.homeaccess.android.entity;

public class ApplyInEntity {

    private int types;
    /**
     * This is a raw int status, and this class does not interpret it.
     */
    private int realname_auth_status;
    private String realname;
    private String realname_remark;
    /**
     * Sex is kept as a raw int code, not a label.
     */
    private int sex;
    private String birthday;
    private String family;
    private String address;
    private String id_card;
    private String id_pic;
    private String id_pic_back;
    private String id_pic_hand;
    /**
     * The validity bounds are kept as strings, and this class does no date parsing.
     */
    private String effect_start;
    private String effect_end;
    private String sign_organization;
    private String company;
    private String brand;
    private String service;
    private String license;
    private String phone;

    public int getTypes() {
        return types;
    }

    public int getRealname_auth_status() {
        return realname_auth_status;
    }

    public String getRealname() {
        return realname;
    }

    public String getRealname_remark() {
        return realname_remark;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFamily() {
        return family;
    }

    public String getAddress() {
        return address;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_pic() {
        return id_pic;
    }

    public String getId_pic_back() {
        return id_pic_back;
    }

    public String getId_pic_hand() {
        return id_pic_hand;
    }

    public String getEffect_start() {
        return effect_start;
    }

    public String getEffect_end() {
        return effect_end;
    }

    public String getSign_organization() {
        return sign_organization;
    }

    public String getCompany() {
        return company;
    }

    public String getBrand() {
        return brand;
    }

    public String getService() {
        return service;
    }

    public String getLicense() {
        return license;
    }

    public String getPhone() {
        return phone;
    }
}
