/*
 * Declares a local store of listing status groupings, held as one list with getAll, update and
 * clean calls.
 */
package com.quanelor.datasource.local.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGrouping

interface MemberListingStatusLocalDataSource {
  fun getAll(): List<ListingStatusGrouping>
  fun update(listingStatusGrouping: List<ListingStatusGrouping>)
  fun clean()
}
