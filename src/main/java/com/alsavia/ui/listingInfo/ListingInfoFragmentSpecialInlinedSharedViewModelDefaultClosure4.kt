/*
 * Resolves SearchResultFavoritesViewModel through Koin's getViewModel on the given fragment. The
 * stored qualifier, state supplier, owner supplier and parameters are passed through unchanged.
 * With an activity-backed owner, the fragment reads the same favorites view model instance as
 * other fragments of that activity.
 */
package com.alsavia.ui.listingInfo

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alsavia.ui.search.results.viewmodel.SearchResultFavoritesViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListingInfoFragmentSpecialInlinedSharedViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<SearchResultFavoritesViewModel> {
    /**
     * Every invocation goes back to Koin and the owner's store, and gets the existing instance if
     * one is already held.
     */
    override fun invoke(): SearchResultFavoritesViewModel {
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            SearchResultFavoritesViewModel::class,
            parameters
        )
    }
}
