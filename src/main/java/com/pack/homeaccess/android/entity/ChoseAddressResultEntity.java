/*
 * A mutable holder for a chosen province, city and district, each kept as a display name plus a
 * string id. The setters do no checks, so any field may be null.
 */
package com.pack.homeaccess.android.entity;

public class ChoseAddressResultEntity {

    private String province;
    /**
     * Ids are strings, not numbers, and are passed on unchanged.
     */
    private String provinceId;
    private String city;
    private String cityId;
    private String dist;
    private String distId;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }
}
