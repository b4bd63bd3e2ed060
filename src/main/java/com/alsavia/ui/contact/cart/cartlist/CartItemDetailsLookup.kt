/*
 * Maps a touch point to the selection library's item details by finding the row view under the
 * event and asking its holder for them.
 */
package com.alsavia.ui.contact.cart.cartlist

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class CartItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        return recyclerView.findChildViewUnder(event.x, event.y)?.let {
            (recyclerView.getChildViewHolder(it) as CartListViewHolder).itemDetails
        }
    }
}
