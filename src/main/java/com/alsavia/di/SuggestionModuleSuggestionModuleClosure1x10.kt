/*
 * Koin definition body returning a new PlaceDetailsRemoteEntityMapper; it needs nothing from the
 * scope, and 1x12 resolves this type by class.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.search.suggestion.place.mapper.PlaceDetailsRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x10 : Function2<Scope, DefinitionParameters, PlaceDetailsRemoteEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaceDetailsRemoteEntityMapper = PlaceDetailsRemoteEntityMapper()
}
