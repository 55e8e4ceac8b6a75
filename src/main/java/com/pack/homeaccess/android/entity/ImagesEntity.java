/*
 * Holds a single image url and serves as the element type of the goods image list.
 */
package com.pack.homeaccess.android.entity;

public class ImagesEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
