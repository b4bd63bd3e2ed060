/*
 * Fetches a CartViewModel via Koin's fragment getViewModel when invoked, handing over the
 * qualifier, optional state bundle supplier, owner supplier and parameter supplier; the owner
 * chosen determines whose ViewModelStore scopes the cart view model.
 */
package com.alsavia.ui.contact

import androidx.fragment.app.Fragment
import android.os.Bundle
import com.alsavia.ui.contact.cart.cartlist.CartViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContactInfoFragmentSpecialInlinedViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> CartViewModel {
    /**
     * The class argument tells Koin which definition to build, since the type is not inferred
     * here.
     */
    override fun invoke(): CartViewModel = fragment.getViewModel(qualifier, state, owner, CartViewModel::class, parameters)
}
