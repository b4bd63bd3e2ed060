/*
 * Fills a ChipGroup with one chip per frequency and checks the chip that matches the current
 * selection. setFrequencies removes every chip and rebuilds the group on each binding.
 * getFrequencyChip inflates each chip, adds extra outer margin to the first and last chips, and
 * forwards clicks to the listener. Selection therefore flows out only through the listener and
 * comes back in as a new frequencySelection value that triggers a rebuild.
 */
package com.alsavia.ui.hotSheet.picker.frequency

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quanelor.data.common.TimeFrequency
import com.alsavia.R
import com.alsavia.ui.common.extensionfunctions.dpToPx

@BindingAdapter(value = ["frequencies", "frequencySelection", "onFrequencySelectionChanged"], requireAll = false)
fun setFrequencies(chipGroup: ChipGroup, frequencies: LiveData<List<TimeFrequency>>, frequencySelection: LiveData<TimeFrequency>, frequencySelectionChangeListener: FrequencySelectionChangeListener?) {
    chipGroup.removeAllViews()

    frequencies.value?.let { freqList ->
        for (i in freqList.indices) {
            val chip = getFrequencyChip(chipGroup, freqList, i, frequencySelectionChangeListener)
            chipGroup.addView(chip)
        }

        // indexOf returns -1 when the selection is null or missing from the list. getChildAt then
        // returns null, so no chip is checked.
        chipGroup.getChildAt(freqList.indexOf(frequencySelection.value))?.let { defaultFreqChip ->
            chipGroup.check(defaultFreqChip.id)
        }
    }
}

private fun getFrequencyChip(chipGroup: ChipGroup, frequencies: List<TimeFrequency>, frequencyIndex: Int, frequencySelectionChangeListener: FrequencySelectionChangeListener?): Chip {
    val frequency = frequencies[frequencyIndex]

    val chip = LayoutInflater.from(chipGroup.context).inflate(R.layout.hotsheet_frequency_item, chipGroup, false) as Chip
    val layout = chip.layoutParams as ChipGroup.LayoutParams

    // With a one-item list only the start margin is added, because the else-if never runs for
    // index 0.
    if (frequencyIndex == 0) {
        layout.marginStart = 15f.dpToPx
    } else if (frequencyIndex == frequencies.size - 1) {
        layout.marginEnd = 15f.dpToPx
    }

    // Each chip needs its own id, because ChipGroup.check selects chips by id.
    chip.id = ViewCompat.generateViewId()
    chip.text = chipGroup.context.getString(R.string.hot_sheet_frequency_item_label, frequency.days)
    chip.setOnClickListener {
        // With a null listener a click sends no callback.
        frequencySelectionChangeListener?.onFrequencySelectionChanged(frequency)
    }

    return chip
}
