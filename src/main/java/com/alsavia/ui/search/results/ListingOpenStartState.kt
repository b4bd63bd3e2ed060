/*
 * Declares two constants, HALF_OPEN and EXPANDED, with no further behaviour.
 */
package com.alsavia.ui.search.results

enum class ListingOpenStartState {
    HALF_OPEN, EXPANDED
}
