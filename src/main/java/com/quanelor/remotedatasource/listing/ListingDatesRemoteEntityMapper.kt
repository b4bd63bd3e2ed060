/*
 * Reads the nested "dates" object of a listing payload and converts each of its five entries to a
 * date through RemoteServiceUtil.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.ListingDates
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class ListingDatesRemoteEntityMapper {

	fun toListingDates(data: Map<String, Any?>): ListingDates {
		// When getKeyValueAsMap yields null, an empty map is used, so every date is looked up as
		// absent instead of the call failing.
		val map = RemoteServiceUtil.getKeyValueAsMap("dates", data) ?: emptyMap()
		// The "promise" key feeds pac; the other keys match their property names.
		return ListingDates(
			listing = RemoteServiceUtil.getKeyValueAsDate("listing", map),
			onMarket = RemoteServiceUtil.getKeyValueAsDate("onMarket", map),
			offMarket = RemoteServiceUtil.getKeyValueAsDate("offMarket", map),
			contract = RemoteServiceUtil.getKeyValueAsDate("contract", map),
			pac = RemoteServiceUtil.getKeyValueAsDate("promise", map),
		)
	}
}
