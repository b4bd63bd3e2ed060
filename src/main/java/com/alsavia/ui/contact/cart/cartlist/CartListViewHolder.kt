/*
 * Binds one cart to a list row, marks the row activated to show selection, forwards clicks on its
 * detail container to a callback, and gives the selection library the row's position and item id.
 */
package com.alsavia.ui.contact.cart.cartlist

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.Cart
import com.alsavia.databinding.ContactCartListItemBinding

class CartListViewHolder(private val binding: ContactCartListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(cart: Cart, isActivated: Boolean = false, callback: ((Cart) -> Unit)) {
        binding.cart = cart
        itemView.isActivated = isActivated
        binding.cartDetailContainer.setOnClickListener {
            // Reads the cart from the binding at click time, so a rebound row reports its newest
            // cart, and a null cart sends nothing.
            binding.cart?.also { cart -> callback(cart) }
        }
    }

    val itemDetails: ItemDetailsLookup.ItemDetails<Long>
        get() = object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = adapterPosition
            override fun getSelectionKey(): Long = itemId
        }
}
