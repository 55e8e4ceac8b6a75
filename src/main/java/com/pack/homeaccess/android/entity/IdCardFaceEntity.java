/*
 * Holds the read result for the front of an ID card: a success flag plus the name, sex, birth
 * date, nationality, address and number, all as strings.
 */
package com.pack.homeaccess.android.entity;

// 身份证正面识别结果
public class IdCardFaceEntity {

    private boolean success;
    private String name;
    private String sex;
    private String birth;
    private String nationality;
    private String address;
    /**
     * Kept as a String, so leading zeros and a trailing letter survive unchanged.
     */
    private String num;

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }
}
