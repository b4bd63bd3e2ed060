/*
 * Koin definition that resolves Context by calling BaseDefaultApp.getCurrentContext() each time it
 * is invoked, without reading the scope or the parameters.
 */
package com.alsavia.di

import android.content.Context
import com.alsavia.BaseDefaultApp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x1 : (Scope, DefinitionParameters) -> Context {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Context =
        BaseDefaultApp.getCurrentContext()
}
