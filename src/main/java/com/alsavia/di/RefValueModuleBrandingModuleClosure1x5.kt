/*
 * Koin definition closure that builds the default branding-colors local data source from the
 * Android Context held in the scope.
 */
package com.alsavia.di

import android.content.Context

import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource
import com.quanelor.localdatasource.branding.DefaultBrandingColorsLocalDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x5 : Function2<Scope, DefinitionParameters, DefaultBrandingColorsLocalDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultBrandingColorsLocalDataSource {
        // Resolution fails with Koin's get exception if no Context is registered; the parameters
        // are ignored.
        return DefaultBrandingColorsLocalDataSourceImpl(scope.get<Context>())
    }
}
