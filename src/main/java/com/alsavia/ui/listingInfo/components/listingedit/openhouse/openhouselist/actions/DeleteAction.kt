/*
 * Turns the tracker's current selection into open house ids by using each key as an index into the
 * item list, then passes the ids to the view model's delete.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.actions

import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionTracker
import com.quanelor.data.listing.openhouse.OpenHouse
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.OpenHouseListViewModel

class DeleteAction(private val itemList: List<OpenHouse>,
                   private val selectionTracker: SelectionTracker<Long>,
                   private val viewModel: OpenHouseListViewModel) {

    fun performAction() {
        // A key outside the bounds of itemList throws while the ids are collected, before any
        // delete is sent.
        val selectedOpenHouses = getSelectedOpenHouse()
        viewModel.deleteOpenHouses(selectedOpenHouses)
    }

    private fun getSelectedOpenHouse(): MutableList<String> {
        val selectedOpenHouses = mutableListOf<String>()
        // With nothing selected the list stays empty, and deleteOpenHouses ignores an empty list,
        // so no request goes out.
        if (selectionTracker.hasSelection()) {
            val selectedItem: Selection<Long> = selectionTracker.selection
            for (item in selectedItem) {
                // Selection keys are positions in the item list
                selectedOpenHouses.add(itemList[item.toInt()].id)
            }
        }
        return selectedOpenHouses
    }
}
