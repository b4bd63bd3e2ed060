/*
 * Shows dates as selectable cells and keeps one selected index, which is -1 when nothing is
 * selected. A tap in a view holder reports its date. The adapter then finds that date's index,
 * redraws every cell and invokes the callback only when the selection actually moved. selectDate
 * and updateData change the selection without invoking the callback.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.datepicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alsavia.databinding.ShowingRequestSelectDateItemBinding
import com.alsavia.ui.utils.DateUtil

import java.util.Date

class DatePickerAdapter(dateList: List<Date>, private val callback: (Date) -> Unit) :
        RecyclerView.Adapter<DatePickerViewHolder>() {
    /**
     * A separate mutable copy, so updateData can replace the contents without touching the
     * caller's list.
     */
    private val _dateList = dateList.toMutableList()
    private var selectedDateIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): DatePickerViewHolder =
            DatePickerViewHolder(
                    ShowingRequestSelectDateItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )

    override fun getItemCount(): Int {
        return _dateList.size
    }

    override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
        holder.bind(_dateList[position], selectedDateIndex == position) { selectedDate ->
            val newIndex = _dateList.indexOf(selectedDate)
            if (selectedDateIndex != newIndex) {
                selectedDateIndex = _dateList.indexOf(selectedDate)
                notifyDataSetChanged()
                callback.invoke(selectedDate)
            }
        }
    }

    fun selectDate(date: Date) {
        // The time is stripped before the lookup, so this only matches list entries stored without
        // a time; a miss sets the index to -1 and clears the selection.
        selectedDateIndex = _dateList.indexOf(DateUtil.removeTime(date))
        notifyDataSetChanged()
    }

    fun getSelectedDate(): Date? {
        return if (selectedDateIndex >= 0) {
            DateUtil.removeTime(_dateList[selectedDateIndex])
        } else null
    }

    /**
     * The selected date stays selected if it is in the new data; otherwise the selection is
     * cleared.
     */
    fun updateData(dateList: List<Date>) {
        val selectedDate = _dateList.getOrNull(selectedDateIndex)
        _dateList.clear()
        _dateList.addAll(dateList)
        // The old selection is looked up in the new list by equality and becomes -1 if it is
        // absent.
        selectedDateIndex = selectedDate?.let { _dateList.indexOf(it) } ?: -1
        notifyDataSetChanged()
    }
}
