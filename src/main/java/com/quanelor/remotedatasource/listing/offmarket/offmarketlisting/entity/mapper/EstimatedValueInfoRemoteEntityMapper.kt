/*
 * Builds an EstimatedValueInfo from the estimated-value fields of one remote listing entity,
 * defaulting each null to an empty string.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.EstimatedValueInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object EstimatedValueInfoRemoteEntityMapper {

    /**
     * The source fields carry an estimatedValue prefix that is dropped here, so
     * estimatedValueEffectiveDate becomes effectiveDate; no value is parsed or checked.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): EstimatedValueInfo {
        return remoteEntity.let {
            EstimatedValueInfo(
                estimatedValue = it.estimatedValue ?: "",
                estimatedValueRange = it.estimatedValueRange ?: "",
                effectiveDate = it.estimatedValueEffectiveDate ?: "",
                confidenceScore = it.estimatedValueConfidenceScore ?: "",
                forecastStandardDeviationScore = it.estimatedValueForecastStandardDeviationScore ?: ""
            )
        }
    }
}
