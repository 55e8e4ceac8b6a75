/*
 * One quotation option with a name, an int id and an int selection flag. It is Parcelable so it
 * can travel inside OrderDetailEntity's quotation list.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportPriceEntity implements Parcelable {

    private String name;
    private int quo_id;
    /**
     * An int flag rather than a boolean. Its setter allows in-place selection, and the value
     * survives parcelling because writeToParcel writes it too.
     */
    private int isSelect;

    public String getName() {
        return name;
    }

    public int getQuo_id() {
        return quo_id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, then quo_id, then isSelect; the Parcel constructor must read them in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.quo_id);
        dest.writeInt(this.isSelect);
    }

    public ReportPriceEntity() {
    }

    protected ReportPriceEntity(Parcel in) {
        this.name = in.readString();
        this.quo_id = in.readInt();
        this.isSelect = in.readInt();
    }

    /**
     * OrderDetailEntity also uses this to rebuild its quotation_list.
     */
    public static final Creator<ReportPriceEntity> CREATOR = new Creator<ReportPriceEntity>() {
        @Override
        public ReportPriceEntity createFromParcel(Parcel source) {
            return new ReportPriceEntity(source);
        }

        @Override
        public ReportPriceEntity[] newArray(int size) {
            return new ReportPriceEntity[size];
        }
    };
}
