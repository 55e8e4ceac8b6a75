/*
 * Drives three WheelViews in a shared layout as a year-month-day picker bounded by the config's
 * min and max calendars, and hides the hour and minute wheels. Each wheel's selected item is an
 * offset from its current lower bound, so the getters add the bound back to get the real value.
 * Turning the year rebuilds the month range and then the day range, while turning the month
 * rebuilds only the day range. The constructor sets year, then month, then day, because each range
 * depends on the values above it.
 */
package com.caltezo.widget.TimePickerDialog;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltezo.R;
import com.caltezo.widget.TimePickerDialog.adapters.AbstractWheelTextAdapter;
import com.caltezo.widget.TimePickerDialog.config.PickerConfig;
import com.caltezo.widget.TimePickerDialog.wheel.OnWheelChangedListener;
import com.caltezo.widget.TimePickerDialog.wheel.WheelView;

import java.util.Calendar;

/**
 * timepicker_layout 里的年/月/日滚轮（Type.YEAR_MONTH_DAY），取值限制在 mMinCalendar 与 mMaxCalendar 之间
 */
public class TimeWheel {
    private final PickerConfig config;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    /**
     * Lower bounds of the values each wheel shows, so item index 0 means this value. minYear is
     * fixed after construction, while minMonth and minDay change whenever their ranges are
     * rebuilt.
     */
    private int minYear, minMonth, minDay;

    public TimeWheel(View view, PickerConfig pickerConfig) {
        config = pickerConfig;
        year = initWheel(view, R.id.year);
        month = initWheel(view, R.id.month);
        day = initWheel(view, R.id.day);
        // 只选年月日
        view.findViewById(R.id.hour).setVisibility(View.GONE);
        view.findViewById(R.id.minute).setVisibility(View.GONE);

        minYear = config.mMinCalendar.year;
        year.setViewAdapter(new NumericAdapter(year, minYear, config.mMaxCalendar.year, config.mYear));
        // Items count from minYear, so a current year of 2024 with minYear 2020 selects item 4.
        year.setCurrentItem(config.mCurrentCalendar.year - minYear);
        // The month range, and with it minMonth, must match the chosen year before the month
        // offset is computed on the next line.
        updateMonth();
        month.setCurrentItem(config.mCurrentCalendar.month - minMonth);
        updateDay();
        day.setCurrentItem(config.mCurrentCalendar.day - minDay);

        year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateMonth();
                updateDay();
            }
        });
        month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDay();
            }
        });
    }

    private WheelView initWheel(View view, int id) {
        WheelView wheel = view.findViewById(id);
        // The config's cyclic flag applies to all three wheels alike.
        wheel.setCyclic(config.cyclic);
        return wheel;
    }

    /** 按所选年份重设月份范围，尽量保持原来选的月 */
    private void updateMonth() {
        // Turns the selected item into a real month under the old minMonth before the bound
        // changes. For example, item 2 with minMonth 3 is month 5; if the new range starts at 1,
        // month 5 is reselected as item 4.
        int selected = month.getCurrentItem() + minMonth;
        int y = getCurrentYear();
        // Only boundary years are clipped: the min year starts at the min month, the max year ends
        // at the max month, and every other year spans 1 to 12.
        minMonth = y == config.mMinCalendar.year ? config.mMinCalendar.month : 1;
        int maxMonth = y == config.mMaxCalendar.year ? config.mMaxCalendar.month : 12;
        month.setViewAdapter(new NumericAdapter(month, minMonth, maxMonth, config.mMonth));
        month.setCurrentItem(selected - minMonth);
    }

    /** 按所选年月重设日期范围，尽量保持原来选的日 */
    private void updateDay() {
        // Keeps the previously chosen day as a real day number so it can be reselected under the
        // new minDay.
        int selected = day.getCurrentItem() + minDay;
        int y = getCurrentYear();
        int m = getCurrentMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are zero-based, hence m - 1. Setting day 1 of that month lets
        // getActualMaximum return its length, for example 28 or 29 for February depending on the
        // year.
        calendar.set(y, m - 1, 1);
        // Day bounds are clipped only when both the year and the month equal those of the min or
        // max calendar.
        boolean isMin = y == config.mMinCalendar.year && m == config.mMinCalendar.month;
        boolean isMax = y == config.mMaxCalendar.year && m == config.mMaxCalendar.month;
        minDay = isMin ? config.mMinCalendar.day : 1;
        int maxDay = isMax ? config.mMaxCalendar.day : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setViewAdapter(new NumericAdapter(day, minDay, maxDay, config.mDay));
        day.setCurrentItem(selected - minDay);
    }

    public int getCurrentYear() {
        return minYear + year.getCurrentItem();
    }

    public int getCurrentMonth() {
        return minMonth + month.getCurrentItem();
    }

    public int getCurrentDay() {
        return minDay + day.getCurrentItem();
    }

    /** 只选到日，时分为 0 点 */
    public int getCurrentHour() {
        return 0;
    }

    public int getCurrentMinute() {
        return 0;
    }

    /** 连续数字 min..max，后接单位文字；当前项用选中色 */
    private class NumericAdapter extends AbstractWheelTextAdapter {
        private final WheelView wheel;
        private final int min;
        private final int max;
        private final String label;

        NumericAdapter(WheelView wheel, int min, int max, String label) {
            super(wheel.getContext(), R.layout.item_city, R.id.tempValue);
            this.wheel = wheel;
            this.min = min;
            this.max = max;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            // The range is inclusive, so min 1 and max 12 gives 12 items.
            return max - min + 1;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Item text is the number followed by the config label for that wheel; with min 2020,
            // index 3 reads 2023 plus the label.
            return (min + index) + label;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            TextView textView = view.findViewById(R.id.tempValue);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.mWheelTVSize);
            // Only the item at the wheel's current index gets the selected colour; every other
            // item gets the normal colour.
            textView.setTextColor(index == wheel.getCurrentItem() ? config.mWheelTVSelectorColor : config.mWheelTVNormalColor);
            return view;
        }
    }
}
