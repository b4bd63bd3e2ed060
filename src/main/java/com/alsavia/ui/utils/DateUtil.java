/*
 * Stateless date helpers that use the device's default time zone and locale.
 */
package com.alsavia.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers: the day of a date, the device's time pattern and dates written for the user.
 */
public class DateUtil {

    /** The same day at 00:00:00.000, in the default time zone. */
    public static Date removeTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY rather than HOUR, so afternoon times also go back to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The time pattern of the device setting: "HH:mm" for 24-hour clocks, "h:mm a" otherwise. */
    public static String getSystemTimeFormat(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
    }

    /** How long before now the date is, in words ("5 minutes ago", "2 days ago"). */
    public static String getDateTimeDiffInString(Resources resources, Date date, Date now) {
        // The resolution is minutes, so spans under a minute are not given in seconds. A date
        // after now reads as future ("in 5 minutes").
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** The date in the medium format of the user's locale, without the time. */
    public static String formatDateAsLocalString(Date date) {
        // A new formatter is made on each call, so the locale at the time of the call applies.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
