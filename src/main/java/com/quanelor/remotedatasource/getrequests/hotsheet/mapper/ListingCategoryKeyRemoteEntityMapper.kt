/*
 * Maps the "propertyTypes" string list of a remote config map to ListingCategoryKey values.
 */
package com.quanelor.remotedatasource.getrequests.hotsheet.mapper

import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class ListingCategoryKeyRemoteEntityMapper {

    fun toListingCategoryKeys(configs: Map<*, *>): List<ListingCategoryKey> {
        val listingCategoryKeyValues: List<String> =
            RemoteServiceUtil.getKeyValueAsStringsList("propertyTypes", configs)
        // Each string becomes one key, in the same order; an empty list gives no keys.
        return listingCategoryKeyValues.map { ListingCategoryKey(value = it) }
    }
}
