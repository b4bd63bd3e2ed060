/*
 * Koin definition function that provides a ListingStatusGroupLocalDataSource, backed by an
 * implementation built from the Android Context held in the scope.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.localdatasource.listing.listingstatus.ListingStatusGroupLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x15 :
    Function2<Scope, DefinitionParameters, ListingStatusGroupLocalDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ListingStatusGroupLocalDataSource {
        // Needs a Context registered in the scope, or resolution fails.
        return ListingStatusGroupLocalDataSourceImpl(scope.get<Context>())
    }

}
