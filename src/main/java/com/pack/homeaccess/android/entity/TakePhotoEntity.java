/*
 * Parcelable wrapper around a single list of strings, written with writeStringList and rebuilt
 * with createStringArrayList. A null list comes back as null and an empty one as empty.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TakePhotoEntity  implements Parcelable {

    private List<String> name;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.name);
    }

    public TakePhotoEntity() {
    }

    protected TakePhotoEntity(Parcel in) {
        // createStringArrayList returns a new ArrayList, not the list that was written.
        this.name = in.createStringArrayList();
    }

    public static final Parcelable.Creator<TakePhotoEntity> CREATOR = new Parcelable.Creator<TakePhotoEntity>() {
        @Override
        public TakePhotoEntity createFromParcel(Parcel source) {
            return new TakePhotoEntity(source);
        }

        @Override
        public TakePhotoEntity[] newArray(int size) {
            return new TakePhotoEntity[size];
        }
    };
}
