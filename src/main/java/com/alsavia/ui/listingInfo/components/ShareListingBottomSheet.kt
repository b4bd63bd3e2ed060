/*
 * Modal bottom sheet that shows the share-listing screen. newInstance stores the caller's
 * listing-info argument bundle, and getContent parses that same bundle back into navigation args
 * for the content fragment.
 */
package com.alsavia.ui.listingInfo.components

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alsavia.ui.common.component.ModalBottomSheet
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs

public class ShareListingBottomSheet : ModalBottomSheet() {

    public companion object {
        public fun newInstance(bundle: Bundle): ShareListingBottomSheet {
            val fragment = ShareListingBottomSheet()
            // The given bundle is changed in place and becomes the arguments. Its title_argument
            // string is passed to updateBundle.
            fragment.arguments = bundle.apply { ModalBottomSheet.updateBundle(this, getString("title_argument")) }
            return fragment
        }
    }

    override fun getContent(): Fragment {
        // Falls back to an empty Bundle when no arguments were set.
        return ShareListingFragment.newInstance(ListingInfoFragmentArgs.fromBundle(arguments ?: Bundle()))
    }
}
