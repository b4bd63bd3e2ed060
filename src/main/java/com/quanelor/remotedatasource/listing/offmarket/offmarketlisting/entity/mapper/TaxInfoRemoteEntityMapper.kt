/*
 * Builds a TaxInfo from an off-market listing entity by copying its parcel numbers, legal
 * description, tax amount and assessment fields.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.TaxInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

/**
 * Every nullable source field falls back to an empty string, so no field set here is null; values
 * stay as strings with no parsing.
 */
internal object TaxInfoRemoteEntityMapper {

  /**
   * @param remoteEntity to be mapped into [TaxInfo]
   * @return [TaxInfo]
   */
  fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): TaxInfo =
    TaxInfo(
      apn = remoteEntity.apn ?: "",
      alternateApn = remoteEntity.alternateApn ?: "",
      improvedPercentage = remoteEntity.improvedPercentage ?: "",
      legalDescription = remoteEntity.legalDescription ?: "",
      propertyTaxAmount = remoteEntity.propertyTaxAmount ?: "",
      taxYear = remoteEntity.taxYear ?: "",
      assessedValue = remoteEntity.assessedValue ?: "",
      assessmentYear = remoteEntity.assessmentYear ?: ""
    )
}
