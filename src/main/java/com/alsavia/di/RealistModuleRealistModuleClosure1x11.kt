/*
 * Creates the local URL data source implementation from the Android Context resolved out of the
 * Koin scope; definition parameters are ignored.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.realist.RealistUrlLocalDataSource
import com.quanelor.localdatasource.realist.RealistUrlLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x11: (Scope, DefinitionParameters) -> RealistUrlLocalDataSource =
    { scope, _ ->
        RealistUrlLocalDataSourceImpl(scope.get<Context>())
    }
