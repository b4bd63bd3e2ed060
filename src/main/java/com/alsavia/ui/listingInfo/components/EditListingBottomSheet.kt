/*
 * Bottom sheet whose body is a ListingEditFragment built from the listing arguments it was created
 * with.
 */
package com.alsavia.ui.listingInfo.components

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alsavia.ui.common.component.ModalBottomSheet
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.components.listingedit.ListingEditFragment

/**
 * Bottom sheet listing the fields of the listing that its agent can edit.
 */
class EditListingBottomSheet : ModalBottomSheet() {

    companion object {
        /**
         * The caller's bundle itself, not a copy, becomes the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): EditListingBottomSheet {
            val fragment = EditListingBottomSheet()
            // The title comes under "title_argument" with the listing arguments.
            fragment.arguments = bundle.apply { ModalBottomSheet.updateBundle(this, getString("title_argument")) }
            return fragment
        }
    }

    override fun getContent(): Fragment {
        // A missing arguments bundle is replaced by an empty one, so fromBundle never receives
        // null.
        return ListingEditFragment.newInstance(ListingInfoFragmentArgs.fromBundle(arguments ?: Bundle()))
    }
}
