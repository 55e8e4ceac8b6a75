/*
 * Singleton wrapper over one private SharedPreferences file that holds the signed-in user's
 * profile, account amounts, reminder settings, launch flags and verification-code timers. Every
 * setter writes its own key through apply, which updates memory at once and writes to disk in the
 * background, so a read straight after a set already sees the new value. Getters fall back to
 * defaults when a key is absent: an empty string for most text, "0" for money strings, 0 for int
 * and long values, and 1 for the first-launch flag.
 */
package com.caltezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户数据（一个 SharedPreferences 文件）
 */
public class SPUtils {
    private static final String FILE_NAME = "jtd_user_data";
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // Uses the application context so the singleton never holds on to an Activity that was
        // passed in.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context matters only on the first call; later calls return the same instance whatever
     * context they pass.
     */
    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    /**
     * 清空本地用户数据
     */
    public void cleanAll() {
        // Removes every key in the file, including the agreement and first-launch flags, so
        // afterwards getIsFirist() returns 1 and getIsAgreement() returns 0 again.
        sp.edit().clear().apply();
    }

    private String getString(String key) {
        // Missing keys read as an empty string; a setter given null removes the key, so that value
        // also reads back as an empty string later.
        return sp.getString(key, "");
    }

    private void putString(String key, String value) {
        // Each call opens and applies its own editor, so saving ten fields means ten separate
        // applies.
        sp.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    private void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getUser_Access_Token() {
        // Empty when no token was saved or after cleanAll.
        return getString("access_token");
    }

    public void setUser_Access_Token(String token) {
        putString("access_token", token);
    }

    public String getUserid() {
        return getString("userid");
    }

    public void setUserid(String userid) {
        putString("userid", userid);
    }

    public int getUserAliasId() {
        // Reads 0 when no alias id was saved.
        return sp.getInt("user_alias_id", 0);
    }

    public void setUserAliasId(int id) {
        putInt("user_alias_id", id);
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        putString("username", username);
    }

    public String getMobile() {
        return getString("mobile");
    }

    public void setMobile(String mobile) {
        putString("mobile", mobile);
    }

    public String getAvatar() {
        return getString("avatar");
    }

    public void setAvatar(String avatar) {
        putString("avatar", avatar);
    }

    public String getSignature() {
        return getString("signature");
    }

    public void setSignature(String signature) {
        putString("signature", signature);
    }

    public String getQrcode() {
        return getString("qrcode");
    }

    public void setQrcode(String qrcode) {
        putString("qrcode", qrcode);
    }

    public String getMasterScanCode() {
        return getString("master_scan_code");
    }

    public void setMasterScanCode(String code) {
        putString("master_scan_code", code);
    }

    public int getAuthStatus() {
        // Reads 0 when no status was saved.
        return sp.getInt("auth_status", 0);
    }

    public void setAuthStatus(int status) {
        putInt("auth_status", status);
    }

    /** 余额（金额类未取到时为 "0"） */
    public String getBalance() {
        // Money amounts are stored as strings; parse them, for example with
        // TypeConversionUtil.stringToDouble, before doing arithmetic.
        return sp.getString("balance", "0");
    }

    public void setBalance(String balance) {
        putString("balance", balance);
    }

    /** 奖金 */
    public String getBonus() {
        return sp.getString("bonus", "0");
    }

    public void setBonus(String bonus) {
        putString("bonus", bonus);
    }

    /** 可提现金额 */
    public String getCash() {
        return sp.getString("cash", "0");
    }

    public void setCash(String cash) {
        putString("cash", cash);
    }

    public void setCashCharge(String cashCharge) {
        putString("cash_charge", cashCharge);
    }

    /** 橙币 */
    public String getCoin() {
        return sp.getString("coin", "0");
    }

    public void setCoin(String coin) {
        putString("coin", coin);
    }

    /** 已交保障金 */
    public String getDespot() {
        // Reads and writes the key deposit, which differs from the method name.
        return sp.getString("deposit", "0");
    }

    public void setDespot(String deposit) {
        putString("deposit", deposit);
    }

    /** 保障金额度 */
    public int getJine() {
        // Stored as an int under guarantee_money, unlike the string-valued amounts, so an unset
        // value reads as 0 rather than "0".
        return sp.getInt("guarantee_money", 0);
    }

    public void setJine(int jine) {
        putInt("guarantee_money", jine);
    }

    public void setIncome(String income) {
        putString("income", income);
    }

    public void setOrderCount(int count) {
        putInt("order_count", count);
    }

    public String getEvalScore() {
        return getString("eval_score");
    }

    public void setEvalScore(String score) {
        putString("eval_score", score);
    }

    public int getIsVip() {
        // Reads 0 when unset.
        return sp.getInt("is_vip", 0);
    }

    public void setIsVip(int isVip) {
        putInt("is_vip", isVip);
    }

    public int getIsDeposit() {
        return sp.getInt("is_deposit", 0);
    }

    public void setIsDeposit(int isDeposit) {
        putInt("is_deposit", isDeposit);
    }

    /** 是否城市运营商 */
    public int getRegion() {
        // Reads the same is_region key that setIsRegion writes.
        return sp.getInt("is_region", 0);
    }

    public void setIsRegion(int isRegion) {
        putInt("is_region", isRegion);
    }

    public void setRecomUser(String recommender) {
        putString("recommender", recommender);
    }

    public void setAddress(String address) {
        putString("address", address);
    }

    public void setAddressId(String addressId) {
        putString("address_id", addressId);
    }

    public void setAddressExtra(String addressExtra) {
        putString("address_extra", addressExtra);
    }

    public void setServiceAddress(String serviceAddress) {
        putString("service_address", serviceAddress);
    }

    /** 接单提醒 1开 2关 */
    public int getOrderReminder() {
        // Reads 0 when unset, which is neither 1 nor 2, so the unset state needs its own handling.
        return sp.getInt("order_reminder", 0);
    }

    public void setOrderReminder(int reminder) {
        putInt("order_reminder", reminder);
    }

    /** 上门提醒 1开 2关 */
    public int getDoorReminder() {
        // Also reads 0 when unset, outside the 1 and 2 values.
        return sp.getInt("door_reminder", 0);
    }

    public void setDoorReminder(int reminder) {
        putInt("door_reminder", reminder);
    }

    /** 身份证是否过期 1是 */
    public int getIdcardExpired() {
        // Any value other than 1, including the unset 0, reads as not expired.
        return sp.getInt("idcard_expired", 0);
    }

    public void setIdcardExpired(int expired) {
        putInt("idcard_expired", expired);
    }

    public String getHasPassword() {
        // Stored as a string, not an int flag; unset reads as an empty string.
        return getString("has_password");
    }

    public void setHasPassword(String hasPassword) {
        putString("has_password", hasPassword);
    }

    public String getHelperJsonData() {
        return getString("helper_json_data");
    }

    public String getMemberNo() {
        return getString("member_no");
    }

    public String getEmail() {
        return getString("email");
    }

    public String getSchool() {
        return getString("school");
    }

    public String getGrade() {
        return getString("grade");
    }

    public String getClassx() {
        return getString("classx");
    }

    /** 是否已同意隐私协议 1是 */
    public int getIsAgreement() {
        // A fresh install or a file emptied by cleanAll reads 0, meaning not agreed.
        return sp.getInt("is_agreement", 0);
    }

    public void setIsagreement(int agreement) {
        putInt("is_agreement", agreement);
    }

    /** 是否首次启动：默认 1，看过引导页后置 0 */
    public int getIsFirist() {
        // The default of 1 makes a fresh install, or one after cleanAll, count as a first launch.
        return sp.getInt("is_first", 1);
    }

    public void setIsFirist(int first) {
        putInt("is_first", first);
    }

    /** 找回密码验证码：发送时间与倒计时毫秒数 */
    public long getForgetPwdTime() {
        // Both timer values are longs that default to 0, so before any code has been sent the
        // stored time is 0 rather than a real timestamp.
        return sp.getLong("forget_pwd_time", 0);
    }

    public void setForgetPwdTime(long time) {
        putLong("forget_pwd_time", time);
    }

    public long getForgetPwdCount() {
        return sp.getLong("forget_pwd_count", 0);
    }

    public void setForgetPwdCount(long count) {
        putLong("forget_pwd_count", count);
    }

    /** 注册验证码：发送时间与倒计时毫秒数 */
    public long getRegisterTime() {
        // Uses separate keys from the forgot-password timer, so the two countdowns do not affect
        // each other.
        return sp.getLong("register_time", 0);
    }

    public void setRegisterTime(long time) {
        putLong("register_time", time);
    }

    public long getRegisterCount() {
        return sp.getLong("register_count", 0);
    }

    public void setRegisterCount(long count) {
        putLong("register_count", count);
    }
}
