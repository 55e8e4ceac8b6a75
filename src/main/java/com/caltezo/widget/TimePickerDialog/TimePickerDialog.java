package com.caltezo.widget.TimePickerDialog;

/**
 * OnDateSetListener 回调里的选择器对话框类型。本应用用 TimeDialog（内含 TimeWheel）显示选择器，回调时传 null。
 */
public class TimePickerDialog {
}
