/*
 * Obtains the ViewTourViewModel for a Fragment through Koin's getViewModel, forwarding the stored
 * qualifier, saved-state bundle supplier, owner supplier and parameter supplier.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsavia.ui.viewtour.ViewTourViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewTourViewModel> {
    /**
     * The owner supplier picks the ViewModelStore, so calls that share an owner get the stored
     * instance rather than a new one.
     */
    override fun invoke(): ViewTourViewModel = fragment.getViewModel(
        qualifier,
        state,
        owner,
        ViewTourViewModel::class,
        parameters
    )
}
