/*
 * Resolves the display color of each sell score rating from color resources through the given
 * context. SellScoreIndicatorView uses it to build one stroke paint per rating.
 */
package com.alsavia.ui.offmarketlisting.components.sellscore

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketSellScoreRating
import com.alsavia.R

class SellScoreRatingColorChooser(
    private val context: Context
) {
    /**
     * The when is an expression and must be exhaustive, so a new rating without a branch fails to
     * compile. The method returns a resolved color value, not a resource id.
     */
    @ColorInt
    fun getColor(offMarketSellScoreRating: OffMarketSellScoreRating): Int =
        ContextCompat.getColor(
            context,
            when (offMarketSellScoreRating) {
                OffMarketSellScoreRating.VERY_LOW -> R.color.off_market_sell_score_rating_very_low
                OffMarketSellScoreRating.LOW -> R.color.off_market_sell_score_rating_low
                OffMarketSellScoreRating.MODERATE -> R.color.off_market_sell_score_rating_moderate
                OffMarketSellScoreRating.HIGH -> R.color.off_market_sell_score_rating_high
                OffMarketSellScoreRating.VERY_HIGH -> R.color.off_market_sell_score_rating_very_high
            }
        )
}
