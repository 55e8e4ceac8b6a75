/*
 * Category record of an id and a name. In this class, id has a getter but no setter.
 */
package com.pack.homeaccess.android.entity;

public class GoodsCategoryEntity {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
