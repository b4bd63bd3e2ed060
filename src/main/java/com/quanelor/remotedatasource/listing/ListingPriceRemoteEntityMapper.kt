/*
 * Converts a listing's price object into a list of asking prices. The "sale" and "rental"
 * sub-objects are each mapped, and any result whose isEmpty reports true is dropped.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.ListingPrice
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import java.math.BigDecimal

class ListingPriceRemoteEntityMapper {

	/**
	 * Sale always precedes rental, so the list holds zero, one or two entries in that order.
	 */
	fun toListingPrices(priceData: Map<String, Any?>): List<ListingPrice> {
		return listOf<ListingPrice>(
			toAskingPrice(priceData),
            toAskingRentalPrice(priceData)
		).filter {
			it.isEmpty().not()
		}
	}
	
	private fun toAskingPrice(priceData: Map<String, Any?>): ListingPrice.AskingPrice {
		val data = RemoteServiceUtil.getKeyValueAsMap("sale", priceData) ?: emptyMap()
		return ListingPrice.AskingPrice(
			price = RemoteServiceUtil.getKeyValueAsBigDecimal("val", data) ?: BigDecimal(-1),
            info = RemoteServiceUtil.getKeyValueAsString("info", data) ?: "",
            previousPrice = RemoteServiceUtil.getKeyValueAsBigDecimal("previousVal", data) ?: BigDecimal(0),
		)
	}
	
	private fun toAskingRentalPrice(priceData: Map<String, Any?>): ListingPrice.AskingRentalPrice {
		// A missing "rental" object maps from an empty map; unlike the sale price, no previous
		// price is read.
		val data = RemoteServiceUtil.getKeyValueAsMap("rental", priceData) ?: emptyMap()
		return ListingPrice.AskingRentalPrice(
            price = RemoteServiceUtil.getKeyValueAsBigDecimal("val", data) ?: BigDecimal(-1),
            info = RemoteServiceUtil.getKeyValueAsString("info", data) ?: ""
		)
	}
}
