/*
 * Pairs a day string with an int select value through plain accessors; select defaults to 0.
 */
package com.pack.homeaccess.android.entity;

public class DaySelectEntity {
    private String day;
    private int select;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
