/*
 * Fills one open-house row and wires taps on its detail container to the caller's callback.
 * getItemDetails gives the row's adapter position and item id so a selection tracker can map
 * touches to keys.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.listing.openhouse.OpenHouse
import com.alsavia.databinding.ListingEditOpenHouseListItemBinding
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.common.OpenHouseDateFormatter
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.common.OpenHouseTypeNamer

class OpenHouseListViewHolder(private val binding: ListingEditOpenHouseListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(openHouse: OpenHouse, isActivated: Boolean = false, callback: (openHouse: OpenHouse)->Unit) {
        val context = itemView.context
        val openHouseDateFormatter = OpenHouseDateFormatter(context)
        // Setting the activated flag on every bind clears any highlight a recycled row kept from
        // the item it showed before.
        itemView.isActivated = isActivated
        binding.openHouseDateTextView.text = openHouseDateFormatter.formatToServerDate(openHouse.startTime, openHouse.endTime)
        binding.openHouseTimeTextView.text =  openHouseDateFormatter.formatToServerTimeRange(openHouse.startTime, openHouse.endTime)
        binding.openHouseType.text = OpenHouseTypeNamer.getOpenHouseTypeLabel(context.resources, openHouse.type)
        // A new listener is set on each bind, so a recycled row reports the open house it now
        // shows, not an earlier one.
        binding.openHouseDetailContainer.setOnClickListener { callback(openHouse) }
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
        object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = adapterPosition
            override fun getSelectionKey(): Long = itemId
        }
}
