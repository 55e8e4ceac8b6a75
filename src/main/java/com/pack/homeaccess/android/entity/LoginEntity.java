/*
 * Holds the access token returned after login.
 */
package com.pack.homeaccess.android.entity;

public class LoginEntity {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
