/*
 * Shows a SaleHistoryInfo as a table whose rows each carry a label resource, a list of values and
 * a shared column count. bindData calls the private bindDetailsTable to build those triples and
 * passes the result to the base class's bindDetailsTable. Kotlin picks between the two by argument
 * type: SaleHistoryInfo goes to the builder and a List of triples goes to the renderer. Every row
 * gets the same column count, so the cells line up across rows.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.listing.offmarket.offmarketlisting.SaleHistoryInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseUndefinedColumnCountFragment

class SaleHistoryInfoFragment : BaseUndefinedColumnCountFragment() {

    fun bindData(saleHistoryInfo: SaleHistoryInfo) {
        bindTitle(R.string.off_market_listing_sale_history_info_title)
        bindDetailsTable(bindDetailsTable(saleHistoryInfo))
    }

    private fun bindDetailsTable(saleHistoryInfo: SaleHistoryInfo) =
        ArrayList<Triple<Int, List<String>, Int>>().apply {
            // Computed once, so all rows agree on 2 or 3 columns even when some value lists are
            // shorter than others.
            val columnCount = getColumnCount(saleHistoryInfo)
            // Empty lists are skipped, so a field with no entries produces no row rather than a
            // blank one.
            if (saleHistoryInfo.recordingDates.isNotEmpty()) add(
                Triple(
                    R.string.off_market_listing_sale_history_recording_dates_label,
                    saleHistoryInfo.recordingDates,
                    columnCount
                )
            )
            if (saleHistoryInfo.salePrices.isNotEmpty()) add(
                Triple(
                    R.string.off_market_listing_sale_history_sale_prices_label,
                    saleHistoryInfo.salePrices,
                    columnCount
                )
            )
            if (saleHistoryInfo.nominals.isNotEmpty()) add(
                Triple(
                    R.string.off_market_listing_sale_history_nominals_label,
                    saleHistoryInfo.nominals,
                    columnCount
                )
            )
            if (saleHistoryInfo.buyerNames.isNotEmpty()) add(
                Triple(
                    R.string.off_market_listing_sale_history_buyer_names_label,
                    saleHistoryInfo.buyerNames,
                    columnCount
                )
            )
            if (saleHistoryInfo.sellerNames.isNotEmpty()) add(
                Triple(
                    R.string.off_market_listing_sale_history_seller_names_label,
                    saleHistoryInfo.sellerNames,
                    columnCount
                )
            )
            if (saleHistoryInfo.documentNumbers.isNotEmpty()) add(
                Triple(
                    R.string.off_market_listing_sale_history_document_numbers_label,
                    saleHistoryInfo.documentNumbers,
                    columnCount
                )
            )
            if (saleHistoryInfo.documentTypes.isNotEmpty()) add(
                Triple(
                    R.string.off_market_listing_sale_history_document_types_label,
                    saleHistoryInfo.documentTypes,
                    columnCount
                )
            )
        }

    /**
     * 2 means a label plus one value and 3 means a label plus two values; the renderer reads at
     * most indices 0 and 1 of each list, so values past the second are not shown.
     */
    private fun getColumnCount(saleHistoryInfo: SaleHistoryInfo): Int {
        return if (mustShowThirdColumns(saleHistoryInfo)) 3 else 2
    }

    /**
     * True when maximumValuesSize() exceeds 1; a result of 2 gives a count of 3, while a result of
     * 1 or 0 gives 2.
     */
    private fun mustShowThirdColumns(saleHistoryInfo: SaleHistoryInfo) =
        saleHistoryInfo.maximumValuesSize() > 1
}
