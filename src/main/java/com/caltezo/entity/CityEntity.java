/*
 * Read-only tree of provinces, their cities and each city's districts, where every level pairs a
 * display name with an id string. All fields are private with no setters or constructors, so
 * values can only arrive through reflection, such as a JSON parser.
 */
package com.caltezo.entity;

import java.util.List;

/**
 * 省市区数据：省 -> 市 -> 区
 */
public class CityEntity {
    private String province;
    private String provinceid;
    /**
     * Null if the data held no city list, so check before iterating.
     */
    private List<CitiesBean> cities;

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public static class CitiesBean {
        private String city;
        private String cityid;
        /**
         * Null if the data held no district list for this city.
         */
        private List<DistrictBean> district;

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }

        public static class DistrictBean {
            private String area;
            private String areaid;

            public String getArea() {
                return area;
            }

            public String getAreaid() {
                return areaid;
            }
        }
    }
}
