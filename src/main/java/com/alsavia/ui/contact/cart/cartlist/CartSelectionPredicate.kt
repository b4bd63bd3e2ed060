/*
 * Tells the selection tracker which carts may change selection: any cart whose isMatrix() is true
 * can never be selected or deselected, and selecting several carts is allowed.
 */
package com.alsavia.ui.contact.cart.cartlist

import androidx.recyclerview.selection.SelectionTracker
import com.quanelor.data.Cart

class CartSelectionPredicate(private val adapter: CartListAdapter) :
    SelectionTracker.SelectionPredicate<Long>() {

    override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
        // The key is used directly as an index into adapter.carts, so selection keys must equal
        // list positions.
        return !getCart(key.toInt()).isMatrix()
    }

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
        return !getCart(position).isMatrix()
    }

    private fun getCart(position: Int): Cart {
        return adapter.carts[position]
    }

    override fun canSelectMultiple(): Boolean {
        return true
    }
}
