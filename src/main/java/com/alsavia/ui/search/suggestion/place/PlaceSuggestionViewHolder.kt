/*
 * Shows a place suggestion's primary and secondary text in one row and passes that summary to the
 * callback when the row is tapped. bind replaces the listener on each reuse, so a recycled row
 * reports its current place.
 */
package com.alsavia.ui.search.suggestion.place

import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.search.suggestion.PlaceSummary
import com.alsavia.databinding.SearchPlaceSuggestionItemBinding

class PlaceSuggestionViewHolder(
    private val binding: SearchPlaceSuggestionItemBinding,
    private val onItemClickCallback: (PlaceSummary) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(placeSuggestion: PlaceSummary) {
        binding.labelTextView.text = placeSuggestion.primaryText
        binding.detailsTextView.text = placeSuggestion.secondaryText
        itemView.setOnClickListener { onItemClickCallback(placeSuggestion) }
    }
}
