/*
 * Builds either a sold or a rented SaleInfo from the "sale" map of a listing record. The choice
 * rests only on the type markers checked in isListingTypeSold. Each branch then reads its price
 * from its own nested map ("sold" or "rented"), but its date from the outer sale map.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.SaleInfo
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import java.math.BigDecimal

class SaleInfoRemoteEntityMapper {

    fun toSaleInfo(saleData: Map<String, Any?>): SaleInfo {
        return if (isListingTypeSold(saleData)) toSoldInfo(saleData) else toRentedInfo(saleData)
    }

    private fun toSoldInfo(saleData: Map<String, Any?>): SaleInfo.Sold {
        val soldData = RemoteServiceUtil.getKeyValueAsMap("sold", saleData) ?: mapOf()
        // -1 stands for an unknown price; a sold record with no "val" inside "sold" gets a price
        // of -1, and the rented branch does the same.
        val price = RemoteServiceUtil.getKeyValueAsBigDecimal("val", soldData) ?: BigDecimal(-1)
        val per = RemoteServiceUtil.getKeyValueAsString("info", soldData) ?: ""
        val date = RemoteServiceUtil.getKeyValueAsDate("date", saleData)
        return SaleInfo.Sold(price, per, date)
    }

    private fun toRentedInfo(saleData: Map<String, Any?>): SaleInfo.Rented {
        val rentedData = RemoteServiceUtil.getKeyValueAsMap("rented", saleData) ?: mapOf()
        val price = RemoteServiceUtil.getKeyValueAsBigDecimal("val", rentedData) ?: BigDecimal(-1)
        val date = RemoteServiceUtil.getKeyValueAsDate("date", saleData)
        return SaleInfo.Rented(price, date)
    }

    /**
     * Matches the exact string "S" in either "type" or "soldType". So {"type": "R", "soldType":
     * "S"} counts as sold, while an empty map, "s" or a non-string value falls through to rented.
     */
    private fun isListingTypeSold(saleData: Map<String, Any?>): Boolean {
        return saleData["type"] == "S" || saleData["soldType"] == "S"
    }

}
