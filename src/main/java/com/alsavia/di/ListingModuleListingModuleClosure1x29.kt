/*
 * Creates UpdateMyListingDefaultStatusesInteractor for Koin over
 * MyListingDefaultStatusesLocalDataSource, the same data source type that the getter wired in
 * ListingModuleListingModuleClosure1x28 reads.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.MyListingDefaultStatusesLocalDataSource
import com.quanelor.interactor.search.listingstatus.UpdateMyListingDefaultStatusesInteractor
import com.quanelor.interactor.search.listingstatus.impl.UpdateMyListingDefaultStatusesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x29 : Function2<Scope, DefinitionParameters, UpdateMyListingDefaultStatusesInteractor> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : UpdateMyListingDefaultStatusesInteractor {
    // Whether that getter sees updates made through this interactor depends on both receiving one
    // shared data source, which Koin's registration of the type decides.
    val myListingDefaultStatusesLocalDataSource = factory.get<MyListingDefaultStatusesLocalDataSource>()
    return UpdateMyListingDefaultStatusesInteractorImpl(myListingDefaultStatusesLocalDataSource)
  }
}
