/*
 * Callback that receives the picker and the chosen time as epoch milliseconds.
 */
package com.caltezo.widget.TimePickerDialog.listener;

import com.caltezo.widget.TimePickerDialog.TimePickerDialog;

public interface OnDateSetListener {
    /**
     * @return true 关闭对话框，false 保持打开（如所选时间不合法）
     */
    boolean onDateSet(TimePickerDialog timePickerView, long millseconds);
}
