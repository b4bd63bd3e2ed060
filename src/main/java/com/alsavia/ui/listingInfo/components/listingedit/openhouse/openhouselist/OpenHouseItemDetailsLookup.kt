/*
 * Maps a touch event to the selection details of the open house row under it, so the selection
 * library can tell which item a press or drag hits; a touch outside any row gives null.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

internal class OpenHouseItemDetailsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? =
        recyclerView.findChildViewUnder(event.x, event.y)?.let { view ->
            (recyclerView.getChildViewHolder(view) as OpenHouseListViewHolder).getItemDetails()
        }
}
