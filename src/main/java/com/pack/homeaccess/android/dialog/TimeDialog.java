/*
 * Shows a bottom dialog that picks a date and time through a TimeWheel. Builder setters fill one
 * PickerConfig, build passes it through newIntance into the dialog, and onCreateView applies its
 * texts and colours to the toolbar before handing the view and config to TimeWheel. Confirm reads
 * year, month, day, hour and minute back from the wheel, turns them into epoch milliseconds and
 * offers them to the config's OnDateSetListener, whose boolean result decides whether the dialog
 * closes. The config must be in place before onCreateView runs, so instances are made through
 * Builder rather than the bare constructor.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltezo.widget.TimePickerDialog.TimeWheel;
import com.caltezo.widget.TimePickerDialog.config.PickerConfig;
import com.caltezo.widget.TimePickerDialog.data.Type;
import com.caltezo.widget.TimePickerDialog.data.WheelCalendar;
import com.caltezo.widget.TimePickerDialog.listener.OnDateSetListener;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.pack.homeaccess.android.R;

import java.util.Calendar;

public class TimeDialog extends BottomBaseDialog<TimeDialog> implements View.OnClickListener {
    /**
     * Set only by initialize; onCreateView and sureClicked read it without a null check.
     */
    PickerConfig mPickerConfig;
    /**
     * Last confirmed time in milliseconds, written by sureClicked.
     */
    private long mCurrentMillSeconds;
    private TimeWheel mTimeWheel;

    public TimeDialog(Context context) {
        super(context);
    }

    /**
     * Only Builder.build calls this; it pairs construction with initialize so the config is set
     * before the view is created.
     */
    private static TimeDialog newIntance(Context context, PickerConfig mPickerConfig) {
        TimeDialog timeDialog = new TimeDialog(context);
        timeDialog.initialize(mPickerConfig);
        return timeDialog;
    }

    private void initialize(PickerConfig pickerConfig) {
        this.mPickerConfig = pickerConfig;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.timepicker_layout, null);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        TextView tv_title = view.findViewById(R.id.tv_title);
        View toolbar = view.findViewById(R.id.toolbar);
        tv_title.setText(mPickerConfig.mTitleString);
        cancel.setText(mPickerConfig.mCancelString);
        tv_sure.setText(mPickerConfig.mSureString);
        toolbar.setBackgroundColor(mPickerConfig.mThemeColor);
        // Zero means no toolbar text colour was chosen, so the layout's own text colours stay.
        if (mPickerConfig.mToolBarTVColor != 0) {
            tv_title.setTextColor(mPickerConfig.mToolBarTVColor);
            cancel.setTextColor(mPickerConfig.mToolBarTVColor);
            tv_sure.setTextColor(mPickerConfig.mToolBarTVColor);
        }
        // TimeWheel is given the inflated view and the config; sureClicked later reads the
        // selected values back through its getters.
        mTimeWheel = new TimeWheel(view, mPickerConfig);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes immediately, confirm goes through sureClicked, and other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                sureClicked();
                break;
            default:
                break;
        }
    }

    void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field first, so seconds and milliseconds come out as zero and the
        // result falls on a whole minute.
        calendar.clear();
        calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
        // The wheel's month is one-based while Calendar.MONTH is zero-based, so a wheel value of 3
        // becomes 2.
        calendar.set(Calendar.MONTH, mTimeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mTimeWheel.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, mTimeWheel.getCurrentHour());
        calendar.set(Calendar.MINUTE, mTimeWheel.getCurrentMinute());
        // Calendar.getInstance uses the default time zone, so the wheel fields are read as local
        // time.
        mCurrentMillSeconds = calendar.getTimeInMillis();
        if (mPickerConfig.mCallBack != null) {
            // The listener gets null in place of a dialog reference. Returning true closes the
            // dialog; returning false keeps it open so the user can adjust the wheels.
            if (mPickerConfig.mCallBack.onDateSet(null, mCurrentMillSeconds)) {
                dismiss();
                return;
            } else {
                return;
            }
        }

        // Without a callback, confirming just closes the dialog.
        dismiss();
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Collects settings into a single PickerConfig; every setter returns this for chaining.
     */
    public static class Builder {
        PickerConfig mPickerConfig = new PickerConfig();

        public Builder setType(Type type) {
            this.mPickerConfig.mType = type;
            return this;
        }


        public Builder setThemeColor(int color) {
            this.mPickerConfig.mThemeColor = color;
            return this;
        }


        /**
         * Despite the name, this and the other String setters take the literal text, not a
         * resource id.
         */
        public Builder setCancelStringId(String cancelString) {
            this.mPickerConfig.mCancelString = cancelString;
            return this;
        }


        public Builder setSureStringId(String sureString) {
            this.mPickerConfig.mSureString = sureString;
            return this;
        }


        public Builder setTitleStringId(String titleString) {
            this.mPickerConfig.mTitleString = titleString;
            return this;
        }


        public Builder setToolBarTextColor(int toolBarTVColor) {
            this.mPickerConfig.mToolBarTVColor = toolBarTVColor;
            return this;
        }


        public Builder setWheelItemTextNormalColor(int wheelItemTextNormalColor) {
            this.mPickerConfig.mWheelTVNormalColor = wheelItemTextNormalColor;
            return this;
        }


        public Builder setWheelItemTextSelectorColor(int wheelItemTextSelectorColor) {
            this.mPickerConfig.mWheelTVSelectorColor = wheelItemTextSelectorColor;
            return this;
        }


        public Builder setWheelItemTextSize(int wheelItemTextSize) {
            this.mPickerConfig.mWheelTVSize = wheelItemTextSize;
            return this;
        }


        public Builder setCyclic(boolean cyclic) {
            this.mPickerConfig.cyclic = cyclic;
            return this;
        }


        /**
         * Min, max and current times are given in milliseconds and wrapped in a WheelCalendar for
         * TimeWheel.
         */
        public Builder setMinMillseconds(long millseconds) {
            this.mPickerConfig.mMinCalendar = new WheelCalendar(millseconds);
            return this;
        }


        public Builder setMaxMillseconds(long millseconds) {
            this.mPickerConfig.mMaxCalendar = new WheelCalendar(millseconds);
            return this;
        }


        public Builder setCurrentMillseconds(long millseconds) {
            this.mPickerConfig.mCurrentCalendar = new WheelCalendar(millseconds);
            return this;
        }


        public Builder setYearText(String text) {
            this.mPickerConfig.mYear = text;
            return this;
        }


        public Builder setMonthText(String text) {
            this.mPickerConfig.mMonth = text;
            return this;
        }


        public Builder setDayText(String text) {
            this.mPickerConfig.mDay = text;
            return this;
        }


        public Builder setHourText(String text) {
            this.mPickerConfig.mHour = text;
            return this;
        }


        public Builder setMinuteText(String text) {
            this.mPickerConfig.mMinute = text;
            return this;
        }


        /**
         * This listener receives the confirmed time in sureClicked and controls dismissal through
         * its return value.
         */
        public Builder setCallBack(OnDateSetListener onDateSetListener) {
            this.mPickerConfig.mCallBack = onDateSetListener;
            return this;
        }


        /**
         * Each build hands over the same PickerConfig object, so dialogs built from one Builder
         * share it and later setter calls reach them too.
         */
        public TimeDialog build(Context context) {
            return newIntance(context, this.mPickerConfig);
        }
    }
}
