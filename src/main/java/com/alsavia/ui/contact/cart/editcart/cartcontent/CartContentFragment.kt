/*
 * Shows the listings of one cart, picked by the cartId navigation argument, inside a child
 * ListingListFragment. onViewCreated attaches or reuses that child, registers observers on the
 * activity-shared CartViewModel, then asks it to load the cart. The observers push listings into
 * the child, set the toolbar title, toggle the progress bar and show errors. The options menu
 * offers rename and delete; both act only once currentCart holds a value, and both are removed for
 * matrix carts. As the child's event listener, it answers search-result callbacks, most with fixed
 * or empty values, and forwards listing opening, sort filter changes and listing removal to the
 * activity or view model.
 */
package com.alsavia.ui.contact.cart.editcart.cartcontent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.quanelor.core.DataUtil
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor
import com.alsavia.R
import com.alsavia.databinding.ContactCartContentFragmentBinding
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.contact.cart.cartlist.CartViewModel
import com.alsavia.ui.contact.cart.cartlist.DeleteCartConfirmationDialog
import com.alsavia.ui.contact.cart.cartlist.ManageCartDialog
import com.alsavia.ui.search.results.ListingListFragment
import com.alsavia.ui.search.results.ListingOpenStartState
import com.alsavia.ui.search.results.SearchResultsBaseFragment
import com.alsavia.ui.search.results.SearchResultsFragment
import com.alsavia.ui.search.results.ShowListingHandler
import com.alsavia.ui.utils.FavoritesUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements the search-results listener so the child listing list can call back into this cart
 * screen.
 */
class CartContentFragment : BaseNavigationFragment(), SearchResultsBaseFragment.OnFragmentEventListener {
    private lateinit var binding: ContactCartContentFragmentBinding
    private lateinit var listingListFragment: ListingListFragment
    /**
     * Supplies cartId, used for loading and removing listings, and contactId, passed on when a
     * listing is opened.
     */
    private val args by navArgs<CartContentFragmentArgs>()

    /**
     * sharedViewModel scopes CartViewModel to the activity, so this fragment sees the same cart
     * state as other fragments of that activity.
     */
    private val cartViewModel by sharedViewModel<CartViewModel>()

    private val getListingSortFilterInteractor by inject<GetListingSortFilterInteractor>()
    /**
     * Read once when the fragment is constructed, for CART mode; afterwards only setSortFilter
     * replaces it.
     */
    private var sortFilter = getListingSortFilterInteractor.execute(SearchMode.CART, false)

    /**
     * Holds an empty result until the first non-null cartListing emission replaces it.
     */
    private var listingSearchResult = UIUtil.getEmptyListingSearchResults()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactCartContentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // listingListFragment is lateinit, so it must be assigned before the listing observer
        // below can notify it.
        inflateListingListFragment()
        setHasOptionsMenu(true)

        observeCurrentCart()
        observeListing()
        observeLoading()
        observeError()

