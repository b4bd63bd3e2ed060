/*
 * Navigation callbacks that the instructions view model invokes, implemented by
 * InstructionsFragment.
 */
package com.alsavia.ui.hotSheet.instructions

import com.quanelor.data.hotsheet.HotsheetConfig

interface InstructionsEventListener {
    fun openHotsheet(config: HotsheetConfig)
    fun openCityPicker(maximumSelection: Int)
}
