/*
 * Hosts the listing info navigation graph and passes it the launching intent's extras as start
 * arguments. On finish it looks up ListingInfoViewModel through the nav host's first child
 * fragment, but only when that fragment is a ListingInfoFragment. It copies two results into a new
 * intent: a dirty flag for the parent list and the listing ids marked as read. RESULT_OK is set
 * only when at least one extra was added.
 */
package com.alsavia.ui.listingInfo

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.alsavia.R
import com.alsavia.ui.ListingBottomSheetActivity

/**
 * Activity hosting the listing info navigation graph.
 */
class ListingInfoActivity : ListingBottomSheetActivity() {

    /**
     * Keys under which the calling activity reads this activity's result extras.
     */
    enum class ResultExtraKey(val key: String) {
        LISTING_IDS_LIST_MARKED_AS_READ("listingIdsMarkedAsRead"),
        PARENT_LISTINGS_LIST_IS_DIRTY("parentListingsListIsDirty")
    }

    override fun getActivityLayout() = R.layout.common_navigation_controller_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same extras hold the listingInfoConfig that getListingInfoViewModel reads when
        // building its factory.
        findNavController(R.id.mainNavHostFragment)
            .setGraph(R.navigation.listing_info_nav_graph, intent.extras)
    }

    /**
     * Finishes the activity returns the intent with result to the calling activity if necessary.
     */
    override fun finish() {
        val intent = Intent()
        getListingInfoViewModel()?.let {
            if (it.parentListingListIsDirty) {
                intent.putExtra(ResultExtraKey.PARENT_LISTINGS_LIST_IS_DIRTY.key, true)
            }
            if (it.listingIdsListToRefreshAsRead.isNotEmpty()) {
                intent.putExtra(ResultExtraKey.LISTING_IDS_LIST_MARKED_AS_READ.key, it.listingIdsListToRefreshAsRead.toTypedArray())
            }
        }
        // A new Intent has no extras bundle until putExtra is called, so extras is null when
        // neither condition held, and then no result is set.
        intent.extras?.size()?.let {
            if (it > 0) setResult(RESULT_OK, intent)
        }
        super.finish()
        // Called after super.finish so the slide-down animation applies to this activity's closing
        // transition on tablets.
        if (isTablet()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_to_bottom)
        }
    }

    private fun getListingInfoViewModel(): ListingInfoViewModel? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)
        if (navHostFragment != null) {
            // Only the first child fragment is checked; if another destination is on top, null is
            // returned and no result extras are added.
            navHostFragment.childFragmentManager.fragments[0].let {
                if (it is ListingInfoFragment) {
                    // ViewModelProvider returns the instance already stored for this fragment, so
                    // the factory is only used if none exists yet.
                    val listingInfoModelFactory = ListingInfoViewModelFactory(intent?.extras?.getSerializable("listingInfoConfig") as ListingInfoConfig)
                    return ViewModelProvider(it, listingInfoModelFactory).get(ListingInfoViewModel::class.java)
                }
            }
        }
        return null
    }
}
