/*
 * Koin definition that builds the application config local data source from the scope's Context.
 * The get and set current-config interactors defined in 1x15 and 1x16 depend on this type.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.localdatasource.applicationconfig.ApplicationConfigLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x14 : (Scope, DefinitionParameters) -> ApplicationConfigLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplicationConfigLocalDataSource =
        ApplicationConfigLocalDataSourceImpl(
            context = scope.get<Context>()
        )
}
