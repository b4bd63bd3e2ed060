/*
 * Koin definition that builds the URL selection config data source around the Context resolved
 * from the scope. The get and reset force-use interactors in 1x12 and 1x13 both take this data
 * source type.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.urls.UrlSelectionConfigLocalDataSource
import com.quanelor.localdatasource.urls.UrlSelectionConfigLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x11 : (Scope, DefinitionParameters) -> UrlSelectionConfigLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UrlSelectionConfigLocalDataSource =
        UrlSelectionConfigLocalDataSourceImpl(
            context = scope.get<Context>()
        )
}
