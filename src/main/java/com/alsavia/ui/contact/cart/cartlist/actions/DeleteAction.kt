/*
 * Turns the selection tracker's current keys into cart ids and asks the view model to delete those
 * carts.
 */
package com.alsavia.ui.contact.cart.cartlist.actions

import androidx.recyclerview.selection.SelectionTracker
import com.quanelor.data.Cart
import com.alsavia.ui.contact.cart.cartlist.CartViewModel

class DeleteAction(
    private val itemList: List<Cart>,
    private val selectionTracker: SelectionTracker<Long>,
    private val viewModel: CartViewModel
) {
    fun performAction() {
        viewModel.deleteCarts(getSelectedCart())
    }

    private fun getSelectedCart(): List<String> {
        val selectedCartIds = mutableListOf<String>()

        if (selectionTracker.hasSelection()) {
            for (itemId in selectionTracker.selection) {
                // Each selection key is used as a position in itemList, so key 2 maps to the third
                // cart.
                selectedCartIds.add(itemList[itemId.toInt()].cartId)
            }
        }

        return selectedCartIds
    }
}
