/*
 * Wraps a list of order rows. Each ListBean has an int id and status plus text for order number,
 * status name, item, address, time and customer contact.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class OrderSubEntity {

    /**
     * Null when the data omits the list, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row; its fields are filled only through deserialization because there are no
     * setters.
     */
    public static class ListBean {

        /**
         * The id and status are ints, so compare them with ==; each is 0 when the value is absent.
         */
        private int order_id;
        private String order_sn;
        /**
         * status and status_name arrive as separate values, and nothing here maps one to the
         * other.
         */
        private int status;
        private String status_name;
        private String obj_name;
        private String address;
        private String create_time;
        private String username;
        private String mobile;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getObj_name() {
            return obj_name;
        }

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
