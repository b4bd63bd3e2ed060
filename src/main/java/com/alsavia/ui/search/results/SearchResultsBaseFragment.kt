/*
 * Base for fragments shown inside a SearchResultsFragment. When attached, it finds an event
 * listener and resolves a shared SearchResultsViewModel. It then relays that model's results,
 * loading flag and filter count to abstract hooks that the subclass implements. The view model is
 * resolved lazily on first access, which needs the fragment attached to an activity. Observers are
 * bound to the view lifecycle, so updates arrive only while a view exists.
 */
package com.alsavia.ui.search.results

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.model.LatLng
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.results.ListingSearchResults
import com.quanelor.data.sortfilter.ListingSortFilter
import com.alsavia.ui.common.BaseFragment
import com.alsavia.ui.search.results.viewmodel.SearchResultsViewModel

import org.koin.androidx.viewmodel.compat.ViewModelCompat

/**
 * Base class to implement for a fragment contained in the [SearchResultsFragment]
 */
abstract class SearchResultsBaseFragment : BaseFragment() {

    /**
     * Mirrors the last value passed to setUserVisibleHint; only this class can change it.
     */
    var isVisibleToUser: Boolean = false
        private set

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    @JvmField
    protected var mCallback  : OnFragmentEventListener? = null

    /**
     * Holds the latest results from the view model, replaced on each emission before the subclass
     * is notified.
     */
    @JvmField
    protected var searchResults = ListingSearchResults()

    /**
     * Walks up the parent chain to the nearest SearchResultsFragment and uses the model scoped to
     * it, so the children of that fragment share one instance. If no such parent exists, it uses
     * the activity's scope when the activity is a listener, and otherwise a model scoped to this
     * fragment alone.
     */
    protected val searchResultViewModel : SearchResultsViewModel by lazy {
        var searchResultsParentFragment: Fragment? = parentFragment
        while (searchResultsParentFragment != null && searchResultsParentFragment !is SearchResultsFragment) {
            searchResultsParentFragment = searchResultsParentFragment.parentFragment
        }

        (searchResultsParentFragment as SearchResultsFragment?)?.let {
            ViewModelCompat.viewModel(it, SearchResultsViewModel::class.java).value
        } ?:
        if (requireActivity() is OnFragmentEventListener) {
            ViewModelCompat.viewModel(requireActivity(), SearchResultsViewModel::class.java).value
        } else {
            ViewModelCompat.viewModel(this, SearchResultsViewModel::class.java).value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter count is seeded before observation starts, so the count is already in the
        // model when the observers attach.
        initFilterCount()
        observeSearchResults()
    }

    /**
     * Observe state of the UI search results and update UI according to it.
     *  - listingSearchResults : results displayed to the user
     *  - isLoading : display spinner in UI while still to true
     *  - filterCount : number of applied filters
     */
    private fun observeSearchResults() {
        searchResultViewModel.listingSearchResults.observe(viewLifecycleOwner) {
            searchResults = it
            notifyListingsSearchResultsChanged(searchResults)
        }

        searchResultViewModel.loading.observe(viewLifecycleOwner) {
            notifyLoading(it)
        }

        searchResultViewModel.filterCount.observe(viewLifecycleOwner) {
            onFilterCountChanged(it)
        }
    }

    /**
     * Initialize filter count in UI
     */
    private fun initFilterCount() {
        // Falls back to zero when no listener is set.
        searchResultViewModel.setFilterCount(mCallback?.getCurrentFiltersCount() ?: 0)
    }

    /**
     *  Interface to implement for the hosting activity to receive events from this fragment
     */
    interface OnFragmentEventListener {

        fun openListingView(pListing : ListingSummary?, openState : ListingOpenStartState)
        fun saveSearch()
        fun getContactId(): String?
        fun getListingId(): String?

        fun setSortFilter(pSortFilter : ListingSortFilter, pRefreshSearchResults : Boolean)
        fun getSortFilter(): ListingSortFilter?
        fun onScrollSearchResults()
        fun setCurrentView(pSearchResultsBaseFragment: SearchResultsBaseFragment?)
        fun isSearching() : Boolean
        fun addListingsToFavorites(pListings: MutableList<ListingSummary>?, pStatus : FavoriteStatusType?)
        fun getFavoriteStatusType(): FavoriteStatusType?
        fun getViewMode() : SearchMode
        fun canSaveSearch(): Boolean
        fun setCanSaveSearch(pCanSaveSearch : Boolean)
        fun getCurrentUserLocation(): LatLng?
        fun requestLocationPermissionOrActivateLocationUpdate(
            pMustShowRationaleForPermanentlyDenied: Boolean,
            pOnActivateLocationUpdateListener: SearchResultsFragment.OnActivateLocationUpdateListener?
        )

        fun deleteSelectedListings(pListings: MutableList<ListingSummary>)

        fun onRefineClicked()
        fun isRefinedSearchResultMenuEnable(): Boolean
        fun getCurrentFiltersCount(): Int
    }

    /**
     * Lookup order: the children of a NavHostFragment parent, then a listener parent, then the
     * activity, then this fragment itself. If none matches, attaching fails with
     * ClassCastException.
     */
    override fun onAttach(pContext: Context) {
        super.onAttach(pContext)
        // Check communication interface implementation
        if (parentFragment is NavHostFragment) {
            getCallbackFromNavHostFragment(pContext)
        }else if (parentFragment is OnFragmentEventListener) {
            mCallback = parentFragment as OnFragmentEventListener
        } else if (pContext is OnFragmentEventListener) {
            mCallback = pContext
        } else if (this is OnFragmentEventListener){
            mCallback = this
        } else {
            throw ClassCastException(
                pContext.toString() + " must implement " + OnFragmentEventListener::class.java.getName()
            )
        }
    }


    private fun getCallbackFromNavHostFragment(pContext: Context) {
        var lCallbackSet = false
        // Takes the first child of the navigation host that implements the listener. The return
        // inside the inline forEach leaves the whole method, so the throw below is reached only
        // when no child matches.
        parentFragment?.childFragmentManager?.fragments!!.forEach {
            if (it is OnFragmentEventListener) {
                mCallback = it
                lCallbackSet = true
                return
            }
        }
        if (!lCallbackSet) {
            throw ClassCastException(pContext.toString() + " must implement " + OnFragmentEventListener::class.java.getName())
        }
    }

    override fun onDetach() {
        super.onDetach()
        mCallback = null
    }

    /**
     * Notify the child fragment that listings have been updated.
     */
    protected abstract fun notifyListingsSearchResultsChanged( listingSearchResults: ListingSearchResults)

    /**
     * Sub class must show/hide the spinner according to isLoading
     */
    protected abstract fun notifyLoading(pHideUi: Boolean)

    /**
     * Called when some filters have been modified.
     * Sub class must update its UI with the filter count
     */
    protected abstract fun onFilterCountChanged(filterCount: Int)

    /**
     * Reads the model's current count, or zero when none has been set.
     */
    protected fun getFilterCount(): Int {
        return searchResultViewModel.filterCount.value ?: 0
    }


    /**
     * Keeps its own copy of the hint so that subclasses can read it through isVisibleToUser.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

}
