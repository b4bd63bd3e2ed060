/*
 * A function object that obtains ViewTourViewModel for the given fragment through Koin's
 * getViewModel, forwarding the qualifier, the optional saved-state bundle supplier, the owner
 * supplier and the parameters. Because the owner supplier chooses the ViewModelStore, calls made
 * against the same owner return the view model already stored there.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsavia.ui.viewtour.ViewTourViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MoreMenuAgentFragmentSpecialInlinedViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewTourViewModel {
    override fun invoke(): ViewTourViewModel = fragment.getViewModel(
        qualifier, state, owner, ViewTourViewModel::class, parameters
    )
}
