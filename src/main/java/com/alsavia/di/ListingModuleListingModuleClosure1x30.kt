/*
 * Supplies Koin with the GetDaysOnMarketBannerConfigInteractor, constructed over the
 * DaysOnMarketBannerConfigLocalDataSource resolved from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.banner.DaysOnMarketBannerConfigLocalDataSource
import com.quanelor.interactor.listing.banner.GetDaysOnMarketBannerConfigInteractor
import com.quanelor.interactor.listing.banner.impl.GetDaysOnMarketBannerConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x30 : Function2<Scope, DefinitionParameters, GetDaysOnMarketBannerConfigInteractor> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : GetDaysOnMarketBannerConfigInteractor {
    // Lookup is by type alone, with no qualifier, so a DaysOnMarketBannerConfigLocalDataSource
    // definition without a qualifier must be visible to this scope, or Koin's get throws.
    val daysOnMarketBannerConfigLocalDataSource = factory.get<DaysOnMarketBannerConfigLocalDataSource>()
    return GetDaysOnMarketBannerConfigInteractorImpl(daysOnMarketBannerConfigLocalDataSource)
  }
}
