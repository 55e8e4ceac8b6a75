/*
 * Models a service category tree in which each node has an int id, a name and a child list of the
 * same type. It is Parcelable, and parcelling walks the whole tree recursively through
 * writeTypedList and createTypedArrayList. Only the id and name have setters.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceEntity implements Parcelable {

    private int c_id;
    private String c_name;
    /**
     * The children of this node; a null list and an empty list stay distinct after parcelling.
     */
    private List<ServiceEntity> list;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<ServiceEntity> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.c_id);
        dest.writeString(this.c_name);
        // Recurses into each child's writeToParcel. For a node with two childless leaves, the data
        // is id, name, count 2, then each child's id, name and a null marker for its list.
        dest.writeTypedList(this.list);
    }

    public ServiceEntity() {
    }

    protected ServiceEntity(Parcel in) {
        this.c_id = in.readInt();
        this.c_name = in.readString();
        // Uses this class's own CREATOR, so reading recurses exactly as writing did.
        this.list = in.createTypedArrayList(ServiceEntity.CREATOR);
    }

    public static final Creator<ServiceEntity> CREATOR = new Creator<ServiceEntity>() {
        @Override
        public ServiceEntity createFromParcel(Parcel source) {
            return new ServiceEntity(source);
        }

        @Override
        public ServiceEntity[] newArray(int size) {
            return new ServiceEntity[size];
        }
    };
}
