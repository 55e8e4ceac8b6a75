/*
 * Notified after a wheel's current index changes, with the previous and the new index.
 */
package com.caltezo.widget.TimePickerDialog.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
