/*
 * Models one income record and, through list, a page of records of the same type.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class InComeEntity {

    /**
     * A wrapper fills this list, while each record fills the scalar fields below.
     */
    private List<InComeEntity> list;
    private String fina_id;
    /**
     * order_id is an int while fina_id is a String, so the two ids need different handling.
     */
    private int order_id;
    private String name;
    /**
     * The cash amount is text; parse it before summing or comparing.
     */
    private String cash;
    private String time;
    private String created_time;
    private String status_name;

    public List<InComeEntity> getList() {
        return list;
    }

    public String getFina_id() {
        return fina_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getName() {
        return name;
    }

    public String getCash() {
        return cash;
    }

    public String getTime() {
        return time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getStatus_name() {
        return status_name;
    }
}
