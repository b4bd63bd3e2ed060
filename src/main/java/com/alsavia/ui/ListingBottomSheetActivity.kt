/*
 * An activity base that shows a selected listing either in a bottom sheet hosting a navigation
 * graph or, on tablets, in a separate ListingInfoActivity. showListing records the search mode and
 * start state, hands the listings to EnterActivityDataHolder, selects the listing on the view
 * model, then reloads the current ListingInfoFragment or builds the sheet. The sheet callback and
 * the orientation listener share the behaviour's state: hiding clears the fragment reference and
 * selection and returns to portrait, and landscape is only applied while the sheet is visible. The
 * fragment reference is refreshed after each destination change and drives offset forwarding and
 * scroll locking.
 */
package com.alsavia.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode
import com.alsavia.R
import com.alsavia.data.EnterActivityDataHolder
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.bottomsheet.ListingInfoBottomSheetBehaviour
import com.alsavia.ui.common.deviceorientation.DeviceOrientationConfig
import com.alsavia.ui.common.deviceorientation.OrientationChangeHandler
import com.alsavia.ui.common.extensionfunctions.collapsedPhotoHeightFromRatio
import com.alsavia.ui.common.extensionfunctions.isPortrait
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.listingInfo.CurrentSelectedListingViewModel
import com.alsavia.ui.listingInfo.ListingInfoActivity
import com.alsavia.ui.listingInfo.ListingInfoConfig
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.search.results.ListingOpenStartState
import com.alsavia.ui.search.results.ShowListingHandler
import com.alsavia.ui.utils.UIUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

open class ListingBottomSheetActivity: BaseAppCompatActivity(), ShowListingHandler {

    private lateinit var bottomSheetBehaviour: ListingInfoBottomSheetBehaviour<View>
    private var orientationChangeHandler: OrientationChangeHandler? = null
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    private var searchMode: SearchMode = SearchMode.MAP
    /**
     * Null means no listing page is loaded in the sheet; it is set asynchronously after navigation
     * and cleared when the sheet hides, and showListing uses it to choose between reloading and
     * building the sheet.
     */
    private var listingInfoFragment: ListingInfoFragment? = null

    protected val currentListingSelectedViewModel: CurrentSelectedListingViewModel by viewModel()

