/*
 * Builds the days-on-market banner config local data source for Koin, exposing it only through its
 * interface type.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.banner.DaysOnMarketBannerConfigLocalDataSource
import com.quanelor.localdatasource.listing.banner.DaysOnMarketBannerConfigLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [DaysOnMarketBannerConfigLocalDataSourceImpl] instance factory
 */
internal object ListingModuleListingModuleClosure1x31 : Function2<Scope, DefinitionParameters, DaysOnMarketBannerConfigLocalDataSource> {
    /**
     * Ignores the parameters and resolves the single constructor argument from the scope by its
     * inferred type.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DaysOnMarketBannerConfigLocalDataSource =
        DaysOnMarketBannerConfigLocalDataSourceImpl(scope.get())
}
