/*
 * Drives a home screen made of a grid of menu items plus an InstaView flow that searches around
 * the user. Subclasses supply the grid RecyclerView, column count, items, progress bar and main
 * menu view model, and onViewCreated wires the grid and subscribes to HomeMenuViewModel LiveData.
 * InstaView starts in startInstaView: the progress bar shows, the LocationController is asked for
 * a location, and each observed location is sent to getListingIdsForUserLocation. A non-empty
 * listingIdsInBounds result opens SearchResultsActivity with a viewport and active statuses, an
 * empty one shows a toast, and instaviewListing opens a single listing through the host activity.
 * Activity results go to the location controller so it can handle the return from permission
 * settings.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.data.search.LatLng
import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon
import com.alsavia.R
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.location.LocationController
import com.alsavia.permission.LocationPermissionController
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.component.AppToast
import com.alsavia.ui.common.component.MiddleDividerItemDecoration
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.common.extensionfunctions.toStatusKeys
import com.alsavia.ui.mainmenu.BaseMainMenuViewModel
import com.alsavia.ui.mainmenu.MainMenuTabKey
import com.alsavia.ui.mls_search.MLSSearch
import com.alsavia.ui.savedsearch.SavedSearchActivity
import com.alsavia.ui.search.SearchActivity
import com.alsavia.ui.search.results.ListingOpenStartState
import com.alsavia.ui.search.results.SearchResultsActivity
import com.alsavia.ui.search.results.ShowListingHandler
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseHomeMenuFragment : BaseNavigationFragment() {

    protected val homeMenuViewModel: HomeMenuViewModel by viewModel()

    private val brandingColorProvider: BrandingColorProvider by inject()

    /**
     * Lazy because requireActivity needs an attached fragment; it is first touched in
     * onViewCreated. Both casts fail with ClassCastException unless the host is an
     * AppCompatActivity.
     */
    private val instaviewLocationController by lazy {
        LocationController(
            requireActivity() as AppCompatActivity,
            LocationPermissionController(
                requireActivity() as Activity,
                R.string.permissions_location_rationale,
                R.string.permissions_location_rationale_when_dont_ask_again,
                R.string.permissions_location_unavailable_feature,
                REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION_FOR_INSTAVIEW
            )
        )
    }

    /**
     * Used for the grid layout manager, the adapter and the label width, so all three agree.
     */
    abstract val gridColumnCount: Int

    /**
     * These abstract members are read during onViewCreated, so subclasses must have them ready by
     * then.
     */
    abstract val instaViewProgressBar: ProgressBar

    abstract val mainMenuItemList: List<HomeMenuItem>

    abstract val mainMenuViewModel: BaseMainMenuViewModel

    abstract val menuRecyclerView: RecyclerView

    companion object {
        /**
         * Given to the permission controller and matched by it when onActivityResult forwards the
         * request code.
         */
        const val REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION_FOR_INSTAVIEW = 11
    }

    private fun observeUserLocationForInstaview() {
        instaviewLocationController.userLocation.observe(viewLifecycleOwner) { location ->
            location?.let {
                homeMenuViewModel.getListingIdsForUserLocation(
                    LatLng(it.latitude, it.longitude)
                )
            }
        }
    }

    /**
     * Splits the screen width evenly across columns, for example 360 dp over 3 columns gives 120
     * dp, then converts it to pixels.
     */
    private fun getLabelMaxWidth(): Int {
        val screenWidth = UIUtil.getDisplayWidthDp(requireContext())
        val labelWidth = screenWidth / gridColumnCount

        return labelWidth.dpToPx
    }

    /**
     * Open so subclasses can supply another accent; it is read once, when the adapter is built.
     */
    open fun getBrandingColorAccent() = brandingColorProvider.getAccentColor()

    /**
     * The grid is set up before the observers, and observeUserLocationForInstaview creates the
     * lazy location controller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setupRecyclerView()
        observeUserLocationForInstaview()
        observeInstaViewListings()
        observeInstaViewListing()
        observeError()
    }

    protected open fun initToolbar() {
        hideToolbar()
    }

    private fun setupRecyclerView() {
        menuRecyclerView.addItemDecoration(
            MiddleDividerItemDecoration(requireContext(), 2)
        )

        menuRecyclerView.layoutManager = GridLayoutManager(requireContext(), gridColumnCount)
        menuRecyclerView.isNestedScrollingEnabled = false
        // Clicks pass only the item key to onMenuItemSelected, which subclasses may override.
        menuRecyclerView.adapter = HomeMenuItemAdapter(
            mainMenuItemList,
            gridColumnCount,
            getLabelMaxWidth(),
            getBrandingColorAccent()
        ) { mainMenuItem ->
            onMenuItemSelected(mainMenuItem.key)
        }
    }

    private fun observeInstaViewListings() {
        homeMenuViewModel.listingIdsInBounds.observe(viewLifecycleOwner) { listingIdsInBounds ->
            if (listingIdsInBounds != null) {
                instaViewProgressBar.isVisible = false

                if (listingIdsInBounds.isNotEmpty()) {
                    // If the view model holds no user location, nothing opens even though the
                    // progress bar was hidden.
                    homeMenuViewModel.userLocation?.let { userLocation ->
                        startInstaViewSearchResultsActivity(userLocation)
                    }
                } else {
                    AppToast.makeText(
                        activity,
                        getString(R.string.menu_error_no_listing),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun observeInstaViewListing() {
        // Every emission hides the progress bar and opens the listing directly.
        homeMenuViewModel.instaviewListing.observe(viewLifecycleOwner) { instaviewListingSummary ->
            instaViewProgressBar.isVisible = false
            openInstaviewListing(instaviewListingSummary)
        }
    }

    /**
     * The host activity must implement ShowListingHandler. The listing is both the selected item
     * and the only entry in the id and summary lists, opened expanded.
     */
    private fun openInstaviewListing(listingSummary: ListingSummary) {
        (requireActivity() as ShowListingHandler).showListing(
            SearchMode.INSTAVIEW,
            listingSummary,
            listOf(listingSummary.id),
            listOf(listingSummary),
            emptyList(),
            FavoriteStatusType.FAVORITE,
            null,
            ListingOpenStartState.EXPANDED
        )
    }

    private fun observeError() {
        homeMenuViewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Null errors are skipped, so clearing the error value shows no dialog.
                ErrorDialogs.showErrorDialog(error)
            }
        }
    }

    protected fun goToTab(key: MainMenuTabKey) {
        mainMenuViewModel.goToTab(key)
    }

    /**
     * The nullable cast makes this a no-op before setupRecyclerView has set the adapter.
     */
    protected fun updateBadgeCount(mainMenuItemKey: HomeMenuItemKey, count: Int) {
        (menuRecyclerView.adapter as HomeMenuItemAdapter?)?.updateBadgeCount(mainMenuItemKey, count)
    }

    protected open fun onMenuItemSelected(key: HomeMenuItemKey) {
        // Keys not listed fall through to the no-op branch; subclasses override this to handle
        // their own keys.
        when (key) {
            HomeMenuItemKey.MAP_SEARCH -> goToTab(MainMenuTabKey.MAP_SEARCH)
            HomeMenuItemKey.ADVANCED_SEARCH -> startAdvancedSearchActivity()
            HomeMenuItemKey.MLS_SEARCH -> startMlsSearchActivity()
            HomeMenuItemKey.SAVED_SEARCHES -> startSavedSearchActivity()
            else -> { /* NO OP */ }
        }
    }

    private fun startMapSearchActivity() {
        startActivity(
            Intent(activity, SearchResultsActivity::class.java).apply {
                putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.MAP)
            }
        )
    }

    private fun startAdvancedSearchActivity() {
        startActivity(
            Intent(requireContext(), SearchActivity::class.java).apply {
                putExtra(SearchActivity.IntentKey.VIEWMODE.key, SearchMode.ADVANCED)
            }
        )
    }

    private fun startMlsSearchActivity() {
        startActivity(Intent(requireContext(), MLSSearch::class.java))
    }

    private fun startSavedSearchActivity() {
        startActivity(Intent(requireContext(), SavedSearchActivity::class.java))
    }

    /**
     * The progress bar is hidden again by the listing observers once a result arrives. The
     * location comes back through the userLocation observer.
     */
    open fun startInstaView() {
        instaViewProgressBar.isVisible = true
        instaviewLocationController.requestUserLocation()
    }

    private fun startInstaViewSearchResultsActivity(location: LatLng) {
        startActivity(
            Intent(activity, SearchResultsActivity::class.java).apply {
                putExtra(
                    SearchResultsActivity.IntentKey.INITIAL_SEARCH_CRITERIA.key,
                    getSearchCriteriaForInstaView(location)
                )
                putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.INSTAVIEW)
            }
        )
    }

    /**
     * The viewport is the southwest corner string, a comma, then the northeast corner string,
     * taken from the bounds the view model computes around the location. Statuses are the lookup
     * keys for the ACTIVE status group, resolved through a Koin-provided interactor.
     */
    private fun getSearchCriteriaForInstaView(location: LatLng): HashMap<String, Any?> {
        val searchCriteria = hashMapOf<String, Any?>()
        val instaViewBounds = homeMenuViewModel.getInstaViewBoundsForLocation(location)

        searchCriteria[GetListingsCommon.RequestKey.VIEWPORT.key] = RemoteServiceUtil.getLatLngString(
            instaViewBounds.southwest.latitude,
            instaViewBounds.southwest.longitude
        ) + "," + RemoteServiceUtil.getLatLngString(
            instaViewBounds.northeast.latitude,
            instaViewBounds.northeast.longitude
        )

        searchCriteria[GetListingsCommon.RequestKey.STATUSES.key] =
            get<TranslateStatusKeyToLookupKeyInteractor>().execute(ListingStatusGroupType.ACTIVE.toStatusKeys())

        return searchCriteria
    }

    /**
     * The screen name is reported on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        sendScreenToAnalytics()
    }

    private fun sendScreenToAnalytics() {
        // When no base activity is returned, the safe call skips reporting.
        val baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(activity)
        baseAppCompatActivity?.setCurrentScreenName(ScreenNameUtil.TrackedScreen.HOME_MENU.screenName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code is passed on; the controller decides whether it matches its
        // permission settings request.
        instaviewLocationController.onActivityResult(requestCode)
    }
}
