/*
 * Koin definition function that builds an AbsoluteUrlMapper around the GetBaseHostUrlInteractor
 * resolved from the calling scope.
 */
package com.alsavia.di

import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x1 :
    Function2<Scope, DefinitionParameters, AbsoluteUrlMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AbsoluteUrlMapper {
        // Resolution fails if the scope has no definition for GetBaseHostUrlInteractor.
        return AbsoluteUrlMapper(scope.get<GetBaseHostUrlInteractor>())
    }

}
