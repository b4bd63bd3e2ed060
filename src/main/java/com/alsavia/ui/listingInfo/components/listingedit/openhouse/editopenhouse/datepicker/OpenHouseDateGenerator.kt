/*
 * Lists every day from a start date through the last day of that date's month, one Date per day.
 * For example, a start on the 28th of a 30-day month gives a remaining count of 2, an end on the
 * 30th, and three dates: the 28th, 29th and 30th.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.datepicker

import com.alsavia.ui.utils.DateUtil

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object OpenHouseDateGenerator {

    fun getRemainingDatesInMonth(startDate: Date): List<Date> {
        val calendar = Calendar.getInstance()
        calendar.time = DateUtil.removeTime(startDate)
        // The end date is derived from the time-stripped start, while getDatesBetween steps from
        // the unstripped start, so entries keep any time the start carried.
        calendar.add(Calendar.DAY_OF_MONTH, getCurrentMonthRemainingDaysCount(startDate))
        val endDate = calendar.time
        return getDatesBetween(startDate, endDate)
    }

    private fun getCurrentMonthRemainingDaysCount(startDate: Date): Int {
        val calendar: Calendar = Calendar.getInstance().apply {
            time = startDate
        }
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return max - calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun getDatesBetween(startDate: Date, endDate: Date): List<Date> {
        val daysArray = mutableListOf<Date>()
        val startCalendar = GregorianCalendar()
        startCalendar.time = startDate

        val endCalendar = GregorianCalendar()
        endCalendar.time = endDate
        // Moving the end forward one day makes the strict before check include endDate itself.
        endCalendar.add(Calendar.DAY_OF_MONTH, 1)

        while (startCalendar.before(endCalendar)) {
            daysArray.add(startCalendar.time)
            startCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return daysArray
    }
}
