/*
 * Provides Koin's MemberListingStatusLocalDataSource by taking an Android Context and the
 * ListingStatusGroupLocalDataSource from the scope and passing both, in that order, to
 * MemberListingStatusLocalDataSourceImpl.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.MemberListingStatusLocalDataSource
import com.quanelor.localdatasource.listing.listingstatus.MemberListingStatusLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x23 : Function2<Scope, DefinitionParameters, MemberListingStatusLocalDataSource> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : MemberListingStatusLocalDataSource {
    // The Context comes from the Koin graph, so the loaded modules must define a Context or this
    // get throws.
    val context = factory.get<Context>()
    val listingStatusGroupLocalDataSource = factory.get<ListingStatusGroupLocalDataSource>()
    return MemberListingStatusLocalDataSourceImpl(context, listingStatusGroupLocalDataSource)
  }
}
