/*
 * Converts between bottom-sheet integer states and the domain legend state in both directions; any
 * sheet state other than expanded or collapsed maps to hidden.
 */
package com.alsavia.ui.search.results.map.floodingzone

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quanelor.data.search.map.realist.LegendState

class LegendStateMapper {
    fun toDomain(state: Int): LegendState {
        // Unknown integers also become hidden, so they do not survive a round trip.
        return when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> LegendState.STATE_EXPANDED
            BottomSheetBehavior.STATE_COLLAPSED -> LegendState.STATE_COLLAPSED
            else -> LegendState.STATE_HIDDEN
        }
    }

    fun fromDomain(state: LegendState): Int {
        return when (state) {
            LegendState.STATE_EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            LegendState.STATE_COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
            LegendState.STATE_HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
