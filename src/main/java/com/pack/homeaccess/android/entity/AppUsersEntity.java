/*
 * Holds two int counters and a list of per-item counts, each ServiceInfoBean pairing an attrs_id
 * and a name with its own count. Every member is a plain getter or setter with no checks or
 * derived values. The field names copy the keys in the sample block below, which shows
 * service_info as an array of such objects.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class AppUsersEntity {

    /**
     * approve_count : 0
     * vip_count : 2
     * service_info : [{"attrs_id":1,"name":"VIP","count":2},{"attrs_id":18,"name":"分销商","count":2}]
     */

    private int approve_count;
    private int vip_count;
    /**
     * Null until setService_info is called. The getter returns this stored reference itself, so a
     * caller that adds to the returned list changes this object's list.
     */
    private List<ServiceInfoBean> service_info;

    public int getApprove_count() {
        return approve_count;
    }

    public void setApprove_count(int approve_count) {
        this.approve_count = approve_count;
    }

    public int getVip_count() {
        return vip_count;
    }

    public void setVip_count(int vip_count) {
        this.vip_count = vip_count;
    }

    public List<ServiceInfoBean> getService_info() {
        return service_info;
    }

    public void setService_info(List<ServiceInfoBean> service_info) {
        this.service_info = service_info;
    }

    public static class ServiceInfoBean {
        /**
         * attrs_id : 1
         * name : VIP
         * count : 2
         */

        private int attrs_id;
        private String name;
        private int count;

        public int getAttrs_id() {
            return attrs_id;
        }

        public void setAttrs_id(int attrs_id) {
            this.attrs_id = attrs_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
