/*
 * Supplies CurrentSelectedListingViewModel through its no-argument constructor. Nothing is
 * resolved from the scope, and the call parameters are ignored.
 */
package com.alsavia.di

import com.alsavia.ui.listingInfo.CurrentSelectedListingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x30 :(Scope, DefinitionParameters) -> CurrentSelectedListingViewModel{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentSelectedListingViewModel {
        return CurrentSelectedListingViewModel()
    }
}
