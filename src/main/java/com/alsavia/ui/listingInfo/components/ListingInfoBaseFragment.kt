package com.alsavia.ui.listingInfo.components

import androidx.fragment.app.Fragment

/**
 * Base of the parts of the listing screen (photos, summary, options, modules, navigation), each
 * nested under a ListingInfoFragment whose view model it shares.
 */
abstract class ListingInfoBaseFragment : Fragment()
