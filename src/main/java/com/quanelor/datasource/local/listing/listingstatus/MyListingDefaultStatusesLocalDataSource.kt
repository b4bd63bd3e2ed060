/*
 * Declares a local store of default listing statuses; get returns a nullable list, so callers must
 * handle null as well as an empty list.
 */
package com.quanelor.datasource.local.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatus

interface MyListingDefaultStatusesLocalDataSource {
    fun update(statuses: List<ListingStatus>)
    fun get(): List<ListingStatus>?
    fun clear()
}
