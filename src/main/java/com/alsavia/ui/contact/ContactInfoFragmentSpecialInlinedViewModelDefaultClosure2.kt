/*
 * Obtains the ContactInfoFragmentViewModel through Koin's fragment getViewModel, forwarding the
 * qualifier, optional saved-state bundle supplier, owner supplier and parameters when invoked; the
 * owner decides which ViewModelStore keeps the instance.
 */
package com.alsavia.ui.contact

import androidx.fragment.app.Fragment
import android.os.Bundle
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContactInfoFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ContactInfoFragmentViewModel {
    /**
     * The owner supplier is mandatory, while state and parameters may be null.
     */
    override fun invoke(): ContactInfoFragmentViewModel = fragment.getViewModel(qualifier, state, owner, ContactInfoFragmentViewModel::class, parameters)
}
