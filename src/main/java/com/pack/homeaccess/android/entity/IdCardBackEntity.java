/*
 * Holds the read result for the back of an ID card: a success flag, the validity start and end
 * strings, and the issuing authority.
 */
package com.pack.homeaccess.android.entity;

// 身份证反面识别结果
public class IdCardBackEntity {

    private boolean success;
    private String start_date;
    private String end_date;
    private String issue;

    public boolean isSuccess() {
        return success;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getIssue() {
        return issue;
    }
}
