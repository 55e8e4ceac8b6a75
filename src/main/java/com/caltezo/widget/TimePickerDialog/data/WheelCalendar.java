/*
 * Splits a millisecond timestamp into year, month, day, hour and minute in the device's default
 * time zone.
 */
package com.caltezo.widget.TimePickerDialog.data;

import java.util.Calendar;

/**
 * 把毫秒时间拆成 年/月(1-12)/日/时/分
 */
public class WheelCalendar {
    public int year, month, day, hour, minute;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 turns January's 0 into 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY gives 0 to 23, not the 12-hour clock.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
