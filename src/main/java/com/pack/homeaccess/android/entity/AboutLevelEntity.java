/*
 * A read-only pair of name and subtitle; none of the shown code assigns the fields.
 */
package com.pack.homeaccess.android.entity;

public class AboutLevelEntity {

    private String name;
    private String subTitle;

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
