/*
 * Koin definition function that builds the GetMatrixEditLinkInteractor implementation over the
 * external data source that ListingModuleListingModuleClosure1x13 supplies.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.listing.listingedit.GetMatrixEditLinkExternalDataSource
import com.quanelor.interactor.listing.listingedit.GetMatrixEditLinkInteractor
import com.quanelor.interactor.listing.listingedit.impl.GetMatrixEditLinkInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x14 :
    Function2<Scope, DefinitionParameters, GetMatrixEditLinkInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetMatrixEditLinkInteractor {
        // Asks for the interface type, so whichever implementation the scope registers for it is
        // injected.
        return GetMatrixEditLinkInteractorImpl(scope.get<GetMatrixEditLinkExternalDataSource>())
    }

}
