/*
 * Resolves CurrentSelectedListingViewModel through Koin's getViewModel on the given fragment. The
 * stored qualifier, state supplier, owner supplier and parameters are passed through unchanged.
 * The owner supplier decides which store holds the instance, for example the activity.
 */
package com.alsavia.ui.listingInfo

import android.os.Bundle

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListingInfoFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<CurrentSelectedListingViewModel> {
    /**
     * Each call asks Koin again, and the owner's store hands back the same instance while it
     * lives.
     */
    override fun invoke(): CurrentSelectedListingViewModel {
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            CurrentSelectedListingViewModel::class,
            parameters
        )
    }
}
