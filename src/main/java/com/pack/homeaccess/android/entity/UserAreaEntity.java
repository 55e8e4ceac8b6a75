/*
 * Holds the areas a user covers and derives a parallel list of area names for a chooser.
 */
package com.pack.homeaccess.android.entity;

import java.util.ArrayList;
import java.util.List;

public class UserAreaEntity {

    private List<JurAreaBean> jur_area;

    public List<JurAreaBean> getJur_area() {
        return jur_area;
    }

    // 管辖区域名称列表，与jur_area一一对应（供选择框使用）
    public List<String> getJur_areaList() {
        // Builds a new list on every call, so editing the result never touches jur_area.
        List<String> names = new ArrayList<>();
        // A null jur_area yields an empty list, not null.
        if (jur_area != null) {
            for (JurAreaBean bean : jur_area) {
                // Keeps position i for bean i; for example, areas (1,"A") and (2,"B") give
                // ["A","B"]. A null name is added as null.
                names.add(bean.getArea());
            }
        }
        return names;
    }

    public static class JurAreaBean {

        private String areaid;
        private String area;

        public String getAreaid() {
            return areaid;
        }

        public String getArea() {
            return area;
        }
    }
}
