/*
 * Describes an available app update: a force flag, version name, message, download url and an md5
 * string. is_force is an int, not a boolean, so callers compare it with a number.
 */
package com.pack.homeaccess.android.entity;

public class UpdateEntity {

    private int is_force;
    private String version_name;
    private String message;
    private String apk_url;
    private String md5_code;

    public int getIs_force() {
        return is_force;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getMessage() {
        return message;
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getMd5_code() {
        return md5_code;
    }
}
