/*
 * Builds a SaleHistoryInfo from an off-market listing entity by turning each of seven delimited
 * sale-history strings into its own list of trimmed values.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.SaleHistoryInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

internal object SaleHistoryInfoRemoteEntityMapper {

  /**
   * @param remoteEntity to be mapped into [SaleHistoryInfo]
   * @return [SaleHistoryInfo]
   */
  fun fromEntity(remoteEntity: OffMarketListingRemoteEntity) = SaleHistoryInfo(
    recordingDates = splitStringToList(remoteEntity.saleHistoryRecordingDates),
    salePrices = splitStringToList(remoteEntity.saleHistorySalePrices),
    nominals = splitStringToList(remoteEntity.saleHistoryNominals),
    buyerNames = splitStringToList(remoteEntity.saleHistoryBuyerNames),
    sellerNames = splitStringToList(remoteEntity.saleHistorySellerNames),
    documentNumbers = splitStringToList(remoteEntity.saleHistoryDocumentNumbers),
    documentTypes = splitStringToList(remoteEntity.saleHistoryDocumentTypes)
  )

  /**
   * Both ';' and ',' act as separators: "a; b,,c " becomes "a, b,,c ", then trims to [a, b, "",
   * c], and the blank drops out to give [a, b, c]. Null gives an empty list. Blanks are dropped
   * per field, so the lists can differ in length.
   */
  private fun splitStringToList(values: String?) =
    values?.replace(";", ",")?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }
      ?: listOf()
}
