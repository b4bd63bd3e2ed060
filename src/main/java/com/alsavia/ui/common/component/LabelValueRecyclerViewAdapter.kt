/*
 * Shows a fixed list of label/value pairs as rows in the listing info bar. Every row's container
 * fires the same onClick callback, which gets no item or position.
 */
package com.alsavia.ui.common.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.LabelValue
import com.alsavia.databinding.ListingInfoBarItemBinding

class LabelValueRecyclerViewAdapter(
    private val labelValuesList: List<LabelValue>,
    private val onClick: () -> Unit
) :
    RecyclerView.Adapter<LabelValueRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelValueRecyclerViewAdapter.ViewHolder {
        // Inflated without a parent, so the root's layout params come from defaults rather than
        // the XML attributes.
        val binding = ListingInfoBarItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
        binding.infoContainer.setOnClickListener { onClick() }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: LabelValueRecyclerViewAdapter.ViewHolder, position: Int) {
        val item = labelValuesList[position]
        viewHolder.labelTextView.text = item.label
        viewHolder.valueTextView.text = item.value

        // Hides the divider under the final row only; with 3 items, only position 2 loses it.
        if (position == getItemCount() - 1) {
            viewHolder.binding.divider.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int = labelValuesList.size

    inner class ViewHolder(val binding: ListingInfoBarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val labelTextView: TextView = binding.labelTextView
        /**
         * The value is shown in the AutoResizeTextView that the layout binds as textInputEditText.
         */
        val valueTextView: AutoResizeTextView = binding.textInputEditText
    }
}
