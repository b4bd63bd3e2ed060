package com.quanelor.interactor.search.statustranslator.impl

import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.search.statustranslator.TranslateStatusGroupToLookupSearchKeyInteractor

/**
 * Turns selected status groups into lookup keys: a bare group key when every known status is
 * selected, else "group||status" pairs.
 */
class TranslateStatusGroupToLookupSearchKeyInteractorImpl(private val getListingStatusGroupsInteractor: GetListingStatusGroupsInteractor): TranslateStatusGroupToLookupSearchKeyInteractor {
    override fun execute(listingStatusGroups: List<ListingStatusGroup>): List<String> {
        val statusKeyList = mutableListOf<String>()
        val allGroups = getListingStatusGroupsInteractor.execute()
        for (group in listingStatusGroups) {

            // A group unknown to the full list resolves to a new group with the same key; this
            // relies on that group having no statuses.
            val resolvedGroup = findGroupFromMainGroups(group, allGroups)
            // 1. only one son means :
            //    - a single one is supported and selected
            //    - a group where only one son is supported
            if (resolvedGroup.statuses.size == 1) {
                statusKeyList.addAll(buildStatusKeys(resolvedGroup))
            }
            // more than one son means :
            // 2. all sons are supported and selected => We send the group only we remove the sons
            else if (isAllDefault(resolvedGroup, group)) {
                statusKeyList.add(group.key)
            }
            //3. some sons are supported and selected => We send the group filtered by sons (group||status)
            else {
                // Builds keys from the selected group, not the resolved one, so only chosen
                // statuses are sent, e.g. group "A" with "x" gives "A||x".
                statusKeyList.addAll(buildStatusKeys(group))
            }
        }
        return statusKeyList
    }

    private fun findGroupFromMainGroups(
        statusGroup: ListingStatusGroup,
        allStatusGroup: List<ListingStatusGroup>
    ): ListingStatusGroup {
        return allStatusGroup.find { it.key == statusGroup.key } ?: ListingStatusGroup(statusGroup.key)
    }

    private fun buildStatusKeys(statusGroup: ListingStatusGroup): List<String> {
        val keys =  mutableListOf<String>()
        for(status in statusGroup.statuses) {
            keys.add(buildGroupStatusLookupKey(statusGroup, status))
        }
        return keys
    }

    private fun buildGroupStatusLookupKey(statusGroup: ListingStatusGroup, status: ListingStatus) = "${statusGroup.key}||${status.key}"

    private fun isAllDefault(mainStatusGroup: ListingStatusGroup, statusGroup: ListingStatusGroup): Boolean {
        // Order matters: the same keys in another order compare unequal and fall through to
        // per-status keys.
        return mainStatusGroup.statuses.map { it.key } == statusGroup.statuses.map { it.key }
    }
}
