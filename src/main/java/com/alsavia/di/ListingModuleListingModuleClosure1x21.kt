/*
 * Supplies Koin with a ContainMoreThenOneListingStatusInteractor whose implementation is backed by
 * the ListingStatusGroupLocalDataSource taken from the resolving scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.ContainMoreThenOneListingStatusInteractor
import com.quanelor.interactor.listing.listingstatus.impl.ContainMoreThenOneListingStatusInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x21 : Function2<Scope, DefinitionParameters, ContainMoreThenOneListingStatusInteractor> {

  /**
   * Each call constructs a new implementation object. Whether the data source it receives is
   * shared across calls depends on how that type is registered in Koin.
   */
  override operator fun invoke(factory : Scope, it : DefinitionParameters) : ContainMoreThenOneListingStatusInteractor {
    val listingStatusGroupLocalDataSource = factory.get<ListingStatusGroupLocalDataSource>()
    return ContainMoreThenOneListingStatusInteractorImpl(listingStatusGroupLocalDataSource)
  }
}
