/*
 * Supplies MainMenuClientViewModel on demand by calling Koin's getViewModel on the fragment,
 * forwarding the qualifier, saved-state bundle, owner and parameters it was built with. Paired
 * with the activity-owner closure, every fragment of one activity gets the same view model.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsavia.ui.mainmenu.MainMenuClientViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeMenuClientFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> MainMenuClientViewModel {
    override fun invoke() =
        fragment.getViewModel<MainMenuClientViewModel>(qualifier = qualifier, state = state, owner = owner, clazz = MainMenuClientViewModel::class, parameters = parameters)
}
