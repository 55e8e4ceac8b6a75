/*
 * A banner record that can travel in Intents and Bundles through Parcelable. writeToParcel and the
 * Parcel constructor handle the five fields in the same order, and CREATOR lets the platform
 * rebuild instances from that stream.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBeanEntity implements Parcelable {

    private String img;
    private int is_jump;
    private String title;
    private String url;
    private String content;

    public String getImg() {
        return img;
    }

    public int getIs_jump() {
        return is_jump;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, because a swapped pair would shift
        // every later read.
        dest.writeString(this.img);
        dest.writeInt(this.is_jump);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.content);
    }

    public BannerBeanEntity() {
    }

    protected BannerBeanEntity(Parcel in) {
        this.img = in.readString();
        this.is_jump = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.content = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR in order to unmarshal this class.
     */
    public static final Creator<BannerBeanEntity> CREATOR = new Creator<BannerBeanEntity>() {
        @Override
        public BannerBeanEntity createFromParcel(Parcel source) {
            return new BannerBeanEntity(source);
        }

        @Override
        public BannerBeanEntity[] newArray(int size) {
            return new BannerBeanEntity[size];
        }
    };
}
