/*
 * Fills one legend row for a sell score rating with a colored circle, the rating's name and its
 * score range. bind takes the context from the row's views. It then asks SellScoreRatingNamer and
 * SellScoreRatingColorChooser for the name and the color, creating new helpers on every call.
 */
package com.alsavia.ui.offmarketlisting.components.sellscore

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketSellScoreRating
import com.alsavia.R
import com.alsavia.databinding.OffMarketListingSellScoreLegendItemBinding
import com.alsavia.ui.utils.UIUtil

class RatingLegendViewHolder(private val binding: OffMarketListingSellScoreLegendItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(offMarketRating: OffMarketSellScoreRating) {
        val context = binding.ratingColorView.context

        binding.ratingColorView.background = getRatingColor(context, offMarketRating)
        binding.labelTextView.text = getRatingLabel(context, offMarketRating)
        binding.rangeTextView.text = getRangeValue(context, offMarketRating)
    }

    private fun getRatingLabel(context: Context, offMarketRating: OffMarketSellScoreRating): String {
        return SellScoreRatingNamer(context).getName(offMarketRating)
    }

    private fun getRatingColor(context: Context, offMarketRating: OffMarketSellScoreRating): Drawable {
        val color = SellScoreRatingColorChooser(context).getColor(offMarketRating)

        // The SRC_ATOP filter paints the chosen color only where the circle drawable already has
        // pixels, so the area outside the shape stays transparent.
        return UIUtil.getDrawable(context.resources, R.drawable.common_circle_transparent).apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )
        }
    }

    private fun getRangeValue(context: Context, offMarketRating: OffMarketSellScoreRating): String {
        // The rating's fromScore and toScore fill the range string resource's two format
        // arguments, in that order.
        return context.getString(
            R.string.off_market_listing_sell_score_rating_range_label,
            offMarketRating.fromScore,
            offMarketRating.toScore
        )
    }
}
