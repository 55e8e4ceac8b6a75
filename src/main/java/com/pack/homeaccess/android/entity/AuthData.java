/*
 * Carries one set of verification fields in three parallel groups, realname, elec and lock. Each
 * group has an int status, a card or name string and picture strings, alongside shared and
 * per-group remark strings. Every method is a plain accessor. No status value is checked or mapped
 * to a meaning here, so any int is accepted and returned as given.
 */
package com.pack.homeaccess.android.entity;

public class AuthData {

    /**
     * auth_remark :
     * elec_auth_status : 0
     * elec_card :
     * elec_pic :
     * fail_phone :
     * id_card :
     * id_pic :
     * id_pic_back :
     * id_pic_hand :
     * lock_auth_status : 0
     * lock_card :
     * lock_pic :
     * lock_remark :
     * realname :
     * realname_auth_status : 0
     * realname_remark :
     */

    private String fail_phone;
    /**
     * String fields have no initializer, so they read as null until set, unlike the empty values
     * shown in the sample block above.
     */
    private String auth_remark;
    private String lock_remark;
    private String realname_remark;
    /**
     * Defaults to 0, the same value the sample shows for all three statuses, so an unset status
     * and one set to 0 cannot be told apart.
     */
    private int realname_auth_status;
    private String realname;
    /**
     * The realname group keeps three picture fields, id_pic, id_pic_back and id_pic_hand, where
     * each of the other two groups keeps a single picture.
     */
    private String id_card;
    private String id_pic;
    private String id_pic_back;
    private String id_pic_hand;
    /**
     * The elec group has a status, a card and a picture, but no remark of its own. auth_remark is
     * the only remark not tied by name to a group.
     */
    private int elec_auth_status;
    private String elec_card;
    private String elec_pic;
    /**
     * The lock group mirrors the elec group and has lock_remark as its remark.
     */
    private int lock_auth_status;
    private String lock_card;
    private String lock_pic;

    public String getFail_phone() {
        return fail_phone;
    }

    public void setFail_phone(String fail_phone) {
        this.fail_phone = fail_phone;
    }

    public String getAuth_remark() {
        return auth_remark;
    }

    public void setAuth_remark(String auth_remark) {
        this.auth_remark = auth_remark;
    }

    public String getLock_remark() {
        return lock_remark;
    }

    public void setLock_remark(String lock_remark) {
        this.lock_remark = lock_remark;
    }

    public String getRealname_remark() {
        return realname_remark;
    }

    public void setRealname_remark(String realname_remark) {
        this.realname_remark = realname_remark;
    }

    public int getRealname_auth_status() {
        return realname_auth_status;
    }

    public void setRealname_auth_status(int realname_auth_status) {
        this.realname_auth_status = realname_auth_status;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_pic() {
        return id_pic;
    }

    public void setId_pic(String id_pic) {
        this.id_pic = id_pic;
    }

    public String getId_pic_back() {
        return id_pic_back;
    }

    public void setId_pic_back(String id_pic_back) {
        this.id_pic_back = id_pic_back;
    }

    public String getId_pic_hand() {
        return id_pic_hand;
    }

    public void setId_pic_hand(String id_pic_hand) {
        this.id_pic_hand = id_pic_hand;
    }

    public int getElec_auth_status() {
        return elec_auth_status;
    }

    public void setElec_auth_status(int elec_auth_status) {
        this.elec_auth_status = elec_auth_status;
    }

    public String getElec_card() {
        return elec_card;
    }

    public void setElec_card(String elec_card) {
        this.elec_card = elec_card;
    }

    public String getElec_pic() {
        return elec_pic;
    }

    public void setElec_pic(String elec_pic) {
        this.elec_pic = elec_pic;
    }

    public int getLock_auth_status() {
        return lock_auth_status;
    }

    public void setLock_auth_status(int lock_auth_status) {
        this.lock_auth_status = lock_auth_status;
    }

    public String getLock_card() {
        return lock_card;
    }

    public void setLock_card(String lock_card) {
        this.lock_card = lock_card;
    }

    public String getLock_pic() {
        return lock_pic;
    }

    public void setLock_pic(String lock_pic) {
        this.lock_pic = lock_pic;
    }
}
