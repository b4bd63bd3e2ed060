/*
 * Deferred factory that, when invoked, asks Koin for an OffMarketListingInfoViewModel bound to the
 * given fragment, passing the qualifier, the optional saved-state bundle supplier, the owner
 * supplier and the optional parameter supplier through unchanged. It keeps no instance itself, so
 * each call repeats the lookup.
 */
package com.alsavia.ui.offmarketlisting

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OffMarketListingInfoFragmentSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return thisViewModel.getViewModel(qualifier, state, owner, OffMarketListingInfoViewModel::class, parameters)
    }
}
