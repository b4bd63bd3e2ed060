/*
 * Maps the raw int state to a module state: 1 means always open, and every other value, including
 * 0 and negatives, means closed.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleState

class ListingModuleStateMapper {
    fun toListingModuleState(value: Int): ListingModuleState =
        when (value) {
            1 -> ListingModuleState.ALWAYS_OPEN
            else -> ListingModuleState.CLOSED
        }
}
