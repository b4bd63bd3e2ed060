/*
 * Pairs a sell-propensity rating label with its numeric score.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

import java.io.Serializable

data class PropensityScoreInfo(
    val propensityToSellRating: String = "",
    val propensityToSellScore: Int = 0
) : Serializable {
    /**
     * Ignores the score, so a nonzero score with a blank rating still counts as empty.
     */
    fun isEmpty() = propensityToSellRating.isBlank()
}
