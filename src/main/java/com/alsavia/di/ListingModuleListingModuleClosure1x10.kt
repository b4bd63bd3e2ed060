/*
 * Koin definition function that builds a PhotoRemoteEntityMapper on top of an AbsoluteUrlMapper,
 * the type that ListingModuleListingModuleClosure1x1 produces.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.listing.PhotoRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x10 :
    Function2<Scope, DefinitionParameters, PhotoRemoteEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): PhotoRemoteEntityMapper {
        // The URL mapper comes from the scope rather than being constructed here.
        return PhotoRemoteEntityMapper(scope.get<AbsoluteUrlMapper>())
    }

}
