/*
 * Supplies a Koin ViewModelOwner built from the given fragment in both of its roles, which ties
 * the resulting view model to that fragment.
 */
package com.alsavia.ui.offmarketlisting

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class OffMarketListingInfoFragmentSpecialInlinedViewModelDefaultClosure3(private val thisViewModel: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel, thisViewModel)
    }
}
