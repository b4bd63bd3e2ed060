/*
 * Wraps a Koin view-model lookup in a no-argument function: each invoke resolves a CartViewModel
 * for the held fragment, passing the captured qualifier, state bundle, owner definition and
 * parameters unchanged to getViewModel.
 */
package com.alsavia.ui.contact.cart.cartlist

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartListFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: BundleDefinition?,
    private val owner: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : () -> CartViewModel {
    override fun invoke(): CartViewModel {
        // Nothing is cached here; each call asks getViewModel again.
        return fragment.getViewModel(qualifier, state, owner, CartViewModel::class, parameters)
    }
}
