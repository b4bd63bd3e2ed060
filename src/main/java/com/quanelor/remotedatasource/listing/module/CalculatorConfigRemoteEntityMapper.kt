/*
 * Builds the calculator module config. The base readers fill title, state and analytics key, and
 * the monthly fee list is read from the "c" entry inside the nested "d" map.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.LabelBigDecimal
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class CalculatorConfigRemoteEntityMapper : BaseConfigMapper() {
    fun toCalculatorConfig(config: Map<String, Any?>): ListingModuleConfig.CalculatorConfig =
        ListingModuleConfig.CalculatorConfig(
            getTitle(config),
            getModuleState(config),
            getAnalyticsKey(config),
            parseMonthlyFee(getData(config)),
        )

    /**
     * When getKeyValueAsMap yields null, an empty map is used, so the fee parser still runs and
     * reads nothing.
     */
    private fun getData(config: Map<String, Any?>) =
        RemoteServiceUtil.getKeyValueAsMap("d", config) ?: emptyMap()

    /**
     * Each element of "c" is read with its label at "t" and its amount at "v".
     */
    private fun parseMonthlyFee(data: Map<String, Any?>): List<LabelBigDecimal> =
        RemoteServiceUtil.getKeyValueAsListLabelBigDecimal("c", data, "t", "v")
}
