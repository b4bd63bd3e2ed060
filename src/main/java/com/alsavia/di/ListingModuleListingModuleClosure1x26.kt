/*
 * Assembles GetDefaultListingStatusGroupsInteractor for Koin from two data sources: the
 * DefaultStatusGroupLocalDataSource and the ListingStatusGroupLocalDataSource.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.DefaultStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetDefaultListingStatusGroupsInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetDefaultListingStatusGroupsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x26 : Function2<Scope, DefinitionParameters, GetDefaultListingStatusGroupsInteractor> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : GetDefaultListingStatusGroupsInteractor {
    // When this source is provided by ListingModuleListingModuleClosure1x25, it depends on
    // ListingStatusGroupLocalDataSource itself, so the group source is requested on two paths
    // here. Whether both paths yield the same object depends on its Koin registration.
    val defaultStatusGroupLocalDataSource = factory.get<DefaultStatusGroupLocalDataSource>()
    val listingStatusGroupLocalDataSource = factory.get<ListingStatusGroupLocalDataSource>()
    return GetDefaultListingStatusGroupsInteractorImpl(defaultStatusGroupLocalDataSource, listingStatusGroupLocalDataSource)
  }
}
