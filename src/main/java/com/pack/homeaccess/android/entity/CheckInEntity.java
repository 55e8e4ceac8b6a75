/*
 * Holds check-in data both as one record and, through list, as a container of records. Its String
 * fields default to empty rather than null. getTodayCheck is the only derived member: it scans
 * list for the record whose time falls on the current date as DateUtil formats it.
 */
package com.pack.homeaccess.android.entity;

import com.caltezo.utils.DateUtil;

import java.util.List;

public class CheckInEntity {
    private String check_type = "";
    private String linked_days = "";
    private String checkin_coin = "";
    private int status;
    private String time = "";
    private String coin = "";
    private String message = "";

    private String order_sn = "";
    private String addtime = "";
    private String bonus = "";
    private String name = "";

    /**
     * Starts at -1, meaning no record matched. getTodayCheck overwrites it on every call, so a
     * value stored by setTodayCheck is never returned.
     */
    private int todayCheck = -1;

    /**
     * Has no initializer, so it is null until set, and getTodayCheck fails on a null list.
     */
    private List<CheckInEntity> list;

    public List<CheckInEntity> getList() {
        return list;
    }

    public void setList(List<CheckInEntity> list) {
        this.list = list;
    }

    public String getCheck_type() {
        return check_type;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public String getLinked_days() {
        return linked_days;
    }

    public void setLinked_days(String linked_days) {
        this.linked_days = linked_days;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCheckin_coin() {
        return checkin_coin;
    }

    public void setCheckin_coin(String checkin_coin) {
        this.checkin_coin = checkin_coin;
    }

    public int getTodayCheck() {
        // The result is recomputed on each call. Each record's time is read as whole seconds,
        // scaled to milliseconds and formatted, and the first record whose text equals the current
        // date, ignoring case, gives the index. For example, time "1700000000" becomes
        // 1700000000000 ms. If that formats to today's text, i is returned; otherwise the result
        // is -1 after the last record.
        String day = DateUtil.getCurrentDate();
        todayCheck = -1;
        for (int i = 0; i < getList().size(); i++) {
            // Long.valueOf throws NumberFormatException on an empty or non-numeric time, and time
            // defaults to empty.
            long timeMillis = Long.valueOf(getList().get(i).getTime()) * 1000;
            String dateTime = DateUtil.getDateTo3String(timeMillis);
            if (dateTime.equalsIgnoreCase(day)) {
                todayCheck = i;
                break;
            }
        }
        return todayCheck;
    }

    public void setTodayCheck(int todayCheck) {
        this.todayCheck = todayCheck;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
