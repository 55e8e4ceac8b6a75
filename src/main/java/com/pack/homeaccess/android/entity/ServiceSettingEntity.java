/*
 * Holds one selectable service setting with an id, a name and an int selection flag, all settable.
 */
package com.pack.homeaccess.android.entity;

public class ServiceSettingEntity {

    private int id;
    private String name;
    /**
     * An int flag whose values are not restricted in this class.
     */
    private int isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
