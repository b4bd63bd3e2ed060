/*
 * Builds the schools view model from two scope lookups.
 */
package com.alsavia.di

import com.alsavia.ui.search.results.map.scools.SchoolsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x27:(Scope, DefinitionParameters)-> SchoolsViewModel  {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SchoolsViewModel {
        // The second argument is positional, so its type comes from the matching SchoolsViewModel
        // constructor slot.
        return SchoolsViewModel(schoolIteractor = scope.get(), scope.get())
    }
}
