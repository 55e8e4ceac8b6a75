/*
 * Holds six figures in three pairs: service orders, mall orders and user counts, all as Strings
 * with plain accessors. Nothing here parses or sums them. A caller doing arithmetic must convert
 * each value and handle null, since no field has an initializer.
 */
package com.pack.homeaccess.android.entity;

public class CityOperatorEntity {

    private String order_service_count;
    /**
     * Amounts stay as text in whatever format they were set with. No rounding or currency handling
     * happens in this class.
     */
    private String order_service_amount;

    private String order_mall_count;
    private String order_mall_amount;

    private String app_user_count;
    private String applet_user_count;

    public String getOrder_service_count() {
        return order_service_count;
    }

    public void setOrder_service_count(String order_service_count) {
        this.order_service_count = order_service_count;
    }

    public String getOrder_service_amount() {
        return order_service_amount;
    }

    public void setOrder_service_amount(String order_service_amount) {
        this.order_service_amount = order_service_amount;
    }

    public String getOrder_mall_count() {
        return order_mall_count;
    }

    public void setOrder_mall_count(String order_mall_count) {
        this.order_mall_count = order_mall_count;
    }

    public String getOrder_mall_amount() {
        return order_mall_amount;
    }

    public void setOrder_mall_amount(String order_mall_amount) {
        this.order_mall_amount = order_mall_amount;
    }

    public String getApp_user_count() {
        return app_user_count;
    }

    public void setApp_user_count(String app_user_count) {
        this.app_user_count = app_user_count;
    }

    public String getApplet_user_count() {
        return applet_user_count;
    }

    public void setApplet_user_count(String applet_user_count) {
        this.applet_user_count = applet_user_count;
    }
}
