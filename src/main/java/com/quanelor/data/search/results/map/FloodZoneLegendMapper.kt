/*
 * Converts flood zone legend states to and from the string keys they are stored under, so a state
 * saved with toKey reads back as the same state through toEntity.
 */
package com.quanelor.data.search.results.map

import com.quanelor.data.search.map.realist.LegendState

class FloodZoneLegendMapper {
    /**
     * Any key other than the three listed, such as the empty key given when nothing is stored,
     * falls back to STATE_HIDDEN.
     */
    fun toEntity(key: String): LegendState {
        return when (key) {
            "state_expanded" -> LegendState.STATE_EXPANDED
            "state_collapsed" -> LegendState.STATE_COLLAPSED
            "state_hidden" -> LegendState.STATE_HIDDEN
            else -> LegendState.STATE_HIDDEN
        }
    }

    fun toKey(state: LegendState): String {
        // With no else branch, this when must cover every LegendState, so a new state needs a key
        // here before the code compiles.
        return when (state) {
            LegendState.STATE_EXPANDED -> "state_expanded"
            LegendState.STATE_COLLAPSED -> "state_collapsed"
            LegendState.STATE_HIDDEN -> "state_hidden"
        }
    }
}
