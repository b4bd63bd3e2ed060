/*
 * Models hotsheet kinds as a serializable sealed hierarchy: four listing-status kinds, each tied
 * to a ListingStatusGroup, and two price-change kinds carrying no data.
 */
package com.quanelor.data.hotsheet

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import java.io.Serializable

sealed class HotsheetType : Serializable {
    sealed class ListingStatus : HotsheetType() {
        abstract val group: ListingStatusGroup

        data class ComingSoon(override val group: ListingStatusGroup) : ListingStatus()
        data class Active(override val group: ListingStatusGroup) : ListingStatus()
        data class Pending(override val group: ListingStatusGroup) : ListingStatus()
        data class Closed(override val group: ListingStatusGroup) : ListingStatus()
    }

    class PriceIncrease : HotsheetType()
    class PriceDrop : HotsheetType()

    // Price types are equal by type alone; listing statuses fall back to identity here.
    override fun equals(other: Any?): Boolean {
        /**
         * The ListingStatus data classes generate their own equals, so this body governs the price
         * kinds, and a price kind compared with a listing status yields false.
         */
        return when (other) {
            is ListingStatus -> super.equals(other)
            is PriceIncrease -> this is PriceIncrease
            is PriceDrop -> this is PriceDrop
            else -> false
        }
    }

    /**
     * Hashing by runtime class gives all instances of one price kind the same hash, matching their
     * type-only equality.
     */
    override fun hashCode(): Int = javaClass.hashCode()
}
