/*
 * Shows one legend row for each OffMarketSellScoreRating entry, in the order values() returns
 * them. Each row is inflated from the legend item layout and filled by
 * RatingLegendViewHolder.bind.
 */
package com.alsavia.ui.offmarketlisting.components.sellscore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketSellScoreRating
import com.alsavia.databinding.OffMarketListingSellScoreLegendItemBinding

class RatingLegendAdapter : RecyclerView.Adapter<RatingLegendViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingLegendViewHolder {
        val binding = OffMarketListingSellScoreLegendItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RatingLegendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatingLegendViewHolder, position: Int) {
        // The position is used directly as an index into values(). It stays in range because
        // getItemCount reports the size of the same array.
        val offMarketRating = OffMarketSellScoreRating.values()[position]

        holder.bind(offMarketRating)
    }

    override fun getItemCount(): Int {
        return OffMarketSellScoreRating.values().size
    }
}
