/*
 * Maps each sell-score rating value to its localized label, looked up through the supplied Context
 * each time getName is called.
 */
package com.alsavia.ui.offmarketlisting.components.sellscore

import android.content.Context
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketSellScoreRating
import com.alsavia.R

class SellScoreRatingNamer(
    private val context: Context,
) {

    fun getName(offMarketSellScoreRating: OffMarketSellScoreRating): String {
        // The when is used as a value, so it must cover every rating with no else branch; a new
        // rating value needs its own label branch here or the code will not compile.
        return context.getString(
            when (offMarketSellScoreRating) {
                OffMarketSellScoreRating.VERY_LOW -> R.string.off_market_listing_sell_score_rating_very_low_label
                OffMarketSellScoreRating.LOW -> R.string.off_market_listing_sell_score_rating_low_label
                OffMarketSellScoreRating.MODERATE -> R.string.off_market_listing_sell_score_rating_moderate_label
                OffMarketSellScoreRating.HIGH -> R.string.off_market_listing_sell_score_rating_high_label
                OffMarketSellScoreRating.VERY_HIGH -> R.string.off_market_listing_sell_score_rating_very_high_label
            }
        )
    }
}
