/*
 * Declares a local store of listing status groups that can be read whole or filtered three ways:
 * by status keys, by group keys or by group types. Each filter takes a list and returns a list of
 * groups, and update and clean manage the stored list.
 */
package com.quanelor.datasource.local.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType

interface ListingStatusGroupLocalDataSource {
  fun getAll(): List<ListingStatusGroup>
  fun getFromStatusKeys(listingStatusKeys: List<String>): List<ListingStatusGroup>
  fun getFromGroupKeys(listingStatusGroupKeys: List<String>): List<ListingStatusGroup>
  fun getFromGroupTypes(listingStatusGroupType: List<ListingStatusGroupType>): List<ListingStatusGroup>
  fun update(listingStatusGroups: List<ListingStatusGroup>)
  fun clean()
}
