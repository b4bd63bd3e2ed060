/*
 * Resolves lookup keys back into listing statuses, loading all status groups once per call. A key
 * holding "||" names one status inside a group and adds at most one status, while a bare key names
 * a whole group and adds all of its statuses. Results are appended in input order and may repeat.
 */
package com.quanelor.interactor.search.statustranslator.impl

import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.toStatuses
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.search.statustranslator.TranslateStatusLookupKeyToListingStatusesInteractor

class TranslateStatusLookupKeyToListingStatusesInteractorImpl(private val getListingStatusGroupsInteractor: GetListingStatusGroupsInteractor): TranslateStatusLookupKeyToListingStatusesInteractor {
    override fun execute(lookupKeyList: List<String>): List<ListingStatus> {
        val groupStatuses = mutableListOf<ListingStatus>()
        val allListingStatusGroup = getListingStatusGroupsInteractor.execute()
        for (lookupKey in lookupKeyList) {
            if (lookupKey.contains("||")) {
                // status
                val groupStatusKeySplit = lookupKey.split("||")
                // For "G||S1", part 0 is the group key "G" and part 1 the status key "S1"; parts
                // after a second separator are ignored, and an unmatched pair adds nothing.
                findStatusFromKey(allListingStatusGroup, groupKey = groupStatusKeySplit[0], statusKey = groupStatusKeySplit[1])?.run {
                    groupStatuses.add(this)
                }
            } else {
                // group of statuses key only
                groupStatuses.addAll(findStatusFromGroup(allListingStatusGroup, lookupKey))
            }
        }
        return groupStatuses
    }

    private fun findStatusFromKey(
        allListingStatusGroup: List<ListingStatusGroup>,
        groupKey: String,
        statusKey: String): ListingStatus?
    {
        val groups = allListingStatusGroup.filter { it.key == groupKey }
        for (status in groups.toStatuses()) {
            if (status.key == statusKey) {
                return status
            }
        }
        return null
    }

    /**
     * An unknown group key yields an empty list rather than failing.
     */
    private fun findStatusFromGroup(
        allListingStatusGroup: List<ListingStatusGroup>,
        groupKey: String) = allListingStatusGroup.find { it.key == groupKey }?.statuses ?: listOf()
}
