/*
 * Holds one case entry: a long id and an image url.
 */
package com.pack.homeaccess.android.entity;

public class UserCaseEntity {

    private long id;
    private String img_url;

    public long getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }
}
