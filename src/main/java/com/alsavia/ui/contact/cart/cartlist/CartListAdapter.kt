/*
 * Binds the list of carts to rows and routes row taps. Outside selection mode a tap passes the
 * cart to the callback; inside it the tap adds that row to the selection tracker.
 */
package com.alsavia.ui.contact.cart.cartlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.Cart
import com.alsavia.databinding.ContactCartListItemBinding

class CartListAdapter(
    val callback: (cart: Cart) -> Unit
) : RecyclerView.Adapter<CartListViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var carts: List<Cart> = listOf()
    var isSelectionModeEnabled = false
    /**
     * Must be assigned before the first bind; its keys are the position-based ids from getItemId.
     */
    lateinit var selectionTracker: SelectionTracker<Long>

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartListViewHolder {
        return LayoutInflater.from(parent.context)
            .let { ContactCartListItemBinding.inflate(it, parent, false) }
            .let { CartListViewHolder(it) }
    }

    override fun getItemCount(): Int {
        return carts.size
    }

    override fun onBindViewHolder(holder: CartListViewHolder, position: Int) {
        // Selected state is looked up by position, so row 3 uses key 3L.
        holder.bind(carts[position], selectionTracker.isSelected(position.toLong())) {
            if (!isSelectionModeEnabled) {
                callback.invoke(it)
            } else {
                // Only adds to the selection; this path never deselects a row.
                selectionTracker.select(position.toLong())
            }
        }
    }

    /**
     * Ids equal positions, so a selection follows positions rather than particular carts when
     * carts changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
