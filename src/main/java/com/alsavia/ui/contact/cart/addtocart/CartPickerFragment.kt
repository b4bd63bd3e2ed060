/*
 * Lets the user choose a cart for the contact and adds the argument listing ids to it. It reuses
 * the cart list from its parent class, supplying the contact id from its arguments. It reacts to
 * two view-model signals: a non-empty new cart id triggers adding the listings, and a SUCCESS add
 * state ends the flow. That end either finishes the activity or pops back to the listing info
 * screen.
 */
package com.alsavia.ui.contact.cart.addtocart

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quanelor.data.Cart
import com.alsavia.R
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.contact.cart.cartlist.CartListFragment
import com.alsavia.ui.contact.cart.cartlist.CartViewModel

class CartPickerFragment : CartListFragment() {
    private val args: CartPickerFragmentArgs by prospectNavArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAddSuccess()
        observeNewCardAdded()
    }

    override val contactId: String
        get() = args.contactId

    /**
     * Adds the listing ids from the arguments to a newly created cart once its id is known.
     */
    private fun observeNewCardAdded() {
        viewModel.newCardCreated.observe(viewLifecycleOwner) { newCardId ->
            if (!newCardId.isNullOrEmpty()) {
                viewModel.addListingToCart(newCardId, args.listingIds.toList())
            }
        }
    }

    private fun observeAddSuccess() {
        viewModel.addToCartSuccess.observe(viewLifecycleOwner) { state ->
            when (state) {
                CartViewModel.Companion.ProcessingState.SUCCESS -> {
                    finishAddToCard()
                }
                else -> Unit
            }
        }
    }

    private fun finishAddToCard() {
        if (args.finishActivity) {
            requireActivity().finish()
        } else {
            // Passing false keeps listingInfoFragment itself on the back stack, so the user lands
            // on it.
            findNavController().popBackStack(R.id.listingInfoFragment, false)
        }
    }

    override fun cartClick(cart: Cart) {
        // Tapping an existing cart adds the listings directly; observeAddSuccess then ends the
        // flow once the add succeeds.
        viewModel.addListingToCart(cart.cartId, args.listingIds.toList())
    }

    /**
     * Both signals are reset so that a later observer is not handed a stale success state or new
     * cart id.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.resetAddToCart()
        viewModel.resetNewCartCreated()
    }
}
