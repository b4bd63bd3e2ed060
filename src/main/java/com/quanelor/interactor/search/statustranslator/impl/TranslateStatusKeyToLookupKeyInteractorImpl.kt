/*
 * Turns bare status keys into lookup keys of the form groupKey||statusKey. All status groups are
 * loaded once per call, and there is one output per input key, in input order.
 */
package com.quanelor.interactor.search.statustranslator.impl

import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor

class TranslateStatusKeyToLookupKeyInteractorImpl(private val getListingStatusGroupsInteractor: GetListingStatusGroupsInteractor) : TranslateStatusKeyToLookupKeyInteractor {
    override fun execute(statusKeys: List<String>): List<String> {
        val result = mutableListOf<String>()
        val statusGroups = getListingStatusGroupsInteractor.execute()
        statusKeys.forEach { key ->
            result.add("${findGroup(statusGroups, key).key}||$key")
        }
        return result
    }

    /**
     * The first group in loaded order whose statuses hold the key wins, so "S1" in group "G" gives
     * "G||S1"; with no match, a group built from the key itself is used.
     */
    private fun findGroup(statusGroups: List<ListingStatusGroup>, statusKey: String): ListingStatusGroup {
        statusGroups.forEach { group ->
            group.statuses.forEach { status ->
                if (status.key == statusKey) {
                    return group
                }
            }
        }
        return ListingStatusGroup(statusKey)
    }
}
