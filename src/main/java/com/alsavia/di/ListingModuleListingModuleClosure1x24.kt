/*
 * Produces the GetMemberListingStatusGroupsInteractor for Koin on top of a
 * MemberListingStatusLocalDataSource resolved from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.MemberListingStatusLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetMemberListingStatusGroupsInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetMemberListingStatusGroupsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x24 : Function2<Scope, DefinitionParameters, GetMemberListingStatusGroupsInteractor> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : GetMemberListingStatusGroupsInteractor {
    // If this type is supplied by ListingModuleListingModuleClosure1x23, the lookup also requires
    // a Context and a ListingStatusGroupLocalDataSource to be resolvable.
    val memberListingStatusLocalDataSource = factory.get<MemberListingStatusLocalDataSource>()
    return GetMemberListingStatusGroupsInteractorImpl(memberListingStatusLocalDataSource)
  }
}
