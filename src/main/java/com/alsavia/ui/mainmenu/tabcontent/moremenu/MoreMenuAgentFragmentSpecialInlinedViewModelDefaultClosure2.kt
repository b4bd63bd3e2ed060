/*
 * A function object that obtains PushConfigViewModel for the given fragment through Koin's
 * getViewModel, forwarding the qualifier, the optional saved-state bundle supplier, the owner
 * supplier and the parameters. The owner supplier picks the ViewModelStore, so repeated calls
 * against the same owner reuse the stored view model.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MoreMenuAgentFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> PushConfigViewModel {
    override fun invoke(): PushConfigViewModel = fragment.getViewModel(
        qualifier, state, owner, PushConfigViewModel::class, parameters
    )
}
