/*
 * Reuses the cart list, but takes the contact id from the navigation arguments, and a tap opens
 * that cart's content screen.
 */
package com.alsavia.ui.contact.cart.editcart

import androidx.navigation.fragment.findNavController
import com.quanelor.data.Cart
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.contact.cart.cartlist.CartListFragment

class EditCartListFragment : CartListFragment() {

    val args: EditCartListFragmentArgs by prospectNavArgs()

    override fun cartClick(cart: Cart) {
        // The cart content destination receives both the contact id and the tapped cart's id.
        val action = EditCartListFragmentDirections.actionEditCartListFragmentToCartContentFragment(contactId, cart.cartId)
        findNavController().navigate(action, buildNavOption())
    }

    override val contactId: String
        get() = args.contactId

}
