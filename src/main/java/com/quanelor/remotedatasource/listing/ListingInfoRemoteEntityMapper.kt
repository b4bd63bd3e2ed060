/*
 * Turns a key/value map into a ListingInfo, reading "k" as the label and "v" as the info, each
 * with an empty string as default.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.ListingInfo
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class ListingInfoRemoteEntityMapper {

	fun toListingInfo(data: Map<String, Any?>): ListingInfo {
		return ListingInfo(
			label = RemoteServiceUtil.getKeyValueAsString("k", data, ""),
            info = RemoteServiceUtil.getKeyValueAsString("v", data, ""),
		)
	}

}