    /**
     * Read by processDownEvent to decide whether stepping down from expanded hides the sheet or
     * half-expands it.
     */
    private var openStartState: ListingOpenStartState = ListingOpenStartState.HALF_OPEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must run before initOrientationChangeHandler, whose listener reads the lateinit
        // bottomSheetBehaviour.
        configureBottomSheet()
        configureBottomSheetNavController()
        initOrientationChangeHandler()
    }

    private fun initOrientationChangeHandler() {
        orientationChangeHandler = OrientationChangeHandler(this)
        // With auto-rotate off, the sensor's orientation is ignored and portrait is forced.
        orientationChangeHandler?.addListener { deviceOrientation ->
            if (isAutoRotateEnabled()) {
                updateOrientation(deviceOrientation)
            } else {
                updateOrientation(DeviceOrientationConfig.PORTRAIT)
            }
        }
    }

    private fun isAutoRotateEnabled(): Boolean {
        // A missing setting reads as the default 0, so it counts as auto-rotate off.
        return android.provider.Settings.System.getInt(contentResolver, android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    private fun updateOrientation(deviceOrientation: DeviceOrientationConfig) {
        // Every other value, PORTRAIT included, maps to portrait.
        when (deviceOrientation) {
            DeviceOrientationConfig.LANDSCAPE -> setLandscape()
            DeviceOrientationConfig.REVERSE_LANDSCAPE -> setReverseLandscape()
            else -> setPortrait()
        }
    }

    private fun setLandscape() {
        // With the sheet hidden nothing changes, so the screen stays portrait; otherwise the sheet
        // is expanded and, on phones, locked against dragging.
        if (BottomSheetBehavior.STATE_HIDDEN != bottomSheetBehaviour.state) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (!isTablet()) bottomSheetBehaviour.lockBottomSheet()
        }
    }

    private fun setReverseLandscape() {
        if (BottomSheetBehavior.STATE_HIDDEN != bottomSheetBehaviour.state) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            if (!isTablet()) bottomSheetBehaviour.lockBottomSheet()
        }
    }

    /**
     * Unlocks regardless of whether a listing fragment is loaded.
     */
    private fun setPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        bottomSheetBehaviour.unlockBottomSheet()
    }

    private fun configureBottomSheet() {
        // The cast throws ClassCastException if the sheet's layout behaviour is not a
        // ListingInfoBottomSheetBehaviour, and the !! throws if R.id.bottomSheet is absent from
        // the content view.
        bottomSheetBehaviour = BottomSheetBehavior.from(findViewById<View>(R.id.bottomSheet)!!) as ListingInfoBottomSheetBehaviour<View>

        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Clearing the reference makes the next showListing rebuild the sheet through
                // initBottomSheet rather than call loadListing.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    listingInfoFragment = null
                    currentListingSelectedViewModel.unselectListing()
                    setPortrait()
                }

                // In INSTAVIEW mode the sheet has no collapsed resting point: reaching it hides
                // the sheet.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && searchMode == SearchMode.INSTAVIEW) {
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
                // (expanded).
                listingInfoFragment?.setBottomSheetOffset(slideOffset)
            }
        })

        // The sheet starts hidden, and the peek height fixes how much shows when collapsed.
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviour.peekHeight = listingBottomSheetPeakHeight
        updateBottomSheetScrollingBehaviour()
    }

    private fun updateBottomSheetScrollingBehaviour() {
        // Locks only on a phone in portrait with a listing loaded; a tablet or landscape always
        // unlocks.
        val shouldLockBottomSheet = (!isTablet() && isPortrait && listingInfoFragment != null)
        if (shouldLockBottomSheet) {
            bottomSheetBehaviour.lockBottomSheet()
        } else {
            bottomSheetBehaviour.unlockBottomSheet()
        }
    }

    val listingBottomSheetPeakHeight: Int
        get() = collapsedPhotoHeightFromRatio + 130f.dpToPx

    private fun configureBottomSheetNavController() {
        navController = findNavController(R.id.bottomSheetNavHostFragment)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.bottomSheetNavHostFragment) as NavHostFragment

        navController.addOnDestinationChangedListener { _, _, _ ->
            Handler(Looper.getMainLooper()).post {
                val fragments = navHostFragment.childFragmentManager.fragments
                // Only the first child fragment is checked; any other destination leaves the
                // previous reference in place.
                if (fragments.isNotEmpty() && fragments.first() is ListingInfoFragment) {
                    listingInfoFragment = fragments.first() as ListingInfoFragment
                }
            }
        }
    }

    override fun showListing(
        searchMode: SearchMode,
        listing: ListingSummary,
        listingIds: List<String>,
        listings: List<ListingSummary>,
        unreadListingIds: List<String>?,
        favoriteStatusType: FavoriteStatusType,
        contactId: String?,
        openStartState: ListingOpenStartState
    ) {
        this.openStartState = openStartState
        this.searchMode = searchMode
        val config = ListingInfoConfig(searchMode, listing.id, listingIds, contactId, favoriteStatusType, unreadListingIds, false)

        EnterActivityDataHolder.setData(listings)

        // Posted, so the selection takes effect after showListing returns.
        Handler(Looper.getMainLooper()).post { currentListingSelectedViewModel.selectListing(listing) }

        // With a listing page already loaded the listing is swapped in place and the sheet state
        // is left alone; otherwise phones build the sheet and tablets open ListingInfoActivity.
        listingInfoFragment?.let {
            it.loadListing(listing.id)
        } ?: run {
            if (!isTablet()) {
                initBottomSheet(config, openStartState)
            } else {
                startListingInfoActivity(config)
            }
        }
    }

    private fun startListingInfoActivity(config: ListingInfoConfig) {
        val intentListing = Intent(this, ListingInfoActivity::class.java)
        // Uses the same "listingInfoConfig" key as the bundle built in initBottomSheet.
        intentListing.putExtra("listingInfoConfig", config)
        startActivity(intentListing)
        // The new screen slides up from the bottom while this one stays in place.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay)
    }

    private fun initBottomSheet(
        config: ListingInfoConfig,
        openStartState: ListingOpenStartState
    ) {
        val bundle = Bundle()
        bundle.putSerializable("listingInfoConfig", config)
        // Setting the same graph again keeps its back stack (navigation 2.4+): the listing shown before
        // is replaced by the new one instead.
        if (navController.currentBackStackEntry == null) navController.setGraph(R.navigation.listing_info_nav_graph, bundle)
        else navController.navigate(R.id.listingInfoFragment, bundle, NavOptions.Builder().setPopUpTo(R.id.listingInfoNavGraph, true).build())
        // The sheet always collapses first and then expands only for the EXPANDED start state or
        // on a tablet; HALF_OPEN on a phone thus ends collapsed at the peek height.
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        if (isExpandedBottomSheet(openStartState)) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        updateBottomSheetScrollingBehaviour()
    }

    /**
     * Uses UIUtil's tablet check, so a tablet always opens expanded whatever the start state.
     */
    private fun isExpandedBottomSheet(openStartState: ListingOpenStartState): Boolean = UIUtil.isTablet(resources) || openStartState == ListingOpenStartState.EXPANDED

    override fun hideListing() {
        // Hiding also fires the sheet callback, which clears the fragment reference and returns to
        // portrait.
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        currentListingSelectedViewModel.unselectListing()
        updateBottomSheetScrollingBehaviour()
    }

    /**
     * Returns true when the back press closed the sheet, or went back from a page over the listing
     * in it (the Matrix edit page) to the listing, so the caller should not handle it further.
     */
    fun processBottomSheetOnBackPressed(): Boolean {
        if (BottomSheetBehavior.STATE_HIDDEN != bottomSheetBehaviour.state) {
            // An earlier back stack entry is popped; with no earlier entry the sheet is hidden.
            if (navController.previousBackStackEntry != null) navController.popBackStack() else hideListing()
            return true
        }
        return false
    }

    /**
     * Only the fully expanded state counts; collapsed and half-expanded sheets report false.
     */
    fun isListingShowed(): Boolean = BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehaviour.state

    /**
     * Steps the sheet down one level: in portrait, expanded goes to hidden when it was opened
     * EXPANDED and to half-expanded otherwise; any other portrait state, and every state in
     * landscape, goes to hidden.
     */
    override fun processDownEvent() {
        val isPortrait = this.isPortrait
        if (isPortrait) {
            if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehaviour.state) {
                if (openStartState == ListingOpenStartState.EXPANDED) {
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            } else {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
            }
        } else {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun lockBottomSheet() {
        bottomSheetBehaviour.lockBottomSheet()
    }

    override fun unlockBottomSheet() {
        bottomSheetBehaviour.unlockBottomSheet()
    }

    override fun expandListing() {
        // Expands without updating openStartState, so processDownEvent still follows the state the
        // listing was opened with.
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
