/*
 * Selects every item by passing each list position, from 0 to size minus one, as a Long key; an
 * empty list selects nothing.
 */
package com.alsavia.ui.contact.cart.cartlist.actions

import androidx.recyclerview.selection.SelectionTracker

class SelectAllAction(
    private val itemList: List<Any>,
    private val selectionTracker: SelectionTracker<Long>
) {
    fun performAction() {
        for (index in itemList.indices) {
            selectionTracker.select(index.toLong())
        }
    }
}
