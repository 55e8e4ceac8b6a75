/*
 * Collects shop settle-in form values: phone, province, city and district ids, shop name, manager
 * name and detailed address. Every field has a getter and a setter, so the form can be filled one
 * step at a time. Each field stays null until it is set.
 */
package com.pack.homeaccess.android.entity;

public class SettleShopEntity {

    private String phone;
    /**
     * Region ids are strings, and nothing here checks that the city belongs to the province or the
     * district to the city.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String shopName;
    private String shopManagerName;
    private String shopDetAddress;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopManagerName() {
        return shopManagerName;
    }

    public void setShopManagerName(String shopManagerName) {
        this.shopManagerName = shopManagerName;
    }

    public String getShopDetAddress() {
        return shopDetAddress;
    }

    public void setShopDetAddress(String shopDetAddress) {
        this.shopDetAddress = shopDetAddress;
    }
}
