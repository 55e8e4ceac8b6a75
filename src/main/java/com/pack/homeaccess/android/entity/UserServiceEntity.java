/*
 * Holds a user's service setup: an int work flag, the chosen service categories as ServiceEntity
 * trees and the bound areas as id-name string pairs.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class UserServiceEntity {

    private int is_work;
    private List<ServiceEntity> service;
    private List<AreaBean> area;

    public int getIs_work() {
        return is_work;
    }

    public List<ServiceEntity> getService() {
        return service;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public static class AreaBean {

        private String area_id;
        private String area_name;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
