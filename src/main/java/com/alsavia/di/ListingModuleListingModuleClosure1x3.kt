/*
 * Builds a ListingAgentRemoteEntityMapper for Koin from an AbsoluteUrlMapper and a
 * ShowingRequestConfigRemoteEntityMapper, both fetched from the resolving scope.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.listing.agent.ListingAgentRemoteEntityMapper
import com.quanelor.remotedatasource.listing.agent.ShowingRequestConfigRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x3 : Function2<Scope, DefinitionParameters, ListingAgentRemoteEntityMapper> {

  override operator fun invoke(factory : Scope, it : DefinitionParameters) : ListingAgentRemoteEntityMapper {
    val absoluteUrlMapper = factory.get<AbsoluteUrlMapper>()
    val showingRequestConfigRemoteEntityMapper = factory.get<ShowingRequestConfigRemoteEntityMapper>()
    // The return type is the mapper class itself rather than a separate Impl. It is constructed
    // with the URL mapper first and the showing-request mapper second.
    return ListingAgentRemoteEntityMapper(absoluteUrlMapper, showingRequestConfigRemoteEntityMapper)
  }
}
