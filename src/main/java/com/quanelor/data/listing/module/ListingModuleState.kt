/*
 * Two module states: ALWAYS_OPEN, or CLOSED, which is the base config default.
 */
package com.quanelor.data.listing.module

enum class ListingModuleState {
    ALWAYS_OPEN,
    CLOSED
}
