/*
 * Groups the sections of an off-market property record (owner, location, tax, mortgage, sale
 * history, sell-propensity score and more) into one value and decides whether the whole record
 * carries any data.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class OffMarketListing(
    val property: PropertyInfo,
    val owner: OwnerInfo,
    val location: LocationInfo,
    val tax: TaxInfo,
    val characteristic: CharacteristicInfo,
    val estimatedValue: EstimatedValueInfo,
    val lastMarketSale: MarketSaleInfo,
    val mortgage: MortgageInfo,
    val saleHistory: SaleHistoryInfo,
    val mortgageHistory: MortgageHistoryInfo,
    val mlsListingNumbers: String,
    val propensityScoreInfo: PropensityScoreInfo,
) {
    /**
     * True only when every section reports empty, so one filled section makes the listing
     * non-empty; the listing-number string uses isEmpty, so spaces alone count as content.
     */
    fun isEmpty(): Boolean {
        return property.isEmpty()
                && owner.isEmpty()
                && location.isEmpty()
                && tax.isEmpty()
                && characteristic.isEmpty()
                && estimatedValue.isEmpty()
                && lastMarketSale.isEmpty()
                && mortgage.isEmpty()
                && saleHistory.isEmpty
                && mortgageHistory.isEmpty()
                && mlsListingNumbers.isEmpty()
                && propensityScoreInfo.isEmpty()
    }
}
