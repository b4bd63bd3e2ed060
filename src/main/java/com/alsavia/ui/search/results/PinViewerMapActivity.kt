/*
 * Hosts a map with one pin. The activity sets its toolbar title and adds a PinViewerMapFragment,
 * which gets the launching intent's extras as its arguments.
 */
package com.alsavia.ui.search.results

import android.os.Bundle

import com.alsavia.R
import com.alsavia.ui.ListingBottomSheetActivity
import com.alsavia.ui.search.results.map.MapFragment

class PinViewerMapActivity : ListingBottomSheetActivity() {
    override fun getActivityLayout(): Int {
        return R.layout.toolbar_fragment_activity_main
    }

    override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)

        // With no extras, neither the title nor the fragment is set up. A missing ACTIONBAR_TITLE
        // falls back to the listing_title string.
        intent.extras?.run {
            setToolbarTitle(getString(MapFragment.ArgumentKey.ACTIONBAR_TITLE.key, getString(R.string.listing_title)))
            // Add fragment
            if (pSavedInstanceState == null) {
                // The fragment is added only on a fresh start, because after recreation the
                // fragment manager restores the existing one.
                supportFragmentManager.beginTransaction()
                        .add(R.id.contentFrameLayout, PinViewerMapFragment().apply { arguments = this@run })
                        .commit()
            }
        }
    }
}
