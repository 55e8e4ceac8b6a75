/*
 * Lists which wheel columns the picker shows; the only layout here is year, month and day.
 */
package com.caltezo.widget.TimePickerDialog.data;

/**
 * 选择器显示哪些列
 */
public enum Type {
    YEAR_MONTH_DAY
}
