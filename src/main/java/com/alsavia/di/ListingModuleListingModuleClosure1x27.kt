/*
 * Creates the MyListingDefaultStatusesLocalDataSource for Koin, and its implementation needs only
 * the Android Context resolved from the scope.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.listing.listingstatus.MyListingDefaultStatusesLocalDataSource
import com.quanelor.localdatasource.listing.listingstatus.MyListingDefaultStatusesLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x27 : Function2<Scope, DefinitionParameters, MyListingDefaultStatusesLocalDataSource> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : MyListingDefaultStatusesLocalDataSource {
    // A missing Context definition makes Koin's get throw here, so no data source is returned.
    val context = factory.get<Context>()
    return MyListingDefaultStatusesLocalDataSourceImpl(context)
  }
}
