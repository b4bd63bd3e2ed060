/*
 * Selects keys 0 through size minus one in the tracker, one key per item, and selects nothing for
 * an empty list.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.actions

import androidx.recyclerview.selection.SelectionTracker

class SelectAllAction(private val itemList: List<Any>,
                      private val selectionTracker: SelectionTracker<Long>
                      ) {

    fun performAction() {
        for(i in 0..itemList.size-1) {
            selectionTracker.select(i.toLong())
        }
    }
}
