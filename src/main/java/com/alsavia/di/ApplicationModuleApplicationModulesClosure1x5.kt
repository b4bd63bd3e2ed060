/*
 * Builds a new HostTypeLocalDataSourceImpl for Koin on each invoke, from the Context that the
 * scope resolves.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.localdatasource.hosttype.HostTypeLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Host type storage built from the injected Context; the get and set host type interactors read it.
 */
internal object ApplicationModuleApplicationModulesClosure1x5 : (Scope, DefinitionParameters) -> HostTypeLocalDataSource {
    /**
     * parameters is unused, and scope.get<Context>() throws when the scope has no Context
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HostTypeLocalDataSource =
        HostTypeLocalDataSourceImpl(
            context = scope.get<Context>()
        )
}
