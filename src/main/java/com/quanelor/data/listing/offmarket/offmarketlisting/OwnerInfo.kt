/*
 * Holds an owner's names, tax billing address, vesting and occupancy as serializable strings, each
 * defaulting to empty.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

import java.io.Serializable

data class OwnerInfo(
    val ownerName: String = "",
    val secondaryOwnerName: String = "",
    val taxBillingAddress: String = "",
    val taxBillingCityState: String = "",
    val taxBillingZip: String = "",
    val taxBillingZipPlusFour: String = "",
    val ownerVesting: String = "",
    val ownerOccupied: String = ""
) : Serializable {
    /**
     * Uses isBlank, so whitespace-only fields still count as empty; one field with visible text
     * makes the record non-empty.
     */
    fun isEmpty(): Boolean {
        return ownerName.isBlank() && secondaryOwnerName.isBlank() && taxBillingAddress.isBlank() && taxBillingCityState.isBlank() && taxBillingZip.isBlank() && taxBillingZipPlusFour.isBlank() && ownerVesting.isBlank() && ownerOccupied.isBlank()
    }
}
