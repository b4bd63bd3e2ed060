/*
 * Creates the URL factory implementation over the RealistUrlLocalCache resolved from the Koin
 * scope; both the session-id service builder and the remote session-id data source resolve this
 * factory type.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.realist.RealistUrlLocalCache
import com.quanelor.remotedatasource.realist.impl.RealistUrlFactoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x2: (Scope, DefinitionParameters) -> RealistUrlFactory =
    { scope, _ ->
        RealistUrlFactoryImpl(scope.get<RealistUrlLocalCache>())
    }
