/*
 * Turns open-house start and end Dates into display text: a day label or day range, and a time
 * range. Both private helpers render the instant in the device's default time zone. The day helper
 * picks one of two patterns based on the current language from a Koin-injected interactor. The
 * time helper uses the pattern DateUtil returns for the context. The public methods join the two
 * ends and drop parts that are missing or repeated.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.common

import android.content.Context
import android.text.TextUtils

import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.alsavia.ui.utils.DateUtil

import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.java.KoinJavaComponent

class OpenHouseDateFormatter(private val context: Context) {


    /**
     * Returns an empty string unless both dates are given; two times on the same day give
     * "Wednesday, Feb 27", while different days give "Wednesday, Feb 27 - Thursday, Feb 28".
     */
    fun formatToServerDate(serverDateTimeFrom: Date?, serverDateTimeTo: Date?): String {
        if (serverDateTimeFrom != null && serverDateTimeTo != null) {
            val formattedStartDay = getServerDateAsString(serverDateTimeFrom)
            val formattedEndDay = getServerDateAsString(serverDateTimeTo)

            return if (formattedStartDay != formattedEndDay) {
                String.format("%s - %s", formattedStartDay, formattedEndDay)
            } else {
                formattedStartDay
            }
        }
        return ""
    }


    /**
     * Returns the composed date
     *
     * @param date
     *
     * @return example:"Wednesday, Feb 27"
     */
    private fun getServerDateAsString(date: Date): String {
        // DateTime(date) uses the default zone, and the round trip through Date keeps the same
        // instant, so the result is formatted in the default zone.
        val dateTime = DateTime(date)
        val defaultTimezone: DateTimeZone = dateTime.zone
        val gmtDate: Date = dateTime.toDate()
        val gmtDateTime = DateTime(gmtDate)

        // The English pattern is used only when the language key equals "en", ignoring case; every
        // other language puts the day before the month, and that pattern ends with a trailing
        // space.
        val format = if (KoinJavaComponent.inject<GetCurrentLanguageInteractor>(GetCurrentLanguageInteractor::class.java).value.execute().key.equals(Locale.ENGLISH.language, ignoreCase = true)) {
            DateTimeFormat.forPattern("EEEE, MMM dd")
        } else {
            DateTimeFormat.forPattern("EEEE dd MMM ")
        }

        return gmtDateTime.toString(format.withZone(defaultTimezone))
    }

    /**
     * Returns the composed time
     *
     * @param date
     *
     * @return example:"6:30 PM"
     */
    private fun getServerTimeAsString(date: Date): String {
        val dateTime = DateTime(date)
        val defaultTimezone: DateTimeZone = dateTime.zone
        val gmtDate: Date = dateTime.toDate()
        val gmtDateTime = DateTime(gmtDate)

        val format = DateTimeFormat.forPattern(DateUtil.getSystemTimeFormat(context))

        return gmtDateTime.toString(format.withZone(defaultTimezone))
    }


    /**
     * Returns the composed time range
     *
     * @param pServerDateTimeFrom Server time
     * @param pServerDateTimeTo   Server time
     *
     * @return example:"6:30 PM - 7:30 PM"
     */
    fun formatToServerTimeRange(pServerDateTimeFrom: Date?, pServerDateTimeTo: Date?): String {
        // Get start and end time
        var composedTimes = if (pServerDateTimeFrom != null) {
            getServerTimeAsString(pServerDateTimeFrom)
        } else {
            ""
        }

        if (pServerDateTimeTo != null) {
            val endTimeAsString = getServerTimeAsString(pServerDateTimeTo)
            // The separator is added only when a start time was written, so a lone end time has no
            // leading dash.
            if (!TextUtils.isEmpty(composedTimes)) {
                composedTimes += " - "
            }
            composedTimes += endTimeAsString
        }
        return composedTimes
    }

}
