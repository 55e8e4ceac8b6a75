/*
 * Parcelable record of one bank entry (two int ids, three strings and an is_default int) that may
 * also hold a list of further UserBankListEntity objects, so one type serves as both item and
 * container. Parceling recurses through list: each element is written by this same writeToParcel
 * and rebuilt through this CREATOR. The constructor reads fields in the order writeToParcel writes
 * them, with list last.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserBankListEntity implements Parcelable {

    private int bank_id;
    private int uid;
    private String bank_person;
    private String bank_name;
    private String bank_code;
    private int is_default;

    private List<UserBankListEntity> list;

    /**
     * Protected, so code outside this package that is not a subclass can't create an empty
     * instance; it leaves every field at 0 or null.
     */
    protected UserBankListEntity() {
    }

    protected UserBankListEntity(Parcel in) {
        this.bank_id = in.readInt();
        this.uid = in.readInt();
        this.bank_person = in.readString();
        this.bank_name = in.readString();
        this.bank_code = in.readString();
        this.is_default = in.readInt();
        // list is read last, after the flat fields. Each element goes through this same CREATOR,
        // so nested lists are rebuilt recursively. An element whose list was null comes back with
        // list null, which stops the recursion.
        this.list = in.createTypedArrayList(UserBankListEntity.CREATOR);
    }

    public static final Creator<UserBankListEntity> CREATOR = new Creator<UserBankListEntity>() {
        @Override
        public UserBankListEntity createFromParcel(Parcel in) {
            return new UserBankListEntity(in);
        }

        @Override
        public UserBankListEntity[] newArray(int size) {
            return new UserBankListEntity[size];
        }
    };

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBank_person() {
        return bank_person;
    }

    public void setBank_person(String bank_person) {
        this.bank_person = bank_person;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public List<UserBankListEntity> getList() {
        return list;
    }

    public void setList(List<UserBankListEntity> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bank_id);
        dest.writeInt(this.uid);
        dest.writeString(this.bank_person);
        dest.writeString(this.bank_name);
        dest.writeString(this.bank_code);
        dest.writeInt(this.is_default);
        dest.writeTypedList(this.list);
    }

}
