/*
 * Mutable settings for the time picker kept in public fields that are read directly: colors,
 * labels, date bounds, wheel style and the result callback.
 */
package com.caltezo.widget.TimePickerDialog.config;

import com.caltezo.widget.TimePickerDialog.data.Type;
import com.caltezo.widget.TimePickerDialog.data.WheelCalendar;
import com.caltezo.widget.TimePickerDialog.listener.OnDateSetListener;

/**
 * 时间选择器的配置（由 TimeDialog.Builder 填写）
 */
public class PickerConfig {
    public Type mType = Type.YEAR_MONTH_DAY;
    public int mThemeColor;
    public String mCancelString;
    public String mSureString;
    public String mTitleString;
    public int mToolBarTVColor;

    /**
     * ARGB ints, where the 0xFF alpha byte makes the colors opaque.
     */
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF333333;
    /** 滚轮文字大小，单位 sp */
    public int mWheelTVSize = 15;
    public boolean cyclic;

    /**
     * All three stay null until they are set.
     */
    public WheelCalendar mMinCalendar;
    public WheelCalendar mMaxCalendar;
    public WheelCalendar mCurrentCalendar;

    /** 各列数字后的单位文字，如 "年" */
    public String mYear = "";
    /**
     * Empty defaults add nothing after the number.
     */
    public String mMonth = "";
    public String mDay = "";
    public String mHour = "";
    public String mMinute = "";

    public OnDateSetListener mCallBack;
}
