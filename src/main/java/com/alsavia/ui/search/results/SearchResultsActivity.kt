/*
 * Opens the search results screen. The activity reads a view mode and the extras that mode needs
 * from its intent, builds the matching SearchResultsFragment and adds it under a fixed tag. That
 * same tag is later used to find the fragment for back-press handling and result forwarding.
 */
package com.alsavia.ui.search.results

import android.content.Intent
import android.os.Bundle

import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.data.search.SearchMode
import com.alsavia.R
import com.alsavia.data.SavedSearch
import com.alsavia.ui.ListingBottomSheetActivity
import com.alsavia.ui.common.OnBackPressListener

/**
 * Activity that holds the SearchResultsFragment
 *
 */
class SearchResultsActivity : ListingBottomSheetActivity() {

    override fun getActivityLayout(): Int = R.layout.search_results_main

    public override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)

        // The fragment is added only when none is registered under the tag, so a recreated
        // activity keeps the fragment the manager restored.
        if (supportFragmentManager.findFragmentByTag(SEARCH_RESULTS_FRAGMENT_TAG) as SearchResultsFragment? == null) {
            initSearchResultsFragment()?.also {
                supportFragmentManager.beginTransaction().add(R.id.searchResultsFrameLayout, it, SEARCH_RESULTS_FRAGMENT_TAG).commit()
            }
        }
    }

    /**
     * Init the SearchResultsFragment
     */
    private fun initSearchResultsFragment() : SearchResultsFragment? {
        // Init params
        var lViewMode : SearchMode = SearchMode.MAP
        var lInitialSearchCriteria: Map<String, Any>? = null
        // With no extras, no fragment is created or added.
        val lExtras = intent.extras ?: return null
        lExtras.run {

            // When VIEWMODE is absent, the mode stays MAP.
            if (containsKey(IntentKey.VIEWMODE.key)) {
                lViewMode = getSerializable(IntentKey.VIEWMODE.key) as SearchMode
            }

            if (containsKey(IntentKey.INITIAL_SEARCH_CRITERIA.key)) {
                // The criteria must be a serializable map; the unchecked cast does not check the
                // entry types.
                lInitialSearchCriteria = getSerializable(IntentKey.INITIAL_SEARCH_CRITERIA.key) as Map<String, Any>
            }
        }

        // Create search result fragment according to parameters
        return when (lViewMode) {
            // These modes need only the mode itself. Any mode without a branch falls to else and
            // yields null, so no fragment is added.
            SearchMode.MAP,
            SearchMode.MY_LISTINGS,
            SearchMode.FAVORITES -> SearchResultsFragment.newInstance(lViewMode)

            // This group also receives the initial criteria, which stays null when that extra was
            // absent.
            SearchMode.ADVANCED,
            SearchMode.MLS,
            SearchMode.MATRIX_SEARCH,
            SearchMode.INSTAVIEW -> SearchResultsFragment.newInstance(lViewMode, lInitialSearchCriteria)

            // The saved search is read under the fragment's own SAVED_SEARCH argument key rather
            // than an IntentKey, and a missing value makes the cast throw.
            SearchMode.SAVED_SEARCH -> SearchResultsFragment.newInstance(lViewMode,
                lExtras.getSerializable(SearchResultsFragment.ArgumentKey.SAVED_SEARCH.key) as SavedSearch
            )

            SearchMode.AGENT_LISTINGS -> SearchResultsFragment.newInstance(
                lViewMode,
                lInitialSearchCriteria,
                lExtras.getString(IntentKey.ACTIONBAR_TITLE.key)
            )

            // HOT_SHEET requires a HOTSHEET_TYPE extra, or the cast throws.
            SearchMode.HOT_SHEET -> SearchResultsFragment.newInstance(
                lViewMode,
                lInitialSearchCriteria,
                lExtras.getSerializable(IntentKey.HOTSHEET_TYPE.key) as HotsheetType
            )

            // Comparables pass a title, a listing id and the list of comparable ids instead of
            // criteria.
            SearchMode.COMPARABLES -> SearchResultsFragment.newInstance(
                lViewMode,
                lExtras.getString(IntentKey.ACTIONBAR_TITLE.key),
                lExtras.getString(IntentKey.LISTING_ID.key),
                lExtras.getStringArrayList(IntentKey.COMPARABLE_LISTINGS_IDS.key)
            )

            else ->  null
        }
    }

    /**
     * The child fragment gets the first chance at the back press. The activity's default handling
     * runs only when the fragment reports it unhandled.
     */
    override fun onBackPressed() {
        if (!isBackHandledByChildFragment()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true if the onback pressed event has been handled by the fragment.
     * Otherwise returns false
     */
    private fun isBackHandledByChildFragment() : Boolean {
        var lIsHandled = false

        val lSRFragment = supportFragmentManager.findFragmentByTag(SEARCH_RESULTS_FRAGMENT_TAG)
        // If no fragment is under the tag, or it does not implement OnBackPressListener, the press
        // counts as not handled.
        if (lSRFragment is OnBackPressListener) {
            lIsHandled = lSRFragment.onBackPressed()
        }

        return lIsHandled
    }

    /**
     * Results are forwarded to the tagged fragment after the activity's own handling; nothing is
     * forwarded if that fragment is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        (supportFragmentManager.findFragmentByTag(SEARCH_RESULTS_FRAGMENT_TAG) as SearchResultsFragment?)?.onActivityResult(requestCode,resultCode,data)
    }

    enum class IntentKey {
        /**
         * Below are intent keys used to pass info to SearchResultsFragment.
         */
        INITIAL_SEARCH_CRITERIA,    // Initial search criteria.

        VIEWMODE,              // Search result view mode.

        ACTIONBAR_TITLE,       // String to display in action bar

        LISTING_ID,            // ID of a listing

        COMPARABLE_LISTINGS_IDS,    // Ids of comparable listings

        HOTSHEET_TYPE;         // Hotsheet type.

        /**
         * Each key is the constant's name, so VIEWMODE.key is "VIEWMODE".
         */
        val key = name
    }

    companion object {
        private const val SEARCH_RESULTS_FRAGMENT_TAG = "SEARCH_RESULTS_FRAG_TAG"
    }
}
