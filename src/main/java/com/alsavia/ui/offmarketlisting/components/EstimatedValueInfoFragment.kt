/*
 * Turns an EstimatedValueInfo record into a titled two-column table of label and value rows.
 * bindData sets the title, then parseEstimatedValueInfo builds LabelValue rows and passes them to
 * bindDetailsTable. A field makes a row only when its text is not blank, and values are shown
 * exactly as received, with no number or date formatting.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue
import com.quanelor.data.listing.offmarket.offmarketlisting.EstimatedValueInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseTwoColumnsTableFragment

class EstimatedValueInfoFragment : BaseTwoColumnsTableFragment() {

    /**
     * The title is always bound, even when no field has data and the table receives an empty list.
     */
    fun bindData(estimatedValueInfo: EstimatedValueInfo) {
        bindTitle(R.string.off_market_listing_estimated_value_info_title)
        bindDetailsTable(parseEstimatedValueInfo(estimatedValueInfo))
    }

    /**
     * Appends rows in a fixed order, estimate first; a blank or whitespace-only field is skipped,
     * so up to five rows come back.
     */
    private fun parseEstimatedValueInfo(estimatedValueInfo: EstimatedValueInfo): List<LabelValue> {
        val lvList = mutableListOf<LabelValue>()

        if (estimatedValueInfo.estimatedValue.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_estimated_value_label),
                estimatedValueInfo.estimatedValue
            )
        )
        // The range is shown as one ready-made string rather than being built from separate low
        // and high values.
        if (estimatedValueInfo.estimatedValueRange.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_estimated_value_ragne_label),
                estimatedValueInfo.estimatedValueRange
            )
        )
        if (estimatedValueInfo.effectiveDate.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_estimated_value_effective_date_label),
                estimatedValueInfo.effectiveDate
            )
        )
        if (estimatedValueInfo.confidenceScore.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_estimated_value_confidence_score_label),
                estimatedValueInfo.confidenceScore
            )
        )
        // Shown independently of the confidence score above, so either may appear without the
        // other.
        if (estimatedValueInfo.forecastStandardDeviationScore.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_estimated_value_forecast_standard_deviation_score_label),
                estimatedValueInfo.forecastStandardDeviationScore
            )
        )

        return lvList
    }
}
