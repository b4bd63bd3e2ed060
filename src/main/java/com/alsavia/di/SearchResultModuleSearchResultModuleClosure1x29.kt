/*
 * Chooses which search results view model to supply from the current application config. When
 * execute() reports isFree, it builds a ClientSearchResultsViewModel, and otherwise an
 * AgentSearchResultsViewModel.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.alsavia.ui.search.results.viewmodel.AgentSearchResultsViewModel
import com.alsavia.ui.search.results.viewmodel.ClientSearchResultsViewModel
import com.alsavia.ui.search.results.viewmodel.SearchResultsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x29 : (Scope, DefinitionParameters) -> SearchResultsViewModel{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchResultsViewModel {
        // The config is read on every invocation, so the choice follows the config at resolution
        // time. Both branches resolve their two arguments from the scope.
        return if (scope.get<GetCurrentApplicationConfigInteractor>().execute().isFree) {
            ClientSearchResultsViewModel(scope.get(), scope.get())
        } else {
            AgentSearchResultsViewModel(scope.get(), scope.get())
        }
    }

}
