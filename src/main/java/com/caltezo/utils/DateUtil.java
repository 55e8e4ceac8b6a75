/*
 * Formats, parses and shifts dates with SimpleDateFormat and Calendar, mostly through static
 * helpers that build a new formatter on each call and return strings or epoch milliseconds. Many
 * static methods store their formatter in the shared static format field before using it. Several
 * reuse getCurrentDate or getDateTo3String to turn a millisecond value into a yyyy-MM-dd day
 * string that is then parsed back at midnight. Instance methods, reached through the lazily
 * created singleton, read the current time through the shared calendar field and reset it before
 * each read. On bad input, parsing helpers either rethrow the failure wrapped in Exception, or
 * print the stack trace and fall back to 0, the current time or an empty string, depending on the
 * method.
 */
package com.caltezo.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
    /**
     * Shared by the static helpers that assign to it; each such call replaces it with a new
     * SimpleDateFormat, so its pattern is whatever the last caller set.
     */
    private static SimpleDateFormat format;
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static DateUtil dateUtil;
    /**
     * Reused by getYear, getMonth, getDay and getWeekDay, each of which resets it to the current
     * time before reading a field, so no value carries over from an earlier call.
     */
    private Calendar calendar = GregorianCalendar.getInstance(Locale.CHINA);
    /**
     * Weekday names in Calendar.DAY_OF_WEEK order starting with Sunday, so index = DAY_OF_WEEK -
     * 1: Sunday (1) maps to index 0 and Saturday (7) to index 6.
     */
    String weeks[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static DateUtil getInstance() {
        // Lazy creation: the first call builds the instance and later calls return that same one.
        if (dateUtil == null)
            dateUtil = new DateUtil();
        return dateUtil;
    }

    private DateUtil() {
    }

    /**
     * 当前日期
     *
     * @return
     */
    public static String getCurrentDate() {
        // Formats the current instant in the default time zone as a zero-padded day string;
        // getTodaySub and getTime2Age parse it back at midnight to count whole days.
        long time = System.currentTimeMillis();
        Date d = new Date(time);
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d);
    }

    /**
     * 当前时间
     *
     * @return
     */
    public static String getCurrentTime() {
        // Minute precision on a 24-hour clock, with no seconds.
        long time = System.currentTimeMillis();
        Date d = new Date(time);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(d);
    }

    /**
     * 当前时间 显示周几
     *
     * @return
     */
    public static String getCurrentTimeWeek() {
        long time = System.currentTimeMillis();
        Date d = new Date(time);
        // EEEE with Locale.CHINA appends the full Chinese weekday name after the date.
        format = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
        return format.format(d);
    }

    /**
     * Same pattern as getCurrentTime, applied to a given epoch-millisecond value.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(d);
    }

    /**
     * Leaves out the year, keeping month-day and 24-hour time.
     */
    public static String getDateTo5String(long time) {
        Date d = new Date(time);
        format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(d);
    }

    /**
     * Day-only form; getTime2Age and the getLast...Date helpers use it to turn shifted millisecond
     * values into day strings.
     */
    public static String getDateTo3String(long time) {
        Date d = new Date(time);
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d);
    }

    /**
     * Every stamp within one calendar month gives the same string.
     */
    public static String getDateToMonth(long time) {
        Date d = new Date(time);
        format = new SimpleDateFormat("yyyy-MM");
        return format.format(d);
    }

    public static String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        // Chinese locale symbols mean that text fields such as EEEE or a come out in Chinese.
        format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(d);
    }

    /*将long型转化为 yyy-MM-dd格式，并再次转化为 long*/
    public static long getCurrentLong(Long currentTimeMillis) {
        // Truncates the stamp to local midnight by formatting it as a day string and parsing that
        // string back through getStringToDate, which returns 0 if the parse fails.
        Date d = new Date(currentTimeMillis);
        format = new SimpleDateFormat("yyyy-MM-dd");
        String da = format.format(d);
        return getStringToDate(da, "yyy-MM-dd");
    }

    /**
     * Returns the epoch milliseconds of the parsed value, or 0 when the text does not match the
     * pattern; the failure is only printed.
     */
    public static long getStringToDate(String dateString, String pattern) {
        format = new SimpleDateFormat(pattern, Locale.CHINA);
        long currentTime = 0;
        try {
            Date d = format.parse(dateString);
            currentTime = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * If parsing fails, the current time from new Date() is kept, so the method returns now in
     * patternDest instead of failing. Both formatters use the default locale.
     */
    public static String getStringToString(String dateString, String pattern, String patternDest) {
        Date d = new Date();
        try {
            d = new SimpleDateFormat(pattern).parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat(patternDest).format(d);
    }

    /**
     * @return 获取当前日期字符串
     */
    public String getNowTime(String pattern) {
        // Instance counterpart of getDateToString(long, String) for the present moment.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date());
    }

    public String getTimeByLongTime(String pattern, long longTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(longTime));
    }

    /**
     * 将字符串转成日期
     *
     * @param dateString
     * @param pattern    需要被转成的日期格式
     * @return 日期
     * @throws Exception
     */
    public Date getStrToDate(String dateString, String pattern) throws Exception {
        // Both catch blocks wrap the cause in a checked Exception, so callers get one exception
        // type whether the input does not match or the formatter fails in some other way.
        SimpleDateFormat newSdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return newSdf.parse(dateString);
        } catch (ParseException e) {
            throw new Exception(e);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * 将字符串转成另一个格式的字符串
     *
     * @param dateString
     * @param srcPattern
     * @param dstPattern
     * @return
     * @throws Exception
     */
    public String getStrToStr(String dateString, String srcPattern, String dstPattern) throws Exception {
        // A ParseException from srcFormat propagates unchanged and no fallback value is produced.
        SimpleDateFormat srcFormat = new SimpleDateFormat(srcPattern, Locale.CHINA);
        SimpleDateFormat dstFormat = new SimpleDateFormat(dstPattern, Locale.CHINA);
        return dstFormat.format(srcFormat.parse(dateString));
    }

    public int getYear() {
        // Resetting to now before each read keeps the shared calendar from returning a value left
        // by an earlier call.
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Uses a fresh calendar so the shared one is left untouched.
     */
    public int getYear(Date date) {
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public int getMonth() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based: January returns 0 and December returns 11.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Zero-based month of the given date, like getMonth().
     */
    public int getMonth(Date date) {
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }

    public int getDay() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getDay(Date date) {
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * parse throws ParseException when dateString does not match pattern.
     */
    public int getDay(String dateString, String pattern) throws Exception {
        SimpleDateFormat newSdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = newSdf.parse(dateString);
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 获取当前周的第几天
     */
    public static final int getWeekAndDay() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.WEEK_OF_MONTH);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Converts Calendar's Sunday-first numbering (Sunday 1 to Saturday 7) to Monday-first
        // numbering: Sunday becomes 7, Monday 1 and Saturday 6.
        if (day == 1)
            day = 7;
        else
            day = day - 1;
        return day;
    }

    /**
     * 输入日期  返回 是星期几
     *
     * @param today
     * @return
     * @throws Exception
     */
    public static int dayForWeek(String today) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // parse throws ParseException unless the text begins with a yyyy-MM-dd date.
        c.setTime(format.parse(today));
        // The result is 0 for Sunday and 1 to 6 for Monday to Saturday, which matches the indexes
        // of weeks.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            return 0;
        else return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * month is 1-based and is converted to Calendar's zero-based MONTH. getActualMaximum then
     * gives the month's length: month 2 in a leap year gives 29 and month 4 gives 30.
     */
    public int getDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getWeekDay() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Sunday 1 through Saturday 7, as Calendar.DAY_OF_WEEK defines them.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public String getCurrentWeekDayStr() {
        int i = getWeekDay();

        // DAY_OF_WEEK runs from 1 to 7, so subtracting one maps it onto the 0 to 6 range of weeks.
        return weeks[i - 1];
    }

    public String getWeekDayStr(int index) {

        // index must be 0 to 6, with Sunday at 0; any other value throws
        // ArrayIndexOutOfBoundsException.
        return weeks[index];
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, from Sunday 1 to Saturday 7.
     */
    public int getWeedDay(Date date) {
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Same result as the Date overload, after parsing; throws ParseException if the text does not
     * match pattern.
     */
    public int getWeedDay(String dateString, String pattern) throws Exception {
        SimpleDateFormat newSdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = newSdf.parse(dateString);
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 日期加减
     *
     * @param dateString
     * @param field      日期加减目标，如Calendar.DAY_OF_MONTH 代表增加日
     * @param addNumber
     * @param pattern
     * @return
     * @throws Exception
     */
    public String dateTimeAddToStr(String dateString, int field,
                                   int addNumber, String pattern) throws Exception {
        SimpleDateFormat newSdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        try {
            cal.setTime(newSdf.parse(dateString));
            // The same formatter parses and formats, so the output keeps the input pattern.
            // Calendar.add carries overflow into larger fields: adding 1 to DAY_OF_MONTH on a
            // month's last day gives the 1st of the next month.
            cal.add(field, addNumber);
            return newSdf.format(cal.getTime());
        } catch (ParseException e) {
            throw new Exception(e);
        }
    }

    public Object[] dateTimeAddToObj(String dateString, int field,
                                     int addNumber, String pattern) throws Exception {
        SimpleDateFormat newSdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar cal = GregorianCalendar.getInstance(Locale.CHINA);
        try {
            cal.setTime(newSdf.parse(dateString));
            cal.add(field, addNumber);
            // maxDays is the length of the month the result falls in, read after the add. It is
            // boxed to Integer as element 1, and element 0 is the formatted date.
            int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            return new Object[]{newSdf.format(cal.getTime()), maxDays};
        } catch (ParseException e) {
            throw new Exception(e);
        }
    }


    public static long getDaySub(String beginDateStr, String endDateStr) {
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate;
        Date endDate;
        try {
            beginDate = format.parse(beginDateStr);
            endDate = format.parse(endDateStr);
            // Both dates parse to local midnight, so dividing the gap by 86,400,000 ms gives whole
            // days: begin day 1 and end day 8 give 7. If end comes before begin the count is
            // negative, and a parse failure leaves 0.
            day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /*获取相差天数*/
    public static long getTodaySub(String endDateStr) {
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date endDate;
        Date nowDate;
        try {
            endDate = format.parse(endDateStr);
            String todayStr = getCurrentDate();
            nowDate = format.parse(todayStr);
            // The sign is today minus endDateStr, so a past date gives a positive count and a
            // future date a negative one. Today comes from getCurrentDate, so both sides are
            // midnight values.
            day = (nowDate.getTime() - endDate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /*获取时、分*/
    public static String getTimeDistanceByHour(long mIntPassTime) {
        //常用方式 获取系统时间.
        Calendar calendar = Calendar.getInstance();
        // Only the calendar fields decide the output. The same day gives zero-padded HH:mm. The
        // previous day in the same month gives 昨天 plus HH:mm, and two to six days earlier in the
        // same month gives N天前. Everything else, including future days and any other month or
        // year, gives year-month-day without zero padding. Example: if today is day 10, a stamp on
        // day 9 at 8:05 gives 昨天 08:05, day 5 gives 5天前 and day 3 gives the date form. A stamp on
        // the last day of the previous month also gets the date form.
        int tYear = calendar.get(Calendar.YEAR);
        int tMonth = calendar.get(Calendar.MONTH) + 1;
        int tDay = calendar.get(Calendar.DAY_OF_MONTH);
        int tHour = calendar.get(Calendar.HOUR_OF_DAY);
        int tMinute = calendar.get(Calendar.MINUTE);
        int tSecond = calendar.get(Calendar.SECOND);
        int tWeek = calendar.get(Calendar.DAY_OF_WEEK);
        //传入的时间戳
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(mIntPassTime);
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH) + 1;
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = mCalendar.get(Calendar.MINUTE);
        int mSecond = mCalendar.get(Calendar.SECOND);
        int mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        //不是同年 直接显示日期
        if (tYear == mYear) {
            //是同年判断是否同月
            if (tMonth == mMonth) {
                //是同月判断是否同日
                if (tDay == mDay) {
                    //是同日判断是否同小时
                    if (tHour == mHour || tHour - mHour == 1 && tMinute + (60 - mMinute) <= 60) {
                        //判断分钟

                        String monthStr = mHour + ":";
                        // Hours and minutes below 10 get a leading zero, so 8 and 5 become 08:05.
                        if (mHour < 10) {
                            monthStr = "0" + mHour + ":";
                        }
                        if (mMinute < 10) {
                            monthStr += "0" + mMinute;
                        } else {
                            monthStr += mMinute;
                        }
                        return monthStr;

                    } else {
                        // Formats the same way as the branch above, so every time on the same day
                        // is shown in the same form whatever the hour check decides.
                        String monthStr = mHour + ":";

                        if (mHour < 10) {
                            monthStr = "0" + mHour + ":";
                        }
                        if (mMinute < 10) {
                            monthStr += "0" + mMinute;
                        } else {
                            monthStr += mMinute;
                        }
                        return monthStr;
                    }
                } else {
                    if (tDay == mDay + 1) {
                        //是昨天显示昨天
                        String monthStr = mHour + ":";
                        if (mHour < 10) {
                            monthStr = "0" + mHour + ":";
                        }
                        if (mMinute < 10) {
                            monthStr += "0" + mMinute;
                        } else {
                            monthStr += mMinute;
                        }
                        return "昨天 " + monthStr;
                    } else {
                        // This branch is reached when tDay is at least mDay + 2, and the upper
                        // bound limits the relative form to six days.
                        if (tDay > mDay && tDay <= mDay + 6) {
                            return (tDay - mDay) + "天前";

                        } else {
                            return mYear + "-" + mMonth + "-" + mDay;
                        }
                    }
                }
            } else {
                return mYear + "-" + mMonth + "-" + mDay;
            }
        } else {
            return mYear + "-" + mMonth + "-" + mDay;
        }
    }

    /*通过生日 时间戳  获取年龄*/
    public static String getTime2Age(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String da = getDateTo3String(time);
        long day = 0;
        Date beginDate;
        Date endDate;
        try {
            // The birth stamp was reduced to its day string and is parsed again at midnight, so
            // the day count ignores time of day.
            beginDate = format.parse(da);
            String todayStr = getCurrentDate();
            endDate = format.parse(todayStr);
            day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            // Example: 400 days gives 401/365 ≈ 1.10, which returns 1. 100 days gives 101/365 ≈
            // 0.28, which #.00 renders as .28 with no integer digit, so word[0] is empty and 0 is
            // returned.
            String year = decimalFormat.format((float) (day + 1) / 365);
            String[] word = year.split("\\.");
            if (word[0].replace(".", "").length() < 1)
                return "0";       //将年龄传递出去

            return word[0];
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when one of the day strings fails to parse.
        return "";
    }

    /*计算时间差*/
    public static String dateTimeAddToStr(String endTimeString,
                                          String startTimeString) {

        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate, endDate;
        long betweenMinute = 0;
        try {
            endDate = newSdf.parse(endTimeString);
            startDate = newSdf.parse(startTimeString);
            // Integer division truncates toward zero, so 90 seconds gives 1. The result is
            // negative when end comes before start and stays 0 when either string does not match
            // yyyy-MM-dd HH:mm:ss.
            betweenMinute = (endDate.getTime() - startDate.getTime()) / (60 * 1000);// 转化为分钟

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return String.valueOf(betweenMinute);
    }

    /*当月第一天*/
    public static String getMonthOne() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(calendar.MONTH, 0);
        // Setting DATE to 1 on the current calendar gives the first day of the current month.
        calendar.set(calendar.DATE, 1);
        return df.format(calendar.getTime());
    }

    /*指定日期所在月份（偏移 m 个月）的第一天 src 当前格式  yyyy-MM-dd dst 目标格式 yyyy-MM date 时间*/
    public static String getMonthOne(String date, String src, String dst, int m) {
        SimpleDateFormat dstFormat = new SimpleDateFormat(dst, Locale.CHINA);
        // Also overwrites the shared static format field. If parsing fails, date1 keeps the
        // current time and the result is based on today.
        SimpleDateFormat srcFormat = format = new SimpleDateFormat(src, Locale.CHINA);
        Date date1 = new Date();
        try {
            date1 = srcFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        // Shifts by m months before setting day 1, so m = -1 gives the first day of the previous
        // month.
        calendar.add(calendar.MONTH, m);
        calendar.set(calendar.DATE, 1);
        return dstFormat.format(calendar.getTime());
    }

    /**
     * 指定日期所在月份（偏移 m 个月）的最后一天
     * @param date
     * @param src
     * @param dst
     * @param m 传 0
     * @return
     */
    public static String getMonthLast(String date, String src, String dst, int m) {
        SimpleDateFormat dstFormat = new SimpleDateFormat(dst, Locale.CHINA);
        SimpleDateFormat srcFormat = format = new SimpleDateFormat(src, Locale.CHINA);
        Date date1 = new Date();
        try {
            date1 = srcFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        //加 m 个月
        calendar.add(Calendar.MONTH, m);
        // The maximum is read after the month shift so that it belongs to the target month. Day 30
        // of a 30-day month moved one month forward lands on day 30 of a 31-day month, and only a
        // read taken afterwards returns 31.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return dstFormat.format(calendar.getTime());
    }

    /*当前月份最后一天*/
    public static String getMonthLast() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String str = "";

        Calendar lastDate = Calendar.getInstance();
        lastDate.set(Calendar.DATE, lastDate.getActualMaximum(Calendar.DATE));//设为当月最后一天

        str = df.format(lastDate.getTime());
        return str;
    }


    /**
     * @Title: getYesterday
     * @Description: 得到昨天的日期
     */
    public static String getYesterday() {
        String nowDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // add on DATE crosses month and year boundaries, so on the 1st of a month the result is
        // the previous month's last day.
        calendar.add(Calendar.DATE, -1);
        nowDate = sdf.format(calendar.getTime());
        return nowDate;
    }

    /**
     * @Title: pre
     * @Description: 得到该时间的前一天
     * @param date
     * @param src  源数据格式
     * @param dst  目标数据格式
     * @return
     */
    public static String getPre(String date, String src, String dst) {

        SimpleDateFormat dstFormat = new SimpleDateFormat(dst, Locale.CHINA);
        // A parse failure leaves date1 as now, so the result is yesterday in dst.
        SimpleDateFormat srcFormat = format = new SimpleDateFormat(src, Locale.CHINA);
        Date date1 = new Date();
        try {
            date1 = srcFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.DATE, -1);

        return dstFormat.format(calendar.getTime());
    }

    /**
     * @Title: getNext
     * @Description: 得到该时间的后一天
     * @param date
     * @param src
     * @param dst
     * @return
     */
    public static String getNext(String date, String src, String dst) {

        SimpleDateFormat dstFormat = new SimpleDateFormat(dst, Locale.CHINA);
        // A parse failure leaves date1 as now, so the result is tomorrow in dst.
        SimpleDateFormat srcFormat = format = new SimpleDateFormat(src, Locale.CHINA);
        Date date1 = new Date();
        try {
            date1 = srcFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.DATE, 1);

        return dstFormat.format(calendar.getTime());


    }

    /*获取这周的第一天*/
    public static String getWeekFirst() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Setting DAY_OF_WEEK stays within the calendar's current week, whose first day comes from
        // the default locale; where weeks start on Sunday, calling this on a Sunday returns the
        // following Monday.
        Calendar monTime = Calendar.getInstance();

        //DAY_OF_WEEK：周日为1，周一为2，周六为7
        monTime.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return df.format(monTime.getTime());
    }

    /*获取这周的最后一天*/
    public static String getWeekLast() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar monTime = Calendar.getInstance();
        // With Sunday-first weeks a week's Sunday comes before its Monday. Stepping one week ahead
        // and then setting SUNDAY therefore gives the Sunday right after this week's Saturday,
        // which ends a Monday-to-Sunday week.
        monTime.add(Calendar.WEEK_OF_MONTH, 1);
        monTime.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//注意：中文sunday算在内

        return df.format(monTime.getTime());
    }


    /*获取上一周第一天*/
    public static String getPreWeekFirst() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar monTime = Calendar.getInstance();
        // Steps back one week and then picks that week's Monday.
        monTime.add(monTime.WEEK_OF_MONTH,-1);
        monTime.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return df.format(monTime.getTime());
    }

    /*获取上一周的最后一天*/
    public static String getPreWeekLast() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar monTime = Calendar.getInstance();
        // Adding zero weeks leaves the date as it is. With Sunday-first weeks, the SUNDAY of the
        // current week is the day before this week's Monday, the last day of the previous
        // Monday-to-Sunday week.
        monTime.add(Calendar.WEEK_OF_MONTH, 0);
        monTime.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//注意：中文sunday算在内

        return df.format(monTime.getTime());
    }


    /*获取上一月的第一天*/
    public static String getPreMonthFirst() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,-1);
        calendar.set(Calendar.DATE,1);//设置为1号

        return df.format(calendar.getTime());
    }

    /*获取上一月的最后一天*/
    public static String getPreMonthLast() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        //退回上一月，并设置日期为该月最大日期
        ca.add(Calendar.MONTH,-1);
        // The maximum is read after the shift, so a previous month of 28, 29, 30 or 31 days is
        // handled. Before this step, Calendar.add has already clamped a day such as 31 to the
        // shorter month's end.
        ca.set(Calendar.DATE,ca.getActualMaximum(Calendar.DATE));
        return df.format(ca.getTime());
    }


    /*根据时间戳获取星座*/
    public static String getTime2Tower(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // format(Object) takes the long as a millisecond value, and the split gives the year,
        // month and day parts.
        String[] str = format.format(time).split("-");
        // Thirteen names, with the first and last entries the same sign. Late December resolves
        // through index 12 and early January through index 0, and both give that sign.
        String[] astro = new String[]{"魔羯座", "水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
        // arr[k] is the last day of month k + 1 that still belongs to the earlier sign.
        int[] arr = new int[]{20, 18, 20, 20, 20, 21, 22, 22, 22, 22, 21, 21};// 两个星座分割日
        int index = Integer.valueOf(str[1]);
        int day_ = Integer.valueOf(str[2]);
        // Example: month 1 day 15 is on or before arr[0] = 20, so index becomes 0. Month 1 day 25
        // keeps index 1, and month 12 day 25 keeps 12, the repeated entry. Months run from 1 to
        // 12, so index ends between 0 and 12.
        index = day_ <= arr[index - 1] ? index - 1 : index;
        //返回星座
        if (index >= 0)
            return astro[index];
        else
            return astro[11];
    }

    /*计算两个时间的差*/
    public static String dateDiff(String startTime, String endTime) {
        // Null or empty input returns the zero-minute text at once.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))
            return "0分钟";

        long diff = 0;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();//毫秒差值
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Splits the millisecond gap into days, hours and minutes: 90,061,000 ms is 1 day, 1 hour,
        // 1 minute and 1 second and yields 1天1小时1分钟. A parse failure leaves diff at 0.
        day = diff / (1000 * 60 * 60 * 24);
        hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        min = ((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        sec = (((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        String str = "";
        // Hours are shown next to days even when they are zero, and shown alone only when there
        // are no whole days.
        if (day != 0)
            str += day + "天" + hour + "小时";
        else if (hour != 0)
            str += hour + "小时";

        str += min + "分钟";

        // Any gap that rounds to zero whole minutes, including a failed parse, is reported as 1分钟.
        if (day == 0 && hour == 0 && min == 0)
            str = "1分钟";
        return str;
    }

    /**
     * 将字符串的时间转成 Date对象
     *
     * @param strFormat
     * @param birthday
     * @return
     */
    public static final Date parseDate(String strFormat, String birthday) {
        // Defaults to the current time, which is returned when either argument is empty or the
        // text fails to parse; the formatter uses the default locale.
        Date date = new Date();
        if (!TextUtils.isEmpty(strFormat) && !TextUtils.isEmpty(birthday)) {
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            try {
                date = sdf.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    /**
     * 将字符串格式的日期"yyyy-MM-dd"解析后再格式化为"yyyy-MM-dd"
     *
     * @param strDate
     * @return
     */
    public static final String parseDateToDays(String strDate) {
        String strFormat = "yyyy-MM-dd";
        // Empty or unparsable input therefore yields today's date.
        Date date = parseDate(strFormat, strDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
        return simpleDateFormat.format(date);
    }

    /**
     * 将字符串格式的日期"yyyy-MM-dd HH:mm:ss"转成 字符串格式的日期"MM-dd HH:mm"
     *
     * @param strDate
     * @return
     */
    public static final String parseDateToMinsWithoutYear(String strDate) {
        String strFormat = "yyyy-MM-dd HH:mm:ss";
        // Empty or unparsable input yields the current month, day and time.
        Date date = parseDate(strFormat, strDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * 将日期转成特定格式  yyyy.MM.dd
     *
     * @param strDate 字符串的日期
     * @return
     */
    public static final String formatYMD(String strDate) {
        int chartLength = 8;
        int yearIndex = 4;
        int monthIndex = 6;
        int dataIndex = 8;

        // Only a string of exactly eight characters is split 4-2-2, so YYYYMMDD becomes
        // YYYY.MM.DD. Null, empty and other lengths are returned unchanged, and the characters are
        // not checked to be digits.
        if (!TextUtils.isEmpty(strDate) && strDate.length() == chartLength) {
            String strYear = strDate.substring(0, yearIndex);
            String strMouth = strDate.substring(yearIndex, monthIndex);
            String strDay = strDate.substring(monthIndex, dataIndex);
            strDate = strYear + "." + strMouth + "." + strDay;
        }

        return strDate;
    }

    /**
     * 判断当前时间
     *
     * @return
     */
    public final static String getJudgeTimeType() {
        Date date = new Date();
        //HH表示24小时制； hh表示12小时制；
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        //想要转换成String类型的时候需要用到
        String dateNowStr = sdf.format(date);

        int timeNowInt = TypeConversionUtil.stringToInteger(dateNowStr);
        String time = "";

        // The ranges on timeNowInt: 0–6 gives 凌晨好, 7–12 上午好, 13 中午好, 14–18 下午好 and above 18 up to
        // 24 晚上好.
        if (timeNowInt >= 0 && timeNowInt <= 6) {
            time = "凌晨好";
        } else if (timeNowInt > 6 && timeNowInt <= 12) {
            time = "上午好";
        } else if (timeNowInt > 12 && timeNowInt <= 13) {
            time = "中午好";
        } else if (timeNowInt > 13 && timeNowInt <= 18) {
            time = "下午好";
        } else if (timeNowInt > 18 && timeNowInt <= 24) {
            time = "晚上好";
        }

        return time;
    }

    /**
     * 获取上一周的日期
     *
     * @return
     */
    public static String getLastWeekDate() {
        Long timeInt = Calendar.getInstance().getTimeInMillis();
        // Seven days is 604,800,000 ms, which fits in int, so the int product is exact before it
        // is subtracted from the long.
        long timeL = timeInt - 7 * 24 * 60 * 60 * 1000;
        return getDateTo3String(timeL);
    }

    /**
     * 获取上二周的日期
     *
     * @return
     */
    public static String getLastTwoWeekDate() {
        Long timeInt = Calendar.getInstance().getTimeInMillis();
        // Subtracts 15 days, 1,296,000,000 ms, which is still below the int maximum of
        // 2,147,483,647.
        long timeL = timeInt - 15 * 24 * 60 * 60 * 1000;
        return getDateTo3String(timeL);
    }

    /**
     * 获取上一月的日期
     *
     * @return
     */
    public static String getLastMonthDate() {
        Calendar calendar = Calendar.getInstance();
        // Read now because the same calendar is moved to the previous month's first day further
        // down.
        Long timeInt = calendar.getTimeInMillis();
        // Calendar months are zero-based, so +1 gives 1 to 12 before stepping back; January wraps
        // to December of the previous year.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        if (month == 1) {
            year--;
            month = 12;
        } else {
            month--;
        }

        try {
            // The month is not zero-padded; the yyyy-MM-dd parser still accepts single-digit
            // fields.
            String currentDate = year + "-" + month + "-1";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(sdf.parse(currentDate));
            int lastDay = calendar.getActualMaximum(calendar.DAY_OF_MONTH);

            // The 1000L literal makes the product long. The result lies as many days before now as
            // the previous month has, so a 30-day previous month gives 30 days back.
            long timeL = timeInt - (lastDay) * 24 * 60 * 60 * 1000L;

            return getDateTo3String(timeL);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only if the built string fails to parse.
        return "";
    }
}
