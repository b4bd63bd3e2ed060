/*
 * Supplies a Koin ViewModelOwner that uses the given fragment in both of its roles, so the view
 * model is scoped to that fragment.
 */
package com.alsavia.ui.offmarketlisting

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class OffMarketListingInfoFragmentSpecialInlinedViewModelDefaultClosure(private val thisViewModel: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel, thisViewModel)
    }
}
