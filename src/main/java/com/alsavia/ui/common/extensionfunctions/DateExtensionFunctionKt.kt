/*
 * Formats a Date for a status banner: a date falling today shows a fixed localized label, any
 * other a numeric date with year in the locale's format.
 */
package com.alsavia.ui.common.extensionfunctions

import android.content.Context
import android.text.format.DateUtils

import com.alsavia.R

import java.util.Date

fun Date.toLocalizedDateString(context: Context): String {
    return if (DateUtils.isToday(time)) {
        context.getString(R.string.common_status_banner_added_today)
    } else {
        DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }
}