        val cartId =args.cartId
        // Starts the load whose results arrive through the observers registered above.
        cartViewModel.loadCartFull(cartId)
    }

    private fun inflateListingListFragment() {
        // After recreation the child manager may already hold the fragment under this tag; reusing
        // it avoids adding a second list to contentFrameLayout.
        val inflatedFragment = childFragmentManager.findFragmentByTag(LISTING_LIST_CART_CONTENT_FRAGMENT_TAG)
        if (inflatedFragment != null) {
            listingListFragment = inflatedFragment as ListingListFragment
        } else {
            listingListFragment = ListingListFragment.newInstance(SearchMode.CART)
            childFragmentManager.beginTransaction()
                    .add(R.id.contentFrameLayout, listingListFragment, LISTING_LIST_CART_CONTENT_FRAGMENT_TAG)
                    .commit()
        }
    }

    private fun observeCurrentCart() {
        cartViewModel.currentCart.observe(viewLifecycleOwner) {
            // A null cart clears the title to an empty string.
            toolbar.title = it?.description ?: ""
        }
    }

    private fun observeListing() {
        cartViewModel.cartListing.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the list keeps showing the previous results.
            it?.let { listing ->
                listingSearchResult = UIUtil.getListingSearchResults(listing, listing.size, 0, 0, mapOf())
                listingListFragment.notifyListingsSearchResultsChanged(listingSearchResult)
            }
        }
    }

    private fun observeLoading() {
        cartViewModel.loading.observe(viewLifecycleOwner) {
            // A null value leaves the progress bar as it was.
            it?.let {loading ->
                binding.loadingProgressBar.visibility = if (loading) { View.VISIBLE } else { View.GONE }
            }
        }
    }

    private fun observeError() {
        cartViewModel.error.observe(viewLifecycleOwner) {
            // Each non-null error emission opens a dialog built from its code, title and message.
            it?.let { error ->
                ErrorDialogs.showErrorDialog(error.code, error.title, error.message)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cart_content, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // With no cart loaded yet, the menu keeps both the rename and delete items.
        cartViewModel.currentCart.value?.let {cart ->
            if (!cart.isMatrix()) return

            prepareMenuForMatrixCart(menu)
        }
    }

    private fun prepareMenuForMatrixCart(menu: Menu) {
        menu.removeItem(R.id.menu_rename_cart)
        menu.removeItem(R.id.menu_delete_cart)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_rename_cart -> {
                renameCart()
                true
            }
            R.id.menu_delete_cart -> {
                deleteCart()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Does nothing if currentCart is null; on confirm the toolbar title changes at once, before
     * updateCart is called.
     */
    private fun renameCart() =
        cartViewModel.currentCart.value?.let { cart ->
            ManageCartDialog.newInstance(cart.cartId, cart.description) { newDescription ->
                toolbar.title = newDescription
                cartViewModel.updateCart(cart.cartId, newDescription)
            }.show(childFragmentManager, "edit_action_dialog")
        }

    /**
     * Does nothing if currentCart is null; on confirm the cart is deleted and the screen pops
     * back.
     */
    private fun deleteCart() =
        cartViewModel.currentCart.value?.let { cart ->
            DeleteCartConfirmationDialog.newInstance(1) {
                cartViewModel.deleteCarts(listOf(cart.cartId))
                // The cart being shown has just been deleted, so the screen leaves the back stack.
                findNavController().popBackStack()
            }.show(childFragmentManager, "edit_action_dialog")
        }

    /* search result shared interface implementation */

    override fun getListingId(): String {
        return ""
    }

    override fun getViewMode(): SearchMode {
        return SearchMode.MAP
    }

    /**
     * Copies the currently loaded cart listings so the handler gets its own list.
     */
    override fun openListingView(listing: ListingSummary?, openState: ListingOpenStartState) {
        val listings = ArrayList<ListingSummary>()
        cartViewModel.cartListing.value?.let {
            listings.addAll(it)
        }
        // A null listing opens nothing. The host activity must implement ShowListingHandler or the
        // cast fails. The id list is the cart's listingIds, or just the tapped listing's id while
        // no cart is loaded.
        listing?.let {
            (requireActivity() as ShowListingHandler).showListing(SearchMode.CART, it, cartViewModel.currentCart.value?.listingIds
                    ?: listOf(it.id), listings, emptyList(), FavoriteStatusType.FAVORITE, args.contactId, openState)
        }
    }

    override fun getSortFilter(): ListingSortFilter {
        return sortFilter
    }

    /**
     * The filter is always stored, but the view model is told only when refreshSearchResults is
     * true.
     */
    override fun setSortFilter(pFilter: ListingSortFilter, refreshSearchResults: Boolean) {
        this.sortFilter = pFilter
        if (refreshSearchResults) {
            cartViewModel.setSortFilter(pFilter)
        }
    }

    override fun setCurrentView(pSearchResultsBaseFragment: SearchResultsBaseFragment?) {
        // Not needed for cart search result
    }

    override fun getContactId(): String {
        return ""
    }

    override fun getCurrentFiltersCount(): Int {
        return 0
    }

    override fun canSaveSearch(): Boolean {
        return false
    }

    override fun saveSearch() {
        // Not needed for cart search result
    }

    override fun setCanSaveSearch(pCanSaveSearch: Boolean) {
        // Not needed for cart search result
    }

    override fun isRefinedSearchResultMenuEnable(): Boolean {
        return false
    }

    override fun getCurrentUserLocation(): Nothing? {
        return null
    }

    override fun isSearching(): Boolean {
        return false
    }

    override fun onRefineClicked() {
        // Not needed for cart search result
    }

    override fun onScrollSearchResults() {
        // Not needed for cart search result
    }

    override fun getFavoriteStatusType(): FavoriteStatusType? {
        return null
    }

    override fun addListingsToFavorites(listings: MutableList<ListingSummary>?, statusType: FavoriteStatusType?) {
        // Empty or null lists are skipped; the success and error callbacks below do nothing.
        if (!DataUtil.isEmpty(listings)) {
            FavoritesUtil.updateFavorite(activity, listings, null, null,
                    statusType,
                    object : FavoritesUtil.OnFavoriteActionCallback {
                        override fun onSuccess(pChangedListingIds: List<String>) {
                        }

                        override fun onError() {
                        }
                    })
        }
    }

    override fun requestLocationPermissionOrActivateLocationUpdate(pMustShowRationaleForPermanentlyDenied: Boolean, pOnActivateLocationUpdateListener: SearchResultsFragment.OnActivateLocationUpdateListener?) {
        // Not needed for cart search result
    }

    override fun deleteSelectedListings(listings: MutableList<ListingSummary>) {
        // Removes the listings from the cart named by the navigation argument, not from
        // currentCart.
        cartViewModel.removeListingFromCart(args.cartId, listings)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each result on to the child listing list as well.
        listingListFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Tag under which the child listing list is added and later found again.
         */
        private const val LISTING_LIST_CART_CONTENT_FRAGMENT_TAG = "LISTING_LIST_CART_CONTENT_FRAGMENT_TAG"
    }
}
