/*
 * Maps a sell score from 0 to 1000 onto five named bands with inclusive bounds.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

enum class OffMarketSellScoreRating(val fromScore: Int, val toScore: Int) {
    VERY_LOW(0, 353),
    LOW(354, 501),
    MODERATE(502, 624),
    HIGH(625, 830),
    VERY_HIGH(831, 1000);

    companion object {
        /**
         * Returns null outside 0..1000; for example 625 gives HIGH and 624 gives MODERATE.
         */
        fun fromScore(score: Int): OffMarketSellScoreRating? {
            return values().find { score in it.fromScore..it.toScore }
        }
    }
}
