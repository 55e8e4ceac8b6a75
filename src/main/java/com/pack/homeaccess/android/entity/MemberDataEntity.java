/*
 * Holds membership details: an int status, end time, title, description, price and several
 * descriptive texts.
 */
package com.pack.homeaccess.android.entity;

public class MemberDataEntity {

    private int status;
    private String end_time;
    private String title;
    private String desc;
    /**
     * money is a double while original_price is a String, so comparing the two needs a parse
     * first.
     */
    private double money;
    private String original_price;
    private String insurance_description;
    /**
     * Plain text field; nothing here parses a number from it.
     */
    private String master_auth_pass_master_reward;

    public int getStatus() {
        return status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public double getMoney() {
        return money;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getInsurance_description() {
        return insurance_description;
    }

    public String getMaster_auth_pass_master_reward() {
        return master_auth_pass_master_reward;
    }
}
