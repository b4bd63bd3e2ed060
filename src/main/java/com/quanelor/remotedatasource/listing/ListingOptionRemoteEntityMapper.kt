/*
 * Builds a ListingOption from a toolbar entry map, taking "a" as alias and "k" as key, with an
 * empty string passed as each default.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.ListingOption
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class ListingOptionRemoteEntityMapper {
	
	fun toListingOption(data: Map<String, Any?>): ListingOption {
		return ListingOption(
            alias = RemoteServiceUtil.getKeyValueAsString("a", data, ""),
            key = RemoteServiceUtil.getKeyValueAsString("k", data, ""),
		)
	}
}
