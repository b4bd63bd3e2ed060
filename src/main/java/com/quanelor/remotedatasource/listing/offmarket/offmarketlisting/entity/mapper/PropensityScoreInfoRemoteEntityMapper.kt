/*
 * Builds a PropensityScoreInfo from the propensity-to-sell fields of one remote listing entity.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.PropensityScoreInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object PropensityScoreInfoRemoteEntityMapper {

    /**
     * The rating defaults to an empty string but the score defaults to 0, so a missing score reads
     * the same as a score of zero.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): PropensityScoreInfo {
        return remoteEntity.let {
            PropensityScoreInfo(
                propensityToSellRating = it.propensityToSellRating ?: "",
                propensityToSellScore = it.propensityToSellScore ?: 0,
            )
        }
    }
}
