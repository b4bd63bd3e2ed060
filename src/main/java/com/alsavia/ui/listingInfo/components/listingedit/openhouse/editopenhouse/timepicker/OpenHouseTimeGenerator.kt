/*
 * Builds the hourly open-house slots for a chosen day and picks out the slots that overlap a
 * start–end range. getTimeSlotForSelectedDateAndTime takes a first start from getOpenHouseMinTime
 * and steps in 60-minute blocks up to the next midnight from getOpenHouseMaxTime.
 * getSelectedTimeSlots then filters such a list against the user's range.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.timepicker

import com.alsavia.data.TimeSlot
import com.alsavia.ui.utils.DateUtil
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.joda.time.LocalTime

object OpenHouseTimeGenerator {

    private const val TIME_BLOC_MINUTES = 60

    fun getSelectedTimeSlots(
        allTimeSlots: List<TimeSlot>,
        startTime: LocalTime,
        endTime: LocalTime,
    ): List<TimeSlot> {
        return allTimeSlots.filter { isTimeSlotIncluded(it, startTime, endTime) }
    }

    private fun isTimeSlotIncluded(
        timeSlot: TimeSlot,
        startTime: LocalTime,
        endTime: LocalTime,
    ): Boolean {
        // The range end is exclusive: taking 1 ms off lets <= act as <, so in a 10:00–14:00 range
        // a slot starting at 14:00 is left out.
        val adjustedEndTimeForInclusiveComparison = endTime.minusMillis(1)

        val isStartTimeInRange =
            timeSlot.startTime >= startTime && timeSlot.startTime <= adjustedEndTimeForInclusiveComparison
        // The slot end also loses 1 ms, so a 9:00–10:00 slot does not count for a range starting
        // at 10:00, since 9:59:59.999 < 10:00.
        val isEndTimeInRange =
            timeSlot.endTime.minusMillis(1) >= startTime && timeSlot.endTime.minusMillis(1) <= endTime

        // A slot counts if either end lies inside the range. With 10:30–11:30, the 10:00–11:00
        // slot is kept through its end.
        return isStartTimeInRange || isEndTimeInRange
    }

    fun getTimeSlotForSelectedDateAndTime(selectedDateAndTime: Date): List<TimeSlot> {
        val timeSlots = mutableListOf<TimeSlot>()

        val openHouseMinTime: Date = getOpenHouseMinTime(selectedDateAndTime)
        val openHouseMaxTime: Date = getOpenHouseMaxTime(selectedDateAndTime)

        val calendarMin = GregorianCalendar().apply { time = openHouseMinTime }
        val calendarMax = GregorianCalendar().apply { time = openHouseMaxTime }

        // Example: today at 21:20 gives a min of 22:00 and a max of midnight, so there are two
        // slots, 22–23 and 23–00. The last slot's end LocalTime is 00:00.
        while (calendarMin.before(calendarMax)) {
            val startTime = LocalTime(calendarMin.time)
            calendarMin.add(Calendar.MINUTE, TIME_BLOC_MINUTES)

            val endTime = LocalTime(calendarMin.time)

            timeSlots.add(TimeSlot(startTime, endTime))
        }

        return timeSlots
    }

    private fun getOpenHouseMinTime(selectedDateTime: Date): Date {
        // Only the date parts are compared, so any time of today takes the first branch.
        return if (DateUtil.removeTime(selectedDateTime) == DateUtil.removeTime(Date())) {
            // If selected date is today
            getNextTimeSlot(Date())
        } else if (selectedDateTime >= Date()) {
            // If selected date is > today
            DateUtil.removeTime(selectedDateTime)
        } else {
            // Selected date is in the past
            selectedDateTime
        }
    }

    private fun getNextTimeSlot(date: Date): Date {
        val calendar = Calendar.getInstance().apply {
            time = date
            // Skip minutes and seconds
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Rounds up to the next full hour, for example 14:35:12 becomes 15:00:00.000.
            add(Calendar.HOUR, 1)
        }
        return calendar.time
    }

    private fun getOpenHouseMaxTime(selectedDateTime: Date): Date {
        val calendar = GregorianCalendar().apply {
            time = DateUtil.removeTime(selectedDateTime)
            // Midnight at the start of the following day, which is the loop's exclusive upper
            // bound.
            add(Calendar.DAY_OF_MONTH, 1)
        }

        return calendar.time
    }
}
