/*
 * Reads the hotsheet frequency from a remote config map by parsing "numberOfDays" and passing the
 * day count to HotsheetTimeFrequencies.fromDays.
 */
package com.quanelor.remotedatasource.getrequests.hotsheet.mapper

import com.quanelor.data.common.TimeFrequency
import com.quanelor.data.hotsheet.HotsheetTimeFrequencies

class HotsheetTimeFrequencyRemoteEntityMapper {

    fun toFrequency(configs: Map<*, *>): TimeFrequency {
        val numberOfDays = getNumberOfDays(configs)
        return HotsheetTimeFrequencies.fromDays(numberOfDays)
    }

    /**
     * Missing, null or unparseable values all give 0, e.g. "7" gives 7 while "seven" gives 0; the
     * catch takes any Throwable.
     */
    private fun getNumberOfDays(configs: Map<*, *>): Int = try {
        configs["numberOfDays"]?.let {
            Integer.parseInt(it.toString())
        } ?: 0
    } catch (nfe: Throwable) {
        0
    }
}
