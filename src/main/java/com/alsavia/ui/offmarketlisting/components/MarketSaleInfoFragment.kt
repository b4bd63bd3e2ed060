/*
 * Turns a MarketSaleInfo record into a titled two-column table of sale details. bindData binds the
 * title, then parseMarketSaleInfo builds LabelValue rows that bindDetailsTable displays. A field
 * becomes a row only when its text is not blank, and every value is shown as received, so dates
 * and prices keep whatever format the record carries.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue
import com.quanelor.data.listing.offmarket.offmarketlisting.MarketSaleInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseTwoColumnsTableFragment

class MarketSaleInfoFragment : BaseTwoColumnsTableFragment() {

    /**
     * Binds the title before the rows; with no filled field the table receives an empty list.
     */
    fun bindData(marketSaleInfo: MarketSaleInfo) {
        bindTitle(R.string.off_market_listing_market_sale_info_title)
        bindDetailsTable(parseMarketSaleInfo(marketSaleInfo))
    }

    /**
     * Row order is the order of the checks below: dates, then prices, deed type, owners and
     * seller, up to eight rows.
     */
    private fun parseMarketSaleInfo(marketSaleInfo: MarketSaleInfo): List<LabelValue> {
        val lvList = mutableListOf<LabelValue>()

        if (marketSaleInfo.recordingDate.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_recording_date_label),
                marketSaleInfo.recordingDate
            )
        )
        // Recording date and sale date are separate rows, each shown only when its own text is
        // present.
        if (marketSaleInfo.saleDate.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_sale_date_label),
                marketSaleInfo.saleDate
            )
        )
        if (marketSaleInfo.salePrice.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_sale_price_label),
                marketSaleInfo.salePrice
            )
        )
        // Price per square foot is displayed as given and is not derived from the sale price here.
        if (marketSaleInfo.pricePerSquareFeet.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_price_per_square_feet_label),
                marketSaleInfo.pricePerSquareFeet
            )
        )
        if (marketSaleInfo.deedType.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_deed_type_label),
                marketSaleInfo.deedType
            )
        )
        if (marketSaleInfo.ownerName.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_owner_name_label),
                marketSaleInfo.ownerName
            )
        )
        // The secondary owner row can appear even if the primary owner is blank, since each check
        // stands alone.
        if (marketSaleInfo.secondaryOwnerName.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_secondary_owner_name_label),
                marketSaleInfo.secondaryOwnerName
            )
        )
        if (marketSaleInfo.sellerName.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_market_sale_seller_name_label),
                marketSaleInfo.sellerName
            )
        )

        // Returns the collected rows, possibly none.
        return lvList
    }
}
