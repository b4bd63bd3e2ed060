/*
 * A RecyclerView adapter that lists time slots and keeps a multiple selection as positions in
 * selections. Each row's bind gets a lambda that toggles its position, reports the selected slots
 * through callback and rebinds every row. selectTimeSlots and updateData turn slots back into
 * positions with indexOf, so they rely on TimeSlot equality.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.timepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsavia.data.TimeSlot
import com.alsavia.databinding.ShowingRequestSelectTimeItemBinding

class TimePickerAdapter(
    val timeSlots: MutableList<TimeSlot>,
    private val callback: (List<TimeSlot>) -> Unit,
) : RecyclerView.Adapter<TimePickerViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * Positions into timeSlots, kept in the order they were tapped, not sorted.
     * getSelectedTimeSlot returns slots in that order.
     */
    private var selections: MutableList<Int> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimePickerViewHolder {
        val binding = ShowingRequestSelectTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimePickerViewHolder(binding)
    }

    override fun getItemCount() = timeSlots.size

    /**
     * Gives the position of the first slot in selection order, or -1 when nothing is selected.
     */
    fun getSelectedItemScrollPosition(): Int {
        val selectedTimeSlots = getSelectedTimeSlot()
        return selectedTimeSlots.takeIf { it.isNotEmpty() } ?.let {
            timeSlots.indexOf(selectedTimeSlots[0])
        } ?: -1
    }

    override fun onBindViewHolder(holder: TimePickerViewHolder, position: Int) {

        holder.bind(
            timeSlot = timeSlots[position],
            isActivated = selections.contains(position)
        ) { idx ->
            val selectionIdx = selections.contains(idx)

            if (selectionIdx) {
                // This is MutableList<Int>.remove(element), so it removes the value idx and not
                // the entry at index idx.
                selections.remove(idx)
            } else if (!selectionIdx) {
                selections.add(idx)
            }
            callback(getSelectedTimeSlot())
            // The whole list is rebound so the tapped row redraws in its new colours.
            notifyDataSetChanged()
        }
    }

    /**
     * Does not call notify, so rows already on screen keep their old look until they are rebound.
     */
    fun selectTimeSlots(selectedTimeSlots: List<TimeSlot>) {
        selections.clear()
        selectedTimeSlots.forEach {
            selections.add(timeSlots.indexOf(it))
        }
    }

    fun getSelectedTimeSlot(): List<TimeSlot> {
        val selectedTimeSlots = mutableListOf<TimeSlot>()
        for (idx in selections) {
            selectedTimeSlots.add(timeSlots[idx])
        }
        return selectedTimeSlots
    }

    /**
     * Selected slots that are in the new data stay selected; the others are dropped.
     */
    fun updateData(timeList: List<TimeSlot>) {
        val selectedTimeSlots = getSelectedTimeSlot()
        timeSlots.clear()
        timeSlots.addAll(timeList)
        // indexOf gives -1 for slots missing from the new list, and the filter removes them.
        selections = selectedTimeSlots.map { timeSlots.indexOf(it) }.filter { it >= 0 }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
