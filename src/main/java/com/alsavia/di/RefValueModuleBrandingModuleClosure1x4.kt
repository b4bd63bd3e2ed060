/*
 * Provides the local data source for the current branding config, constructed from an Android
 * Context that the scope must already hold.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.localdatasource.branding.CurrentBrandingConfigLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x4 :
    (Scope, DefinitionParameters) -> CurrentBrandingConfigLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentBrandingConfigLocalDataSource {
        // Resolving Context by type requires a Context to have been registered when Koin was
        // started; otherwise this lookup fails.
        val context: Context = scope.get()
        return CurrentBrandingConfigLocalDataSourceImpl(context)
    }
}
