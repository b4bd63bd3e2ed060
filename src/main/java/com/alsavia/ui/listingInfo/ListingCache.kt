package com.alsavia.ui.listingInfo

import com.quanelor.data.listing.ListingDetail

/**
 * Cache for the ListingDetail objects to avoid fetching them multiple times.
 *
 * The maximum quantity of listings cache is property [LISTINGS_CACHE_MAX_QTY].
 * The cache is a Dictionary that holds the listing detail by listing id.
 * Also, there is a parallel List of listing ids to tell the order of the cache to remove intelligently.
 */
class ListingCache {

    private val listingsCache = LinkedHashMap<String, ListingDetail>()
    private val listingIdsIndexedList: MutableList<String> = mutableListOf()

    companion object {
        private const val LISTINGS_CACHE_MAX_QTY = 10
    }

    /**
     * Adds a listing detail to the cache removes the first or last listing in the cache depending on [isNavForward].
     */
    fun add(listing: ListingDetail, isNavForward: Boolean) {
        // Evicts before inserting, so the cache never holds more than LISTINGS_CACHE_MAX_QTY
        // entries.
        if (listingsCache.size >= LISTINGS_CACHE_MAX_QTY) removeLastListingForCacheLimitReached(isNavForward = isNavForward)
        listingsCache[listing.summary.id] = listing
        // Forward navigation inserts just before the last id and otherwise at the front. For
        // example, [a, b] plus c going forward gives [a, c, b], and plus c going back gives [c, a,
        // b].
        val index = if (isNavForward && listingIdsIndexedList.size > 0) listingIdsIndexedList.size - 1 else 0
        listingIdsIndexedList.add(index, listing.summary.id)
    }

    /**
     * Gets from the cache the [ListingDetail] for an [listingId].
     */
    operator fun get(listingId: String): ListingDetail? = listingsCache[listingId]

    /**
     * Removes the first or last listing in the listingsCache and listingIdsIndexedList depending on [isNavForward].
     */
    private fun removeLastListingForCacheLimitReached(isNavForward: Boolean) {
        // Going forward evicts the id at the front, and going back evicts the id at the end.
        val idToRemoveIndex = if (isNavForward) 0 else listingIdsIndexedList.size - 1
        val idToRemove = listingIdsIndexedList[idToRemoveIndex]
        listingsCache.remove(idToRemove)
        listingIdsIndexedList.remove(idToRemove)
    }
}
