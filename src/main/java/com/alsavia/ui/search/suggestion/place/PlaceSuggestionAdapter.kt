/*
 * Feeds a RecyclerView with place suggestions, one row per PlaceSummary, and wires every row to
 * the click callback given at construction. update replaces the whole list and redraws every row;
 * an empty list shows no rows.
 */
package com.alsavia.ui.search.suggestion.place

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.search.suggestion.PlaceSummary
import com.alsavia.databinding.SearchPlaceSuggestionItemBinding

class PlaceSuggestionAdapter(private val onItemClickCallback: (PlaceSummary) -> Unit) :
    RecyclerView.Adapter<PlaceSuggestionViewHolder>() {

    /**
     * update copies the caller's items into this list, so later changes to the caller's list are
     * not shown until update runs again.
     */
    private val list = mutableListOf<PlaceSummary>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceSuggestionViewHolder {
        val binding = SearchPlaceSuggestionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PlaceSuggestionViewHolder(binding, onItemClickCallback)
    }

    override fun onBindViewHolder(holder: PlaceSuggestionViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun update(data: List<PlaceSummary>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }
}
