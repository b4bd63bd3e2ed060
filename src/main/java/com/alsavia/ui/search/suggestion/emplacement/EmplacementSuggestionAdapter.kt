/*
 * Feeds a RecyclerView with emplacement suggestions and binds each row with whether that
 * emplacement is among the current selections. Callers replace the suggestions through update and
 * the selections through updateSelections. Both calls redraw every row, so each row's add or
 * remove state follows the latest selections.
 */
package com.alsavia.ui.search.suggestion.emplacement

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.search.suggestion.Emplacement
import com.alsavia.databinding.SearchEmplacementSuggestionItemBinding

class EmplacementSuggestionAdapter(private val onItemClickListener: OnEmplacementSuggestionResultClickListener) :
    RecyclerView.Adapter<EmplacementSuggestionViewHolder>() {

    private val list = mutableListOf<Emplacement>()
    /**
     * Membership is checked with the in operator in onBindViewHolder, which relies on Emplacement
     * equality. An empty list marks every row as unselected.
     */
    private val selections: MutableList<Emplacement> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmplacementSuggestionViewHolder {
        val binding =
            SearchEmplacementSuggestionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return EmplacementSuggestionViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: EmplacementSuggestionViewHolder, position: Int) {
        val emplacement = list[position]
        holder.bind(emplacement, emplacement in selections)
    }

    override fun getItemCount(): Int = list.size

    fun update(data: List<Emplacement>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun updateSelections(data: List<Emplacement>) {
        selections.clear()
        selections.addAll(data)
        notifyDataSetChanged()
    }
}
