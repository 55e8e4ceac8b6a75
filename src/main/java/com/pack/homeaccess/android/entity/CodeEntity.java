/*
 * Bundles a has_user value, a bind_oauth_id, two description texts and a nested LoginEntity user,
 * all behind plain accessors. has_user is a String, so any test of it is a text comparison made by
 * the caller. user may be null, and nothing here ties it to has_user.
 */
package com.pack.homeaccess.android.entity;

public class CodeEntity {
    private String has_user;
    private String bind_oauth_id;
    private String settle_in_description;
    private String secrecy_description;
    private LoginEntity user;

    public String getHas_user() {
        return has_user;
    }

    public String getSecrecy_description() {
        return secrecy_description;
    }

    public void setSecrecy_description(String secrecy_description) {
        this.secrecy_description = secrecy_description;
    }

    public void setHas_user(String has_user) {
        this.has_user = has_user;
    }

    public String getBind_oauth_id() {
        return bind_oauth_id;
    }

    public void setBind_oauth_id(String bind_oauth_id) {
        this.bind_oauth_id = bind_oauth_id;
    }

    public String getSettle_in_description() {
        return settle_in_description;
    }

    public void setSettle_in_description(String settle_in_description) {
        this.settle_in_description = settle_in_description;
    }

    public LoginEntity getUser() {
        return user;
    }

    public void setUser(LoginEntity user) {
        this.user = user;
    }
}
