package com.quanelor.data.search.results

import com.quanelor.core.DataUtil
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.LatLng

class ListingSearchResults(
        listingsList: List<ListingSummary> = listOf(),
        val unreadListingIds: List<String> = listOf(),
        val searchCount: Int = -1,
        val pAddressCount: Int = 0,
        val lngLatCount: Int = 0,
        val criteria: Map<String, Any> = mapOf()) {

    /**
     * Backing list copied from the constructor argument so moveListingToTop can reorder it without
     * touching the caller's list.
     */
    private val _listings: MutableList<ListingSummary> = mutableListOf()

    init {
        _listings.addAll(listingsList)
    }

    /**
     * list of searched summary listings
     */
    val listings: List<ListingSummary>
        get() = _listings

    /**
     * list of the searched listing IDs
     */
    val listingIds: List<String>
        get() {
            val results = mutableListOf<String>()
            for (listing in listings) {
                results.add(listing.id)
            }
            return results
        }

    /**
     * total number of searched listings
     */
    val listingsCount: Int
        get() = listings.size

    /**
     * True only when the criteria value under "sr" is exactly "R"; a missing key compares as the
     * empty value and gives false.
     */
    val isRentalSearchOnly: Boolean
        get() = RENTAL_ONLY_KEY == DataUtil.getValueOrEmpty(criteria[RENTAL_CRITERIA_KEY])


    /**
     * Return a map of all the listings that were
     * searched against. Listings are grouped by
     * their location.  Thus, the map key is one
     * of the listings ID.
     */
    fun getGroupedListings(): Map<String, List<ListingSummary>> {
        // Each group is keyed by the id of its first listing; later matches join that group in
        // their original order.
        val groupedListings = mutableMapOf<String, MutableList<ListingSummary>>()
        for (listing in listings) {
            // Scans every listing already grouped, so grouping n listings costs O(n²) comparisons.
            val matchedList = findMatchingList(groupedListings, listing)
            if (matchedList != null) {
                matchedList.add(listing)
            } else {
                val newEntry = mutableListOf<ListingSummary>()
                newEntry.add(listing)
                groupedListings[listing.id] = newEntry
            }
        }
        return groupedListings
    }

    /**
     * Returns the first group holding any listing at the same location, so a listing joins at most
     * one group even if several match.
     */
    private fun findMatchingList(groupedListings: Map<String, MutableList<ListingSummary>>, listing: ListingSummary): MutableList<ListingSummary>? {
        for (otherListings in groupedListings.values) {
            for (otherListing in otherListings) {
                if (isSameLocation(listing, otherListing.location, otherListing.addressHash)) {
                    return otherListings
                }
            }
        }
        return null
    }

    private fun isSameLocation(listing: ListingSummary, location: LatLng, addressHash: Int): Boolean {
        // Parsed as (non-empty location AND equal location) OR equal address hash, so matching
        // hashes group listings even when both locations are empty.
        return !listing.location.isEmpty() && listing.location == location || listing.addressHash == addressHash
    }


    /**
     * Puts the listing with the given ID as the
     * first listing.
     *
     * @param listingId
     * @return whether the given listing ID is found.
     */
    fun moveListingToTop(listingId: String): Boolean {
        // first check to see if it exists
        val favoritedListing = listings.firstOrNull { it.id == listingId } ?: return false

        // Only the first listing with this id is removed, so a duplicate id elsewhere stays in
        // place.
        val index = listings.indexOfFirst { it.id == listingId }
        if (index != -1) {
            _listings.removeAt(index)
        }

        // add the listing at the top
        _listings.add(0, favoritedListing)
        // Example: ids [a, b, c] with moveListingToTop("c") gives [c, a, b].
        return true
    }

    fun getListing(listingId: String) = listings.firstOrNull { it.id == listingId }

    /**
     * whether or not the search results have
     * completed its first search.
     */
    fun hasBeenSearched() = searchCount != -1

    companion object {
        private const val RENTAL_CRITERIA_KEY = "sr"
        private const val RENTAL_ONLY_KEY = "R"
    }

}
