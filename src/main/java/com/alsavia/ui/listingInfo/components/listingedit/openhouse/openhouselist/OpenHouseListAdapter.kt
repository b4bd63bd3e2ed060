/*
 * Binds a list of open houses to rows and uses each row's position as its stable id, so the
 * selection tracker keys items by position. A row tap passes the open house to callback outside
 * selection mode, and selects that row inside it. The action mode callback turns
 * isSelectionModeEnabled on and off, and selectionTracker must be assigned before any row is
 * bound.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.listing.openhouse.OpenHouse
import com.alsavia.databinding.ListingEditOpenHouseListItemBinding

internal class OpenHouseListAdapter(
    val callback: (OpenHouse) -> Unit
) : RecyclerView.Adapter<OpenHouseListViewHolder>() {

    var isSelectionModeEnabled: Boolean = false
    lateinit var selectionTracker: SelectionTracker<Long>

    var openHouses: List<OpenHouse> = listOf()

    init {
        // The selection library keys items by these ids, which getItemId makes equal to positions.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenHouseListViewHolder = OpenHouseListViewHolder(
        ListingEditOpenHouseListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = openHouses.size

    override fun onBindViewHolder(holder: OpenHouseListViewHolder, position: Int) {
        // The activated state is looked up with the same position-based key that getItemId
        // returns.
        holder.bind(
            openHouse = openHouses[position],
            isActivated = selectionTracker.isSelected(position.toLong())
        ) { openHouse ->
            if (!isSelectionModeEnabled) {
                callback(openHouse)
            } else {
                // select only adds, so tapping a row that is already selected leaves it selected.
                selectionTracker.select(position.toLong())
            }
        }
    }

    override fun getItemId(position: Int) = position.toLong()
}
