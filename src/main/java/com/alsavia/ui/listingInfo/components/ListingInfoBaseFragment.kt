/*
 * Base fragment that gives subclasses two layout checks, worked out from the current resources
 * each time they are read, so they follow configuration changes.
 */
package com.alsavia.ui.listingInfo.components

import androidx.fragment.app.Fragment
import com.alsavia.ui.common.extensionfunctions.isPortrait
import com.alsavia.ui.utils.UIUtil

/**
 * Base of the parts of the listing screen (photos, thumbnails, summary, options, modules,
 * navigation), each nested under a ListingInfoFragment whose view model it shares.
 */
abstract class ListingInfoBaseFragment : Fragment() {

    /**
     * Reads the fragment's resources, which throws if the fragment is not attached to a context.
     */
    protected val isTablet: Boolean
        get() = UIUtil.isTablet(resources)

    /**
     * The listing screen shows the photos in a column of their own beside the details when the
     * device is held sideways; upright, the photos sit above the details.
     */
    protected val isTwoColumnsLayout: Boolean
        get() = !isPortrait
}
