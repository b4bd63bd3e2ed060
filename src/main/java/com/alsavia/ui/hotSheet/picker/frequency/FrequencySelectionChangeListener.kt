/*
 * Receives the frequency of the frequency chip that was clicked.
 */
package com.alsavia.ui.hotSheet.picker.frequency

import com.quanelor.data.common.TimeFrequency

interface FrequencySelectionChangeListener {
    fun onFrequencySelectionChanged(frequency: TimeFrequency)
}
