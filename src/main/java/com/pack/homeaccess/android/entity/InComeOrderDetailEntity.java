/*
 * Holds one entry of an income and expense record. Every value, including amounts and the time, is
 * kept as a String exactly as supplied, and the class only stores and returns them through paired
 * getters and setters, with no parsing, checking or arithmetic.
 */
package com.pack.homeaccess.android.entity;

/**
 * 收入
 * <p>
 * 收支明细
 */
public class InComeOrderDetailEntity {
    /**
     * No constructor sets these fields, so each stays null until its setter runs; code that adds
     * or compares amounts such as total must parse the strings itself.
     */
    private String order_sn;
    private String master_in;
    private String platform_in;
    private String total;
    private String obj_name;
    private String make_time;
    private String master_service;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMaster_in() {
        return master_in;
    }

    public void setMaster_in(String master_in) {
        this.master_in = master_in;
    }

    public String getPlatform_in() {
        return platform_in;
    }

    public void setPlatform_in(String platform_in) {
        this.platform_in = platform_in;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getObj_name() {
        return obj_name;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public String getMake_time() {
        return make_time;
    }

    public void setMake_time(String make_time) {
        this.make_time = make_time;
    }

    public String getMaster_service() {
        return master_service;
    }

    public void setMaster_service(String master_service) {
        this.master_service = master_service;
    }

    public String getThank_fee() {
        return thank_fee;
    }

    public void setThank_fee(String thank_fee) {
        this.thank_fee = thank_fee;
    }

    /**
     * Declared after its accessors, which Java allows for instance fields; like the rest, it stays
     * null until set.
     */
    private String thank_fee;

}
