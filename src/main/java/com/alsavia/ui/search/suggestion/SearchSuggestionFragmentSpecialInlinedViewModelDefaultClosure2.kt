/*
 * Resolves a SearchSuggestionViewModel for the fragment through Koin when invoked, forwarding the
 * stored qualifier, optional state supplier, owner supplier and optional parameters; the owner
 * supplier decides which store holds the view model.
 */
package com.alsavia.ui.search.suggestion

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchSuggestionFragmentSpecialInlinedViewModelDefaultClosure2(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * The view model class is fixed here, so callers choose only the qualifier, state, owner and
     * parameters.
     */
    override fun invoke(): ViewModel = fragment.getViewModel(qualifier, state, owner, SearchSuggestionViewModel::class, parameters)
}
