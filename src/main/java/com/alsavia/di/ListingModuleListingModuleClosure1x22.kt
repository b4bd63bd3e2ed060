/*
 * Creates the GetListingStatusLabelInteractor for Koin and wires its implementation to the scope's
 * GetCurrentApplicationConfigInteractor rather than to a local data source.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusLabelInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetListingStatusLabelInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x22 : Function2<Scope, DefinitionParameters, GetListingStatusLabelInteractor> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : GetListingStatusLabelInteractor {
    // This is resolved before construction, so a missing application-config definition makes Koin
    // throw and the label interactor is never created.
    val applicationConfigInteractor = factory.get<GetCurrentApplicationConfigInteractor>()
    return GetListingStatusLabelInteractorImpl(applicationConfigInteractor)
  }
}
