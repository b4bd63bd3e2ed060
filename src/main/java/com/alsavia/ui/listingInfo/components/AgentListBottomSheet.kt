/*
 * Bottom sheet whose body is a ListingAgentListFragment built from the same listing arguments it
 * was created with.
 */
package com.alsavia.ui.listingInfo.components

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alsavia.ui.common.component.ModalBottomSheet
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs

/**
 * Bottom sheet listing the agents of the listing, each with its contact actions.
 */
class AgentListBottomSheet : ModalBottomSheet() {

    companion object {
        /**
         * The bundle passed in, not a copy, becomes the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): AgentListBottomSheet {
            val fragment = AgentListBottomSheet()
            // The title comes under "title_argument" with the listing arguments.
            fragment.arguments = bundle.apply { ModalBottomSheet.updateBundle(this, getString("title_argument")) }
            return fragment
        }
    }

    override fun getContent(): Fragment {
        // An absent arguments bundle falls back to an empty one, so fromBundle never gets null.
        return ListingAgentListFragment.newInstance(ListingInfoFragmentArgs.fromBundle(arguments ?: Bundle()))
    }
}
