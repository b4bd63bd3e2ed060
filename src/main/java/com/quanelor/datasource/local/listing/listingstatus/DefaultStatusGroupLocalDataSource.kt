/*
 * Declares a local store of default listing status groups, held as one list with update and clean
 * calls.
 */
package com.quanelor.datasource.local.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroup

interface DefaultStatusGroupLocalDataSource {
  fun getAll(): List<ListingStatusGroup>
  fun update(listingStatusGroups: List<ListingStatusGroup>)
  fun clean()
}
