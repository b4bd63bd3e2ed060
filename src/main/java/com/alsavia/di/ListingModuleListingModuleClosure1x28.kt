/*
 * Provides Koin's GetMyListingDefaultStatusesInteractor by pairing
 * MyListingDefaultStatusesLocalDataSource with a GetListingStatusGroupsInteractor. Its interface
 * and implementation sit in the search package.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.MyListingDefaultStatusesLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.search.listingstatus.GetMyListingDefaultStatusesInteractor
import com.quanelor.interactor.search.listingstatus.impl.GetMyListingDefaultStatusesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x28 : Function2<Scope, DefinitionParameters, GetMyListingDefaultStatusesInteractor> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : GetMyListingDefaultStatusesInteractor {
    val myListingDefaultStatusesLocalDataSource = factory.get<MyListingDefaultStatusesLocalDataSource>()
    // The second dependency is an interactor, not a data source. It is resolved after the data
    // source, and both are passed to the implementation in that order.
    val listingStatusGroupsInteractor = factory.get<GetListingStatusGroupsInteractor>()
    return GetMyListingDefaultStatusesInteractorImpl(myListingDefaultStatusesLocalDataSource, listingStatusGroupsInteractor)
  }
}
