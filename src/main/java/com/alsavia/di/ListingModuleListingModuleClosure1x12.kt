/*
 * Koin definition function that creates a ListingSummaryRemoteEntityMapper from four scope
 * dependencies, among them the GetListingStatusGroupInteractor built by
 * ListingModuleListingModuleClosure1x19 and the photo mapper built by
 * ListingModuleListingModuleClosure1x10.
 */
package com.alsavia.di

import com.quanelor.interactor.listing.listingstatus.GetListingStatusFromKeyInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupInteractor
import com.quanelor.remotedatasource.listing.ListingSummaryRemoteEntityMapper
import com.quanelor.remotedatasource.listing.ListingUrlRemoteEntityMapper
import com.quanelor.remotedatasource.listing.PhotoRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x12 :
    Function2<Scope, DefinitionParameters, ListingSummaryRemoteEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ListingSummaryRemoteEntityMapper {
        // The four get calls run left to right, so a missing definition surfaces at the first one
        // that cannot be resolved and the later ones are not attempted.
        return ListingSummaryRemoteEntityMapper(
            scope.get<GetListingStatusGroupInteractor>(),
            scope.get<GetListingStatusFromKeyInteractor>(),
            scope.get<ListingUrlRemoteEntityMapper>(),
            scope.get<PhotoRemoteEntityMapper>()
        )
    }

}
