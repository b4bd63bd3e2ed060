/*
 * When invoked, returns a ViewModelOwner backed by the fragment's host activity, so any view model
 * resolved with it is shared activity-wide.
 */
package com.alsavia.ui.listingInfo

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ListingInfoFragmentSpecialInlinedSharedViewModelDefaultClosure3(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val requireActivity = fragment.requireActivity()
        return ViewModelOwner.from(requireActivity, fragment.requireActivity())
    }
}
