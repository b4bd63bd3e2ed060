/*
 * Builds the DefaultStatusGroupLocalDataSource for Koin from the scope's Context and
 * ListingStatusGroupLocalDataSource, in the same way as the member variant in
 * ListingModuleListingModuleClosure1x23 but with DefaultStatusGroupLocalDataSourceImpl.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.listing.listingstatus.DefaultStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.localdatasource.listing.listingstatus.DefaultStatusGroupLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x25 : Function2<Scope, DefinitionParameters, DefaultStatusGroupLocalDataSource> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : DefaultStatusGroupLocalDataSource {
    // Both lookups run before the constructor, and the argument order, with the context first and
    // the group source second, must match DefaultStatusGroupLocalDataSourceImpl's parameters.
    val context = factory.get<Context>()
    val listingStatusGroupLocalDataSource = factory.get<ListingStatusGroupLocalDataSource>()
    return DefaultStatusGroupLocalDataSourceImpl(context, listingStatusGroupLocalDataSource)
  }
}
