/*
 * Holds the cart screen's state for one contact: the cart summaries, the opened cart with its
 * listings, and flags for add-to-cart progress and newly created carts. Each change goes through
 * CartRepository with success and error callbacks; successful mutations set isDirty and, except
 * addListingToCart, reload the summary or the full cart to refresh the posted LiveData. The full
 * cart's listing ids feed a ListingRepository query sorted by sortFilter, and the remembered ids
 * let setSortFilter rerun it. currentContactId is set by loadCartsSummary, so addCart and
 * loadCartFull use an empty id until that has run.
 */
package com.alsavia.ui.contact.cart.cartlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.Cart
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon
import com.alsavia.repository.CartRepository
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.common.BaseViewModel
import com.alsavia.ui.common.extensionfunctions.toListingSummaries
import com.alsavia.ui.utils.SearchCriteriaUtil
import com.alsavia.ui.utils.location.LocationProvider

class CartViewModel(
    private val cartRepository: CartRepository,
    private val listingRepository: ListingRepository,
    private val locationProvider: LocationProvider,
    getListingSortFilterInteractor: GetListingSortFilterInteractor,
) : BaseViewModel() {

    companion object {
        enum class ProcessingState {
            PROCESSING,
            SUCCESS,
            IDLE
        }
    }

    /**
     * Set to true by every successful add, update, delete or listing change and never set back to
     * false in this class; callers read it to learn that cart data changed.
     */
    var isDirty = false
    /**
     * Starts from the stored cart sort filter and is replaced by setSortFilter; getCriteria reads
     * it for each listing query.
     */
    private var sortFilter = getListingSortFilterInteractor.execute(SearchMode.CART, false)
    /**
     * Remembers the ids of the last load so a sort change can reload the same listings.
     */
    private val listingIds = mutableListOf<String>()

    private val _currentCart = MutableLiveData<Cart>()
    val currentCart: LiveData<Cart>
        get() = _currentCart

    private val _cartListing = MutableLiveData<List<ListingSummary>>()
    val cartListing: LiveData<List<ListingSummary>>
        get() = _cartListing

    private val _cartList = MutableLiveData<List<Cart>>()
    val cartList: LiveData<List<Cart>>
        get() = _cartList

    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean>
        get() = _isEmpty

    /**
     * Starts as IDLE; addListingToCart moves it to PROCESSING, then to SUCCESS or back to IDLE on
     * failure, and resetAddToCart returns it to IDLE.
     */
    private val _addToCartSuccess = MutableLiveData<ProcessingState>().apply {
        postValue(ProcessingState.IDLE)
    }
    val addToCartSuccess: LiveData<ProcessingState> = _addToCartSuccess

    private val _newCardCreated = MutableLiveData<String>()
    val newCardCreated: LiveData<String>
        get() = _newCardCreated


    /**
     * Empty until the first summary load; addCart and performLoadCardFull send this id to the
     * repository.
     */
    private var currentContactId = ""

    fun loadCartsSummary(contactId: String, forceLoad: Boolean = false) {
        // Repeated calls for the same contact are skipped unless forceLoad is true; the first call
        // with a non-empty id always loads because the field starts empty.
        if (!forceLoad && currentContactId == contactId) return
        performLoadContactCardsSummary(contactId)
    }

    private fun performLoadContactCardsSummary(contactId: String) {
        _loading.postValue(true)
        // Stored before the request, so later calls target this contact even if the load fails.
        currentContactId = contactId
        cartRepository.loadContactCartsSummary(contactId, {
            _loading.postValue(false)
            _isEmpty.postValue(it.isEmpty())
            _cartList.postValue(it)
        }, {
            _loading.postValue(false)
            // A failure also reports empty, so observers see the empty state along with the error.
            _isEmpty.postValue(true)
            _error.postValue(it)
        })
    }

    fun addCart(description: String) {
        _loading.postValue(true)
        cartRepository.addCart(currentContactId, description, {
            isDirty = true
            _newCardCreated.postValue(it)
            // Loading is left on here; the summary reload turns it off when it finishes.
            performLoadContactCardsSummary(currentContactId)
        }, {
            _loading.postValue(false)
            _error.postValue(it)
        })
    }

    fun updateCart(cartId: String, description: String) {
        _loading.postValue(true)
        cartRepository.updateCart(cartId, description, {
            isDirty = true
            updateCurrentCartDescription(cartId, description)
            // updateCurrentCartDescription changes the held cart in place without posting, so
            // observers of currentCart are not notified by that step.
            performLoadContactCardsSummary(currentContactId)
        }, {
            _loading.postValue(false)
            _error.postValue(it)
        })
    }

    private fun updateCurrentCartDescription(cartId: String, description: String) {
        _currentCart.value?.apply {
            if (this.cartId == cartId) {
                this.description = description
            }
        }
    }

    fun deleteCarts(cartIds: List<String>) {
        // An empty id list returns before any request or loading change.
        if (cartIds.isEmpty()) return
        _loading.postValue(true)
        cartRepository.deleteCart(cartIds, {
            isDirty = true
            performLoadContactCardsSummary(currentContactId)
        }, {
            _loading.postValue(false)
            _error.postValue(it)
        })
    }

    fun addListingToCart(cartId: String, listingId: List<String>) {
        _loading.postValue(true)
        _addToCartSuccess.postValue(ProcessingState.PROCESSING)
        cartRepository.addListingToCart(cartId, listingId, {
            isDirty = true
            _loading.postValue(false)
            _addToCartSuccess.postValue(ProcessingState.SUCCESS)
            // Bumps the count locally instead of reloading; an empty or non-numeric count counts
            // as 0.
            addOneCountToCartListing(cartId)
        }, {
            _loading.postValue(false)
            _addToCartSuccess.postValue(ProcessingState.IDLE)
            _error.postValue(it)
        })
    }

    private fun addOneCountToCartListing(cartId: String) {
        _cartList.value?.apply {
            firstOrNull { it.cartId == cartId }?.apply {
                // For example a count of "3" becomes "4"; the cart object is changed in place and
                // cartList is not reposted, so only later reads of the list see it.
                listingCount = (listingCountInt() + 1).toString()
            }
        }
    }

    fun resetAddToCart() {
        _addToCartSuccess.postValue(ProcessingState.IDLE)
    }

    fun resetNewCartCreated() {
        // Posts null so newCardCreated no longer holds the last created id; observers must accept
        // null.
        _newCardCreated.postValue(null)
    }

    fun loadCartFull(cartId: String) {
        // Returns without loading when the held cart already has this id; a forced reload calls
        // performLoadCardFull directly, as removeListingFromCart does.
        if (_currentCart.value?.cartId == cartId) return
        // Clears the previous cart first, so observers do not keep showing it while the new one
        // loads.
        _currentCart.postValue(null)
        performLoadCardFull(cartId)
    }

    private fun performLoadCardFull(cartId: String) {
        _loading.postValue(true)
        cartRepository.loadContactCartFull(currentContactId, cartId, {
            _currentCart.postValue(it)
            // Copies the fresh listing count into the matching summary and reposts the same list,
            // keeping the summary list in step with the opened cart.
            cartFullUpdated(it)
            // Loading stays on here; loadListings turns it off on every path.
            loadListings(it.listingIds)
        }, {
            _error.postValue(it)
            _loading.postValue(false)
        })
    }

    private fun cartFullUpdated(cartFull: Cart) {
        _cartList.value?.let { carts ->
            carts.firstOrNull { it.cartId == cartFull.cartId }
                ?.apply {
                    listingCount = cartFull.listingCount
                    _cartList.postValue(carts)
                }
        }
    }

    private fun loadListings(listingIds: List<String>?) {
        // Null or no ids gives an empty listing at once, and the remembered ids are cleared.
        if (listingIds.isNullOrEmpty()) {
            this.listingIds.clear()
            _cartListing.postValue(emptyList())
            _loading.postValue(false)
            return
        }
        _loading.postValue(true)
        // Replaces rather than appends, so only the latest cart's ids are kept.
        this.listingIds.clear()
        this.listingIds.addAll(listingIds)
        listingRepository.loadListing(getCriteria(listingIds), {
            _cartListing.postValue(it.toListingSummaries())
            _loading.postValue(false)
        }, {
            _error.postValue(it)
            _loading.postValue(false)
        })
    }

    fun removeListingFromCart(cartId: String, listings: List<ListingSummary>) {
        _loading.postValue(true)
        cartRepository.removeListingFromCart(
            cartId,
            listings.map { listingSummary -> listingSummary.id },
            {
                // Calls the reload directly, skipping the same-id check in loadCartFull that would
                // stop it; the reload also refreshes the summary count.
                performLoadCardFull(cartId)
                isDirty = true
            },
            {
                _error.postValue(it)
                _loading.postValue(false)
            }
        )
    }

    private fun getCriteria(listingIds: List<String>): MutableMap<String, Any> {
        // Criteria always carry the ids; the same map is then handed to SearchCriteriaUtil for
        // location and sort.
        val criteria = mutableMapOf<String, Any>(GetListingsCommon.RequestKey.IDS.key to listingIds)
        // Distance sorting needs the user's last known position
        if (sortFilter.sortFilterType is ListingSortFilterType.Distance) {
            SearchCriteriaUtil.setUserLocationInCriteria(criteria, locationProvider.getLastPosition())
        }
        SearchCriteriaUtil.setSortFilterInCriteria(criteria, sortFilter)
        return criteria
    }

    fun setSortFilter(pSortFilter: ListingSortFilter) {
        sortFilter = pSortFilter
        // A copy is passed because loadListings clears listingIds before adding the argument;
        // passing the field itself would empty it and send a query with no ids. With no remembered
        // ids this only posts an empty listing.
        loadListings(ArrayList(listingIds))
    }
}
