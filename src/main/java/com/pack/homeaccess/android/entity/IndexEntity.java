/*
 * Holds three int counters or statuses, a string and a list of BannerBeanEntity, and makes them
 * Parcelable. The parcel order is fixed by writeToParcel and mirrored by the Parcel constructor:
 * banner first, then the ints, then the string.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndexEntity implements Parcelable {

    private int handle_offer;
    private int handle_order;
    private int auth_status;
    private String is_notice;

    public String getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(String is_notice) {
        this.is_notice = is_notice;
    }

    public int getHandle_offer() {
        return handle_offer;
    }

    public void setHandle_offer(int handle_offer) {
        this.handle_offer = handle_offer;
    }

    public int getHandle_order() {
        return handle_order;
    }

    public void setHandle_order(int handle_order) {
        this.handle_order = handle_order;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public List<BannerBeanEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBeanEntity> banner) {
        this.banner = banner;
    }

    /**
     * This field is declared after its accessors, but only the write and read sequences determine
     * its place in the parcel, where it comes first.
     */
    private List<BannerBeanEntity> banner;

    public IndexEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList carries no class names, so the constructor has to pass
        // BannerBeanEntity.CREATOR to rebuild each element.
        dest.writeTypedList(this.banner);
        dest.writeInt(this.handle_offer);
        dest.writeInt(this.handle_order);
        dest.writeInt(this.auth_status);
        dest.writeString(this.is_notice);
    }

    protected IndexEntity(Parcel in) {
        this.banner = in.createTypedArrayList(BannerBeanEntity.CREATOR);
        // The three ints are read in the same order as they were written. Swapping any two would
        // exchange their values without any error.
        this.handle_offer = in.readInt();
        this.handle_order = in.readInt();
        this.auth_status = in.readInt();
        this.is_notice = in.readString();
    }

    public static final Creator<IndexEntity> CREATOR = new Creator<IndexEntity>() {
        @Override
        public IndexEntity createFromParcel(Parcel source) {
            return new IndexEntity(source);
        }

        @Override
        public IndexEntity[] newArray(int size) {
            return new IndexEntity[size];
        }
    };
}
