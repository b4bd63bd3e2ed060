/*
 * Koin definition that builds a RememberLastSearchTypeLocalDataSourceImpl from the Android Context
 * found in the requesting scope.
 */
package com.alsavia.di

import android.content.Context

import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.localdatasource.search.lastsearch.RememberLastSearchTypeLocalDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RememberLastSearchTypeLocalDataSourceFactory : (Scope, DefinitionParameters) -> RememberLastSearchTypeLocalDataSource {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RememberLastSearchTypeLocalDataSource {
        // Resolved by the Context type, so Koin must have a Context bound, or get throws.
        val context : Context = p1.get()

        return RememberLastSearchTypeLocalDataSourceImpl(context)
    }
}
