/*
 * Constructs the session-id service builder with the concrete class as its declared type, passing
 * it the RealistUrlFactory obtained from the Koin scope; parameters are ignored.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.realist.RealistSessionIdServiceBuilder
import com.quanelor.remotedatasource.realist.RealistUrlFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x3: (Scope, DefinitionParameters) -> RealistSessionIdServiceBuilder =
    { scope, _ ->
        RealistSessionIdServiceBuilder(scope.get<RealistUrlFactory>())
    }
