/*
 * Data-binding adapter that labels a TextView with the date a given number of days before now,
 * shown as the month plus an ordinal day. For example, if today is the 10th, a 7-day frequency
 * gives "3rd". Nothing is set while the LiveData holds no value.
 */
package com.alsavia.ui.hotSheet.picker.frequency

import android.content.Context
import android.text.format.DateFormat
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData

import com.quanelor.data.common.TimeFrequency
import com.alsavia.R

import java.util.Calendar
import java.util.Date

@BindingAdapter(value = ["frequencyLabel"], requireAll = false)
fun setFrequencyLabel(view: TextView, frequency: LiveData<TimeFrequency>) {
    frequency.value?.let {
        val frequencySinceDate = getDateFromFrequency(it)
        // The "dd" pattern is zero-padded, and toInt drops the padding, so "05" becomes 5 before
        // the suffix is chosen.
        val dayNumber = DateFormat.format("dd", frequencySinceDate).toString().toInt()
        val daySuffix = getDayOfMonthSuffix(dayNumber, view.context)
        val month = DateFormat.format("MMMM", frequencySinceDate).toString()
        view.text = view.context.getString(R.string.hot_sheet_frequency_since_label, month, "$dayNumber$daySuffix")
    }
}

private fun getDateFromFrequency(frequency: TimeFrequency): Date {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    // Calendar.add rolls back across month and year boundaries, so the month label can differ from
    // the current month.
    calendar.add(Calendar.DATE, frequency.days * -1)
    return calendar.getTime()
}

private fun getDayOfMonthSuffix(num: Int, context: Context): String {
    // 11th, 12th and 13th always take "th"
    return if (num in 11..13)
        context.getString(R.string.common_date_suffix_th)
    else when (num % 10) {
        1 -> context.getString(R.string.common_date_suffix_st)
        2 -> context.getString(R.string.common_date_suffix_nd)
        3 -> context.getString(R.string.common_date_suffix_rd)
        else -> context.getString(R.string.common_date_suffix_th)
    }
}
