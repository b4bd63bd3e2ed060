/*
 * Reads the city selection limit from "limit" in a remote config map.
 */
package com.quanelor.remotedatasource.getrequests.hotsheet.mapper

class MaximumCitySelectionRemoteEntityMapper {

    companion object {
        const val DEFAULT_MAXIMUM_CITY_SELETION = 10
    }

    /**
     * "5" gives 5, while a missing, null or non-integer value gives 10; a parsed value is not
     * clamped, so 0 or negatives pass through.
     */
    fun toMaximumCitySelection(configs: Map<*, *>): Int = try {
        configs["limit"]?.let {
            Integer.parseInt(it.toString())
        } ?: DEFAULT_MAXIMUM_CITY_SELETION
    } catch (nfe: Throwable) {
        DEFAULT_MAXIMUM_CITY_SELETION
    }
}
