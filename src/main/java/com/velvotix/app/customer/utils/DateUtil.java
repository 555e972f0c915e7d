/*
 * Wraps SimpleDateFormat and Calendar for display text, day rounding and ages. Every method builds
 * a fresh formatter or calendar, so nothing is shared between calls or threads, and all of them
 * use the device's default time zone.
 */
package com.velvotix.app.customer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for lists and the profile. List times (createTime, buyTime...) are epoch
 * milliseconds; the birthday is a Unix timestamp in seconds (it fits the int of Login.birthday).
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    private static String format(long millis, String pattern) {
        // Locale.CHINA fixes the formatting symbols whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Formats epoch milliseconds with the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String convertLongToStr(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * Same as {@link #convertLongToStr(long, String)} for milliseconds held in a String.
     */
    public static String convertLongToStr(String time, String pattern) {
        // Long.valueOf throws NumberFormatException for null or non-numeric text.
        return format(Long.valueOf(time), pattern);
    }

    /** Date and time, "yyyy-MM-dd HH:mm". */
    public static String getStringTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** Day only, "yyyy-MM-dd". */
    public static String getStringDayTime(long time) {
        return format(time, DAY);
    }

    /** Month and day, e.g. "03月08日". */
    public static String getStringMonthDay(long time) {
        return format(time, "MM月dd日");
    }

    /**
     * 0 for a time before noon (上午), 1 from noon on (下午).
     */
    public static int upDown(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar.AM_PM is AM from 0:00 to 11:59, so 12:00 already gives 1.
        return c.get(Calendar.AM_PM) == Calendar.AM ? 0 : 1;
    }

    /** Epoch milliseconds of the date. */
    public static long getTime(Date date) {
        return date.getTime();
    }

    /**
     * Formats epoch milliseconds with pattern and parses the text back, returning Unix seconds;
     * with "yyyy-MM-dd" every moment of a day gives the start of that day.
     */
    public static long formatStringToTimeStamp(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // The format-then-parse round trip drops every field the pattern lacks: with
            // "yyyy-MM-dd HH:mm", seconds and milliseconds are cut off.
            return sdf.parse(sdf.format(new Date(time))).getTime() / 1000;
        } catch (ParseException e) {
            // When the formatted text cannot be parsed back, the unrounded time is returned in
            // seconds.
            return time / 1000;
        }
    }

    /**
     * The day of a birthday given in Unix seconds (0:00 of that day).
     */
    public static Date parse(int seconds) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY, Locale.CHINA);
        // 1000L makes the product long; int seconds times 1000 would overflow for any moment more
        // than about 24 days from the epoch.
        return sdf.parse(sdf.format(new Date(seconds * 1000L)));
    }

    /**
     * Full years from birthday to today; negative for a date in the future.
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // Subtracts a year when this year's birthday has not yet come: someone born on the 20th
        // gives one year less than the year difference when today is the 10th of the same month.
        if (nowMonth < birthMonth || (nowMonth == birthMonth
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
