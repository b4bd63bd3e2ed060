/*
 * Builds a GetListingStatusFromKeyInteractor for Koin by resolving a
 * ListingStatusGroupLocalDataSource from the given scope and passing it to the implementation's
 * constructor.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusFromKeyInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetListingStatusFromKeyInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x20 : Function2<Scope, DefinitionParameters, GetListingStatusFromKeyInteractor> {

  /**
   * Koin calls this with the scope it is resolving in, and get throws if no
   * ListingStatusGroupLocalDataSource definition can be reached, so no interactor is built in that
   * case.
   */
  override operator fun invoke(factory : Scope, it : DefinitionParameters) : GetListingStatusFromKeyInteractor {
    val listingStatusGroupLocalDataSource = factory.get<ListingStatusGroupLocalDataSource>()
    return GetListingStatusFromKeyInteractorImpl(listingStatusGroupLocalDataSource)
  }
}
