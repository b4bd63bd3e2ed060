/*
 * Builds the local URL cache implementation from the Android Context in the Koin scope; the URL
 * factory lambda resolves this cache type.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.remotedatasource.realist.RealistUrlLocalCache
import com.quanelor.remotedatasource.realist.impl.RealistUrlLocalCacheImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x5: (Scope, DefinitionParameters) -> RealistUrlLocalCache =
    { scope, _ ->
        RealistUrlLocalCacheImpl(scope.get<Context>())
    }
