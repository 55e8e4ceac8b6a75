/*
 * Models one order row and, through list, a page of rows of the same type; every field is a
 * String.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class OrderListEntity {

    /**
     * A wrapper fills this list, while each row fills the scalar fields below.
     */
    private List<OrderListEntity> list;
    private String order_id;
    private String obj_name;
    private String address;
    private String appointment_time;
    private String before_time;
    /**
     * Status is a String here, unlike the int status in OrderSubEntity.ListBean, so compare it
     * with equals rather than ==.
     */
    private String status;
    private String status_name;

    public List<OrderListEntity> getList() {
        return list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getObj_name() {
        return obj_name;
    }

    public String getAddress() {
        return address;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public String getBefore_time() {
        return before_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }
}
