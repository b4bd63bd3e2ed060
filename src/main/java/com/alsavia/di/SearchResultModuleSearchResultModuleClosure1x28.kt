/*
 * Builds SearchResultFavoritesViewModel from two positional arguments. Each argument is resolved
 * from the scope by the type of its constructor slot, and the call parameters are ignored.
 */
package com.alsavia.di

import com.alsavia.ui.search.results.viewmodel.SearchResultFavoritesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x28 : (Scope, DefinitionParameters) -> SearchResultFavoritesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchResultFavoritesViewModel {
        return SearchResultFavoritesViewModel(scope.get(), scope.get())
    }

}
